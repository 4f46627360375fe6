/*
 * Exposes calls on an OnBackPressedDispatcher as a Kotlin Function0, choosing the dispatcher
 * method by kind. Kind 1 calls b, and kind 0 and every other value call c.
 */
package app.activity;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressedCallback implements Function0 {
    public final int kind;
    public final OnBackPressedDispatcher dispatcher;

    public BackPressedCallback(OnBackPressedDispatcher dispatcher, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        // Case 0 and the default branch make the same call, so only kind 1 behaves differently.
        switch (this.kind) {
            case 0:
                this.dispatcher.c();
                break;
            case 1:
                this.dispatcher.b();
                break;
            default:
                this.dispatcher.c();
                break;
        }
        // Function0 must return a value, so Unit is returned and the dispatcher calls' results are
        // not passed on.
        return Unit.INSTANCE;
    }
}
