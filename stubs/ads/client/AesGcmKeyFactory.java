// Stand-in for the ad SDK's AES-GCM key factory.
package ads.client;

public class AesGcmKeyFactory extends KeyFactoryBase<AesGcmKeyFormat, AesGcmKeyProto> {
    public AesGcmKeyFactory(AesGcmKeyManager manager, Class<AesGcmKeyFormat> formatClass) {
    }
}
