// Stand-in for the ad SDK's elliptic curves.
package ads.client;

public enum EllipticCurveType {
    NIST_P256, NIST_P384, NIST_P521
}
