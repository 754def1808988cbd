package app.teltevan.core.audio;

import android.content.Context;
import android.media.AudioRecord;
import android.media.audiofx.NoiseSuppressor;

import androidx.media3.common.p_2;

import j2.k_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import kotlinx.coroutines.h0_2;

import rg.d_2;

/**
 * Records mono PCM to a raw file and converts it to WAV when recording stops.
 */
public final class WavRecorder {
    public final Context context;
    public final String outputPath;
    public AudioRecord audioRecorder;
    public boolean noiseSuppressionEnabled;
    public NoiseSuppressor noiseSuppressor;
    public int sampleRate;
    public boolean recording;
    /**
     * 16 is AudioFormat.CHANNEL_IN_MONO; the constructor probes with the older value 1 for mono.
     */
    public final int channelConfig = 16;
    public final int audioFormat;
    private volatile CountDownLatch writerDone;

    public WavRecorder(Context context, String outputPath) {
        d_2.i(context, "context");
        this.context = context;
        this.outputPath = outputPath;
        this.sampleRate = 16000;
        // 2 is AudioFormat.ENCODING_PCM_16BIT, so each sample takes two bytes.
        this.audioFormat = 2;
        // Takes the first rate the device reports a positive buffer size for; if none does, 16000
        // stays.
        int[] rates = new int[]{44100, 22050, 11025, 16000, 8000};
        for (int rate : rates) {
            int minBufferSize = AudioRecord.getMinBufferSize(rate, 1, audioFormat);
            if (minBufferSize > 0) {
                sampleRate = rate;
                xh.c_2.a.f(android.support.v4.media.a.s("sampleRate: ", rate));
                break;
            }
        }
    }

    /**
     * Runs on a background coroutine and loops until stopRecording clears the recording flag.
     */
    public static void writeAudioDataToFile(WavRecorder recorder) {
        try {
            int bufferSize = AudioRecord.getMinBufferSize(recorder.sampleRate, recorder.channelConfig, recorder.audioFormat);
            // The buffer is the minimum size; if that query returns an error code, the array
            // allocation fails.
            byte[] data = new byte[bufferSize];
            FileOutputStream wavFileOutputStream = new FileOutputStream(new File(recorder.outputPath));
            while (recorder.recording) {
                AudioRecord audioRecord = recorder.audioRecorder;
                if (audioRecord == null) {
                    d_2.z("audioRecorder");
                    throw null;
                }
                int read = audioRecord.read(data, 0, bufferSize);
                if (read > 0) {
                    // Only the bytes actually read are written.
                    wavFileOutputStream.write(data, 0, read);
                }
            }
            // The noise suppressor is released only after the loop ends, so it lives as long as
            // the capture.
            wavFileOutputStream.close();
            NoiseSuppressor noiseSuppressor = recorder.noiseSuppressor;
            if (noiseSuppressor != null) {
                noiseSuppressor.release();
            }
        } catch (IOException e) {
            // The IOException is rethrown unchecked so the caller needs no throws clause.
            throw sneakyThrow(e);
        } finally {
            CountDownLatch done = recorder.writerDone;
            if (done != null) {
                done.countDown();
            }
        }
    }

    public boolean startRecording() {
        xh.c_2.a.f("startRecording");
        AudioRecord audioRecord = audioRecorder;
        boolean recorderActive = false;
        // state 1 is AudioRecord.STATE_INITIALIZED
        if (audioRecord != null && audioRecord.getState() == 1) {
            recorderActive = true;
        }
        // Recording starts only when no initialized recorder exists and the microphone permission
        // is granted; 0 is PERMISSION_GRANTED.
        if (!recorderActive && k_2.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
            audioRecorder = new AudioRecord(1, sampleRate, channelConfig, audioFormat, AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat));
            // The flag is set before the writer coroutine is launched, so its loop does not exit
            // at once.
            recording = true;
            AudioRecord audioRecord2 = audioRecorder;
            if (audioRecord2 != null) {
                audioRecord2.startRecording();
                if (noiseSuppressionEnabled) {
                    AudioRecord audioRecorder2 = audioRecorder;
                    if (audioRecorder2 != null) {
                        // NoiseSuppressor.create can return null when the device has no
                        // suppressor; the later release checks for null.
                        noiseSuppressor = NoiseSuppressor.create(audioRecorder2.getAudioSessionId());
                        if (noiseSuppressor != null) {
                            noiseSuppressor.setEnabled(true);
                        }
                    } else {
                        d_2.z("audioRecorder");
                        throw null;
                    }
                }
                writerDone = new CountDownLatch(1);
                d_2.o(sc.b_2.a(h0_2.b), null, null, new WavRecorder$startRecording$1(this, null), 3);
                return true;
            }
            d_2.z("audioRecorder");
            throw null;
        }
        // Returns false when a recorder is already initialized or the permission is missing.
        return false;
    }

    /**
     * Does nothing unless the recorder is initialized; then it stops capture and converts the file
     * to WAV.
     */
    public void stopRecording() {
        String filePath = outputPath;
        xh.c_2.a.f("stop audio recording");
        AudioRecord audioRecord = audioRecorder;
        boolean recorderActive = false;
        if (audioRecord != null && audioRecord.getState() == 1) {
            recorderActive = true;
        }
        if (recorderActive) {
            // Cleared first so the writer loop exits and closes the file.
            recording = false;
            try {
                AudioRecord audioRecord1 = audioRecorder;
                if (audioRecord1 != null) {
                    audioRecord1.stop();
                    AudioRecord audioRecord2 = audioRecorder;
                    if (audioRecord2 == null) {
                        d_2.z("audioRecorder");
                        throw null;
                    }
                    audioRecord2.release();
                    int audioFormat = this.audioFormat;
                    // Conversion waits until the writer loop has closed the file.
                    CountDownLatch done = writerDone;
                    if (done != null) {
                        done.await();
                    }
                    new p_2(filePath, sampleRate, channelConfig, audioFormat).b();
                } else {
                    d_2.z("audioRecorder");
                    throw null;
                }
            } catch (Exception e) {
                // Failures from stop, release or conversion are only logged, with the file path.
                xh.c_2.a.h(e, filePath);
            }
        }
    }

    // Rethrows a checked exception without declaring it, as the Kotlin caller expects
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
