/*
 * Supplies a process detail on demand from a ProcessDataManagerImpl. Mode 0 returns field a of the
 * ProcessDetails obtained from the manager's e. Any other mode passes the manager's a to
 * ProcessDetailsProvider.b and returns its result.
 */
package app.sessions.setup;

import com.google.firebase.sessions.ProcessDataManagerImpl;
import com.google.firebase.sessions.ProcessDetails;
import com.google.firebase.sessions.ProcessDetailsProvider;

import kotlin.jvm.functions.Function0;

public final class ProcessDetailsSupplier implements Function0 {
    // Selects which process detail is supplied.
    public final int mode;
    public final ProcessDataManagerImpl manager;

    public ProcessDetailsSupplier(ProcessDataManagerImpl processDataManagerImpl, int mode) {
        this.mode = mode;
        this.manager = processDataManagerImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // If e does not yield a ProcessDetails, the cast throws ClassCastException.
                return ((ProcessDetails) this.manager.e.getValue()).a;
            default:
                return ProcessDetailsProvider.b(this.manager.a);
        }
    }
}
