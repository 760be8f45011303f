// Stand-in for the ad SDK's AES-GCM key message.
package ads.client;

public class AesGcmKeyProto extends ProtoMessage {
    public static final AesGcmKeyProto DEFAULT_INSTANCE = new AesGcmKeyProto();
    public int version;
    public ByteSequence keyValue;

    public int getVersion() {
        return version;
    }

    public ByteSequence getKeyValue() {
        return keyValue;
    }
}
