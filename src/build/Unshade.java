import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

/**
 * Unshade: copies a Kotlin compiler-plugin jar built for the embeddable (shaded) compiler so that
 * it runs in kotlin-maven-plugin's unshaded compiler: every class's constant-pool strings
 * "org/jetbrains/kotlin/com/intellij/" become "com/intellij/" (and the dotted form likewise).
 * Usage: java Unshade.java <in.jar> <out.jar>
 */
public class Unshade {
  static final String[][] MAP = {{"org/jetbrains/kotlin/com/intellij/", "com/intellij/"},
                                 {"org.jetbrains.kotlin.com.intellij.", "com.intellij."}};

  public static void main(String[] a) throws IOException {
    Path out = Paths.get(a[1]);
    Files.createDirectories(out.toAbsolutePath().getParent());
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(Paths.get(a[0])));
         ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(out))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] b = in.readAllBytes();
        if (e.getName().endsWith(".class")) b = rewrite(b);
        else if (e.getName().startsWith("META-INF/services/")) b = replace(new String(b, "UTF-8")).getBytes("UTF-8");
        zo.putNextEntry(new ZipEntry(e.getName()));
        zo.write(b);
        zo.closeEntry();
      }
    }
  }

  static String replace(String s) {
    for (String[] m : MAP) s = s.replace(m[0], m[1]);
    return s;
  }

  /** Copies a class file, rewriting its CONSTANT_Utf8 entries; everything after the pool is kept as is. */
  static byte[] rewrite(byte[] b) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    ByteArrayOutputStream bo = new ByteArrayOutputStream(b.length);
    DataOutputStream o = new DataOutputStream(bo);
    o.writeInt(in.readInt());
    o.writeInt(in.readInt());
    int count = in.readUnsignedShort();
    o.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      o.writeByte(tag);
      switch (tag) {
        case 1: o.writeUTF(replace(in.readUTF())); break;
        case 3: case 4: o.writeInt(in.readInt()); break;
        case 5: case 6: o.writeLong(in.readLong()); i++; break;
        case 7: case 8: case 16: case 19: case 20: o.writeShort(in.readUnsignedShort()); break;
        case 15: o.writeByte(in.readUnsignedByte()); o.writeShort(in.readUnsignedShort()); break;
        case 9: case 10: case 11: case 12: case 17: case 18: o.writeInt(in.readInt()); break;
        default: throw new IOException("unknown constant pool tag " + tag);
      }
    }
    o.write(in.readAllBytes());
    o.flush();
    return bo.toByteArray();
  }
}
