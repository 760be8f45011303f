/*
 * Lookup tables that turn an enum constant's ordinal into a small case number from 1 to 3, for use
 * in switches. For example, pointFormatOrdinals[COMPRESSED.ordinal()] holds 3. Slots that no
 * assignment fills stay 0.
 */
package ads.client;

// Switch indexes for the point format, curve and hash enums.
public final class EnumOrdinalMaps {
  /**
   * Each array is sized to its enum's values().length, so every ordinal is a valid index.
   */
  public static final int[] pointFormatOrdinals = new int[EcPointFormat.values().length];
  public static final int[] curveTypeOrdinals;
  public static final int[] hashTypeOrdinals;

  static {
    // Each assignment has its own try that swallows NoSuchFieldError. A constant missing at
    // runtime then leaves only its own slot at 0 instead of failing class initialization.
    try {
      pointFormatOrdinals[EcPointFormat.UNCOMPRESSED.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      pointFormatOrdinals[EcPointFormat.DO_NOT_USE_CRUNCHY_UNCOMPRESSED.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      pointFormatOrdinals[EcPointFormat.COMPRESSED.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    curveTypeOrdinals = new int[EllipticCurveType.values().length];
    try {
      curveTypeOrdinals[EllipticCurveType.NIST_P256.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      curveTypeOrdinals[EllipticCurveType.NIST_P384.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      curveTypeOrdinals[EllipticCurveType.NIST_P521.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    hashTypeOrdinals = new int[HashType.values().length];
    try {
      hashTypeOrdinals[HashType.SHA1.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      hashTypeOrdinals[HashType.SHA256.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      hashTypeOrdinals[HashType.SHA512.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
