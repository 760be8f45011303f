// Stand-in for the ad SDK's native-ad binder stub.
package ads.client;

import java.util.List;

public abstract class NativeAdBinderStub {
    public abstract c.d.b.a.c.a_2 getMediaView();

    public abstract String getStore();

    public abstract String getAdvertiser();

    public abstract String getCallToAction();

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract List<?> getImagesIfValid();

    public abstract List<?> getImages();

    public abstract String getPrice();

    public abstract double getStarRating();

    public abstract VideoControllerBinder getVideoController();

    public abstract c.d.b.a.c.a_2 getAdChoicesContent();

    public abstract NativeImage getIcon();

    public abstract VideoOutputBinder getVideoOutput();
}
