/*
 * Sends the profile through the view model's profile posting use case.
 */
package leica.conx.earthmover.viewmodels

class ProfileSubmitter(private val viewModel: HomeViewModel) {
    suspend fun run() {
        viewModel.postProfileUseCase
            .getAction()
    }
}
