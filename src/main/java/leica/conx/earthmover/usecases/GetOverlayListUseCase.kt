/*
 * Returns overlays, read from the local database when offline; online it fetches the list and
 * caches it, passing an ErrorDo through unchanged and turning any other response into null.
 */
package leica.conx.earthmover.usecases

import javax.inject.Inject

import leica.conx.earthmover.models.ErrorDo
import leica.conx.earthmover.models.GetOverlaysResponseDo
import leica.conx.earthmover.repositories.SettingsRepository
import leica.conx.earthmover.utils.NetworkUtils

class GetOverlayListUseCase @Inject constructor(private val settingsRepository: SettingsRepository) :
    BaseUseCase.NoParamUseCase<Any?> {
    override suspend fun getAction(): Any? {
        var response: Any?
        if (!NetworkUtils.isNetworkConnected()) {
            response = settingsRepository.getOverLaysFromDb()
        } else {
            response = settingsRepository.getOverlayList()
            if (response is GetOverlaysResponseDo) {
                settingsRepository.deleteAllOverlays()
                // The value returned is what the insert call yields, turned into a List, not
                // response.results itself.
                response = settingsRepository.insertOverlaysIntoDb(response.results).toList()
            } else if (response !is ErrorDo) {
                response = null
            }
        }
        return response
    }

}
