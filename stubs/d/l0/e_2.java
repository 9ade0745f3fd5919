// Stand-in for WorkManager Data: the key-value input of a work request; e(data) serialises it.
package d.l0;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class e_2 {

    public static final e_2 EMPTY = new e_2(new HashMap<>());

    public final Map<String, Object> values;

    public e_2(Map<String, ?> values) {
        this.values = new HashMap<>(values);
    }

    public static byte[] e(e_2 data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(data.values);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    /**
     * A value of another type throws ClassCastException here; WorkManager's Data returns null.
     */
    public String[] getStringArray(String key) {
        return (String[]) values.get(key);
    }
}
