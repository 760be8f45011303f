// Stand-in for the ad SDK's listener host.
package ads.client;

public class Host {
    public HostListener listener;
}
