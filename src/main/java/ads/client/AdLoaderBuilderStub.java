/*
 * Receives binder transactions for the ad loader builder interface and turns each transaction code
 * into a call on one of the abstract builder methods that a subclass supplies. Code 1 returns the
 * built loader as a binder in the reply. The other known codes read their arguments from the
 * incoming parcel in the order the caller wrote them, turn any binders into local objects or
 * proxies, and then share one success reply at the end. Unknown codes return false and write no
 * reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AdLoaderBuilderStub extends BinderStub implements AdLoaderBuilder {
    public AdLoaderBuilderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        switch(code) {
            // Code 1 writes the reply header before the binder and returns at once, so it skips
            // the shared writeNoException at the end and the header is written only once.
            case 1:
                AdLoaderBinder loader = this.getAdLoader();
                out.writeNoException();
                ParcelHelper.writeBinder(out, loader);
                return true;
            case 2:
                // A null binder leaves the listener null, and null is passed on as is. Otherwise
                // an implementation in this process is used directly, and a remote one is wrapped
                // in a proxy.
                AdListenerBinder adListener = null;
                IBinder listenerBinder = in.readStrongBinder();
                if(listenerBinder != null) {
                    IInterface listenerInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdListener");
                    if(listenerInterface instanceof AdListenerBinder) {
                        adListener = (AdListenerBinder)listenerInterface;
                    } else {
                        adListener = new AdListenerProxy(listenerBinder);
                    }
                }

                this.setAdListener(adListener);
                break;
            case 3:
                this.setInstallAdLoadedListener(InstallAdLoadedListenerStub.asInterface(in.readStrongBinder()));
                break;
            case 4:
                this.setContentAdLoadedListener(ContentAdLoadedListenerStub.asInterface(in.readStrongBinder()));
                break;
            case 5:
                // Arguments are read in wire order: the string first, then the loaded-listener
                // binder, then the click-listener binder. Swapping the reads would hand each value
                // to the wrong parameter.
                this.addTemplateAdListeners(in.readString(), TemplateAdLoadedListenerStub.asInterface(in.readStrongBinder()), TemplateClickListenerStub.asInterface(in.readStrongBinder()));
                break;
            case 6:
                this.setNativeOptions(ParcelHelper.readParcelable(in, NativeOptionsParcel.CREATOR));
                break;
            case 7:
                // Same lookup as for the ad listener: null stays null, a local implementation is
                // cast, and anything else gets a proxy.
                CorrelationIdProviderBinder provider = null;
                IBinder providerBinder = in.readStrongBinder();
                if(providerBinder != null) {
                    IInterface providerInterface = providerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
                    if(providerInterface instanceof CorrelationIdProviderBinder) {
                        provider = (CorrelationIdProviderBinder)providerInterface;
                    } else {
                        provider = new CorrelationIdProviderProxy(providerBinder);
                    }
                }

                this.setCorrelationIdProvider(provider);
                break;
            case 8:
                // The listener binder is read before the size parcelable, matching the order in
                // which the caller wrote them.
                this.setBannerAdLoadedListener(BannerAdLoadedListenerStub.asInterface(in.readStrongBinder()), ParcelHelper.readParcelable(in, BannerSizeParcel.CREATOR));
                break;
            case 9:
                this.setViewOptions(ParcelHelper.readParcelable(in, c.d.b.a.a.q.j.CREATOR));
                break;
            case 10:
                this.setNativeAdLoadedListener(NativeAdLoadedListenerStub.asInterface(in.readStrongBinder()));
                break;
            // Codes 11 and 12 have no case here, so they fall to default and return false.
            case 13:
                this.setAdOptions(ParcelHelper.readParcelable(in, AdOptionsParcel.CREATOR));
                break;
            case 14:
                this.setMediaAdLoadedListener(MediaAdLoadedListenerStub.asInterface(in.readStrongBinder()));
                break;
            default:
                return false;
        }

        // Every handled code except 1 reaches this single success reply.
        out.writeNoException();
        return true;
    }
}
