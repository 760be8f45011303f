// Stand-in for the ad SDK's object wrapper (obfuscated c.d.b.a.c.b_2): nothing unwraps it here.
package c.d.b.a.c;

public class b_2<T> implements a_2 {
    public b_2(T value) {
    }
}
