/*
 * Captures four arguments and a changed-flags int when constructed, and replays them when invoked
 * with a Composer and an Integer, so the same call can run again on recomposition. For kind 0,
 * first is a ComposableLambdaImpl and the other three captures are its arguments. Every other kind
 * casts the four captures to a modifier, painter, alignment and content scale for AsyncImageKt.b.
 * Both paths return Unit.
 */
package app.ui.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.AsyncImageKt;
import coil.compose.AsyncImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose lambda for a three-argument composable lambda or for the async image content,
 * selected by {@code kind}.
 */
public final class AsyncImageLambda implements Function2 {

	/**
	 * Only 0 is matched; any other value takes the default branch.
	 */
	public final int kind;

	public final Object first, second, third, fourth;

	public final int changed;

	public AsyncImageLambda( final Object first, final Object second, final Object third, final Object fourth,
					final int changed, final int kind ) {
		this.kind		= kind;
		this.first		= first;
		this.second		= second;
		this.third		= third;
		this.fourth		= fourth;
		this.changed	= changed;
	}

	@Override
	public final Object invoke( final Object arg1, final Object arg2 ) {
		switch ( kind ) {
			case 0: {
				// A capture of the wrong type throws ClassCastException here. The Integer argument
				// is cast and unboxed only as a check, and its value is not used.
				final ComposableLambdaImpl lambda = (ComposableLambdaImpl) first;
				final Composer composer = (Composer) arg1;
				((Integer) arg2).intValue();
				// Bit 0 is set after the flags are updated, whereas the default branch sets it
				// before. For changed = 6, this branch passes updateChangedFlags(6) | 1 and the
				// other passes updateChangedFlags(7).
				final int updatedCallChanged =
								RecomposeScopeImplKt.updateChangedFlags( changed ) | 1;
				lambda.invoke( second, third, fourth, composer, updatedCallChanged );
			} break;
			default:
				final Modifier modifier = (Modifier) first;
				final AsyncImagePainter painter = (AsyncImagePainter) second;
				final Alignment alignment = (Alignment) third;
				final ContentScale contentScale = (ContentScale) fourth;
				final Composer composer = (Composer) arg1;
				((Integer) arg2).getClass();
				AsyncImageKt.b( modifier, painter, alignment, contentScale, composer, RecomposeScopeImplKt.updateChangedFlags( changed | 1 ) );
				break;
		}
		return Unit.INSTANCE;
	}
}
