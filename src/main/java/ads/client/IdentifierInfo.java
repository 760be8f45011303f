/*
 * Binder interface exposing an ad unit id and a request id as strings.
 */
package ads.client;

import android.os.IInterface;

public interface IdentifierInfo extends IInterface {
    String getAdUnitId();
    String getRequestId();
}
