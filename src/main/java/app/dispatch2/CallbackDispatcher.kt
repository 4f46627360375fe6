/*
 * Routes one function-type call to one of many unrelated callbacks, chosen by the integer kind
 * fixed at construction, so a single class can stand in for many small lambdas. Kinds 0 to 28 each
 * have their own branch, and every other value reaches the final branch, which toggles the
 * ExoPlayerManager with a Boolean arg. Each branch casts target, and usually arg, to the types it
 * expects, so a wrong pairing fails with ClassCastException. Branches share no state with one
 * another, but several of them change their target, most of all the scroll states in kinds 14, 22
 * and 24.
 */
package app.dispatch2

import android.content.Context
import android.os.Bundle
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.`TransitionKt$rememberTransition$lambda$13$lambda$12$$inlined$onDispose$1`
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.lazy.`LazyListKt$rememberLazyListMeasurePolicy$1$1$measuredItemProvider$1`
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import app.dispatch0.ActionDispatcher
import coil.disk.DiskLruCache
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.firebase.datastorage.JavaDataStorage
import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SessionDataSerializer
import com.ramcosta.composedestinations.`DestinationsNavHostKt$HandleNavGraphRegistry$lambda$0$0$$inlined$onDispose$1`
import java.io.IOException
import java.util.concurrent.CompletableFuture
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.text.`MatcherMatchResult$groups$1`
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.tasks.TasksKt
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import okio.ForwardingFileSystem
import okio.Path
import org.dorvaro.access_point.domain.Stream
import org.dorvaro.access_point.ui.screen.main.onStreamSelected
import org.dorvaro.access_point.ui.vm.MainVm
import org.dorvaro.access_point.utils.ExoPlayerManager

