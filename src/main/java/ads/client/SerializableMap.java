/*
 * toString encodes the map from getMap with Java serialization and then Base64. decodeMap reverses
 * this, turning such a string back into a HashMap.
 */
package ads.client;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public abstract class SerializableMap<K, V> {
    public abstract HashMap<K, V> getMap();

    @Override
    public String toString() {
        try {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(data);

            out.writeObject(getMap());
            out.close();

            return Base64.encodeToString(data.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            // An I/O failure during serialization makes toString return null instead of text.
            return null;
        }
    }

    public static <K, V> HashMap<K, V> decodeMap (String s) {
        HashMap<K, V> map = null;

        // Recover byte array
        try {
            // Null or empty input skips decoding, so null is returned.
            if (!TextUtils.isEmpty(s)) {
                byte[] bytes = Base64.decode(s.getBytes(), Base64.DEFAULT);
                ByteArrayInputStream in = new ByteArrayInputStream(bytes);
                ObjectInputStream is = new ObjectInputStream(in);

                map = (HashMap<K, V>) is.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            // On a read or class-lookup failure the error is logged and null is returned.
            Log.d("", "decode object failure");
        }

        return map;
    }
}
