// Stand-in for the ad SDK's set of cipher primitives.
package ads.client;

public class PrimitiveGroup<P> {
    public Entry<P> primary;

    public abstract static class Entry<P> {
        public P primitive;

        public abstract byte[] getIdentifier();
    }
}
