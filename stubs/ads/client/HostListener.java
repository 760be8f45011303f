// Stand-in for the ad SDK's host listener.
package ads.client;

public interface HostListener {
    void onFlush();
}
