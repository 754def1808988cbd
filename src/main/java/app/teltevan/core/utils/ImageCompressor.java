package app.teltevan.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.teltevan.core.service.modules.FileUploader;

import encoding.ByteEncoder;
import exif.ExifAttributes;
import logging.Logger;
import runtime.Coroutines;
import support.ToastUtils;

import kotlin.reflect.w_2;
import kotlin.text.q_2;

import kotlinx.coroutines.h0_2;

public final class ImageCompressor {
    public final FileUploader fileListener;
    public final MediaDirectoryManager fileCopier;

    public ImageCompressor(Context context, FileUploader fileListener) {
        this.fileListener = fileListener;
        this.fileCopier = ByteEncoder.getMediaDirectoryManager(context);
    }

    /**
     * Runs compressImage off the caller's thread; the call returns before compression or upload
     * happens.
     */
    public final void compressAndSend(File imageFile) {
        Coroutines.launch(ToastUtils.createScope(h0_2.b), null, null, new ImageCompressor$compressAndSend$1(this, imageFile, null), 3);
    }

    // Re-encodes the image as JPEG, keeps its EXIF tags and moves it to the final name;
    // if that fails, the original file is moved there instead.
    public static final void compressImage(ImageCompressor imageCompressor, File imageFile) {
        try {
            Logger.tree.info("compressing image: onStart, file.size: %s MB", w_2.L(imageFile.length() / 1048576.0f));
            File jpegFile = new File(q_2.T(imageFile.getPath(), "png", "jpg"));
            // The final name is the JPEG path with any ".tmp" removed, so "a.png.tmp" is written
            // as "a.jpg.tmp" and ends up as "a.jpg".
            File targetFile = new File(q_2.T(jpegFile.getPath(), ".tmp", ""));
            // Undecodable input leaves bitmap null, so compress throws and the catch path moves
            // the original file instead.
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
            FileOutputStream stream = null;
            try {
                stream = new FileOutputStream(jpegFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 69, stream);
                stream.close();
                // EXIF must be copied after the stream is closed, because tags are written into
                // the finished JPEG file.
                copyExifTags(imageFile.getPath(), jpegFile.getPath());
                targetFile = MediaDirectoryManager.moveFile(jpegFile, targetFile);
                Logger.tree.info("compressing image: onSuccess, result file.size: %s MB", w_2.L(targetFile.length() / 1048576.0f));
                // Upload is only triggered on success; the fallback path moves the file but does
                // not call upload.
                imageCompressor.fileListener.upload();
            } catch (Exception e) {
                MediaDirectoryManager.moveFile(imageFile, targetFile);
                Logger.tree.error(e);
            } finally {
                // Both the source and the intermediate JPEG are removed whatever the outcome; only
                // the moved file survives.
                if (imageFile.exists()) {
                    imageFile.delete();
                }
                if (jpegFile.exists()) {
                    jpegFile.delete();
                }
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        Logger.tree.error(e);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies the listed tags from the file at str into the file at str2; tags missing in the
     * source are left untouched.
     */
    public static void copyExifTags(String str, String str2) {
        String[] strArr = {"ColorSpace", "DateTime", "DateTimeDigitized", "ExposureProgram", "ExposureTime", "Flash", "FocalLength", "GPSAltitude", "GPSAltitudeRef", "GPSDateStamp", "GPSLatitude", "GPSLatitudeRef", "GPSLongitude", "GPSLongitudeRef", "GPSProcessingMethod", "GPSTimeStamp", "ImageLength", "ImageWidth", "Make", "Model", "Orientation", "PixelXDimension", "PixelYDimension", "WhiteBalance", "SubSecTime"};
        try {
            ExifAttributes source = new ExifAttributes(str);
            ExifAttributes target = new ExifAttributes(str2);
            // The bound 25 must match the length of strArr.
            for (int i = 0; i < 25; i++) {
                String value = source.getAttribute(strArr[i]);
                if (value != null) {
                    target.setAttribute(strArr[i], value);
                }
            }
            target.saveAttributes();
        } catch (Exception e) {
            // fall back to copying only the orientation
            try {
                ExifAttributes source = new ExifAttributes(str);
                String tag = source.getAttribute("Orientation");
                if (tag != null) {
                    ExifAttributes target = new ExifAttributes(str2);
                    target.setAttribute("Orientation", tag);
                    target.saveAttributes();
                }
            } catch (Exception nested) {
                Logger.tree.error(nested);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
