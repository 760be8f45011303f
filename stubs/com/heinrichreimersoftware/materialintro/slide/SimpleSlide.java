// Stand-in for material-intro's SimpleSlide and its builder: a title, message, image and colours
// (the intro stand-in gives its buttons the dark background colour).
package com.heinrichreimersoftware.materialintro.slide;

public class SimpleSlide {
    public final String title, message;
    public final int image, background, backgroundDark;
    public final boolean scrollable;

    SimpleSlide(Builder p) {
        title = p.title;
        message = p.message;
        image = p.image;
        background = p.background;
        backgroundDark = p.backgroundDark;
        scrollable = p.scrollable;
    }

    public static class Builder {
        int image, background, backgroundDark;
        String title, message;
        boolean scrollable;

        /**
         * Returns void, so unlike material-intro these setters can't be chained.
         */
        public void title(String title) {
            this.title = title;
        }

        public void description(String message) {
            this.message = message;
        }

        public void image(int image) {
            this.image = image;
        }

        public void background(int color) {
            background = color;
        }

        public void backgroundDark(int color) {
            backgroundDark = color;
        }

        public void scrollable(boolean scrollable) {
            this.scrollable = scrollable;
        }

        /**
         * Material-intro throws here when no background is set; this stub builds anyway.
         */
        public SimpleSlide build() {
            return new SimpleSlide(this);
        }
    }
}
