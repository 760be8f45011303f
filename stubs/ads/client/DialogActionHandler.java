// Stand-in for the ad SDK's dialog action handler.
package ads.client;

public interface DialogActionHandler {
    void handleAction(String message);
}
