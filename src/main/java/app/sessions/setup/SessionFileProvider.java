/*
 * Resolves one of two DataStore files for Firebase sessions on demand. Mode 0 gives the session
 * configs file and any other mode gives the session data file. DataStoreFile.dataStoreFile places
 * each relative path under the datastore directory of the Context's files directory.
 */
package app.sessions.setup;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import com.google.firebase.sessions.FirebaseSessionsComponent$MainModule$Companion;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class SessionFileProvider implements Function0 {
    // Selects which data store file is provided.
    public final int mode;
    public final Context context;

    public SessionFileProvider(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        File file;
        switch (this.mode) {
            case 0:
                file = DataStoreFile.dataStoreFile(context, "firebaseSessions/sessionConfigsDataStore.data");
                // The file is passed to FirebaseSessionsComponent$MainModule$Companion.b before it
                // is returned. The caller receives the same File object.
                FirebaseSessionsComponent$MainModule$Companion.b(file);
                return file;
            default:
                file = DataStoreFile.dataStoreFile(context, "firebaseSessions/sessionDataStore.data");
                FirebaseSessionsComponent$MainModule$Companion.b(file);
                return file;
        }
    }
}
