/*
 * Static table, sized to the number of MessageBase.Method values, that maps slot positions to case
 * numbers 1 to 7. Slot 3 maps to 1, slot 4 to 2, slot 2 to 3, slot 5 to 4, slot 6 to 5, slot 0 to
 * 6 and slot 1 to 7.
 */
package ads.client;

public final class OrdinalTable {
    public static final int[] ordinals;

    static {
        ordinals = new int[MessageBase.Method.allValues().length];
        try {
            ordinals[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
