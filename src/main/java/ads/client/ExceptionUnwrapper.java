/*
 * Async transform that turns an ExecutionException into a future that has already failed with the
 * exception's cause.
 */
package ads.client;

import java.util.concurrent.ExecutionException;

public final class ExceptionUnwrapper implements AsyncTransform {
  public static final AsyncTransform INSTANCE = new ExceptionUnwrapper();

  @Override
  public final ObservableFuture unwrap(Object obj) {
    // Any other argument type fails this cast with ClassCastException.
    return support.util.CommonUtils.immediateFailedFuture(((ExecutionException) obj).getCause());
  }
}
