// Stand-in for the ad SDK's immutable byte string.
package ads.client;

public interface ByteSequence {
    int size();

    byte[] toByteArray();
}
