// Stand-in for the Firebase Realtime Database: listeners hear later, on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class Query {

    final String path;
    private final String orderBy;
    private final List<Object> listeners = new ArrayList<>();

    Query(String path, String orderBy) {
        this.path = path;
        this.orderBy = orderBy;
    }

    public Query orderByChild(String child) {
        return new Query(path, child);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        post(listener, () -> {
            String previous = null;
            for (DataSnapshot child : children()) {
                listener.onChildAdded(child, previous);
                previous = child.getKey();
            }
        });
        return listener;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        post(listener, () -> listener.onDataChange(new DataSnapshot(path, FirebaseDatabase.read(path))));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        addValueEventListener(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        listeners.remove(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private void post(Object listener, Runnable delivery) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) {
                delivery.run();
            }
        });
    }

    private List<DataSnapshot> children() {
        JSONObject node = FirebaseDatabase.read(path);
        List<DataSnapshot> children = new ArrayList<>();
        if (node != null) {
            for (Iterator<String> keys = node.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Children that are not objects get a null value here, where Firebase gives their
                // primitive value.
                children.add(new DataSnapshot(path + "/" + key, node.optJSONObject(key)));
            }
        }
        // A string value sorts with missing ones ahead of all numbers here, where Firebase puts
        // strings after numbers; ties go by key in both.
        children.sort(Comparator.comparingDouble((DataSnapshot child) -> child.order(orderBy)).thenComparing(DataSnapshot::getKey));
        return children;
    }
}
