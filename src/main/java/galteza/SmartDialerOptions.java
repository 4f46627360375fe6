/*
 * Java handle for an object that lives on the Go side through go.Seq. A constructor either creates
 * the object natively or adopts an existing reference number, and registers it with Seq so the Go
 * object is tied to this wrapper. The native getters, setters and newStreamDialer then act on that
 * object.
 */
package galteza;

import go.Seq;

public final class SmartDialerOptions implements Seq.Proxy {
    private final int refnum;

    public String toString() {
        StringBuilder _result = new StringBuilder();
        _result.append("SmartDialerOptions").append("{");
        return _result.append("}").toString();
    }

    static {
        // Runs Galteza's static setup before any constructor or native method of this class
        // can run.
        Galteza.touch();
    }

    /**
     * Creates a new native object from the domains and config, then registers the returned
     * reference number.
     */
    public SmartDialerOptions(StringList domains, String config) {
        this.refnum = __NewSmartDialerOptions(domains, config);
        Seq.trackGoRef(this.refnum, this);
    }

    private static native int __NewSmartDialerOptions(StringList domains, String config);

    /**
     * Wraps an existing reference number without creating a new Go object.
     */
    public SmartDialerOptions(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Raises the Go-side count for refnum before returning it to the caller.
     */
    public final int incRefnum() {
        Seq.incGoRef(this.refnum, this);
        return this.refnum;
    }

    /**
     * Equality checks only the type, so any two instances compare equal.
     */
    public boolean equals(Object o) {
        return o instanceof SmartDialerOptions;
    }

    /**
     * The array is empty and the loop never runs, so every instance hashes to 1, which agrees with
     * equals.
     */
    public int hashCode() {
        Object[] hs = new Object[0];
        int h = 1;
        for (Object obj : hs) {
            h = (h * 31) + (obj == null ? 0 : obj.hashCode());
        }
        return h;
    }

    public native String getTLSTransportStrategy();

    public native StreamDialer newStreamDialer() throws Exception;

    public native void setLogWriter(LogWriter logWriter);

    public native void setStrategyCache(StrategyCache strategyCache);

    public native void setTLSTransportStrategy(String strategy);
}
