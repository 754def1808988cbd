package truetime;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import xh.c_2;

/**
 * Stands in for the TrueTime NTP client (com.instacart.library.truetime, not served here) under the
 * name the recovery tool gave it. A plain SNTP query: initialize() asks the host once and keeps the
 * offset between the host's clock and this device's. No time server is reached from here: the
 * system property teltevan.ntp.host (default: this machine) names the host the app's withNtpHost
 * asks for.
 */
public final class TrueTimeClient {
    public static final TrueTimeClient instance = new TrueTimeClient();

    private String ntpHost;
    private boolean logging;
    private boolean cache;
    private int timeoutMs = 30_000;
    private volatile Long offsetMs;

    public TrueTimeClient withNtpHost(String host) {
        this.ntpHost = host;
        return this;
    }

    public TrueTimeClient withLogging() {
        this.logging = true;
        return this;
    }

    /** Keeps the offset of the last successful query for the life of the process. */
    public TrueTimeClient withCache() {
        this.cache = true;
        return this;
    }

    public TrueTimeClient withTimeout() {
        this.timeoutMs = 30_000;
        return this;
    }

    public boolean isInitialized() {
        return offsetMs != null;
    }

    /** Device time corrected by the offset of the last query. */
    public long now() {
        Long offset = offsetMs;
        if (offset == null) throw new IllegalStateException("TrueTime was not initialized");
        return System.currentTimeMillis() + offset;
    }

    /** One SNTP request (RFC 4330, client mode) to the host; throws IOException when unanswered. */
    public void initialize() throws IOException {
        if (cache && offsetMs != null) return;
        String host = System.getProperty("teltevan.ntp.host", "localhost");
        if (logging) c_2.a.f("ntp request to " + host + " for " + ntpHost);
        byte[] buffer = new byte[48];
        buffer[0] = 0x1B;
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMs);
            InetAddress address = InetAddress.getByName(host);
            long sent = System.currentTimeMillis();
            socket.send(new DatagramPacket(buffer, buffer.length, address, 123));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long received = System.currentTimeMillis();
            long serverReceive = ntpMillis(buffer, 32);
            long serverTransmit = ntpMillis(buffer, 40);
            offsetMs = ((serverReceive - sent) + (serverTransmit - received)) / 2;
        }
    }

    private static long ntpMillis(byte[] b, int at) {
        long seconds = 0, fraction = 0;
        for (int i = 0; i < 4; i++) seconds = (seconds << 8) | (b[at + i] & 0xFF);
        for (int i = 4; i < 8; i++) fraction = (fraction << 8) | (b[at + i] & 0xFF);
        return (seconds - 2_208_988_800L) * 1000L + (fraction * 1000L >>> 32);
    }
}
