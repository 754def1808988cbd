// Stand-in for Firebase Storage's StorageReference (firebase-storage is not served here): a file under the
// local bucket folder (FirebaseStorage.root()); the download url is that file's uri.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference extends p_2 {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String joined = (path + "/" + pathString).replaceAll("/+", "/");
        if (joined.startsWith("/")) joined = joined.substring(1);
        if (joined.endsWith("/")) joined = joined.substring(0, joined.length() - 1);
        return new StorageReference(storage, joined);
    }

    public String getPath() {
        return "/" + path;
    }

    File file() {
        return new File(storage.root(), path);
    }

    public Task<z_2> putFile(Uri uri) {
        File target = file();
        try (InputStream in = open(uri)) {
            target.getParentFile().mkdirs();
            long size = Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(new z_2(this, size, size));
        } catch (IOException e) {
            return Tasks.forException(new StorageException("upload of " + uri + " failed", e));
        }
    }

    private static InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) return Files.newInputStream(new File(uri.getPath()).toPath());
        Object app;
        try {
            app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
        InputStream in = ((android.content.Context) app).getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException(uri.toString());
        return in;
    }

    public FileDownloadTask getFile(Uri destinationUri) {
        File f = file();
        if (!f.exists()) return new FileDownloadTask(Tasks.forException(new StorageException("Object does not exist at location.", null)));
        try {
            Files.copy(f.toPath(), new File(destinationUri.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            long size = f.length();
            return new FileDownloadTask(Tasks.forResult(new FileDownloadTask.TaskSnapshot(size)));
        } catch (IOException e) {
            return new FileDownloadTask(Tasks.forException(new StorageException("download to " + destinationUri + " failed", e)));
        }
    }

    public Task<Uri> getDownloadUrl() {
        File f = file();
        if (!f.exists()) return Tasks.forException(new StorageException("Object does not exist at location.", null));
        return Tasks.forResult(Uri.fromFile(f));
    }

    public Task<Void> delete() {
        File f = file();
        if (!f.exists()) return Tasks.forException(new StorageException("Object does not exist at location.", null));
        if (!f.delete()) return Tasks.forException(new StorageException("cannot delete " + getPath(), null));
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        return "local://firebase-storage" + getPath();
    }
}
