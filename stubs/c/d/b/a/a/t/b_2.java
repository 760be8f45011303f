// Stand-in for the ad SDK's initialisation status (obfuscated c.d.b.a.a.t.b_2): it holds nothing.
package c.d.b.a.a.t;

public final class b_2 {
}
