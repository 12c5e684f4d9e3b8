// Stand-in for the Firebase Realtime Database.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;

public class DataSnapshot {

    private final String path;
    private final JSONObject value;

    DataSnapshot(String path, JSONObject value) {
        this.path = path;
        this.value = value;
    }

    public String getKey() {
        return getRef().getKey();
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    // Missing or no number comes first.
    double order(String child) {
        return child == null ? 0 : value.optDouble(child, Double.NEGATIVE_INFINITY);
    }

    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        try {
            T model = type.newInstance();
            for (Field field : type.getDeclaredFields()) {
                Object child = value.opt(field.getName());
                if (child != null) {
                    field.setAccessible(true);
                    field.set(model, child);
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            // Reflection errors come out as a plain RuntimeException in this stub, whereas
            // Firebase reports mapping failures as DatabaseException.
            throw new RuntimeException(e);
        }
    }
}
