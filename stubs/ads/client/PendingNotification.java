// Stand-in for the ad SDK's pending initialisation notification.
package ads.client;

public class PendingNotification {
    public c.d.b.a.a.t.b_2 payload;
}
