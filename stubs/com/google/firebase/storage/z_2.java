// Stand-in for Firebase Storage's UploadTask.TaskSnapshot under the R8 name the built files use
// (com.google.firebase.storage.z_2); firebase-storage is not served here.
package com.google.firebase.storage;

public class z_2 {
    private final StorageReference reference;
    private final long bytesTransferred;
    private final long totalByteCount;

    z_2(StorageReference reference, long bytesTransferred, long totalByteCount) {
        this.reference = reference;
        this.bytesTransferred = bytesTransferred;
        this.totalByteCount = totalByteCount;
    }

    public StorageReference getStorage() {
        return reference;
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }

    public long getTotalByteCount() {
        return totalByteCount;
    }
}
