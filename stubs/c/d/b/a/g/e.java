// Stand-in for the ad SDK's task (obfuscated c.d.b.a.g.e), built on CompletableFuture.
package c.d.b.a.g;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

public class e<T> extends CompletableFuture<T> {
    public void a(Listener listener) {
        whenComplete((value, error) -> {
            if (error != null) {
                listener.a(error instanceof Exception ? (Exception) error : new ExecutionException(error));
            }
        });
    }

    public T b() {
        return getNow(null);
    }

    public boolean c() {
        return isDone();
    }

    public boolean d() {
        return isDone() && !isCompletedExceptionally();
    }

    public interface Listener {
        void a(Exception error);
    }
}
