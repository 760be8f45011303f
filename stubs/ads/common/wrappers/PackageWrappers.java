// Stand-in for the ad SDK's package manager wrapper.
package ads.common.wrappers;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageWrappers {
    public static PackageManager packageManager(Context context) {
        return context.getPackageManager();
    }
}
