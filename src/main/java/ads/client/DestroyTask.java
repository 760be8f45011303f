/*
 * Runnable that destroys the controller's ad view and then tells its destroy listener, in that
 * order.
 */
package ads.client;

public final class DestroyTask implements Runnable {
    public final NativeAdController owner;

    public DestroyTask(NativeAdController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        NativeAdController owner = this.owner;
        owner.adView.destroy();
        owner.destroyListener.onDestroyed();
    }
}
