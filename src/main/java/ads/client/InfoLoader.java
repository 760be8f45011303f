/*
 * Holds two background tasks built at construction, one for shield info and one for signals, and
 * lets callers fetch either result with a short bounded wait. Errors raised while waiting go to
 * reportError, which logs them. When a task has no usable result, callers get a built ShieldInfo
 * whose data is an empty string instead of an exception.
 */
package ads.client;

import android.content.Context;

import c.d.b.a.g.e;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class InfoLoader {
    public final Context context;
    /**
     * Task results are read only through awaitInfo, by way of getInfo and getSignal.
     */
    public final e<ShieldInfo> infoTask;
    public final e<ShieldInfo> signalTask;
    public final EventLogger logger;
    public final ShieldFlags flagStore;

    public InfoLoader(Context context, Executor executor, EventLogger logger, ShieldFlags flagStore) {
        super();
        this.context = context;
        this.logger = logger;
        this.flagStore = flagStore;
        e task = b.u.w.a(executor, new InfoCallable(this));
        task.a(this::reportError);
        this.infoTask = task;
        task = b.u.w.a(executor, new SignalCallable(this));
        task.a(this::reportError);
        this.signalTask = task;
    }

    // Waits briefly for the task; an unsuccessful task yields an empty info.
    public final synchronized ShieldInfo awaitInfo(e<ShieldInfo> task) {
        if(!task.c()) {
            try {
                // The wait is capped at 200 milliseconds. Interrupted, failed and timed-out waits
                // are each reported and then fall through to the check below instead of
                // propagating.
                b.u.w.a(task, 200L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                this.reportError(e);
            } catch (ExecutionException e) {
                this.reportError(e);
            } catch (TimeoutException e) {
                this.reportError(e);
            }
        }

        if(task.d()) {
            return task.b();
        } else {
            // copyInstance runs first when needsCopy is set, and the flag is then cleared, so the
            // empty data is set on the builder's own instance before it is built.
            ProtoMessage.Builder bootstrapInfo = ShieldInfo.newBuilder();
            if(bootstrapInfo.needsCopy) {
                bootstrapInfo.copyInstance();
                bootstrapInfo.needsCopy = false;
            }

            ShieldInfo.setData((ShieldInfo)bootstrapInfo.instance, "");
            return (ShieldInfo)((ProtoMessage)bootstrapInfo.build());
        }
    }

    /**
     * Synchronized like awaitInfo, so concurrent callers take turns, each waiting up to 200 ms.
     */
    public final synchronized ShieldInfo getInfo() {
        return this.awaitInfo(this.infoTask);
    }

    public final void reportError(Exception error) {
        if(error instanceof InterruptedException) {
            // Setting the interrupt flag again keeps the interruption visible to the calling
            // thread after the exception has been caught.
            Thread.currentThread().interrupt();
        }

        // Every error is logged with the fixed values 2025 and -1L, whatever its type.
        this.logger.log(2025, -1L, error);
    }

    public final synchronized ShieldInfo getSignal() {
        return this.awaitInfo(this.signalTask);
    }
}
