/*
 * Accepts an int only when NumberedCode.forNumber maps it to a non-null value, with one shared
 * instance.
 */
package ads.client;

public final class ValidIdChecker implements IntValidator {
    public static final IntValidator instance = new ValidIdChecker();

    @Override
    public final boolean isValid(int i) {
        return NumberedCode.forNumber(i) != null;
    }
}
