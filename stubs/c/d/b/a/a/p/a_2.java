// Stand-in for the ad SDK's app-event listener (obfuscated c.d.b.a.a.p.a_2).
package c.d.b.a.a.p;

public interface a_2 {
    void a(String name, String info);
}
