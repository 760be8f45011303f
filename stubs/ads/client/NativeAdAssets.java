// Stand-in for the ad SDK's native-ad assets.
package ads.client;

import java.util.List;

public interface NativeAdAssets {
    List<?> getMediaImages();

    Object getMediaContent();

    String getStore();

    String getAdvertiser();

    String getCallToAction();

    String getHeadline();

    String getBody();

    List<?> getImages();

    String getPrice();

    double getStarRating();

    VideoControllerBinder getVideoController();

    c.d.b.a.c.a_2 getAdChoicesContent();

    NativeImage getIcon();

    VideoOutputBinder getVideoOutput();
}
