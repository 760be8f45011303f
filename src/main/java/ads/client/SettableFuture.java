/*
 * Future that gets its result or failure through set or setException. Both delegate to
 * BaseFuture.Trusted and return its boolean.
 */
package ads.client;

public final class SettableFuture<V> extends BaseFuture.Trusted<V> {
  @Override
  public final boolean set(V value) {
    return super.set(value);
  }

  @Override
  public final boolean setException(Throwable throwable) {
    return super.setException(throwable);
  }
}
