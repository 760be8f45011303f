/*
 * Holds a key with either a string value (type 1) or a TypedObject value (type 2). The field for
 * the other value is set to null.
 */
package ads.client;

public final class TypedValue {
    public final String key;
    public final String stringValue;
    public final TypedObject objectValue;
    public final int type;

    public TypedValue(String key, TypedObject value) {
        super();
        this.type = 2;
        this.key = key;
        this.stringValue = null;
        this.objectValue = value;
    }

    public TypedValue(String key, String value) {
        super();
        this.type = 1;

        this.key = key;
        this.stringValue = value;
        this.objectValue = null;
    }
}
