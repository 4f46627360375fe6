// Stands in for the mobile-binding runtime class go.Seq, which ties Java objects to values that live in the
// Go library. In this stand-in the "Go-side" values live in Java (see galteza.Galteza), kept by refnum here.
package go;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Seq {
    /** Marks a Java object that stands for a value of the Go side. */
    public interface Proxy {
    }

    private static final Map<Integer, Object> values = new ConcurrentHashMap<>();
    private static int next = 1;

    /** Keeps a Go-side value and gives its refnum. */
    public static synchronized int keep(Object value) {
        values.put(next, value);
        return next++;
    }

    public static Object get(int refnum) {
        return values.get(refnum);
    }

    /** The value stays in the map for the life of the process, so there is nothing to track. */
    public static void trackGoRef(int refnum, Proxy obj) {
    }

    public static void incGoRef(int refnum, Proxy obj) {
    }
}
