/*
 * Adapts a NativeAdAssets object to the native ad binder interface, mostly by forwarding each
 * getter straight to the wrapped assets. Two getters differ. getMediaView builds its result from
 * the controller instead of the assets. getImagesIfValid passes the media images through the
 * hasImages check and otherwise returns an empty list.
 */
package ads.client;

import java.util.Collections;
import java.util.List;

public final class NativeAdWrapper extends NativeAdBinderStub {
    public final String id;
    public final NativeAdAssets wrapped;
    public final NativeAdController adHolder;

    public NativeAdWrapper(String id, NativeAdController adHolder, NativeAdAssets wrapped) {
        super();
        this.id = id;
        this.adHolder = adHolder;
        this.wrapped = wrapped;
    }

    @Override
    public final c.d.b.a.c.a_2 getMediaView() {
        NativeAdController adHolder = this.adHolder;
        // A new object is created from the controller on every call, so repeated calls do not
        // share one instance.
        return new c.d.b.a.c.b_2<>(adHolder);
    }

    public final boolean hasImages() {
        NativeAdAssets wrapped = this.wrapped;
        // Both conditions must hold: a non-empty media image list and non-null media content. For
        // example, images with null content count as having no images.
        boolean hasImages = !wrapped.getMediaImages().isEmpty() && ((wrapped.getMediaContent() != null));
        return hasImages;
    }

    @Override
    public final String getStore() {
        return this.wrapped.getStore();
    }

    @Override
    public final String getAdvertiser() {
        return this.wrapped.getAdvertiser();
    }

    @Override
    public final String getCallToAction() {
        return this.wrapped.getCallToAction();
    }

    @Override
    public final String getHeadline() {
        return this.wrapped.getHeadline();
    }

    @Override
    public final String getBody() {
        return this.wrapped.getBody();
    }

    @Override
    public final List<?> getImagesIfValid() {
        if(this.hasImages()) {
            return this.wrapped.getMediaImages();
        } else {
            // When hasImages is false this returns an immutable empty list instead of null, so
            // callers can iterate over it without a null check.
            return Collections.emptyList();
        }
    }

    @Override
    public final List<?> getImages() {
        // Unlike getImagesIfValid, this returns the plain image list with no check, and it reads
        // getImages instead of getMediaImages.
        return this.wrapped.getImages();
    }

    @Override
    public final String getPrice() {
        return this.wrapped.getPrice();
    }

    @Override
    public final double getStarRating() {
        return this.wrapped.getStarRating();
    }

    @Override
    public final VideoControllerBinder getVideoController() {
        return this.wrapped.getVideoController();
    }

    @Override
    public final c.d.b.a.c.a_2 getAdChoicesContent() {
        return this.wrapped.getAdChoicesContent();
    }

    @Override
    public final NativeImage getIcon() {
        return this.wrapped.getIcon();
    }

    @Override
    public final VideoOutputBinder getVideoOutput() {
        return this.wrapped.getVideoOutput();
    }
}
