// Stand-in for Google Mobile Ads' initialisation status: it holds nothing.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
