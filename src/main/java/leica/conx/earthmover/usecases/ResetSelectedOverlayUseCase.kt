/*
 * Resets the selected overlay through SettingsRepository as a use case with no parameter, and
 * returns the repository's Int result unchanged.
 */
package leica.conx.earthmover.usecases

import javax.inject.Inject

import leica.conx.earthmover.models.OverlayDo
import leica.conx.earthmover.repositories.SettingsRepository

class ResetSelectedOverlayUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository
) : BaseUseCase.NoParamUseCase<Int> {

    override suspend fun getAction(): Int {
        return settingsRepository.resetSelectedOverlay()
    }
}
