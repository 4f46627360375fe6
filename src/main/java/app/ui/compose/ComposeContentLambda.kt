/*
 * Routes two-argument composable and coroutine context callbacks by kind, where the constructor
 * used fixes the kind. Kind 0 passes enabled and content to the navigation compose helper, and
 * kind 1 passes them to the theme. The remaining kind passes a shared object reference, enabled
 * and a context element to a fold helper. The constructor overloads differ only by argument order
 * or the trailing ignored Int, so choosing the wrong one silently changes the kind.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.navigation.compose.internal.NavComposeUtils_androidKt
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineContextKt
import org.dorvaro.access_point.ui.theme.ThemeKt

/**
 * Two-argument callback whose behaviour is chosen by [kind]: 0 restarts the navigation content,
 * 1 restarts the theme, 2 folds a coroutine context element.
 */
class ComposeContentLambda : Function2<Any?, Any?, Any?> {
    val kind: Int
    val content: Any?
    val enabled: Boolean

    constructor(content: Ref.ObjectRef<*>, enabled: Boolean) {
        kind = 2
        this.content = content
        this.enabled = enabled
    }

    constructor(enabled: Boolean, content: Function2<*, *, *>) {
        kind = 1
        this.enabled = enabled
        this.content = content
    }

    constructor(enabled: Boolean, content: Function2<*, *, *>, ignored: Int) {
        kind = 0
        this.enabled = enabled
        this.content = content
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composable = content as Function2<Composer, Int, Unit>
                val composer = p1 as Composer
                // p2 is only type-checked, and the changed flags are always recomputed from 1
                // instead of using the caller's value.
                p2 as Int
                val changed = RecomposeScopeImplKt.updateChangedFlags(1)
                NavComposeUtils_androidKt.a(enabled, composable, composer, changed)
                return Unit
            }
            1 -> {
                val composable = content as Function2<Composer, Int, Unit>
                val composer = p1 as Composer
                // Here the caller's changed flags pass through unchanged.
                val changed = p2 as Int
                return ThemeKt.AccessPointTheme(enabled, composable, composer, changed)
            }
            else -> {
                val ref = content as Ref.ObjectRef<*>
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                return CoroutineContextKt.a(ref, enabled, context, element)
            }
        }
    }
}
