// Stand-in for the ad SDK's ad loader builder interface.
package ads.client;

import android.os.IInterface;

public interface AdLoaderBuilder {
    AdLoaderBinder getAdLoader();

    void setAdListener(AdListenerBinder listener);

    void setInstallAdLoadedListener(IInterface listener);

    void setContentAdLoadedListener(IInterface listener);

    void addTemplateAdListeners(String templateId, IInterface loadedListener, IInterface clickListener);

    void setNativeOptions(NativeOptionsParcel options);

    void setCorrelationIdProvider(CorrelationIdProviderBinder provider);

    void setBannerAdLoadedListener(IInterface listener, BannerSizeParcel size);

    void setViewOptions(c.d.b.a.a.q.j options);

    void setNativeAdLoadedListener(IInterface listener);

    void setAdOptions(AdOptionsParcel options);

    void setMediaAdLoadedListener(IInterface listener);
}
