/*
 * Returns the selected overlay straight from the settings repository, with no connectivity check
 * and no change to the result.
 */
package leica.conx.earthmover.usecases

import javax.inject.Inject

import leica.conx.earthmover.models.OverlayDo
import leica.conx.earthmover.repositories.SettingsRepository

class GetSelectedOverlayUseCase @Inject constructor(private val settingsRepository: SettingsRepository) :
    BaseUseCase.NoParamUseCase<Any?> {
    override suspend fun getAction(): Any? {
        return settingsRepository.getSelectedOverlay()
    }
}
