/*
 * Fetches the material list from ConX and mirrors it in a local table through MaterialsDao,
 * converting between MaterialDo network models and MaterialEntity rows in both directions. The
 * network call returns the response, an ErrorDo or null, so callers must check the type of the
 * result.
 */
package leica.conx.earthmover.repositories

import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.UnknownHostException
import javax.inject.Inject
import leica.conx.earthmover.database.daos.MaterialsDao
import leica.conx.earthmover.database.entites.MaterialEntity
import leica.conx.earthmover.models.ErrorDo
import leica.conx.earthmover.models.MaterialDo
import leica.conx.earthmover.network.LeicaConXApi
import leica.conx.earthmover.utils.PreferenceUtils

class MaterialsRepository @Inject constructor(
    private val leicaConXApi: LeicaConXApi,
    private val materialsDao: MaterialsDao
) {

    /**
     * Returns null when no access token is stored; an unresolvable host becomes an ErrorDo with
     * the not-found code, and other failures carry their message.
     */
    suspend fun getMaterialsList(): Any? {
        return try {
            val accessToken = PreferenceUtils.getAccessToken()?:return null
            leicaConXApi.getMaterialsList("Token $accessToken")
        }catch (e: UnknownHostException) {
            ErrorDo(HTTP_NOT_FOUND)
        }catch (e: Exception) {
            ErrorDo(errorMessage = e.localizedMessage)
        }
    }

    /**
     * Converts every stored entity into a MaterialDo; an empty table yields an empty list rather
     * than null.
     */
    fun getMaterialsFromDb(): ArrayList<MaterialDo>? {
        val materialsEntities = materialsDao.getMaterials()
        val materialDO = ArrayList<MaterialDo>()
        materialsEntities.forEach {
            materialDO.add(MaterialDo(url = it.url, uuid = it.uuid, value = it.value, note = it.note))
        }
        return materialDO
    }

    fun getMaterialFromDb(uuid: String) = materialsDao.getMaterialFromUuid(uuid)

    fun deleteAllMaterials() = materialsDao.deleteAllData()

    fun insertMaterialsIntoDb(materialsDos: List<MaterialDo>) {
        val materialsEntities = ArrayList<MaterialEntity>()
        materialsDos.forEach {
            // A null uuid is replaced before storing, so the entity always receives a non-null
            // uuid.
            materialsEntities.add(MaterialEntity(uuid = it.uuid?:"", url = it.url, value = it.value, note = it.note))
        }
        materialsDao.insertList(materialsEntities)
    }
}
