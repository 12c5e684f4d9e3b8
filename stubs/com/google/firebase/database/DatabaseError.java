// Stand-in for the Firebase Realtime Database.
package com.google.firebase.database;

public class DatabaseError {

    /**
     * Carries no code or message, unlike Firebase's DatabaseError.
     */
    public DatabaseException toException() {
        return new DatabaseException();
    }
}
