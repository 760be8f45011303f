// Stand-in for MPAndroidChart's Highlight: only passed along to marker views.
package c.c.a.a.g;

public class c_2 {
}
