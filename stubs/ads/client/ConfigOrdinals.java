// Stand-in for the ad SDK's switch table of message methods for Config.
package ads.client;

public final class ConfigOrdinals {
    public static final int[] ordinals = OrdinalTable.ordinals;
}
