/*
 * Deletes old trips first, then old ticks, one after the other.
 */
package leica.conx.earthmover.viewmodels

internal suspend fun HomeViewModel.deleteOldTripsAndTicksJob() {
    deleteOldTripsUseCase.getAction()
    deleteOldTicksUseCase.getAction()
}
