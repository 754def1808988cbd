// Stand-in for Firebase Realtime Database's DataSnapshot (firebase-database is not served here): a copy
// of one location of the local data tree; getValue(Class) maps it to the app's model classes (Mapper).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return value != null;
    }

    /** The raw value: String, Boolean, Long, Double or a Map of them; null where nothing is stored. */
    public Object getValue() {
        return Mapper.copy(value);
    }

    public <T> T getValue(Class<T> valueType) {
        return Mapper.fromTree(value, valueType);
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /** The children in the order of the query that made this snapshot (by key otherwise). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}
