package leica.conx.earthmover.repositories

import android.os.Build
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import leica.conx.earthmover.EarthMoverApplication
import leica.conx.earthmover.R
import leica.conx.earthmover.database.daos.OverlayDao
import leica.conx.earthmover.database.daos.ProjectsDao
import leica.conx.earthmover.database.daos.UnitsDao
import leica.conx.earthmover.database.entites.EarthMoverDatabase
import leica.conx.earthmover.database.entites.OverlayEntity
import leica.conx.earthmover.database.entites.ProjectEntity
import leica.conx.earthmover.database.entites.UnitEntity
import leica.conx.earthmover.models.ErrorDo
import leica.conx.earthmover.models.OverlayDo
import leica.conx.earthmover.models.ProfileDo
import leica.conx.earthmover.models.GetProjectNameResponseDo
import leica.conx.earthmover.models.UnitNameResponseDo
import leica.conx.earthmover.network.LeicaConXApi
import leica.conx.earthmover.utils.DeviceUtils
import leica.conx.earthmover.utils.PreferenceUtils

/**
 * Network calls return the API response, an ErrorDo, or null when no access token is stored. The
 * other methods read and write the local unit, overlay and project tables.
 */
class SettingsRepository @Inject constructor(
    private val leicaConXApi: LeicaConXApi,
    private val unitsDao: UnitsDao,
    private val projectsDao: ProjectsDao,
    private val overlayDao: OverlayDao,
    private val earthMoverDatabase: EarthMoverDatabase
) {

    /**
     * API call to get conx pair code
     * @return pair code response or [ErrorDo]
     */
    suspend fun getConXPairCode(): Any? {
        // UnknownHostException is caught before the general Exception so an unreachable host maps
        // to code 404; swapping the two catches would send it to the generic branch.
        return try {
            leicaConXApi.getConxPairCode()
        } catch (e: UnknownHostException) {
            // The message is null whenever the application context is not set.
            ErrorDo(
                HTTP_NOT_FOUND,
                EarthMoverApplication.context?.getString(R.string.could_not_initiate_pairing_please_check_your_internet_connection)
            )
        } catch (e: Exception) {
            ErrorDo(errorMessage = e.localizedMessage)
        }

    }

    /**
     * API call to submit the device [ProfileDo]
     * @return [ProfileDo], [ErrorDo] or null when there is no access token
     */
    suspend fun submitProfile(): Any? {
        return try {
            val os = Build.VERSION.RELEASE
            val model = DeviceUtils.getDeviceName()
            // The Z pattern writes a numeric zone offset, so a device at UTC+2 gets a value ending
            // in +0200.
            val localFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.getDefault())
            val date = localFormat.format(Date(System.currentTimeMillis()))
            val pd = ProfileDo(os, "2.0.0", "EarthMover", model, "", "", "Android", date)
            // The access token is read only after the profile is built, and this return leaves the
            // function before the API call, so a missing token yields null rather than an ErrorDo.
            val token = PreferenceUtils.getAccessToken() ?: return null
            leicaConXApi.postProfile("Token $token", pd)
        } catch (e: UnknownHostException) {
            ErrorDo(HTTP_NOT_FOUND)
        } catch (e: Exception) {
            ErrorDo(errorMessage = e.localizedMessage)
        }
    }

    /**
     * API call to check conx pair code status
     * @param pairCode [String]
     * @return pair code status response or [ErrorDo]
     */
    suspend fun getConxPairCodeStatus(pairCode: String): Any? {
        return try {
            leicaConXApi.checkPairingCodeStatus(pairCode)
        } catch (e: UnknownHostException) {
            ErrorDo(HTTP_NOT_FOUND)
        } catch (e: Exception) {
            ErrorDo(errorMessage = e.localizedMessage)
        }
    }

    /**
     * API call to get unit name [UnitNameResponseDo]
     * @return [UnitNameResponseDo]
     */
    suspend fun getUnitName(): Any? {
        return try {
            val token = PreferenceUtils.getAccessToken() ?: return null
            leicaConXApi.getUnitName("Token $token")
        } catch (e: UnknownHostException) {
            ErrorDo(HTTP_NOT_FOUND)
        } catch (e: Exception) {
            ErrorDo(errorMessage = e.localizedMessage)
        }
    }

    /**
     * API call to get projects name from connect server
     * @return [List] of [GetProjectNameResponseDo]
     */
    suspend fun getProjectName(): Any? {
        return try {
            val token = PreferenceUtils.getAccessToken() ?: return null
            leicaConXApi.getProjectName("Token $token")
        } catch (e: UnknownHostException) {
            ErrorDo(HTTP_NOT_FOUND)
        } catch (e: Exception) {
            ErrorDo(errorMessage = e.localizedMessage)
        }
    }

    /**
     * API call to get the overlays
     * @return overlays response or [ErrorDo]
     */
    suspend fun getOverlayList(): Any? {
        return try {
            val token = PreferenceUtils.getAccessToken() ?: return null
            leicaConXApi.getOverlaysList("Token $token")
        } catch (e: UnknownHostException) {
            ErrorDo(HTTP_NOT_FOUND)
        } catch (e: Exception) {
            ErrorDo(errorMessage = e.localizedMessage)
        }
    }

    /**
     * Inserting Units to Local Database
     * @param unitDo [UnitNameResponseDo]
     */
    fun insertUnitsIntoDb(unitDo: UnitNameResponseDo?) {
        unitDo?.let {
            // The old row is cleared first so the table holds a single unit, which
            // getUnitNameFromDb reads with firstOrNull. A null response leaves the stored unit
            // untouched.
            unitsDao.deleteAllData()
            unitsDao.insert(UnitEntity(name = it.name))
        }
    }

    /**
     * Getting Units from Local Database
     * @return [UnitEntity]
     */
    fun getUnitNameFromDb(): UnitEntity? {
        return unitsDao.getUnits().firstOrNull()
    }

    /**
     * Deleting all data from [overlayDao]
     * @return [Int]
     */
    fun deleteAllOverlays(): Int {
        return overlayDao.deleteAllData()
    }

    /**
     * Inserting Overlays into Local Database
     * @param overlaysDOs [List] of [OverlayDo]
     */
    fun insertOverlaysIntoDb(overlaysDOs: List<OverlayDo>?): List<OverlayEntity> {
        val overlays: MutableList<OverlayEntity> = mutableListOf()
        // A null list inserts nothing, and a missing layer is stored as an empty string.
        overlaysDOs?.forEach {
            overlays.add(
                OverlayEntity(
                    layer = it.layer ?: "",
                    layerUrl = it.layerUrl,
                    name = it.name,
                    url = it.url,
                    tmsUrl = it.tmsUrl,
                    isSelected = it.isSelected
                )
            )
        }

        // Existing rows are not removed here, so call deleteAllOverlays first when replacing the
        // list.
        overlayDao.insertList(overlays)
        return overlays
    }

    /**
     * Get Overlays from Local Database
     * @return [List] of [OverlayEntity]
     */
    fun getOverLaysFromDb(): List<OverlayEntity> {
        return overlayDao.getOverlays()
    }

    /**
     * Get Selected Overlay from Local Database
     * @return [OverlayEntity], or null when none is selected
     */
    fun getSelectedOverlay(): OverlayEntity? {
        return overlayDao.getSelectedOverlay()
    }

    /**
     * Reset Selected Overlay from Local Database
     * @return [Int]
     */
    fun resetSelectedOverlay(): Int {
        return overlayDao.resetSelectedOverlay()
    }

    /**
     * Update Selected Overlay in Local Database
     */
    fun updateSelectedOverlay(overlayEntity: OverlayEntity?) {
        overlayEntity?.let {
            // The overlay is matched by its layer value, so every overlay stored with an empty
            // layer matches the same key.
            overlayDao.setSelectedOverlay(overlayEntity.layer)
        }
    }


    fun insertProjectsIntoDb(projectsResponseDos: List<GetProjectNameResponseDo>?): List<ProjectEntity> {
        // The table is emptied before the null check, so a null response leaves no stored
        // projects.
        projectsDao.deleteAllData()
        val projects: MutableList<ProjectEntity> = mutableListOf()
        projectsResponseDos?.forEach {
            projects.add(
                ProjectEntity(
                    uuid = it.uuid ?: "",
                    name = it.name,
                    url = it.url,
                    isSelected = it.selected,
                    rsyncModule = it.rsync_module,
                    coordinateSystemUuid = it.coordinate_system_uuid
                )
            )
        }
        projectsDao.insertList(projects)
        return projects
    }

    /**
     * Get stored projects from the database
     * @return [List] of [ProjectEntity]
     */
    fun getProjectsFromDb(): List<ProjectEntity> {
        return projectsDao.getProjects()
    }

    /**
     * Deleting all records from all tables which
     * are defined in [EarthMoverDatabase]
     */
    fun deleteAllRecordsFromAllTables() {
        // Room's clearAllTables refuses to run on the main thread, so this must be called from a
        // background thread.
        earthMoverDatabase.clearAllTables()
    }

}
