package retrofit2;

/**
 * Hands a call's outcome to the callback. kind 0 casts result to Response and any other value casts
 * it to Throwable.
 */
public final class ExecutorCallbackRunnable implements Runnable {
    // Selects whether a response or a failure is delivered.
    public final int kind;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 executorCallback;
    public final Callback callback;
    /**
     * result must match kind, or the cast in run throws ClassCastException.
     */
    public final Object result;

    public ExecutorCallbackRunnable(DefaultCallAdapterFactory$ExecutorCallbackCall$1 executorCallback, Callback callback, Object result, int kind) {
        this.kind = kind;
        this.executorCallback = executorCallback;
        this.callback = callback;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.b(this.executorCallback, this.callback, (Response) this.result);
                return;
            default:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.a(this.executorCallback, this.callback, (Throwable) this.result);
                return;
        }
    }
}
