// Stand-in for the Firebase Realtime Database: its server is stubs/database.json.
package com.google.firebase.database;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseDatabase {

    public static FirebaseDatabase getInstance() {
        // A new object per call; Firebase returns one shared instance.
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    static JSONObject read(String path) {
        try {
            JSONObject node = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/database.json")), "UTF-8"));
            for (String key : path.split("/")) {
                node = node == null ? null : node.optJSONObject(key);
            }
            return node;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
