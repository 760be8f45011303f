// Stand-in for the ad SDK's helpers (obfuscated b.u.w): plain parcel writes, checks and tasks.
package b.u;

import android.os.Parcel;
import android.os.Parcelable;
import c.d.b.a.g.e;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class w {
    public static int a(Parcel out) {
        return out.dataPosition();
    }

    public static void a(Parcel out, int id, int value) {
        out.writeInt(value);
    }

    public static void a(Parcel out, int id, String value, boolean allowNull) {
        out.writeString(value);
    }

    public static void a(Parcel out, int id, Parcelable value, int flags, boolean allowNull) {
        out.writeParcelable(value, flags);
    }

    public static void o(Parcel out, int start) {
    }

    public static void b(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void g(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
    }

    public static <T> e<T> a(Executor executor, Callable<T> callable) {
        e<T> task = new e<>();
        executor.execute(() -> {
            try {
                task.complete(callable.call());
            } catch (Exception ex) {
                task.completeExceptionally(ex);
            }
        });
        return task;
    }

    public static <T> T a(e<T> task, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return task.get(timeout, unit);
    }
}
