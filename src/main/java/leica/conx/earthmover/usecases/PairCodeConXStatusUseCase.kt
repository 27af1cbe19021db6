/*
 * Passes the string parameter to the settings repository's getConxPairCodeStatus and returns its
 * result unchanged, with no connectivity check.
 */
package leica.conx.earthmover.usecases

import javax.inject.Inject

import leica.conx.earthmover.models.PairingCodeResponseDo
import leica.conx.earthmover.repositories.SettingsRepository

class PairCodeConXStatusUseCase @Inject constructor(private val settingsRepository: SettingsRepository) :
    BaseUseCase.ParamUseCase<String, Any?> {
    override suspend fun getAction(params: String): Any? {
        return settingsRepository.getConxPairCodeStatus(params)
    }
}
