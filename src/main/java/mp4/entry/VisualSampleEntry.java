/*
 * Visual sample entry box that writes a fixed 78-byte payload after its header, followed by its
 * child boxes. The payload holds the dimensions, resolutions, frame count, a padded compressor
 * name and the depth. getSize counts the same 78 bytes.
 */
package mp4.entry;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import iso.BoxWriter;
import text.Utf8;

public final class VisualSampleEntry extends SampleEntry {
    public final long[] reserved = new long[3];
    public int width;
    public int height;
    public double horizontalResolution = 72d;
    public double verticalResolution = 72d;
    public int frameCount = 1;
    public String compressorName = "";
    public int depth = 24;

    public VisualSampleEntry(String type) {
        super(type);
    }

    @Override
    public final long getSize() {
        long size = getContainerSize() + 78;
        // Uses an 8-byte header, or 16 bytes once the total would reach 2^32. For example, no
        // children gives 78 + 8 = 86.
        return size + (8 + size >= 0x0000_0001_0000_0000L ? 16 : 8);
    }

    @Override
    public final void write(FileChannel channel) throws IOException {
        channel.write(getHeader());
        ByteBuffer bb = ByteBuffer.allocate(78);
        ((Buffer) bb).position(6);
        BoxWriter.writeUInt16(dataReferenceIndex, bb);
        BoxWriter.writeUInt16(0, bb); // pre-defined
        BoxWriter.writeUInt16(0, bb); // reserved
        bb.putInt((int) reserved[0]);
        bb.putInt((int) reserved[1]);
        bb.putInt((int) reserved[2]);
        BoxWriter.writeUInt16(width, bb);
        BoxWriter.writeUInt16(height, bb);
        BoxWriter.writeFixedPoint1616(bb, horizontalResolution);
        BoxWriter.writeFixedPoint1616(bb, verticalResolution);
        bb.putInt((int) 0); // reserved
        BoxWriter.writeUInt16(frameCount, bb);
        // A length byte, the name bytes and zero padding up to 31 name bytes together form a fixed
        // 32-byte field, provided the name is at most 31 bytes.
        bb.put((byte) (Utf8.byteLength(compressorName) & 0xFF));
        bb.put(Utf8.toBytes(compressorName));
        for (int i = Utf8.byteLength(compressorName); i < 31; i++) {
            bb.put((byte) 0);
        }
        BoxWriter.writeUInt16(depth, bb);
        BoxWriter.writeUInt16(0xFFFF, bb); // pre-defined
        // Rewinds so the whole buffer is written from offset 0, before the children follow.
        channel.write((ByteBuffer) ((Buffer) bb).rewind());
        writeContainer(channel);
    }
}
