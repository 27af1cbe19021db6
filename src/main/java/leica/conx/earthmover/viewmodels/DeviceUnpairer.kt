/*
 * Unpairs the device by clearing stored preferences, posting an unpaired state to the view model's
 * LiveData, and finally wiping all database tables.
 */
package leica.conx.earthmover.viewmodels

import java.util.ArrayList

import leica.conx.earthmover.utils.PreferenceUtils

class DeviceUnpairer(private val viewModel: HomeViewModel) {
    suspend fun run() {
        viewModel.resetSelectedOverlayUseCase.getAction()
        PreferenceUtils.setAccessToken(null)
        PreferenceUtils.setTripLoadedAt(0)
        PreferenceUtils.setSelectedMaterialDO(null)
        viewModel.mUnitName.postValue(null)
        viewModel.mUnpair.postValue(true)
        viewModel.mUnpairSettings.postValue(true)
        viewModel.mNearByTrucks.postValue(ArrayList())
        // Tables are cleared last, after the unpaired state has been posted.
        viewModel.clearAllTablesUseCase.getAction()
    }
}
