/*
 * Supplies the PackageInfo for the application's own package. It reads the context and application
 * info from their providers on each get call, and returns null when the package manager does not
 * know the name.
 */
package ads.client;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageInfoProvider implements ProviderFactory {

  public final ValueProvider<Context> contextProvider;

  public final ValueProvider<ApplicationInfo> applicationInfoProvider;

  @Override
  public final Object get() {
    Context context = this.contextProvider.get();
    ApplicationInfo applicationInfo = this.applicationInfoProvider.get();

    PackageInfo packageInfo;
    try {
      // Flags 0 asks for no optional sections, such as activities or signatures.
      packageInfo = ads.common.wrappers.PackageWrappers.packageManager(context).getPackageInfo(applicationInfo.packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      // Callers must accept a null result in place of the exception.
      packageInfo = null;
    }
    return packageInfo;
  }

  public PackageInfoProvider(ValueProvider<Context> contextProvider, ValueProvider<ApplicationInfo> applicationInfoProvider) {

    this.contextProvider = contextProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }
}
