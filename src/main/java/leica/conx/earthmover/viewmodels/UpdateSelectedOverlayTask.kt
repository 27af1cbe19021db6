package leica.conx.earthmover.viewmodels

import leica.conx.earthmover.database.entites.OverlayEntity

internal class UpdateSelectedOverlayTask(private val viewModel: HomeViewModel, private val overlayEntity: OverlayEntity) {
    suspend fun run() {
        // Mutates the caller's entity, so selected stays true even if the update fails.
        overlayEntity.isSelected = true
        // Only one overlay stays selected: the stored rows keep their flag until reset.
        viewModel.resetSelectedOverlayUseCase.getAction()
        viewModel.updateOverlayUseCase.getAction(overlayEntity)
    }
}
