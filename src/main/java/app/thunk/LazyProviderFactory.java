/*
 * A Function0 whose integer kind picks what invoke produces. Depending on the kind it returns a
 * fresh state object such as a scroll or lazy list state, an HTTP client, null, a serial
 * descriptor for kotlin.Unit, a JSON serializer, or the result of one of the app's UI functions;
 * some kinds instead throw because a composition local is missing. The kind is fixed at
 * construction, so one instance always takes the same branch, and branches that call new return a
 * distinct object on every call.
 */
package app.thunk;

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.OverscrollConfiguration;
import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import app.lambda.IndexedLambda;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.random.AbstractPlatformRandom;
import kotlin.random.Random;
import kotlin.text.StringsKt;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

import okhttp3.OkHttpClient;

import org.dorvaro.access_point.ui.components.player.VideoContentKt;
import org.dorvaro.access_point.ui.components.program_list.FilledProgramsListKt;
import org.dorvaro.access_point.ui.components.program_list.ProgramsListKt;
import org.dorvaro.access_point.ui.screen.main.MainScreenKt;
import org.dorvaro.access_point.ui.screen.player.PlayerContentKt;
import org.dorvaro.access_point.ui.screen.player.PlayerScreenKt;

public final class LazyProviderFactory implements Function0 {
    public final int kind;

    /**
     * Kinds outside 0 to 28, negatives included, fall to the default branch of invoke.
     */
    public LazyProviderFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Fixes the kind at 12, the branch that builds the kotlin.Unit descriptor.
     */
    public LazyProviderFactory(ObjectSerializer objectSerializer) {
        this.kind = 12;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal = SaveableStateRegistryKt.a;
                // Kinds 0, 1, 2, 4, 9 and 21 all return null.
                return null;
            case 1:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal2 = CompositionErrorContextKt.a;
                return null;
            case 2:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal3 = InspectionTablesKt.a;
                return null;
            case 3:
                // A new factory on each call, so callers never share an instance.
                return new SavedStateViewModelFactory();
            case 4:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = LocalOnBackPressedDispatcherOwner.a;
                return null;
            case 5:
                AbstractPlatformRandom defaultRandom = Random.e;
                // With a bound of 2147418112 the draw is at most 2147418111, so adding 65536 keeps
                // the result between 65536 and 2147483647 without overflow.
                return Random.e.c().nextInt(2147418112) + 65536;
            case 6:
                ProvidableCompositionLocal providableCompositionLocal = LocalSavedStateRegistryOwnerKt.a;
                // Kinds 6 and 19 never return; each throws IllegalStateException naming the
                // composition local that has no provided value.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 7:
                // Each call builds a separate OkHttpClient with default settings.
                return new OkHttpClient();
            case 8:
                IndexedLambda transitionLambda = TransitionKt.a;
                SnapshotStateObserver snapshotStateObserver = new SnapshotStateObserver(new IndexedLambda(19));
                // The observer's h field is filled from Snapshot.Companion.d applied to the
                // observer's own d field before the observer is returned.
                snapshotStateObserver.h = Snapshot.Companion.d(snapshotStateObserver.d);
                return snapshotStateObserver;
            case 9:
                return null;
            case 10:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal2 = OverscrollConfiguration_androidKt.a;
                return new OverscrollConfiguration();
            case 11:
                // Kinds 11, 18 and 20 build scroll, lazy list and lazy grid states at position 0;
                // the lazy states also start at offset 0.
                return new ScrollState(0);
            case 12:
                // Builds an OBJECT-kind descriptor named kotlin.Unit with no type parameters,
                // taking its element count from a builder created just for this call.
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                // Checks the serial name, the fixed literal kotlin.Unit, before any descriptor is
                // built.
                if (StringsKt.t("kotlin.Unit")) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                StructureKind.CLASS classKind = StructureKind.CLASS.a;
                StructureKind.OBJECT objectKind = StructureKind.OBJECT.a;
                // Rejects the CLASS kind so class descriptors go through the builder function
                // named in the message; the kind used here is OBJECT.
                if (objectKind.equals(classKind)) {
                    throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                }
                ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder("kotlin.Unit");
                return new SerialDescriptorImpl("kotlin.Unit", objectKind, builder.b.size(), ArraysKt.x(typeParameters),
                        builder);
            case 13:
                JsonElementSerializer jsonElementSerializer = JsonElementSerializer.a;
                // Kinds 13 to 16 each return a static field of the matching JsonPrimitive,
                // JsonNull, JsonObject or JsonArray serializer class rather than a new object.
                return JsonPrimitiveSerializer.b;
            case 14:
                JsonElementSerializer jsonElementSerializer2 = JsonElementSerializer.a;
                return JsonNullSerializer.b;
            case 15:
                JsonElementSerializer jsonElementSerializer3 = JsonElementSerializer.a;
                return JsonObjectSerializer.b;
            case 16:
                JsonElementSerializer jsonElementSerializer4 = JsonElementSerializer.a;
                return JsonArraySerializer.b;
            case 17:
                return DebugProbesImpl.a();
            case 18:
                LazyListMeasureResult lazyListMeasureResult = LazyListStateKt.a;
                return new LazyListState(0, 0);
            case 19:
                ProvidableCompositionLocal providableCompositionLocal2 = LocalLifecycleOwnerKt.a;
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 20:
                LazyGridMeasureResult lazyGridMeasureResult = LazyGridStateKt.a;
                return new LazyGridState(0, 0);
            case 21:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal3 = LocalViewModelStoreOwner.a;
                return null;
            case 22:
                // Kinds 22 to 28 and the default branch call top-level functions of the app's UI
                // files and return their results unchanged.
                return VideoContentKt.g();
            case 23:
                return FilledProgramsListKt.a();
            case 24:
                return ProgramsListKt.b();
            case 25:
                return MainScreenKt.c();
            case 26:
                return PlayerContentKt.c();
            case 27:
                return PlayerContentKt.e();
            case 28:
                return PlayerScreenKt.d();
            default:
                // This VideoContentKt belongs to the player screen package, not the components one
                // used by kind 22, so the default branch and kind 22 reach different functions.
                return org.dorvaro.access_point.ui.screen.player.VideoContentKt.d();
        }
    }
}
