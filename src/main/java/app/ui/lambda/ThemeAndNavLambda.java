/*
 * Captures five objects and an int and, when invoked with a Composer and an Integer, replays one
 * call chosen by kind, always returning Unit. Kind 0 treats first as a ComposableLambdaImpl and
 * passes it the remaining four captures. Kind 1 casts the captures to a visibility scope,
 * destination, nav controller, back-stack entry and content for DestinationStyleKt.a. Any other
 * kind casts them to color scheme, motion scheme, shapes, typography and content for
 * MaterialThemeKt.a. The Integer argument is only checked, never used.
 */
package app.ui.lambda;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.ramcosta.composedestinations.spec.DestinationStyleKt;
import com.ramcosta.composedestinations.spec.TypedDestinationSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recompose lambda for a four-argument composable lambda, a destination's content, or the
 * material theme, selected by {@code kind}.
 */
public final class ThemeAndNavLambda implements Function2 {

	public final int kind; // 0: composable lambda, 1: destination content, other: theme

	/**
	 * The type each slot must hold depends on kind; a mismatch surfaces as ClassCastException only
	 * when invoke runs, not at construction.
	 */
	public final Object first, second, third, fourth, fifth;

	/**
	 * Unlike some sibling classes, every branch here treats this value as flags.
	 */
	public final int changed;

	public ThemeAndNavLambda(
					final Object first,
					final Object second,
					final Object third,
					final Object fourth,
					final Object fifth,
					final int changed,
					final int kind ) {

		this.kind		= kind;
		this.first		= first;
		this.second		= second;
		this.third		= third;
		this.fourth		= fourth;
		this.fifth		= fifth;
		this.changed	= changed;
	}

	@Override
	public final Object invoke( final Object $composer, final Object i ) {
		switch ( kind ) {
			case 0: {
				final ComposableLambdaImpl lambda = (ComposableLambdaImpl) first;
				final Composer composer = (Composer) $composer;
				((Integer) i).intValue();
				// Bit 0 is set after updating here, while kind 1 and default set it before. For
				// changed = 8, this gives updateChangedFlags(8) | 1 here and updateChangedFlags(9)
				// there.
				final int updatedCallChanged = RecomposeScopeImplKt.updateChangedFlags( changed ) | 1;
				lambda.invoke( second, third, fourth, fifth, composer, updatedCallChanged );
				break;
			}
			case 1: {
				final AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) first;
				final TypedDestinationSpec destination = (TypedDestinationSpec) second;
				final NavHostController navController = (NavHostController) third;
				final NavBackStackEntry navBackStackEntry = (NavBackStackEntry) fourth;
				final Function3 content = (Function3) fifth;

				// The Integer is cast and dereferenced only so that a null or non-Integer argument
				// throws here.
				final Composer composer2 = (Composer) $composer;
				((Integer) i).getClass();

				DestinationStyleKt.a( animatedVisibilityScope, destination, navController, navBackStackEntry, content, composer2, RecomposeScopeImplKt.updateChangedFlags( changed | 1 ) );
				break;
			}
			default: {
				final ColorScheme colorScheme = (ColorScheme) first;
				final MotionScheme motionScheme = (MotionScheme) second;
				final Shapes shapes = (Shapes) third;
				final Typography typography = (Typography) fourth;
				final Function2 content2 = (Function2) fifth;

				final Composer composer3 = (Composer) $composer;
				((Integer) i).getClass();

				// The same flag rule as kind 1 applies: changed gets bit 0 before updating, for
				// example 8 becomes updateChangedFlags(9).
				MaterialThemeKt.a( colorScheme, motionScheme, shapes, typography, content2, composer3, RecomposeScopeImplKt.updateChangedFlags( changed | 1 ) );
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
