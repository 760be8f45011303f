// Stand-in for the ad SDK's logged ad events.
package ads.client;

public enum AdEvent {
    OFFLINE_UPLOAD,
    REQUEST_WILL_MAKE_NETWORK_REQUEST,
    REQUEST_DID_RECEIVE_NETWORK_RESPONSE,
    REQUEST_FAILED_TO_MAKE_NETWORK_REQUEST
}
