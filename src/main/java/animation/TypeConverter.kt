/*
 * A single function object whose kind, fixed at construction, selects one of many unrelated
 * conversions or actions on its argument. Kinds 0 to 7 convert between Compose geometry values and
 * animation vectors, pairing each value type with its vector form in both directions. The middle
 * kinds run drawing, semantics, pointer, serialization and coroutine helpers, while kinds 22 and
 * 24 rebuild scroll states from saved lists. The last kinds forward a Boolean or String to
 * callbacks. Each case casts its argument to the type it needs, so an argument of the wrong type
 * throws ClassCastException.
 */
package animation

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.b
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import coil.compose.AsyncImagePainter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.a_2
import kotlinx.serialization.json.defer
import kotlinx.serialization.json.internal.a
import org.dorvaro.access_point.ui.components.player.playerFlagChanged
import org.dorvaro.access_point.ui.components.player.videoFlagChanged
import org.dorvaro.access_point.ui.screen.main.streamKeyChanged
import serialization.DescriptorSupplier

internal class TypeConverter(private val kind: Int) : Function1<Any?, Any?> {

    /**
     * Ignores both arguments and always selects kind 23, which returns Unit.
     */
    constructor(kind: Int, result: LazyListMeasureResult) : this(23)

    override fun invoke(o: Any?): Any? =
        when (kind) {
            0 -> {
                // x fills the high 32 bits and y the low 32 bits; masking y keeps the sign
                // extension of a negative y from overwriting x.
                val vector = o as AnimationVector2D
                // Packs the raw float bits of x and y into one long
                Offset(vector.v1.toRawBits().toLong() shl 32 or (vector.v2.toRawBits().toLong() and 0xFFFFFFFFL))
            }
            1 -> {
                val offset = o as IntOffset
                AnimationVector2D(offset.x.toFloat(), offset.y.toFloat())
            }
            2 -> {
                val vector = o as AnimationVector2D
                // Each component is rounded to the nearest Int before packing, so (1.6, -2.4)
                // becomes 2 and -2, and the mask keeps -2 to the low 32 bits so the high half
                // still reads 2.
                IntOffset(Math.round(vector.v1).toLong() shl 32 or (Math.round(vector.v2).toLong() and 0xFFFFFFFFL))
            }
            3 -> {
                val size = o as IntSize
                AnimationVector2D(size.width.toFloat(), size.height.toFloat())
            }
            4 -> {
                // For example, (-3.2, 5.5) rounds to -3 and 6, and clamping gives IntSize(0, 6).
                val vector = o as AnimationVector2D
                // Negative sizes are clamped to zero
                IntSize(
                    Math.max(Math.round(vector.v1), 0).toLong() shl 32 or
                            (Math.max(Math.round(vector.v2), 0).toLong() and 0xFFFFFFFFL)
                )
            }
            5 -> {
                val rect = o as Rect
                // Components are stored in left, top, right, bottom order, and case 6 reads them
                // back in the same order.
                AnimationVector4D(rect.left, rect.top, rect.right, rect.bottom)
            }
            6 -> {
                val vector = o as AnimationVector4D
                Rect(vector.v1, vector.v2, vector.v3, vector.v4)
            }
            7 -> (o as AnimationVector1D).value
            // Returns the same object, only narrowed to AsyncImagePainter.State.
            8 -> o as AsyncImagePainter.State
            9 -> {
                (o as ContentDrawScope).drawContent()
                Unit
            }
            10 -> Unit
            11 -> {
                (o as SemanticsPropertyReceiver).progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
                Unit
            }
            // The Int argument becomes the scroll state's initial value.
            12 -> ScrollState(o as Int)
            13 -> {
                val scope = o as CompositionLocalAccessorScope
                val context = with(scope) { LocalContext.currentValue }
                // TV devices use a different bring-into-view behaviour
                if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                    BringIntoViewSpec.Companion.c
                } else {
                    b
                }
            }
            14 -> Unit
            // True for every pointer type except mouse, so touch and stylus input pass.
            15 -> (o as PointerInputChange).type != PointerType.Mouse
            16 -> {
                val builder = o as ClassSerialDescriptorBuilder
                // Elements are registered in this order under these names, each with its
                // descriptor wrapped in defer.
                builder.element("JsonPrimitive", defer(DescriptorSupplier(13)))
                builder.element("JsonNull", defer(DescriptorSupplier(14)))
                builder.element("JsonLiteral", defer(a_2()))
                builder.element("JsonObject", defer(DescriptorSupplier(15)))
                builder.element("JsonArray", defer(DescriptorSupplier(16)))
                Unit
            }
            17 -> {
                // Formats an object entry as a quoted key, a colon and the value
                @Suppress("UNCHECKED_CAST")
                val (key, value) = o as Map.Entry<String, JsonElement>
                val builder = StringBuilder()
                builder.a(key)
                // The value is appended through its toString.
                builder.append(':').append(value).toString()
            }
            18 -> CoroutineDispatcher.Key.a(o as CoroutineContext.Element)
            19 -> ExecutorCoroutineDispatcher.Key.a(o as CoroutineContext.Element)
            20 -> DebugProbesImpl.b(o as DebugProbesImpl.CoroutineOwner<*>)
            21 -> null
            // Expects a list of at least two numbers, so [3, 40] restores first visible item 3
            // scrolled by 40 pixels; a shorter list throws IndexOutOfBoundsException.
            22 -> {
                val list = o as List<*>
                LazyListState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            23 -> Unit
            // Uses the same two-number layout as case 22 but restores a grid state instead.
            24 -> {
                val list = o as List<*>
                LazyGridState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            25 -> emptyList<Any?>()
            26 -> -1
            27 -> playerFlagChanged(o as Boolean)
            28 -> videoFlagChanged(o as Boolean)
            else -> streamKeyChanged(o as String)
        }
}
