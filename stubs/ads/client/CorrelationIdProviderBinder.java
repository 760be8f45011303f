// Stand-in for the ad SDK's correlation-id provider binder (a type only).
package ads.client;

public interface CorrelationIdProviderBinder {
}
