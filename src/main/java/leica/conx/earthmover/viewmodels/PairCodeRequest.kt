/*
 * Requests a pairing code, clears the loader, then posts the PairingCodeResponseDo or the ErrorDo;
 * any other result is dropped.
 */
package leica.conx.earthmover.viewmodels

import leica.conx.earthmover.models.ErrorDo
import leica.conx.earthmover.models.PairingCodeResponseDo

suspend fun HomeViewModel.requestPairCode() {
    val data = pairCodeUseCase.getAction()
    mLoader.postValue(false)
    when (data) {
        is PairingCodeResponseDo -> mPairCode.postValue(data)
        is ErrorDo -> mError.postValue(data)
    }
}
