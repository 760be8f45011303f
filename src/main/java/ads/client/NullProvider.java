/*
 * Factory whose get always returns null; the module passed to the constructor is ignored.
 */
package ads.client;

public final class NullProvider implements Factory {
    public NullProvider(AdModule nullInstance) {
    }

    @Override
    public final Object get() {
        return null;
    }
}
