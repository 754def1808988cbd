// Stand-in for Firebase Storage's StorageException (firebase-storage is not served here).
package com.google.firebase.storage;

public class StorageException extends Exception {
    StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
