/*
 * Audio sample entry box, built with type mp4a, that writes a fixed 28-byte payload after its
 * header and before its child boxes. The payload holds the channel count, sample size and sample
 * rate. getSize and write must agree on those 28 bytes.
 */
package mp4.entry;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import iso.BoxWriter;

public final class AudioSampleEntry extends SampleEntry {
    public long sampleRate;
    public int sampleSize;
    public int channelCount;

    public AudioSampleEntry() {
        super("mp4a");
    }

    @Override
    public final long getSize() {
        // Adds the 28 payload bytes to the children's size, then an 8-byte header, or 16 bytes
        // once the total would reach 2^32. For example, no children gives 28 + 8 = 36.
        long size = getContainerSize() + 28;
        return size + (8 + size >= 0x0000_0001_0000_0000L ? 16 : 8);
    }

    @Override
    public final void write(FileChannel channel) throws IOException {
        channel.write(getHeader());
        ByteBuffer bb = ByteBuffer.allocate(28);
        ((Buffer) bb).position(6);
        BoxWriter.writeUInt16(dataReferenceIndex, bb);
        BoxWriter.writeUInt16(0, bb);
        BoxWriter.writeUInt16(0, bb);
        bb.putInt((int) 0);
        BoxWriter.writeUInt16(channelCount, bb);
        BoxWriter.writeUInt16(sampleSize, bb);
        BoxWriter.writeUInt16(0, bb);
        BoxWriter.writeUInt16(0, bb);
        // An mlpa entry writes the rate as a plain 32-bit value. Others write it as 16.16 fixed
        // point, so 44100 becomes 44100 << 16.
        if (type.equals("mlpa")) {
            bb.putInt((int) sampleRate);
        } else {
            bb.putInt((int) (sampleRate << 16));
        }
        // Rewinds so the channel writes the buffer from offset 0. The header goes first and the
        // children last, matching getSize.
        channel.write((ByteBuffer) ((Buffer) bb).rewind());
        writeContainer(channel);
    }

    @Override
    public final String toString() {
        return "AudioSampleEntry{" +
                "bytesPerSample=" + 0 +
                ", bytesPerFrame=" + 0 +
                ", bytesPerPacket=" + 0 +
                ", samplesPerPacket=" + 0 +
                ", packetSize=" + 0 +
                ", compressionId=" + 0 +
                ", soundVersion=" + 0 +
                ", sampleRate=" + sampleRate +
                ", sampleSize=" + sampleSize +
                ", channelCount=" + channelCount +
                ", boxes=" + boxes +
                '}';
    }
}
