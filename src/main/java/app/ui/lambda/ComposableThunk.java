/*
 * Stores up to three captured objects and an int, and re-runs one composable call chosen by kind
 * when invoked with a Composer and an Integer. Kinds 0 to 2 return Unit after the call. Kind 3 and
 * the default branch instead return whatever the called update function returns, passing it
 * changed and the raw Integer rather than derived flags. The constructor that takes kind last
 * serves every kind, while the other constructor always fixes kind to 1.
 */
package app.ui.lambda;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.dorvaro.access_point.domain.Video;
import org.dorvaro.access_point.ui.components.VideoItemKt;
import org.dorvaro.access_point.ui.screen.common.ErrorContentKt;
import org.dorvaro.access_point.utils.ErrorMessage;

/**
 * Recompose lambda shared by several composables; {@code kind} selects which one is re-invoked
 * with the captured arguments.
 */
public final class ComposableThunk implements Function2 {

	/**
	 * Values 0 to 3 are matched; anything else, including negatives, falls to the error-content
	 * branch.
	 */
	public final int		kind;
	public final Object		first;
	public final Object		second;
	/**
	 * For kind 1, this holds an ordinary argument for the item content call rather than change
	 * flags.
	 */
	public final int		changed;
	public final Object		third;

	/**
	 * The trailing int is ignored and kind is fixed at 1, so this constructor always leads to the
	 * lazy-layout branch. Here changed comes before third, unlike the other constructor's order.
	 */
	public ComposableThunk( final LazyLayoutItemProvider first, final Object second, final int changed,
					final Object third, final int unused ) {
		this.kind		= 1;
		this.first		= first;
		this.second		= second;
		this.changed	= changed;
		this.third		= third;
	}

	@Override
	public final Object invoke( final Object arg1, final Object arg2 ) {
		switch ( kind ) {
			case 0: {
				// A capture of the wrong type throws ClassCastException only when invoke runs, not
				// at construction.
				final ComposableLambdaImpl lambda = (ComposableLambdaImpl) first;
				final Composer composer = (Composer) arg1;
				((Integer) arg2).intValue();
				// Bit 0 is set after updating the flags, while kind 2 sets it before. For changed
				// = 2, this gives updateChangedFlags(2) | 1 against updateChangedFlags(3) there.
				final int updatedCallChanged = RecomposeScopeImplKt.updateChangedFlags( changed ) | 1;
				lambda.invoke( second, third, composer, updatedCallChanged );
				return Unit.INSTANCE;
			}
			case 1: {
				final LazyLayoutItemProvider itemProvider = (LazyLayoutItemProvider) first;
				final Composer composer = (Composer) arg1;
				((Integer) arg2).getClass();
				// Flags come from the constant 1 because this branch passes the changed field as
				// the third argument.
				final int updatedCallChanged = RecomposeScopeImplKt.updateChangedFlags( 1 );
				LazyLayoutItemContentFactoryKt.a( itemProvider, second, changed, third, composer, updatedCallChanged );
				return Unit.INSTANCE;
			}
			case 2: {
				final TextLinkScope textLinkScope = (TextLinkScope) first;
				final Object[] keys = (Object[]) second;
				final Function1 block = (Function1) third;
				final Composer composer = (Composer) arg1;
				((Integer) arg2).intValue();
				textLinkScope.b( keys, block, composer, RecomposeScopeImplKt.updateChangedFlags( changed | 1 ) );
				return Unit.INSTANCE;
			}
			case 3: {
				final Video video = (Video) first;
				final Function1 onClick = (Function1) second;
				final String metadata = (String) third;
				final Composer composer = (Composer) arg1;
				// Unboxing throws NullPointerException if arg2 is null; the value is passed on
				// unchanged with changed.
				final int intValue = (Integer) arg2;
				return VideoItemKt.updateVideoItem( video, onClick, metadata, changed, composer, intValue );
			}
			default: {
				final Modifier modifier = (Modifier) first;
				final ErrorMessage errorMessage = (ErrorMessage) second;
				final Function0 onRetry = (Function0) third;
				final Composer composer = (Composer) arg1;
				final int intValue = (Integer) arg2;
				return ErrorContentKt.updateErrorContent( modifier, errorMessage, onRetry, changed, composer, intValue );
			}
		}
	}

	public ComposableThunk( final Object first, final Object second, final Object third, final int changed,
					final int kind ) {
		this.kind		= kind;
		this.first		= first;
		this.second		= second;
		this.third		= third;
		this.changed	= changed;
	}
}
