/*
 * Records mono 16-bit PCM from the microphone into outputPath, then hands that file to
 * rawToWave(...).convert() on stop. startRecording opens an AudioRecord and launches a coroutine
 * on l0_2.b that copies buffers to the file while the volatile recording flag is true.
 * stopRecording clears the flag and waits on the writer's latch, then stops and releases the
 * recorder before converting, so the output stream is already closed.
 */
package app.teltevan.core.audio

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.NoiseSuppressor
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.l0_2
import kotlinx.coroutines.launch
import yh.a_2

class WavRecorder(
    val context: Context,
    var outputPath: String
) {
    lateinit var audioRecorder: AudioRecord
    @Volatile
    var recording = false
    /**
     * Counted down in the writer's finally block, so the await in stopRecording returns whether
     * the copy ended normally or threw.
     */
    private var writerDone: CountDownLatch? = null
    var sampleRate = 16000
    val channelConfig: Int = AudioFormat.CHANNEL_IN_MONO
    val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    var noiseSuppressor: NoiseSuppressor? = null
    var noiseSuppressionEnabled: Boolean = false

    fun writeAudioToFile() {
        val bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
        val data = ByteArray(bufferSize)
        val outputStream = FileOutputStream(File(outputPath))

        while (recording) {
            val read = audioRecorder.read(data, 0, bufferSize)
            if (read > 0) {
                // Only the bytes actually read are written.
                outputStream.write(data, 0, read)
            }
        }
        outputStream.close()

        noiseSuppressor?.release()
    }

    init {
        // Rates are tried in this order and the first with a positive minimum buffer size wins, so
        // 44100 is used when supported; if none qualifies, sampleRate stays 16000.
        val sampleRates = intArrayOf(44100, 22050, 11025, 16000, 8000)
        for (rate in sampleRates) {
            val bufferSize = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_DEFAULT, audioFormat)
            if (bufferSize > 0) {
                sampleRate = rate
                a_2.a.g("sampleRate: $rate")
                break
            }
        }
    }

    fun startRecording(): Boolean {
        a_2.a.g("startRecording")
        // Refuses to start while a recorder is still initialized; release in stopRecording leaves
        // it uninitialized, so recording can start again afterwards.
        if (::audioRecorder.isInitialized && audioRecorder.state == AudioRecord.STATE_INITIALIZED) {
            return false
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return false
        }

        audioRecorder = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            sampleRate,
            channelConfig,
            audioFormat,
            AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
        )

        // Set before the coroutine launches so its while loop doesn't exit at once.
        recording = true
        audioRecorder.startRecording()

        if (noiseSuppressionEnabled) {
            // create may return null, in which case recording continues without suppression.
            noiseSuppressor = NoiseSuppressor.create(audioRecorder.audioSessionId)
            noiseSuppressor?.setEnabled(true)
        }

        val done = CountDownLatch(1)
        writerDone = done
        CoroutineScope(l0_2.b).launch {
            try {
                writeAudioToFile()
            } catch (e: Exception) {
                a_2.a.d(e)
            } finally {
                done.countDown()
            }
        }

        return true
    }

    fun stopRecording() {
        a_2.a.g("stop audio recording")
        if (::audioRecorder.isInitialized && audioRecorder.state == AudioRecord.STATE_INITIALIZED) {
            recording = false
            try {
                // Makes sure the writer's last read has finished before the recorder is stopped
                // and released.
                writerDone?.await()
                audioRecorder.stop()
                audioRecorder.release()
                rawToWave(
                    outputPath,
                    sampleRate,
                    channelConfig,
                    audioFormat
                ).convert()
            } catch (e: Exception) {
                a_2.a.f(outputPath, e)
            }
        }
    }
}
