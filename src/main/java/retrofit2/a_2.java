package retrofit2;

/**
 * Hands a call's outcome to the callback. kind 0 casts p to Response and any other value casts it
 * to Throwable.
 */
public final class a_2 implements Runnable {
    // Selects whether a response or a failure is delivered.
    public final int e;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 n;
    public final Callback o;
    /**
     * p must match e, or the cast in run throws ClassCastException.
     */
    public final Object p;

    public a_2(DefaultCallAdapterFactory$ExecutorCallbackCall$1 defaultCallAdapterFactory$ExecutorCallbackCall$1, Callback callback, Object result, int i) {
        this.e = i;
        this.n = defaultCallAdapterFactory$ExecutorCallbackCall$1;
        this.o = callback;
        this.p = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.e) {
            case 0:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.b(this.n, this.o, (Response) this.p);
                return;
            default:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.a(this.n, this.o, (Throwable) this.p);
                return;
        }
    }
}
