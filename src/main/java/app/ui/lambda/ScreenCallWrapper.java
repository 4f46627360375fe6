/*
 * Captures two objects and an int, and on invoke with a Composer and an Integer re-runs one of
 * eight calls chosen by kind. The targets are a ComposableLambdaImpl, DestinationsNavHostKt.b, the
 * orientation handler update, InlineChildren, the link update, the about screen update, and
 * CompositionLocalProvider with either one value or an array. Kinds 2, 4 and 5 pass changed and
 * the raw Integer to an update function and return its result. The other kinds derive flags from
 * changed and return Unit.
 */
package app.ui.lambda;

import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation.NavHostController;

import com.ramcosta.composedestinations.DestinationsNavHostKt;
import com.ramcosta.composedestinations.spec.TypedNavHostGraphSpec;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.dorvaro.access_point.domain.Orientation;
import org.dorvaro.access_point.ui.components.EmailLinkKt;
import org.dorvaro.access_point.ui.components.LinkType;
import org.dorvaro.access_point.ui.screen.about.AboutScreenKt;
import org.dorvaro.access_point.utils.compose.AppOrientationHandlerKt;

/**
 * Recompose lambda for two-argument composables; {@code kind} selects which one is re-invoked.
 */
public final class ScreenCallWrapper implements Function2 {

	/**
	 * 0 to 6 are matched; any other value takes the array-provider branch, which throws
	 * ClassCastException unless first is a ProvidedValue array.
	 */
	public final int kind;

	public final Object first, second;

	public final int changed;

	/**
	 * Arguments arrive as changed, kind, first, second, an order that differs from the field
	 * order.
	 */
	public ScreenCallWrapper( final int changed, final int kind, final Object first, final Object second ) {
		this.kind		= kind;
		this.first		= first;
		this.second		= second;
		this.changed	= changed;
	}

	@Override
	public final Object invoke( final Object $composer, final Object i ) {
		switch ( kind ) {
			case 0: {
				final ComposableLambdaImpl lambda = (ComposableLambdaImpl) first;
				final Composer composer = (Composer) $composer;
				((Integer) i).intValue();
				// Only this branch sets bit 0 after updating. Kinds 1, 3, 6 and default set it
				// before, so changed = 2 gives updateChangedFlags(2) | 1 here but
				// updateChangedFlags(3) there.
				final int updatedCallChanged = RecomposeScopeImplKt.updateChangedFlags( changed ) | 1;
				lambda.invoke( second, composer, updatedCallChanged );
				return Unit.INSTANCE;
			}
			case 1: {
				// In this and other flag-deriving branches, the Integer is unboxed only as a
				// check, and its value is discarded.
				final TypedNavHostGraphSpec navGraph = (TypedNavHostGraphSpec) first;
				final NavHostController navController = (NavHostController) second;
				final Composer composer = (Composer) $composer;
				((Integer) i).intValue();
				DestinationsNavHostKt.b( navGraph, navController, composer, RecomposeScopeImplKt.updateChangedFlags( changed | 1 ) );
				return Unit.INSTANCE;
			}
			case 2: {
				final Orientation orientation = (Orientation) first;
				final Function1 onOrientationChange = (Function1) second;
				final Composer composer = (Composer) $composer;
				// The Integer is forwarded untouched together with changed, so the callee, not
				// this class, works out the flags.
				final int intValue = (Integer) i;
				return AppOrientationHandlerKt.updateOrientationHandler( orientation, onOrientationChange, changed, composer, intValue );
			}
			case 3: {
				final AnnotatedString text = (AnnotatedString) first;
				final List inlineContents = (List) second;
				final Composer composer = (Composer) $composer;
				((Integer) i).intValue();
				AnnotatedStringResolveInlineContentKt.InlineChildren( text, inlineContents, composer, RecomposeScopeImplKt.updateChangedFlags( changed | 1 ) );
				return Unit.INSTANCE;
			}
			case 4: {
				final String link = (String) first;
				final LinkType linkType = (LinkType) second;
				final Composer composer = (Composer) $composer;
				final int intValue = (Integer) i;
				return EmailLinkKt.updateLink( link, linkType, changed, composer, intValue );
			}
			case 5: {
				final Function0 firstAction = (Function0) first;
				final Function0 secondAction = (Function0) second;
				final Composer composer = (Composer) $composer;
				final int intValue = (Integer) i;
				return AboutScreenKt.updateAboutScreen( firstAction, secondAction, changed, composer, intValue );
			}
			case 6: {
				// This uses the single-value overload; the default branch uses the array overload
				// with the same content type.
				final ProvidedValue value = (ProvidedValue) first;
				final Function2 content = (Function2) second;
				final Composer composer = (Composer) $composer;
				((Integer) i).intValue();
				CompositionLocalKt.CompositionLocalProvider( value, content, composer, RecomposeScopeImplKt.updateChangedFlags( changed | 1 ) );
				return Unit.INSTANCE;
			}
			default: {
				final ProvidedValue[] values = (ProvidedValue[]) first;
				final Function2 content = (Function2) second;
				final Composer composer = (Composer) $composer;
				((Integer) i).intValue();
				CompositionLocalKt.CompositionLocalProvider( values, content, composer, RecomposeScopeImplKt.updateChangedFlags( changed | 1 ) );
				return Unit.INSTANCE;
			}
		}
	}

}
