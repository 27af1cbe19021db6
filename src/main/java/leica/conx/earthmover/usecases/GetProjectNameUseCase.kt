/*
 * Returns projects: offline from the local database as a mutable list; online it fetches them and
 * returns whatever the insert call yields.
 */
package leica.conx.earthmover.usecases

import javax.inject.Inject

import leica.conx.earthmover.models.ErrorDo
import leica.conx.earthmover.models.GetProjectNameResponseDo
import leica.conx.earthmover.repositories.SettingsRepository
import leica.conx.earthmover.utils.NetworkUtils

class GetProjectNameUseCase @Inject constructor(private val settingsRepository: SettingsRepository) :
    BaseUseCase.NoParamUseCase<Any?> {
    override suspend fun getAction(): Any? {
        val response: Any?
        if (!NetworkUtils.isNetworkConnected()) {
            return settingsRepository.getProjectsFromDb().toMutableList()
        } else {
            response = settingsRepository.getProjectName()
            // An empty list, like any response that is neither a list nor an ErrorDo, yields null.
            if (response is List<*> && response.size > 0) {
                // The element type is not checked at runtime by this cast.
                return settingsRepository.insertProjectsIntoDb(response as List<GetProjectNameResponseDo>)
            } else if (response is ErrorDo) {
                return response
            } else return null
        }
    }
}
