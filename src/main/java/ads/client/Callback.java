/*
 * Single-method interface whose implementers get onReady with no arguments.
 */
package ads.client;

public interface Callback {
    void onReady();
}
