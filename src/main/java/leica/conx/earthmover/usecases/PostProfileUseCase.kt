/*
 * Calls the settings repository's submitProfile and returns its result as is, without checking
 * connectivity first.
 */
package leica.conx.earthmover.usecases

import javax.inject.Inject

import leica.conx.earthmover.repositories.SettingsRepository

class PostProfileUseCase @Inject constructor(private val settingsRepository: SettingsRepository) :
    BaseUseCase.NoParamUseCase<Any?> {
    override suspend fun getAction(): Any? {
        return settingsRepository.submitProfile()
    }

}
