/*
 * Runs one call on a held FirebaseInstallations instance as a Runnable, so it can be handed to a
 * thread or executor. The mode 0 branch and the default branch make the same call on
 * installations. Any mode other than 0 takes the default branch.
 */
package app.firebase.installations;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsTask implements Runnable {
    // Selects which of the bundled tasks runs.
    public final int mode;
    public final FirebaseInstallations installations;

    public InstallationsTask(FirebaseInstallations firebaseInstallations, int mode) {
        this.mode = mode;
        this.installations = firebaseInstallations;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                Object lock = FirebaseInstallations.m;
                this.installations.a();
                return;
            default:
                Object lock2 = FirebaseInstallations.m;
                this.installations.a();
                return;
        }
    }
}
