/*
 * Delegates to the settings repository's delete-all-records call, taking no input and returning
 * Unit once that call finishes.
 */
package leica.conx.earthmover.usecases

import javax.inject.Inject

import leica.conx.earthmover.repositories.SettingsRepository

class ClearAllTablesUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository
) : BaseUseCase.NoParamUseCase<Unit> {
    override suspend fun getAction() {
        settingsRepository.deleteAllRecordsFromAllTables()
    }
}
