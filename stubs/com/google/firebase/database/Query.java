// Stand-in for Firebase Realtime Database's Query (firebase-database is not served here): a location in
// the local data tree (LocalTree), optionally ordered by a child and filtered by equalTo, with the
// listeners the app attaches. e(), d(..) and b(..) are the forms the R8-built files call (see each).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    final String orderByChild;
    final boolean hasEqualTo;
    final Object equalTo;

    Query(FirebaseDatabase database, List<String> path, String orderByChild, boolean hasEqualTo, Object equalTo) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
        this.orderByChild = orderByChild;
        this.hasEqualTo = hasEqualTo;
        this.equalTo = equalTo;
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (part.matches(".*[.#$\\[\\]].*")) {
                throw new DatabaseException("Invalid Firebase Database path: " + path
                        + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
            }
            parts.add(part);
        }
        return parts;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, new ArrayList<>(path));
    }

    public Query orderByChild(String child) {
        if (child == null || child.isEmpty()) throw new IllegalArgumentException("Can't use empty path for orderByChild");
        split(child);
        return new Query(database, path, child, hasEqualTo, equalTo);
    }

    public Query equalTo(String value) {
        return withEqualTo(value);
    }

    public Query equalTo(boolean value) {
        return withEqualTo(value);
    }

    public Query equalTo(double value) {
        return withEqualTo(value);
    }

    private Query withEqualTo(Object value) {
        if (hasEqualTo) throw new IllegalArgumentException("Query: equalTo was already set");
        return new Query(database, path, orderByChild, true, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.tree().addValueListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.tree().addValueListener(this, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.tree().addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.tree().remove(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.tree().remove(this, listener);
    }

    /** R8 form of orderByChild("user_id"): the sessions are looked up by their owner (Session.userId). */
    public Query e() {
        return orderByChild("user_id");
    }

    /** R8 form of equalTo(String). */
    public Query d(String value) {
        return equalTo(value);
    }

    /** R8 form of addValueEventListener: CustomStartService, its one caller, watches its session's changes with it. */
    public void b(ValueEventListener listener) {
        addValueEventListener(listener);
    }
}
