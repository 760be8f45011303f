// Stand-in for the ad SDK's object wrapper interface (obfuscated c.d.b.a.c.a_2).
package c.d.b.a.c;

public interface a_2 {
}
