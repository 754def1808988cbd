// Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database is not served here): a
// location in the local data tree (LocalTree); writes go to the tree on the device, and the returned
// Tasks are complete at once.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends o_2 {
    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        if (pathString == null) throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(split(pathString));
        return new DatabaseReference(database, childPath);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public DatabaseReference push() {
        return child(PushId.next());
    }

    public Task<Void> setValue(Object value) {
        database.tree().set(path, Mapper.toTree(value));
        return Tasks.forResult(null);
    }

    public Task<Void> updateChildren(Map<String, ?> update) {
        for (String key : update.keySet()) split(key);
        database.tree().update(path, update);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(new DataSnapshot(this, database.tree().get(path)));
    }

    @Override
    public String toString() {
        return "local:/" + String.join("/", path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseReference && ((DatabaseReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    /** Chronological keys for push(): 8 characters of time, then 12 random ones, kept increasing. */
    static final class PushId {
        private static final String CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
        private static final SecureRandom RANDOM = new SecureRandom();
        private static long lastTime;
        private static final int[] lastRandom = new int[12];

        static synchronized String next() {
            long now = System.currentTimeMillis();
            boolean sameTime = now == lastTime;
            lastTime = now;
            char[] id = new char[20];
            for (int i = 7; i >= 0; i--) {
                id[i] = CHARS.charAt((int) (now % 64));
                now /= 64;
            }
            if (!sameTime) {
                for (int i = 0; i < 12; i++) lastRandom[i] = RANDOM.nextInt(64);
            } else {
                int i = 11;
                while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0;
                if (i >= 0) lastRandom[i]++;
            }
            for (int i = 0; i < 12; i++) id[8 + i] = CHARS.charAt(lastRandom[i]);
            return new String(id);
        }
    }
}
