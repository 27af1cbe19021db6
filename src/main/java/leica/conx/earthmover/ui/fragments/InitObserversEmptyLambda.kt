/*
 * A no-op callback for places that require an observer-setup function.
 */
package leica.conx.earthmover.ui.fragments

object InitObserversEmptyLambda : () -> Unit {
    override fun invoke() {
    }
}
