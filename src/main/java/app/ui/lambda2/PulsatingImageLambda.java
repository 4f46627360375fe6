/*
 * Three Function1 bodies share one captured State and are picked by kind. Kind 0 passes the state
 * and a graphics layer to pulsatingImageGraphicsLayer. Kind 1 paints a color read from the state.
 * Any other kind passes the state's number to a reusable graphics layer scope.
 */
package app.ui.lambda2;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.dorvaro.access_point.ui.components.PulsatingImageKt;

public final class PulsatingImageLambda implements Function1 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final State state;

    public PulsatingImageLambda(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PulsatingImageKt.pulsatingImageGraphicsLayer(this.state, (GraphicsLayerScope) obj);
            case 1:
                DrawScope scope = (DrawScope) obj;
                // For kind 1 the state must hold a Color, and for the default kind it must hold a
                // Number; other values fail the cast.
                long color = ((Color) this.state.getValue()).a;
                // Fills the canvas only when the color is not the Color.h marker.
                if (!Color.c(color, Color.h)) {
                    DrawScope.G(scope, color, 0L, 0.0f, 126);
                }
                return Unit.INSTANCE;
            default:
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                float floatValue = ((Number) this.state.getValue()).floatValue();
                // The layer scope passed in must be a ReusableGraphicsLayerScope, or the cast
                // throws.
                ReusableGraphicsLayerScope reusableGraphicsLayerScope = (ReusableGraphicsLayerScope) graphicsLayer;
                reusableGraphicsLayerScope.a(floatValue);
                return Unit.INSTANCE;
        }
    }
}
