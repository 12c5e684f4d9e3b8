// Stand-in for the Firebase Realtime Database.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(String path) {
        super(path, null);
    }

    public DatabaseReference child(String key) {
        // Joins paths without the key checks that Firebase makes.
        return new DatabaseReference(path + "/" + key);
    }

    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
