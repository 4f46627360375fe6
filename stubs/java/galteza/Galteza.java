// Stands in for the Go library's package class. Its static setup loads libgojni.so (stubs/gojni/gojni.c), whose
// native methods of SmartDialerOptions call back into the static methods below: this stand-in's "Go side".
// Strategies: of the config's "tls" entries it applies split:N (see StreamDialer) and uses the first one listed,
// or none (direct) when none is. Names go to the system resolver only: the resolvers a config names are never
// contacted.
package galteza;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import go.Seq;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public abstract class Galteza {
    static {
        System.loadLibrary("gojni");
    }

    public static void touch() {
    }

    /** Starts a local HTTP proxy on localAddress ("host:port", port 0 for any free one) that dials through dialer. */
    public static Proxy runProxy(String localAddress, StreamDialer dialer) throws IOException {
        return new Proxy(localAddress, dialer);
    }

    /** The Go-side value of a SmartDialerOptions. */
    private static final class Options {
        final List<String> domains;
        final String config;
        String strategy = "";

        Options(List<String> domains, String config) {
            this.domains = domains;
            this.config = config;
        }
    }

    static int newSmartDialerOptions(StringList domains, String config) {
        return Seq.keep(new Options(new ArrayList<>(domains.items), config));
    }

    static String getTLSTransportStrategy(int refnum) {
        return ((Options) Seq.get(refnum)).strategy;
    }

    /**
     * Picks the strategy from the config, then tests it: a TCP connection to a test domain ("host" for port 443,
     * or "host:port"). The first domain reached settles it; none reached is an error.
     */
    static StreamDialer newStreamDialer(int refnum) throws Exception {
        Options options = (Options) Seq.get(refnum);
        String strategy = "";
        for (JsonElement tls : JsonParser.parseString(options.config).getAsJsonObject().getAsJsonArray("tls")) {
            if (tls.getAsString().startsWith("split:")) {
                strategy = tls.getAsString();
                break;
            }
        }
        StreamDialer dialer = new StreamDialer(strategy.isEmpty() ? 0 : Integer.parseInt(strategy.substring(6)));
        for (String domain : options.domains) {
            int colon = domain.lastIndexOf(':');
            try (Socket test = colon < 0 ? dialer.dial(domain, 443)
                    : dialer.dial(domain.substring(0, colon), Integer.parseInt(domain.substring(colon + 1)))) {
                options.strategy = strategy;
                return dialer;
            } catch (IOException failed) {
                // try the next domain
            }
        }
        throw new Exception("no test domain could be reached: all tests failed");
    }
}
