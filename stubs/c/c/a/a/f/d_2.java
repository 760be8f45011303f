// Stand-in for MPAndroidChart's IndexAxisValueFormatter: the label at the value's index, else "".
package c.c.a.a.f;

public class d_2 extends e {
    public final String[] labels;

    public d_2(String[] labels) {
        this.labels = labels;
    }

    @Override
    public String a(float value) {
        int index = (int) value;
        return index >= 0 && index < labels.length ? labels[index] : "";
    }
}
