// Stand-in for the Firebase Realtime Database.
package com.google.firebase.database;

/**
 * Only onChildAdded here; Firebase also declares changed, removed, moved and cancelled callbacks.
 */
public interface ChildEventListener {

    void onChildAdded(DataSnapshot snapshot, String previousChildName);
}
