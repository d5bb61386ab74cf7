/*
 * Returns a package's signatures by querying PackageManager with GET_SIGNATURES. An unknown
 * package name propagates NameNotFoundException to the caller.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignaturesProvider extends CacheSentinel {
  @Override // unnamed.CacheSentinel
  public final Signature[] getSignatures(PackageManager packageManager, String packageName)
      throws PackageManager.NameNotFoundException {
    return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
  }

  public PackageSignaturesProvider(int i) {
    super(i);
  }
}
