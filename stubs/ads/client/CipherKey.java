// Stand-in for the ad SDK's cipher key proto.
package ads.client;

public interface CipherKey {
    ByteSequence getKeyValue();

    Params getParams();

    interface Params {
        int getSize();
    }
}
