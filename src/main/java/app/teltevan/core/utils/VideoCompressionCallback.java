package app.teltevan.core.utils;

import java.io.File;

import kotlin.coroutines.Continuation;

/**
 * Carries the files and continuation that a compression run needs when the library reports back.
 */
public final class VideoCompressionCallback implements com.abedelazizshe.lightcompressorlibrary.a {
    public final VideoCompressor compressor;
    public final File inputFile;
    public final Continuation continuation;
    public final File outputFile;
    public final File tempFile;

    public VideoCompressionCallback(VideoCompressor videoCompressor, File file, File file2, File file3, kotlin.coroutines.j_2 continuation) {
        this.compressor = videoCompressor;
        this.inputFile = file;
        this.outputFile = file2;
        this.tempFile = file3;
        this.continuation = continuation;
    }
}
