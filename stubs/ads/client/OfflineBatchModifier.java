// Stand-in for the ad SDK's event modifier adding an offline signal batch.
package ads.client;

public class OfflineBatchModifier {
    public OfflineBatchModifier(OfflineSignalBatch batch) {
    }
}
