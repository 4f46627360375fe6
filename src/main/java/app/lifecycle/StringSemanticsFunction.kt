package app.lifecycle

import android.webkit.WebView
import androidx.compose.material3.IconKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import org.dorvaro.access_point.ui.screen.stream_info.StreamInfoScreenKt

/**
 * One-argument callback over [title] whose behaviour is chosen by [kind]: 0 compares a string,
 * 1 and 2 set semantics, any other value passes a web view on to the stream info screen.
 */
class StringSemanticsFunction(
    val title: String,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * A kind other than 0, 1 or 2 expects a WebView and returns whatever updateWebView returns.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // A null argument never matches, because title is non-null.
            0 -> return (p1 as String?) == title
            1 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                SemanticsPropertiesKt.b(receiver, title)
                SemanticsPropertiesKt.c(receiver, 5)
                return Unit
            }
            2 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Apart from reading IconKt.a, kind 2 sets exactly the same semantics as kind 1.
                val modifier: Modifier = IconKt.a
                SemanticsPropertiesKt.b(receiver, title)
                SemanticsPropertiesKt.c(receiver, 5)
                return Unit
            }
            else -> return StreamInfoScreenKt.updateWebView(title, p1 as WebView)
        }
    }
}
