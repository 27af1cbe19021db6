/*
 * Adds the stop pairing zoom 0 with output 0.6; it must come before higher-zoom stops.
 */
package leica.conx.earthmover.ui.fragments

import com.mapbox.maps.extension.style.expressions.generated.Expression

object LocationStopZeroLambda : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(zeroZoom: Expression.ExpressionBuilder) {
        zeroZoom.literal(0.0)
        zeroZoom.literal(0.6)
    }
}
