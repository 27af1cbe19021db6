/*
 * Loads projects and posts the first one whose isSelected is true; if none is, nothing is posted,
 * and an ErrorDo goes to mError.
 */
package leica.conx.earthmover.viewmodels

import leica.conx.earthmover.database.entites.ProjectEntity
import leica.conx.earthmover.models.ErrorDo

suspend fun HomeViewModel.loadProjectName() {
    val data = getProjectNameUseCase.getAction()
    when (data) {
        is List<*> -> data.find { (it as ProjectEntity).isSelected == true }?.let {
            mProject.postValue(it as ProjectEntity)
        }
        is ErrorDo -> mError.postValue(data)
    }
}
