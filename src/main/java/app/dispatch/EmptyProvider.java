/*
 * Supplies a fixed result from get: kind 0 yields an immutable empty set, and any other kind
 * yields null.
 */
package app.dispatch;

import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class EmptyProvider implements Provider {
    public final int kind;

    public EmptyProvider(int kind) { this.kind = kind; }

    @Override
    public Object get() {
        switch (kind) {
            case 0: { return Collections.emptySet(); }
            default: { return null; }
        }
    }
}
