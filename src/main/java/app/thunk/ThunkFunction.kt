/*
 * Wraps many small, unrelated actions in one Function0 whose invoke switches on an integer kind,
 * casts arg to the type that kind expects and either returns a value or changes arg and returns
 * Unit. Each kind must be paired with an arg of the matching type, or the cast throws
 * ClassCastException. Any kind outside 0 to 28 falls into the last branch, which expects a
 * TextAnnotatedStringNode. Kinds 9, 13 and the last branch change fields of arg itself.
 */
package app.thunk

import android.app.Activity

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.`BackHandlerKt$BackHandler$backCallback$1$1`
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.`BrushKt$ShaderBrush$1`
import androidx.compose.ui.node.DrawModifierNodeKt
import androidx.compose.ui.node.LayoutModifierNodeKt
import androidx.compose.ui.node.SemanticsModifierNodeKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner

import coil.compose.AsyncImagePainter
import coil.request.ImageRequest

import com.google.firebase.sessions.UuidGeneratorImpl
import com.ramcosta.composedestinations.scope.AnimatedDestinationScopeImpl

import java.util.UUID

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt

import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

import org.dorvaro.access_point.ui.screen.main.isNearEnd
import org.dorvaro.access_point.ui.screen.player.pressActivityBack
import org.dorvaro.access_point.ui.screen.player.retryConnect
import org.dorvaro.access_point.ui.vm.VideoPlayerVm
import org.dorvaro.access_point.utils.AppNotificationManager
import org.dorvaro.access_point.utils.ExoPlayerManager

/**
 * kind and arg are fixed at construction, so each instance runs the same branch every time it is
 * invoked.
 */
class ThunkFunction(val kind: Int, val arg: Any?) : Function0<Any?> {
    // Shorthand for kind 3; the long argument is not used.
    constructor(arg: Brush, ignored: Long) : this(3, arg)

    /**
     * The return type is Any? because the branches return unrelated types. Kinds 0, 4 and 11 can
     * return null.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val wrapper = arg as SaveableStateRegistryWrapper
                // Returns null both when wrapper.o is null and when it.b writes nothing into the
                // new bundle, so callers cannot tell these two cases apart.
                wrapper.o?.let {
                    val bundle = bundleOf()
                    it.b(bundle)
                    bundle.takeIf { b -> !b.isEmpty }
                }
            }
            1 -> {
                // The cast result is unused, but it still throws if arg has the wrong type. Each
                // call returns a different random UUID string.
                arg as UuidGeneratorImpl
                UUID.randomUUID().toString()
            }
            2 -> (arg as NavBackStackEntry).t.b()
            3 -> (arg as `BrushKt$ShaderBrush$1`).c
            4 -> {
                val span = arg as ShaderBrushSpan
                // The brush's c is returned only when the stored size is not the unspecified
                // marker and Size.e is false for it. Otherwise the result is null.
                val sizeState = span.o as SnapshotMutableStateImpl<*>
                // 9205357640488583168L is the packed value of an unspecified size
                if ((sizeState.value as Size).a != 9205357640488583168L && !Size.e((sizeState.value as Size).a)) {
                    (span.e as `BrushKt$ShaderBrush$1`).c
                } else {
                    null
                }
            }
            5 -> {
                val uriPattern = arg as String
                // Every call builds a new NavDeepLink from the pattern.
                val builder = NavDeepLink.Builder()
                builder.a = uriPattern
                NavDeepLink(builder.a)
            }
            6 -> (arg as AnimatedDestinationScopeImpl).b.argsFrom(arg.c.t.a())
            // Each call returns a new iterator, so every invoke starts again from the first
            // element.
            7 -> (arg as Array<*>).iterator()
            8 -> SavedStateHandleSupport.c(arg as ViewModelStoreOwner)
            9 -> {
                // The flag a is set before c runs, so c already sees it set. If c is null the call
                // is skipped, and Unit is still returned.
                val callback: OnBackPressedCallback = arg as `BackHandlerKt$BackHandler$backCallback$1$1`
                callback.a = true
                (callback.c as Function0<*>?)?.invoke()
                Unit
            }
            // Adds a new Recreator built on the same owner to that owner's lifecycle.
            10 -> (arg as SavedStateRegistryOwner).lifecycle.a(Recreator(arg))
            // Returns arg unchanged, including when it is null.
            11 -> arg
            12 -> SuspendAnimationKt.e((arg as CoroutineScope).coroutineContext)
            13 -> {
                val state = arg as SeekableTransitionState<*>
                val transition = state.e
                // f becomes the value of transition.l as a Long, or 0 when e is null. The value
                // must be a Number or the cast fails.
                state.f = if (transition != null) (transition.l.value as Number).toLong() else 0L
                Unit
            }
            // Reads the current snapshot value and casts it to ImageRequest.
            14 -> ((arg as AsyncImagePainter).D as SnapshotMutableStateImpl<*>).value as ImageRequest
            15 -> {
                val descriptor = arg as SerialDescriptorImpl
                // The descriptor is passed together with its own j field.
                PluginGeneratedSerialDescriptorKt.a(descriptor, descriptor.j)
            }
            16 -> (arg as ScrollableNode).z
            17 -> ConnectPlan.b(arg as Handshake)
            18 -> Http2Connection.J(arg as Http2Connection)
            19 -> RealWebSocket.b(arg as RealWebSocket)
            20 -> RealWebSocket.a(arg as WebSocketWriter)
            21 -> RealWebSocket.c(arg as Ref.ObjectRef<*>)
            22 -> isNearEnd(arg as LazyListState)
            23 -> pressActivityBack(arg as Activity)
            24 -> retryConnect(arg as VideoPlayerVm)
            25 -> AppNotificationManager.systemNotificationManager(arg as AppNotificationManager)
            26 -> ExoPlayerManager.buildPlayer(arg as ExoPlayerManager)
            // Returns the same object after the cast checks its type.
            27 -> arg as AnnotatedString
            28 -> {
                // Packs the rectangle's top-left corner into an IntOffset
                val rect = arg as IntRect
                val left = rect.a
                // rect.a goes into the high 32 bits and rect.b into the low 32 bits. For a=3 and
                // b=5 the result is 0x0000000300000005. The mask stops a negative b from
                // sign-extending: b=-1 gives 0x00000000FFFFFFFF in the low half and leaves the
                // high half untouched.
                val packed = (rect.b.toLong() and 0xffffffffL) or (left.toLong() shl 32)
                IntOffset(packed)
            }
            else -> {
                val node = arg as TextAnnotatedStringNode
                // P is cleared first so the three helpers below see it as null. The node then goes
                // to the semantics, layout and draw helpers in that order, and the branch returns
                // Boolean.TRUE.
                node.P = null
                SemanticsModifierNodeKt.a(node)
                LayoutModifierNodeKt.a(node)
                DrawModifierNodeKt.a(node)
                java.lang.Boolean.TRUE
            }
        }
}
