// Stands in for the Go library's stream dialer that SmartDialerOptions.newStreamDialer gives: it connects to each
// target directly (names through the system resolver) and, under a split:N strategy, sends the first N bytes of
// each stream in a write of their own.
package galteza;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class StreamDialer {
    private final int split;

    StreamDialer(int split) {
        this.split = split;
    }

    Socket dial(String host, int port) throws IOException {
        Socket socket = new Socket();
        socket.connect(new InetSocketAddress(host, port), 10_000);
        socket.setTcpNoDelay(true);
        return socket;
    }

    /** Copies in to the target until in ends, then ends the target's input. */
    void send(InputStream in, Socket target) throws IOException {
        OutputStream out = target.getOutputStream();
        byte[] buf = new byte[16 * 1024];
        int left = split;
        int n;
        while ((n = in.read(buf)) != -1) {
            int first = Math.min(left, n);
            if (first > 0) {
                out.write(buf, 0, first);
                out.flush();
                left -= first;
            }
            out.write(buf, first, n - first);
        }
        target.shutdownOutput();
    }
}
