/*
 * Wraps a deferred result delivery as a Runnable whose action depends on kind. Kinds 0 and 1
 * deliver to an activity result registry under the stored request code. Any other kind hands the
 * request code and payload to a DeviceProfileWriter. Target and payload are plain Objects and each
 * branch casts them when run is called. A payload that does not match the kind therefore fails
 * with ClassCastException at run time, not at construction.
 */
package app.activity;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.profileinstaller.DeviceProfileWriter;

import java.io.Serializable;

public final class ActivityResultRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int requestCode;
    public final Object payload;

    public ActivityResultRunnable(int requestCode, int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.requestCode = requestCode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 expects a SynchronousResult payload. It passes that result's field a,
            // together with the request code, to the registry's a.
            case 0:
                ActivityResultRegistry registry = (ComponentActivity$activityResultRegistry$1) this.target;
                Serializable serializable = ((ActivityResultContract.SynchronousResult) this.payload).a;
                registry.a(this.requestCode, serializable);
                break;
            // Kind 1 turns an IntentSender failure into a result. The exception is carried as an
            // extra on an Intent with the intent-sender request action. That Intent is delivered
            // through b with result code 0, which equals Activity.RESULT_CANCELED.
            case 1:
                ActivityResultRegistry registry2 = (ComponentActivity$activityResultRegistry$1) this.target;
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) this.payload;
                Intent intentPutExtra = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException);
                registry2.b(this.requestCode, 0, intentPutExtra);
                break;
            // Any other kind treats the target as a DeviceProfileWriter. It forwards the request
            // code and the uncast payload to a on that writer's field b.
            default:
                DeviceProfileWriter deviceProfileWriter = (DeviceProfileWriter) this.target;
                Object obj = this.payload;
                deviceProfileWriter.b.a(this.requestCode, obj);
                break;
        }
    }
}
