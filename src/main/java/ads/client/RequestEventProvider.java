/*
 * Provider that builds a NetworkRequestEvents from three events: before a network request, on its
 * response, and on failure to make it.
 */
package ads.client;

public final class RequestEventProvider implements ProviderFactory {
  @Override
  public final Object get() {
    NetworkRequestEvents events =
        new NetworkRequestEvents(
            AdEvent.REQUEST_WILL_MAKE_NETWORK_REQUEST,
            AdEvent.REQUEST_DID_RECEIVE_NETWORK_RESPONSE,
            AdEvent.REQUEST_FAILED_TO_MAKE_NETWORK_REQUEST);
    support.util.CommonUtils.checkNotNull(
        events, "Cannot return null from a non-@Nullable @Provides method");
    return events;
  }
}
