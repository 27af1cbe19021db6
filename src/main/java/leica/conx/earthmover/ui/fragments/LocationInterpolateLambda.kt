/*
 * Builds a linear zoom interpolation with stops mapping zoom 0 to 0.6 and zoom 20 to 1.0; for
 * example, zoom 10 gives 0.8.
 */
package leica.conx.earthmover.ui.fragments

import com.mapbox.maps.extension.style.expressions.generated.Expression

object LocationInterpolateLambda : (Expression.InterpolatorBuilder) -> Unit {
    override fun invoke(interpolate: Expression.InterpolatorBuilder) {
        interpolate.linear()
        interpolate.zoom()
        interpolate.stop(LocationStopZeroLambda)
        interpolate.stop(LocationStopTwentyLambda)
    }
}
