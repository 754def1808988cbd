package app.teltevan.core.audio

import android.media.AudioFormat
import java.io.File
import java.io.RandomAccessFile

/**
 * Turns the raw PCM that WavRecorder wrote at rawPath into a WAV file: the same samples behind a
 * 44-byte RIFF header for the given rate, channel mask and encoding. The WAV file takes the raw
 * file's name without ".tmp" (a recording being written keeps ".tmp", so uploads skip it); the
 * raw file is removed.
 */
@Suppress("ClassName")
class rawToWave(
    private val rawPath: String,
    private val sampleRate: Int,
    private val channelConfig: Int,
    private val audioFormat: Int,
) {
    fun convert(): File {
        val raw = File(rawPath)
        val wav = File(rawPath.replace(".tmp", ""))
        val channels = if (channelConfig == AudioFormat.CHANNEL_IN_STEREO) 2 else 1
        val bitsPerSample = if (audioFormat == AudioFormat.ENCODING_PCM_8BIT) 8 else 16
        val dataSize = raw.length().toInt()
        val byteRate = sampleRate * channels * bitsPerSample / 8
        val target = if (wav == raw) File("$rawPath.wav") else wav
        RandomAccessFile(target, "rw").use { out ->
            out.setLength(0)
            out.writeBytes("RIFF")
            out.writeIntLe(36 + dataSize)
            out.writeBytes("WAVEfmt ")
            out.writeIntLe(16)
            out.writeShortLe(1)
            out.writeShortLe(channels)
            out.writeIntLe(sampleRate)
            out.writeIntLe(byteRate)
            out.writeShortLe(channels * bitsPerSample / 8)
            out.writeShortLe(bitsPerSample)
            out.writeBytes("data")
            out.writeIntLe(dataSize)
            raw.inputStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    out.write(buffer, 0, read)
                }
            }
        }
        raw.delete()
        if (target != wav) target.renameTo(wav)
        return wav
    }

    private fun RandomAccessFile.writeIntLe(value: Int) {
        write(byteArrayOf(value.toByte(), (value shr 8).toByte(), (value shr 16).toByte(), (value shr 24).toByte()))
    }

    private fun RandomAccessFile.writeShortLe(value: Int) {
        write(byteArrayOf(value.toByte(), (value shr 8).toByte()))
    }
}