// kind selects which callback runs; target is the object that callback captured.
class CallbackDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Any? {

  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(arg: Any?): Any? {
    return when (kind) {

      0 -> {
          val storage = target as JavaDataStorage
          val context = arg as Context
          // Returns a one-element list holding a SharedPreferencesMigration built from the Context
          // arg and storage.a.
          listOf(SharedPreferencesMigration(context, storage.a))
      }

      1 -> {
          val serializer = target as SessionDataSerializer
          // Ignores arg and builds SessionData from serializer.a.a(null), leaving both other
          // fields null.
          SessionData(serializer.a.a(null), null, null)
      }

      2 -> {
          val impl = target as FontFamilyResolverImpl
          val request = arg as TypefaceRequest
          // Copies the request with its first field set to null and keeps b through e, then
          // resolves that copy through impl.a and unwraps the value.
          impl.a(TypefaceRequest(null, request.b, request.c, request.d, request.e)).value
      }

      3 -> {
          val ref = target as Ref.ObjectRef<*>
          val key = arg as String
          val element = ref.e
          // True when the ref holds no Bundle yet or the Bundle lacks the key. For example, a null
          // ref.e gives true for every key, and a Bundle that contains "id" gives false for "id".
          element == null || !(element as Bundle).containsKey(key)
      }

      4 -> {
          val navigator = target as Navigator<NavDestination>
          val entry = arg as NavBackStackEntry
          val impl = entry.t
          val destination: NavDestination? = entry.n
          var result: Any? = null
          // The result is null when the entry has no destination or navigator.c returns null. It
          // is the same entry when c returns that destination, and otherwise a new entry built by
          // navigator.b().a from the returned destination.
          if (destination != null) {
              impl.a()
              val navigated = navigator.c(destination)
              if (navigated != null) {
                  result = if (navigated == destination) entry
                  else navigator.b().a(navigated, navigated.c(impl.a()))
              }
          }
          result
      }

      // Ignores arg and returns a new onDispose handle holding the NavHostController.
      5 -> `DestinationsNavHostKt$HandleNavGraphRegistry$lambda$0$0$$inlined$onDispose$1`(target as NavHostController)

      // Renders one element for a collection's text form, printing "(this Collection)" instead of
      // recursing when the collection contains itself.
      6 -> if (arg === target as AbstractCollection<*>) "(this Collection)" else arg.toString()

      7 -> {
          val map = target as AbstractMap<*, *>
          val entry = arg as Map.Entry<*, *>
          val builder = StringBuilder()
          val key = entry.key
          // Formats an entry as key=value and puts "(this Map)" on any side that is the map
          // itself, which stops endless recursion. For example, key "a" with value 1 gives "a=1".
          val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
          val value = entry.value
          keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
      }

      // Ignores arg and forwards the call to the wrapped ActionDispatcher.
      8 -> (target as ActionDispatcher).invoke()

      9 -> (target as `MatcherMatchResult$groups$1`).c(arg as Int)

      10 -> `TransitionKt$rememberTransition$lambda$13$lambda$12$$inlined$onDispose$1`(target as Transition<*>)

      11 -> {
          val impl = target as SerialDescriptorImpl
          val index = arg as Int
          // Joins e[index], ": " and a() of f[index], so e and f must both have an entry at every
          // index passed in.
          impl.e[index] + ": " + impl.f[index].a()
      }

      12 -> {
          val ref = target as Ref.BooleanRef
          val node = arg as TraversableNode
          var found = false
          // The BooleanRef latches to true at the first visited node whose A flag is set and stays
          // true after that. The return value is its negation, so it is false from the first match
          // onward.
          if (!ref.e) {
              if ((node as ScrollableContainerNode).A) {
                  found = true
              }
          } else {
              found = true
          }
          ref.e = found
          !found
      }

      13 -> {
          (target as LayoutNodeDrawScope).a()
          Unit
      }

      14 -> {
          val state = target as ScrollState
          val delta = arg as Float
          // The target is f() plus delta plus the remainder e left by the last call, clamped to
          // 0..d.i(). For example, f()=10, e=0.3, delta=2.4 and d.i()=100 give 12.7, consumed 2.7,
          // rounded 3, stored value 13 and e=-0.3.
          val absolute = state.f() + delta + state.e
          val clamped = absolute.coerceIn(0f, (state.d as SnapshotMutableIntStateImpl).i().toFloat())
          val unchanged = absolute == clamped
          val consumed = clamped - state.f()
          val rounded = Math.round(consumed)
          val newValue = state.f() + rounded
          (state.a as SnapshotMutableIntStateImpl).j(newValue)
          // Keep the fractional remainder for the next scroll
          state.e = consumed - rounded
          // Reports the whole delta when nothing was clamped and only the distance actually moved
          // at a bound. With d.i()=12 in the example, 12.7 clamps to 12, so 2 is returned and e
          // becomes 0.
          if (!unchanged) consumed else delta
      }

      15 -> {
          val descriptor = target as PluginGeneratedSerialDescriptor
          val index = arg as Int
          // Uses the same format as kind 11, but the second part comes from i(index) instead of
          // direct array access.
          descriptor.e[index] + ": " + descriptor.i(index).a()
      }

      16 -> {
          val node = target as ScrollableNode
          val coordinates = arg as LayoutCoordinates
          val contentNode = node.S
          // The coordinates are stored on every call, while the rectangle check runs only while G
          // is set. Because G is cleared afterwards whatever happens, the check runs at most once
          // each time G is raised.
          contentNode.E = coordinates
          if (contentNode.G) {
              val rect = contentNode.L0()
              // When L0() yields a rectangle that M0 rejects against H, F is set and N0 runs.
              if (rect != null && !contentNode.M0(rect, contentNode.H)) {
                  contentNode.F = true
                  contentNode.N0()
              }
          }
          contentNode.G = false
          Unit
      }

      17 -> {
          val logic = target as ScrollingLogic
          val offset = arg as Offset
          // Feeds the offset's packed a value through logic.c with k and j, then wraps the packed
          // result back into an Offset.
          Offset(logic.c(logic.k, offset.a, logic.j))
      }

      18 -> {
          (target as DiskLruCache).w = true
          Unit
      }

      // Hands the future and the completion throwable, which may be null, to FutureKt.a.
      19 -> FutureKt.a(target as CompletableFuture<*>, arg as Throwable?)

      // Hands the token source and the possibly null throwable to TasksKt.c.
      20 -> TasksKt.c(target as CancellationTokenSource, arg as Throwable?)

      21 -> {
          val provider: LazyListMeasuredItemProvider =
              target as `LazyListKt$rememberLazyListMeasurePolicy$1$1$measuredItemProvider$1`
          // Looks up item arg through b, passing the provider's own d as the second argument.
          provider.b(arg as Int, provider.d)
      }

      22 -> {
          val state = target as LazyListState
          val delta = arg as Float
          // The delta is negated on entry and again on return, so internal distances use the
          // opposite sign to the caller. A blocked direction reports 0 consumed.
          var distance = -delta
          var consumed = 0f
          // Only scroll in a direction the list can still move in
          if ((!(distance < 0f) || state.d()) && (!(distance > 0f) || state.b())) {
              // Pending scroll h must be within half a pixel on entry; otherwise the message is
              // passed to InlineClassHelperKt.c.
              if (!(Math.abs(state.h) <= 0.5f)) {
                  InlineClassHelperKt.c("entered drag with non-zero pending scroll")
              }
              state.d = true
              state.h += distance
              // Only a pending amount over half a pixel is applied, rounded to whole pixels and
              // first offered to the current measure result. When an approach result c exists, it
              // must accept the same shift too, or the direct path is abandoned.
              if (Math.abs(state.h) > 0.5f) {
                  val pending = state.h
                  val rounded = Math.round(pending)
                  var scrolled: LazyListMeasureResult? =
                      ((state.f as SnapshotMutableStateImpl<*>).value as LazyListMeasureResult).f(rounded, !state.b)
                  if (scrolled != null) {
                      val approach = state.c
                      if (approach != null) {
                          val approachResult = approach.f(rounded, true)
                          if (approachResult != null) {
                              state.c = approachResult
                          } else {
                              scrolled = null
                          }
                      }
                  }
                  if (scrolled != null) {
                      // On success the new result is installed, v is set to signal the change, and
                      // h gets the difference between the pending amount and what is left in
                      // state.h.
                      state.f(scrolled, state.b, true)
                      state.v.value = Unit
                      state.h(pending - state.h, scrolled)
                  } else {
                      // The measured result can't absorb the scroll, so request a remeasure
                      val remeasurement = state.k
                      if (remeasurement != null) {
                          (remeasurement as LayoutNode).k()
                      }
                      state.h(pending - state.h, state.g())
                  }
              }
              // A leftover over half a pixel was not absorbed, so it is taken off the reported
              // distance and cleared. For example, distance 3.4 with all 3.4 left reports 0, while
              // 0.4 left stays pending and all 3.4 counts as consumed.
              if (!(Math.abs(state.h) <= 0.5f)) {
                  distance -= state.h
                  state.h = 0f
              }
              consumed = distance
          }
          -consumed
      }

      // Passes the index to the span provider's c.
      23 -> (target as LazyGridSpanLayoutProvider).c(arg as Int)

      24 -> {
          // Follows the same steps as kind 22 for a grid. Here g holds the pending scroll, e the
          // measure result, r the change signal and j the remeasurement, and no d flag is set
          // before accumulating.
          val state = target as LazyGridState
          val delta = arg as Float
          var distance = -delta
          var consumed = 0f
          // Only scroll in a direction the grid can still move in
          if ((!(distance < 0f) || state.d()) && (!(distance > 0f) || state.b())) {
              if (!(Math.abs(state.g) <= 0.5f)) {
                  InlineClassHelperKt.c("entered drag with non-zero pending scroll")
              }
              state.g += distance
              if (Math.abs(state.g) > 0.5f) {
                  val pending = state.g
                  val rounded = pending.roundToInt()
                  var scrolled: LazyGridMeasureResult? =
                      ((state.e as SnapshotMutableStateImpl<*>).value as LazyGridMeasureResult).f(rounded, !state.b)
                  if (scrolled != null) {
                      val approach = state.c
                      if (approach != null) {
                          val approachResult = approach.f(rounded, true)
                          if (approachResult != null) {
                              state.c = approachResult
                          } else {
                              scrolled = null
                          }
                      }
                  }
                  if (scrolled != null) {
                      state.f(scrolled, state.b, true)
                      state.r.value = Unit
                      state.h(pending - state.g, scrolled)
                  } else {
                      // The measured result can't absorb the scroll, so request a remeasure
                      val remeasurement = state.j
                      if (remeasurement != null) {
                          (remeasurement as LayoutNode).k()
                      }
                      state.h(pending - state.g, state.g())
                  }
              }
              if (!(Math.abs(state.g) <= 0.5f)) {
                  distance -= state.g
                  state.g = 0f
              }
              consumed = distance
          }
          -consumed
      }

      // Passes each path yielded while listing recursively to the forwarding file system's
      // onPathResult hook, tagged with the "listRecursively" function name.
      25 -> (target as ForwardingFileSystem).onPathResult(arg as Path, "listRecursively")

      26 -> {
          // A null registry accepts every value; otherwise the registry's a decides.
          val registry = target as SaveableStateRegistry?
          if (registry != null) registry.a(arg) else true
      }

      // Passes the OkHttp cache and the possibly null IOException to its static c.
      27 -> okhttp3.internal.cache.DiskLruCache.c(target as okhttp3.internal.cache.DiskLruCache, arg as IOException?)

      // Forwards the selected Stream, together with the view model, to onStreamSelected.
      28 -> onStreamSelected(target as MainVm, arg as Stream)

      else -> ExoPlayerManager.onToggle(target as ExoPlayerManager, arg as Boolean)
    }
  }

    /**
     * Builds the kind-4 dispatcher with the navigator as its target.
     */
    constructor(navigator: Navigator<*>, options: NavOptions?) : this(4, navigator)
}
