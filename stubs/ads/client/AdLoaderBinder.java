// Stand-in for the ad SDK's ad loader binder.
package ads.client;

import android.os.IInterface;

public interface AdLoaderBinder extends IInterface {
}
