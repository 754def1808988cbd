// Part of the stand-in for Firebase Realtime Database (firebase-database is not served here): the data
// tree, kept on the device as one JSON file in the app's files dir, and the listeners on it. Every write
// is saved and every listener whose data changed is called again on the main thread, as the client does.
package com.google.firebase.database;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class LocalTree {
    static final String FILE_NAME = "firebase-database.json";

    private final File file;
    private TreeMap<String, Object> root = Mapper.newNode();
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    LocalTree(Context context) {
        file = context == null ? null : new File(context.getFilesDir(), FILE_NAME);
        if (file != null && file.exists()) {
            try {
                Object loaded = fromJson(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
                if (loaded instanceof TreeMap) root = (TreeMap<String, Object>) loaded;
            } catch (IOException | JSONException e) {
                android.util.Log.w("FirebaseDatabase", "unreadable local database, starting empty", e);
            }
        }
        seedEmergencyNumbers(context);
    }

    /**
     * The app's emergency_numbers node is read-only data kept on the server; here it ships with the
     * app (res/raw/emergency_numbers.json) and is put into the tree while that node is empty.
     */
    private void seedEmergencyNumbers(Context context) {
        if (context == null || root.get("emergency_numbers") != null) return;
        try (java.io.InputStream in = context.getResources().openRawResource(app.nedze.R.raw.emergency_numbers)) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Object seed = fromJson(new JSONObject(json));
            if (seed instanceof TreeMap) root.put("emergency_numbers", seed);
        } catch (IOException | JSONException | android.content.res.Resources.NotFoundException e) {
            android.util.Log.w("FirebaseDatabase", "emergency numbers not seeded", e);
        }
    }

    // ---- reading ----

    synchronized Object get(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return Mapper.copy(node);
    }

    /** The value a query sees: the node, or its children filtered and ordered by the query. */
    synchronized Object view(Query query) {
        Object node = get(query.path);
        if (query.orderByChild == null || !(node instanceof Map)) return node;
        List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) node).entrySet());
        children.removeIf(e -> query.hasEqualTo && !sameValue(childValue(e.getValue(), query.orderByChild), query.equalTo));
        children.sort((a, b) -> {
            int c = compareValues(childValue(a.getValue(), query.orderByChild), childValue(b.getValue(), query.orderByChild));
            return c != 0 ? c : Mapper.KEY_ORDER.compare(a.getKey(), b.getKey());
        });
        Map<String, Object> out = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children) out.put(e.getKey(), e.getValue());
        return out.isEmpty() ? null : out;
    }

    private static Object childValue(Object node, String key) {
        Object v = node;
        for (String part : Query.split(key)) v = v instanceof Map ? ((Map<?, ?>) v).get(part) : null;
        return v;
    }

    private static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return Objects.equals(a, b);
    }

    /** null, then false, true, numbers, strings, then nodes, as the database orders child values. */
    private static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (Boolean.FALSE.equals(v)) return 1;
        if (Boolean.TRUE.equals(v)) return 2;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    // ---- writing ----

    void set(List<String> path, Object treeValue) {
        synchronized (this) {
            write(path, treeValue);
            save();
        }
        dispatch();
    }

    void update(List<String> path, Map<String, ?> children) {
        synchronized (this) {
            for (Map.Entry<String, ?> e : children.entrySet()) {
                List<String> childPath = new ArrayList<>(path);
                childPath.addAll(Query.split(e.getKey()));
                write(childPath, Mapper.toTree(e.getValue()));
            }
            save();
        }
        dispatch();
    }

    private void write(List<String> path, Object value) {
        if (path.isEmpty()) {
            root = value instanceof TreeMap ? (TreeMap<String, Object>) value : Mapper.newNode();
            return;
        }
        List<TreeMap<String, Object>> parents = new ArrayList<>();
        TreeMap<String, Object> node = root;
        for (int i = 0; i < path.size() - 1; i++) {
            parents.add(node);
            Object next = node.get(path.get(i));
            if (!(next instanceof TreeMap)) {
                if (value == null) return;
                next = Mapper.newNode();
                node.put(path.get(i), next);
            }
            node = (TreeMap<String, Object>) next;
        }
        String last = path.get(path.size() - 1);
        if (value == null) node.remove(last);
        else node.put(last, value);
        // a node left without children no longer exists
        for (int i = path.size() - 2; i >= 0 && node.isEmpty(); i--) {
            TreeMap<String, Object> parent = parents.get(i);
            parent.remove(path.get(i));
            node = parent;
        }
    }

    private void save() {
        if (file == null) return;
        try {
            file.getParentFile().mkdirs();
            File tmp = new File(file.getPath() + ".tmp");
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(((JSONObject) toJson(root)).toString().getBytes(StandardCharsets.UTF_8));
            }
            if (!tmp.renameTo(file)) throw new IOException("cannot replace " + file);
        } catch (IOException e) {
            android.util.Log.e("FirebaseDatabase", "cannot save the local database", e);
        }
    }

    private static Object toJson(Object value) {
        if (!(value instanceof Map)) return value;
        JSONObject json = new JSONObject();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            try {
                json.put((String) e.getKey(), toJson(e.getValue()));
            } catch (JSONException ex) {
                throw new DatabaseException("cannot store " + e.getKey(), ex);
            }
        }
        return json;
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            TreeMap<String, Object> node = Mapper.newNode();
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                node.put(key, fromJson(json.get(key)));
            }
            return node;
        }
        if (value instanceof org.json.JSONArray) {
            // A list is kept as a node keyed by index, as the database keeps it.
            org.json.JSONArray array = (org.json.JSONArray) value;
            TreeMap<String, Object> node = Mapper.newNode();
            for (int i = 0; i < array.length(); i++) node.put(String.valueOf(i), fromJson(array.get(i)));
            return node;
        }
        if (value instanceof Integer || value instanceof Long) return ((Number) value).longValue();
        if (value instanceof Number) return ((Number) value).doubleValue();
        return value;
    }

    // ---- listeners ----

    private static final class Registration {
        final Query query;
        final Object listener;
        final boolean once;
        Object last;
        boolean delivered;

        Registration(Query query, Object listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }

    void addValueListener(Query query, ValueEventListener listener, boolean once) {
        synchronized (this) {
            registrations.add(new Registration(query, listener, once));
        }
        dispatch();
    }

    void addChildListener(Query query, ChildEventListener listener) {
        synchronized (this) {
            registrations.add(new Registration(query, listener, false));
        }
        dispatch();
    }

    synchronized void remove(Query query, Object listener) {
        registrations.removeIf(r -> r.listener == listener && r.query.path.equals(query.path));
    }

    /** Works out what each listener has not seen yet and calls it on the main thread. */
    private void dispatch() {
        List<Runnable> calls = new ArrayList<>();
        synchronized (this) {
            for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
                Registration r = it.next();
                Object now = view(r.query);
                if (r.delivered && Objects.equals(now, r.last)) continue;
                Object before = r.last;
                boolean first = !r.delivered;
                r.last = now;
                r.delivered = true;
                if (r.once) it.remove();
                if (r.listener instanceof ValueEventListener) {
                    DataSnapshot snapshot = new DataSnapshot(r.query.getRef(), now);
                    calls.add(() -> {
                        if (r.once || isRegistered(r)) ((ValueEventListener) r.listener).onDataChange(snapshot);
                    });
                } else {
                    childCalls(r, first ? null : before, now, calls);
                }
            }
            // Posted under the lock, so two writers' calls reach the main thread in the order their
            // data was seen, and a listener never ends on the older of two values.
            for (Runnable call : calls) main.post(call);
        }
    }

    private synchronized boolean isRegistered(Registration r) {
        return registrations.contains(r);
    }

    private void childCalls(Registration r, Object before, Object now, List<Runnable> calls) {
        ChildEventListener listener = (ChildEventListener) r.listener;
        Map<String, Object> old = before instanceof Map ? (Map<String, Object>) before : new TreeMap<>();
        Map<String, Object> cur = now instanceof Map ? (Map<String, Object>) now : new TreeMap<>();
        DatabaseReference ref = r.query.getRef();
        for (Map.Entry<String, Object> e : old.entrySet()) {
            if (!cur.containsKey(e.getKey())) {
                DataSnapshot s = new DataSnapshot(ref.child(e.getKey()), e.getValue());
                calls.add(() -> {
                    if (isRegistered(r)) listener.onChildRemoved(s);
                });
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> e : cur.entrySet()) {
            DataSnapshot s = new DataSnapshot(ref.child(e.getKey()), e.getValue());
            String prev = previous;
            if (!old.containsKey(e.getKey())) {
                calls.add(() -> {
                    if (isRegistered(r)) listener.onChildAdded(s, prev);
                });
            } else if (!Objects.equals(old.get(e.getKey()), e.getValue())) {
                calls.add(() -> {
                    if (isRegistered(r)) listener.onChildChanged(s, prev);
                });
            }
            previous = e.getKey();
        }
    }
}
