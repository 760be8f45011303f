// Stand-in for the ad SDK's switch table of proto operations for AdSignalMessage.
package ads.client;

public final class AdSignalMessageOrdinals {
    public static final int[] ordinalMap = ProtoStateOrdinalMap.ordinalMap;
}
