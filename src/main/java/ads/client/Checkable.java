/*
 * Declares a single availability check that implementers answer on demand.
 */
package ads.client;

public interface Checkable {

    boolean isAvailable();
}
