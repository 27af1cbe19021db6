/*
 * Checks a pairing code's status. With no token, it calls getPairCodeStatus again with the same
 * code. Once a token arrives, it stores the pairing state and token, publishes the response and
 * starts the follow-up loads.
 */
package leica.conx.earthmover.viewmodels

import android.content.Context
import leica.conx.earthmover.models.ErrorDo
import leica.conx.earthmover.models.PairingCodeResponseDo
import leica.conx.earthmover.utils.PreferenceUtils

suspend fun HomeViewModel.checkPairCodeStatus(pairCode: String, context: Context) {
    when (val data = pairCodeStatus.getAction(pairCode)) {
        is PairingCodeResponseDo -> {
            if (data.token == null) {
                // Not paired yet: ask again
                getPairCodeStatus(context, pairCode)
            } else {
                // The pairing flag and token are saved before the response is posted.
                PreferenceUtils.setPairingStatus(true)
                PreferenceUtils.setAccessToken(data.token)
                mPairCodeStatus.postValue(data)

                submitProfile()
                getMaterialsUseCase.getAction()
                getUnitNameFromConX()
                getProjectName()
            }
        }
        is ErrorDo -> mError.postValue(data)
    }
}
