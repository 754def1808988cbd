package app.teltevan.core.utils;

import android.content.Context;

import app.teltevan.core.service.modules.FileUploader;

import com.abedelazizshe.lightcompressorlibrary.VideoQuality;
import com.abedelazizshe.lightcompressorlibrary.c_2;
import com.google.crypto.tink.internal.u_2;

import compression.CompressionConfiguration;
import encoding.ByteEncoder;
import logging.Logger;
import runtime.Coroutines;
import support.ToastUtils;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.j_2;
import kotlin.text.q_2;

import kotlinx.coroutines.h0_2;

public final class VideoCompressor {
    public static boolean multipleCompressionUnsupported;
    public final Context context;
    public final FileUploader fileListener;
    public final MediaDirectoryManager fileCopier;
    public int lastResult;

    public VideoCompressor(Context context, FileUploader fileListener) {
        this.context = context;
        this.fileListener = fileListener;
        this.fileCopier = ByteEncoder.getMediaDirectoryManager(context);
        this.lastResult = -1;
    }

    /**
     * Empty files are deleted and nothing is sent.
     */
    public final void compressAndSaveForSending(File originalFile) {
        try {
            if (originalFile.length() == 0) {
                originalFile.delete();
                return;
            }
            // The intermediate file takes the original path with "mp0" replaced by "mp4", and the
            // final name drops ".tmp".
            File fileFromJni = new File(q_2.T(originalFile.getPath(), "mp0", "mp4"));
            try {
                fileFromJni.createNewFile();
            } catch (Exception e) {
                Logger.tree.warn(e, fileFromJni.getPath());
                fileFromJni.mkdir();
                fileFromJni.createNewFile();
            }
            File fileFromJni2 = new File(q_2.T(fileFromJni.getPath(), ".tmp", ""));
            // videos under 5 MB are sent without compression
            if ((originalFile.length() / 1024.0f) / 1024.0f < 5.0f) {
                finishCompression(false, originalFile, fileFromJni, fileFromJni2);
                return;
            }
            if (multipleCompressionUnsupported) {
                Logger.tree.info("multiple compression is not supported, sending original file");
                finishCompression(false, originalFile, fileFromJni, fileFromJni2);
                return;
            }
            Coroutines.launch(ToastUtils.createScope(h0_2.b), null, null, new VideoCompressor$compressAndSaveForSending$1(this, originalFile, fileFromJni, fileFromJni2, null), 3);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Suspends until the callback resumes safeContinuation; if starting the library throws, only a
     * log is written and nothing resumes here.
     */
    public static final Object compressVideo(VideoCompressor videoCompressor, File file, File file2, File file3, Continuation continuation) {
        j_2 safeContinuation = new j_2(u_2.I(continuation));
        try {
            c_2.a(videoCompressor.context, file.getPath(), file2.getPath(), new VideoCompressionCallback(videoCompressor, file, file2, file3, safeContinuation), new CompressionConfiguration(VideoQuality.HIGH));
        } catch (Exception e) {
            Logger.tree.error(e);
        }
        Object objB = safeContinuation.b();
        if (objB == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objB;
        }
        return objB;
    }

    /**
     * Moves the compressed file, or the original when isCompressed is false, to tempFile, then
     * removes both sources and starts the upload.
     */
    public final void finishCompression(boolean isCompressed, File originalFile, File fileFromJni, File tempFile) {
        File inputFile = isCompressed ? fileFromJni : originalFile;
        MediaDirectoryManager.moveFile(inputFile, tempFile);
        originalFile.delete();
        fileFromJni.delete();
        this.fileListener.upload();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
