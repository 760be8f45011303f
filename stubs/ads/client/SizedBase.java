// Stand-in for the ad SDK's sized base class.
package ads.client;

public class SizedBase {
    public SizedBase(int size) {
    }
}
