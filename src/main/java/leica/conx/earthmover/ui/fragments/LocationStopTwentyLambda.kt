/*
 * Adds the stop pairing zoom 20 with output 1.0; the first literal is the input zoom.
 */
package leica.conx.earthmover.ui.fragments

import com.mapbox.maps.extension.style.expressions.generated.Expression

object LocationStopTwentyLambda : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(twentyZoom: Expression.ExpressionBuilder) {
        twentyZoom.literal(20.0)
        twentyZoom.literal(1.0)
    }
}
