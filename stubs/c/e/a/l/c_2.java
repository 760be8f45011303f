// Stand-in for AppIntro's simple page and its builder: a title, message, image and colours.
package c.e.a.l;

public class c_2 {
    public final String title, message;
    public final int image, background, accent;
    public final boolean scrollable;

    c_2(b_2 p) {
        title = p.title;
        message = p.message;
        image = p.h;
        background = p.a;
        accent = p.c_4;
        scrollable = p.scrollable;
    }

    public static class b_2 {
        public int h, a, c_4;
        String title, message;
        boolean scrollable;

        public void b(String title) {
            this.title = title;
        }

        public void a(String message) {
            this.message = message;
        }

        public void a(boolean scrollable) {
            this.scrollable = scrollable;
        }

        public c_2 a() {
            return new c_2(this);
        }
    }
}
