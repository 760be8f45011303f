// Stand-in for the ad SDK's invalid-proto exception.
package ads.client;

import java.io.IOException;

public class InvalidProtoException extends IOException {
}
