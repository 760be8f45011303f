/*
 * Runs the one-time setup that decides whether the shield is enabled and, if it is, creates the
 * shared session, then records the outcome and opens the init lock.
 */
package ads.client;

public final class ShieldInitTask implements Runnable {
    public final AdShield owner;

    public ShieldInitTask(AdShield owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        // This check outside the lock lets later runs return without taking the lock once enabled
        // has been set.
        if(this.owner.enabled != null) return;
        // Double-checked so that only one thread creates the shared session.
        synchronized(AdShield.initLock) {
            if(this.owner.enabled != null) {
                return;
            } else {
                boolean enabled = false;
                boolean fallback = false;

                try {
                    // If the flag cannot be read, the IllegalStateException is caught and the
                    // feature is treated as disabled.
                    enabled = FeatureFlags.AD_SHIELD_ENABLED.get().booleanValue();
                } catch (IllegalStateException e) {
                    enabled = fallback;
                }

                if(enabled) {
                    try {
                        AdShield.session = new ShieldSession(this.owner.contextHolder.context, "ADSHIELD");
                    } catch (Throwable t) {
                        enabled = false;
                    }
                }

                this.owner.enabled = enabled;
                AdShield.initLock.open();
            }
        }
    }
}
