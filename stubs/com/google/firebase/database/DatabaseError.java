// Stand-in for Firebase Realtime Database's DatabaseError (firebase-database is not served here):
// what a listener's onCancelled receives when the local data tree cannot answer.
package com.google.firebase.database;

public class DatabaseError {
    public static final int UNKNOWN_ERROR = -999;

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError(UNKNOWN_ERROR, String.valueOf(e.getMessage()));
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
