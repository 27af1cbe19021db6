/*
 * Returns the settings repository's getConXPairCode result unchanged; no connectivity check or
 * caching is done here.
 */
package leica.conx.earthmover.usecases

import javax.inject.Inject

import leica.conx.earthmover.models.PairingCodeResponseDo
import leica.conx.earthmover.repositories.SettingsRepository

class PairCodeUseCase @Inject constructor(private val settingsRepository: SettingsRepository) :
    BaseUseCase.NoParamUseCase<Any?> {
    override suspend fun getAction(): Any? {
        return settingsRepository.getConXPairCode()
    }

}
