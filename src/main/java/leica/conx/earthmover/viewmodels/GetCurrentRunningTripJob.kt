/*
 * Fetches the current trip and posts it only when one exists.
 */
package leica.conx.earthmover.viewmodels

internal suspend fun HomeViewModel.getCurrentRunningTripJob() {
    val value = getCurrentTripUseCase.getAction()
    if (value != null) {
        mCurrentTripDo.postValue(value)
    }
}
