// Stands in for TrueTime (com.instacart.library.truetime.TrueTime, R8 name fg.b_2; not served here):
// the clock that follows an NTP server. b() = isInitialized(), c() = now(). The NTP host is a
// setting that points at this machine: system property "teltevan.ntp.host" (default localhost),
// port "teltevan.ntp.port" (default 123). initialize() asks it once over SNTP.
package fg;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

public final class b_2 {
    private static final long NTP_EPOCH_OFFSET_MS = 2208988800000L;
    private static volatile boolean initialized;
    private static volatile long offsetMs;

    private b_2() {}

    public static String host() {
        return System.getProperty("teltevan.ntp.host", "localhost");
    }

    /** TrueTime.isInitialized(). */
    public static boolean b() {
        return initialized;
    }

    /** TrueTime.now(): the device clock corrected by the offset the NTP server gave. */
    public static Date c() {
        if (!initialized) throw new IllegalStateException("You need to call init() on TrueTime at least once.");
        return new Date(System.currentTimeMillis() + offsetMs);
    }

    /** TrueTime.initialize(): one SNTP exchange with the configured host. */
    public static void initialize(int timeoutMs) throws IOException {
        int port = Integer.getInteger("teltevan.ntp.port", 123);
        byte[] buf = new byte[48];
        buf[0] = 0x1B; // version 3, client mode
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMs);
            long t0 = System.currentTimeMillis();
            socket.send(new DatagramPacket(buf, buf.length, InetAddress.getByName(host()), port));
            DatagramPacket reply = new DatagramPacket(new byte[48], 48);
            socket.receive(reply);
            long t3 = System.currentTimeMillis();
            byte[] r = reply.getData();
            long t1 = ntpTime(r, 32), t2 = ntpTime(r, 40);
            offsetMs = ((t1 - t0) + (t2 - t3)) / 2;
            initialized = true;
        }
    }

    private static long ntpTime(byte[] b, int at) {
        long seconds = 0, fraction = 0;
        for (int i = 0; i < 4; i++) seconds = (seconds << 8) | (b[at + i] & 0xFF);
        for (int i = 4; i < 8; i++) fraction = (fraction << 8) | (b[at + i] & 0xFF);
        return seconds * 1000L + (fraction * 1000L >>> 32) - NTP_EPOCH_OFFSET_MS;
    }
}
