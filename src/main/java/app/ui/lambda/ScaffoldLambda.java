/*
 * Captures a ComposableLambdaImpl, five objects and an int, and calls one of two targets when
 * invoked with a Composer and an Integer. Kind 0 passes the five objects to the lambda. Kind 1
 * casts them to content, top bar, floating action button, window insets and snackbar host for
 * ScaffoldKt.b. The constructor used decides kind: the eight-argument one sets 1 and the
 * seven-argument one sets 0. invoke always returns Unit.
 */
package app.ui.lambda;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recompose lambda for a five-argument composable lambda (kind 0) or the scaffold layout (kind 1).
 */
public final class ScaffoldLambda implements Function2 {

	public final int kind;

	/**
	 * In kind 0 these are flags for the lambda call; in kind 1 the value goes to ScaffoldKt.b as
	 * its first argument.
	 */
	public final int changed;

	/**
	 * Used in both branches: invoked directly in kind 0 and passed as the second argument in kind
	 * 1.
	 */
	public final ComposableLambdaImpl composable;

	public final Object first, second, third, fourth, fifth;

	/**
	 * The trailing int is ignored, and changed here is not treated as flags.
	 */
	public ScaffoldLambda( final int changed,
					final ComposableLambdaImpl composable,
					final Function3 content,
					final Function2 topBar,
					final Function2 floatingActionButton,
					final WindowInsets contentWindowInsets,
					final Function2 snackbarHost, final int unused ) {
		this.kind		= 1;
		this.changed	= changed;
		this.composable	= composable;
		this.first		= content;
		this.second		= topBar;
		this.third		= floatingActionButton;
		this.fourth		= contentWindowInsets;
		this.fifth		= snackbarHost;
	}

	@Override
	public final Object invoke( final Object $composer, final Object i ) {

		switch ( kind ) {
			// ComposableLambdaImpl delegation
			case 0: {
				final Composer composer = (Composer) $composer;
				((Integer) i).intValue();
				// Bit 0 is set after updating, so changed = 4 yields updateChangedFlags(4) | 1.
				final int updatedCallChanged = RecomposeScopeImplKt.updateChangedFlags( changed ) | 1;
				composable.invoke( first, second, third, fourth, fifth, composer, updatedCallChanged );
				break;
			}

			// ScaffoldKt.b delegation
			default: {
				// Casting happens only here, so a mismatched capture throws ClassCastException at
				// invoke time.
				final Function3 content = (Function3) first;
				final Function2 topBar = (Function2) second;
				final Function2 floatingActionButton = (Function2) third;
				final WindowInsets contentWindowInsets = (WindowInsets) fourth;
				final Function2 snackbarHost = (Function2) fifth;

				final Composer finalComposer = (Composer) $composer;
				((Integer) i).getClass();

				// Flags derive from the constant 1, since changed is passed below as an ordinary
				// argument.
				final int updatedCallChanged = RecomposeScopeImplKt.updateChangedFlags( 1 );

				ScaffoldKt.b( changed,
						composable,
						content,
						topBar,
						floatingActionButton,
						contentWindowInsets,
						snackbarHost,
						finalComposer,
						updatedCallChanged );
				break;
			}
		}
		return Unit.INSTANCE;
	}

	public ScaffoldLambda( final ComposableLambdaImpl composable,
					final Object first, final Object second, final Object third, final Object fourth,
					final Object fifth,
					final int changed ) {
		this.kind		= 0;
		this.composable	= composable;
		this.first		= first;
		this.second		= second;
		this.third		= third;
		this.fourth		= fourth;
		this.fifth		= fifth;
		this.changed	= changed;
	}
}
