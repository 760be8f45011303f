// Stand-in for the ad SDK's media data spec.
package ads.client;

import android.net.Uri;

public class SourceSpec {
    public final Uri uri;
    public final long position;
    public final long length;

    public SourceSpec(Uri uri, long position, long length, String key) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
