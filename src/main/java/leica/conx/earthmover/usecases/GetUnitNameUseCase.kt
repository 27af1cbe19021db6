/*
 * Returns the unit name: offline from the local database; online it fetches it, stores the
 * response and returns a UnitEntity holding its name.
 */
package leica.conx.earthmover.usecases

import javax.inject.Inject

import leica.conx.earthmover.database.entites.UnitEntity
import leica.conx.earthmover.models.ErrorDo
import leica.conx.earthmover.models.UnitNameResponseDo
import leica.conx.earthmover.repositories.SettingsRepository
import leica.conx.earthmover.utils.NetworkUtils

class GetUnitNameUseCase @Inject constructor(private val settingsRepository: SettingsRepository) :
    BaseUseCase.NoParamUseCase<Any?> {
    override suspend fun getAction(): Any? {
        var response: Any? = null
        if (!NetworkUtils.isNetworkConnected()) {
            return settingsRepository.getUnitNameFromDb()
        } else {
            response = settingsRepository.getUnitName()
            if (response is UnitNameResponseDo) {
                settingsRepository.insertUnitsIntoDb(response)
                // Only name is passed, so the other UnitEntity properties take their defaults.
                response = UnitEntity(name = response.name)
            } else if (response is ErrorDo) {
                return response
            } else return null
        }
        return response
    }

}
