// Stand-in for the Mapbox Maps SDK (renderer, not served): draws nothing, keeps state only.
package com.mapbox.maps.extension.style.expressions.generated

// An expression is kept as its JSON text, e.g. ["interpolate",["linear"],["zoom"],0.0,0.6,20.0,1.0].
class Expression(private val json: String) {

    fun toJson() = json

    open class ExpressionBuilder(private val operator: String) {
        val arguments = ArrayList<String>()

        fun literal(value: Double) {
            arguments.add(value.toString())
        }

        fun zoom() {
            arguments.add("[\"zoom\"]")
        }

        fun build() = Expression((listOf("\"$operator\"") + arguments).joinToString(",", "[", "]"))
    }

    class InterpolatorBuilder(operator: String) : ExpressionBuilder(operator) {

        fun linear() {
            arguments.add("[\"linear\"]")
        }

        // A stop's input and output go straight into the interpolate arguments.
        fun stop(block: ExpressionBuilder.() -> Unit) {
            arguments.addAll(ExpressionBuilder("").apply(block).arguments)
        }
    }
}
