// Stand-in for the ad SDK's initialisation listener (obfuscated c.d.b.a.a.t.c_2).
package c.d.b.a.a.t;

public interface c_2 {
    void a(b_2 status);
}
