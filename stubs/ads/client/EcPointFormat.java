// Stand-in for the ad SDK's elliptic-curve point formats.
package ads.client;

public enum EcPointFormat {
    UNCOMPRESSED, DO_NOT_USE_CRUNCHY_UNCOMPRESSED, COMPRESSED
}
