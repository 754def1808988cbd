/*
 * Bundles small strategy implementations around InputStreams, byte buffers, GIF data and module
 * versions, with kind choosing the result of evaluate. The stream members work as a set:
 * getDataClass names InputStream, open creates a FileInputStream and close closes it. As a
 * DynamiteVersionSource it forwards both version lookups to DynamiteVersions, and its own
 * loadModule favours the remote version.
 */
package app.teltevan.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import buffers.BufferFiles;
import datatypes.DataClassProvider;
import dbutil.ValueFilter;
import app.dynamite.DynamiteModuleLoader;
import app.dynamite.DynamiteVersionSource;
import dynamite.DynamiteVersions;
import encoding.EncodeOptions;
import encoding.ResourceWriter;
import engines.EngineFactory;
import fileio.FileSource;
import gif.GifImage;
import gifdecoding.FrameDecoder;
import modules.VersionSelection;
import pools.PoolFactory;
import pools.PoolResetter;
import querycache.QueryRecord;

public final class StreamLoader implements PoolFactory, FileSource, DataClassProvider, com.bumptech.glide.load.resource.bitmap.d0_2, ResourceWriter,
        com.bumptech.glide.manager.g_2, PoolResetter, DynamiteVersionSource, DynamiteModuleLoader, com.google.crypto.tink.shaded.protobuf.j0_2,
        com.google.crypto.tink.shaded.protobuf.j_2, EngineFactory, ValueFilter {

    // Selects which of the shared implementations this instance provides.
    public int kind;

    public StreamLoader(int kind) {
        this.kind = kind;
    }

    /**
     * commitmentPaymentsCount is required, since getInt throws JSONException when it is missing or
     * not a number, while optInt gives 0 for a missing subsequentCommitmentPaymentsCount.
     */
    public StreamLoader(JSONObject json) throws JSONException {
        this.kind = 3;
        json.getInt("commitmentPaymentsCount");
        json.optInt("subsequentCommitmentPaymentsCount");
    }

    public StreamLoader() {
        this(17);
    }

    public StreamLoader(androidx.compose.ui.graphics.q_2 graphicsValue) {
        this(25);
    }

    public StreamLoader(Object marker) {
        this(21);
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final byte[] a(int offset, byte[] bytes, int length) {
        // Unlike a zero-padding copy, System.arraycopy throws IndexOutOfBoundsException when
        // offset plus length runs past the end of bytes, so callers must keep the range inside the
        // array.
        byte[] copy = new byte[length];
        System.arraycopy(bytes, offset, copy, 0, length);
        return copy;
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(EncodeOptions options) {
        // SOURCE tells Glide to write the original data to the disk cache rather than a
        // transformed result.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public Object createInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
    }

    @Override
    public final boolean writeBuffer(Object obj, File file, EncodeOptions options) {
        // The resource's GIF is written from its decoder's raw bytes; asReadOnlyBuffer gives an
        // independent position, so writing does not move the decoder's own buffer.
        GifImage gifImage = (GifImage) ((com.bumptech.glide.load.engine.c0_2) obj).get();
        try {
            FrameDecoder decoder = (FrameDecoder) gifImage.state.frameLoader.decoder;
            BufferFiles.writeToFile(decoder.rawData.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            // An IO failure is reported as false rather than thrown.
            return false;
        }
    }

    @Override
    public Object createResource() {
        return new com.bumptech.glide.load.engine.b0_2();
    }

    @Override
    public void g(Activity activity) {
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public int getLocalVersion(Context context, String moduleId, boolean flag) {
        // Lets this class serve as the version source passed to a loadModule call.
        return DynamiteVersions.getLocalVersion(context, moduleId, flag);
    }

    @Override
    public final void j(MediaExtractor mediaExtractor, Object obj) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        mediaExtractor.setDataSource(new com.bumptech.glide.load.resource.bitmap.c0_2(byteBuffer));
    }

    @Override
    public final void reset(Object obj) {
    }

    @Override
    public VersionSelection loadModule(Context context, String moduleId, DynamiteVersionSource dynamiteVersionSource) {
        VersionSelection selection = new VersionSelection(2);
        selection.remoteVersion = dynamiteVersionSource.getRemoteVersion(context, moduleId);
        // Here the local lookup is always made with true, whatever the remote result.
        int localVersion = dynamiteVersionSource.getLocalVersion(context, moduleId, true);
        selection.localVersion = localVersion;
        int remoteVersion = selection.remoteVersion;
        if (remoteVersion == 0) {
            remoteVersion = 0;
            if (localVersion == 0) {
                selection.preference = 0;
                return selection;
            }
        }
        // Ties go to remote: remote 5 and local 5 give -1, remote 3 and local 5 give 1, and remote
        // 0 with local 2 gives 1.
        selection.preference = remoteVersion >= localVersion ? -1 : 1;
        return selection;
    }

    @Override
    public int getRemoteVersion(Context context, String moduleId) {
        return DynamiteVersions.getRemoteVersion(context, moduleId);
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void o(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        mediaMetadataRetriever.setDataSource(new com.bumptech.glide.load.resource.bitmap.c0_2(byteBuffer));
    }

    @Override
    public final void close(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public final boolean evaluate(Object obj) {
        // Kind 27 reads flag e of the object, kind 28 accepts a map only when its record under
        // that key exists and is active, and any other kind accepts everything.
        switch (this.kind) {
            case 27:
                return ((com.google.firebase.database.core.h0_2) obj).e;
            case 28:
                QueryRecord record = (QueryRecord) ((Map) obj).get(com.google.firebase.database.core.view.g_2.i);
                return record != null && record.active;
            default:
                return true;
        }
    }
}
