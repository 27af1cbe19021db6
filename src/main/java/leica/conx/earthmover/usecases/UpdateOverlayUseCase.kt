/*
 * Passes an OverlayEntity to SettingsRepository.updateSelectedOverlay as a use case with a
 * parameter and no result; the entity is forwarded without checks or changes.
 */
package leica.conx.earthmover.usecases

import javax.inject.Inject

import leica.conx.earthmover.database.entites.OverlayEntity
import leica.conx.earthmover.repositories.SettingsRepository

class UpdateOverlayUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository
) : BaseUseCase.ParamWithNoResultsUseCase<OverlayEntity> {

    override suspend fun getAction(params: OverlayEntity) {
        settingsRepository.updateSelectedOverlay(params)
    }
}
