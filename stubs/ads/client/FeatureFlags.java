// Stand-in for the ad SDK's feature flags: the ad shield is off.
package ads.client;

public final class FeatureFlags {
    public static final Provider<Boolean> AD_SHIELD_ENABLED = () -> false;
}
