// Stands in for the Go library's local proxy (Galteza.runProxy): an HTTP proxy on a local address that takes
// absolute-URI requests (GET and the like) and CONNECT, dials each target through a StreamDialer and relays the
// bytes both ways.
package galteza;

import static java.nio.charset.StandardCharsets.ISO_8859_1;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;

public final class Proxy {
    private final ServerSocket server;
    private final StreamDialer dialer;

    Proxy(String localAddress, StreamDialer dialer) throws IOException {
        int colon = localAddress.lastIndexOf(':');
        this.server = new ServerSocket(Integer.parseInt(localAddress.substring(colon + 1)), 50,
                InetAddress.getByName(localAddress.substring(0, colon)));
        this.dialer = dialer;
        start(this::accept);
    }

    public String getHost() {
        return server.getInetAddress().getHostAddress();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** Closes the listening socket: new connections are refused from then on. */
    public void stop() throws IOException {
        server.close();
    }

    private static void start(Runnable task) {
        Thread thread = new Thread(task, "local-proxy");
        thread.setDaemon(true);
        thread.start();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                start(() -> serve(client));
            } catch (IOException closed) {
                // stop() closed the server socket
            }
        }
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            String head = readHead(in);
            int eol = head.indexOf("\r\n");
            String[] line = head.substring(0, eol).split(" ");
            boolean connect = line[0].equalsIgnoreCase("CONNECT");
            URI uri = new URI(connect ? "//" + line[1] : line[1]);
            int port = uri.getPort() != -1 ? uri.getPort() : 80;
            try (Socket target = dialer.dial(uri.getHost(), port)) {
                InputStream up = in;
                if (connect) {
                    c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(ISO_8859_1));
                } else {
                    // the target gets the request in origin form: path and query only
                    String path = (uri.getRawPath().isEmpty() ? "/" : uri.getRawPath())
                            + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
                    byte[] request = (line[0] + " " + path + " " + line[2] + head.substring(eol)).getBytes(ISO_8859_1);
                    up = new SequenceInputStream(new ByteArrayInputStream(request), in);
                }
                InputStream upstream = up;
                start(() -> {
                    try {
                        dialer.send(upstream, target);
                    } catch (IOException ended) {
                        // either side closed
                    }
                });
                target.getInputStream().transferTo(c.getOutputStream());
            }
        } catch (Exception ended) {
            // a bad request, an unreachable target or a closed side ends this connection
        }
    }

    /** Reads the request line and headers, up to and with the empty line. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int last = 0;
        int ch;
        while (last != 0x0d0a0d0a && (ch = in.read()) != -1) {
            head.write(ch);
            last = (last << 8) | ch;
        }
        return head.toString(ISO_8859_1);
    }
}
