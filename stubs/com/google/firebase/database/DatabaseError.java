// Stand-in for Firebase Realtime Database's DatabaseError (not served): the local tree never cancels, so none is made.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
