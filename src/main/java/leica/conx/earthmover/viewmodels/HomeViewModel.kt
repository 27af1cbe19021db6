/*
 * Holds the home screen's state and starts its background work. Most public methods either return
 * a holder's latest value or launch a coroutine in viewModelScope that runs a job on
 * Dispatchers.IO. Each job is handed this instance, which gives it the injected use cases and the
 * internal SingleLiveEvent holders. The screen observes those holders through read-only LiveData
 * getters. Calls that need the network check NetworkUtils first. Three java.util.Timer instances
 * poll the internet status, nearby trucks and tick posting on their own threads until onCleared
 * cancels them.
 */
package leica.conx.earthmover.viewmodels

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mapbox.geojson.Point
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import leica.conx.earthmover.database.entites.MaterialEntity
import leica.conx.earthmover.database.entites.OverlayEntity
import leica.conx.earthmover.database.entites.ProjectEntity
import leica.conx.earthmover.database.entites.TripEntity
import leica.conx.earthmover.database.entites.UnitEntity
import leica.conx.earthmover.models.ErrorDo
import leica.conx.earthmover.models.MaterialDo
import leica.conx.earthmover.models.PairingCodeResponseDo
import leica.conx.earthmover.models.TripDo
import leica.conx.earthmover.models.Truck
import leica.conx.earthmover.usecases.ClearAllTablesUseCase
import leica.conx.earthmover.usecases.DeleteIncompleteTripsUseCase
import leica.conx.earthmover.usecases.DeleteOldTicksUseCase
import leica.conx.earthmover.usecases.DeleteOldTripsUseCase
import leica.conx.earthmover.usecases.EndCurrentTripUseCase
import leica.conx.earthmover.usecases.GetCoordinatesForTripUseCase
import leica.conx.earthmover.usecases.GetCurrentTripUseCase
import leica.conx.earthmover.usecases.GetMaterialFromUUIDUseCase
import leica.conx.earthmover.usecases.GetMaterialsUseCase
import leica.conx.earthmover.usecases.GetOverlayListUseCase
import leica.conx.earthmover.usecases.GetProjectNameUseCase
import leica.conx.earthmover.usecases.GetSelectedOverlayUseCase
import leica.conx.earthmover.usecases.GetTripsLiveDataUseCase
import leica.conx.earthmover.usecases.GetTripsUseCase
import leica.conx.earthmover.usecases.GetTrucksUseCase
import leica.conx.earthmover.usecases.GetUnSyncTripsLiveDataUseCase
import leica.conx.earthmover.usecases.GetUnSyncedTripDoUseCase
import leica.conx.earthmover.usecases.GetUnitNameUseCase
import leica.conx.earthmover.usecases.PairCodeConXStatusUseCase
import leica.conx.earthmover.usecases.PairCodeUseCase
import leica.conx.earthmover.usecases.PostProfileUseCase
import leica.conx.earthmover.usecases.PostUnSyncedTicksToConXUseCase
import leica.conx.earthmover.usecases.PostUnSyncedTripToConXUseCase
import leica.conx.earthmover.usecases.ResetSelectedOverlayUseCase
import leica.conx.earthmover.usecases.SaveCoordinateUseCase
import leica.conx.earthmover.usecases.SaveNewTripUseCase
import leica.conx.earthmover.usecases.UpdateMaterialForCurrentTripUseCase
import leica.conx.earthmover.usecases.UpdateOverlayUseCase
import leica.conx.earthmover.utils.NetworkUtils
import leica.conx.earthmover.utils.PreferenceUtils
import leica.conx.earthmover.utils.SingleLiveEvent

/**
 * View model for the home screen.
 */
class HomeViewModel @Inject constructor(
    internal val pairCodeUseCase: PairCodeUseCase,
    internal val getUnitNameUseCase: GetUnitNameUseCase,
    internal val getProjectNameUseCase: GetProjectNameUseCase,
    internal val getMaterialsUseCase: GetMaterialsUseCase,
    internal val coordinateUseCase: SaveCoordinateUseCase,
    internal val getOverlayListUseCase: GetOverlayListUseCase,
    internal val updateOverlayUseCase: UpdateOverlayUseCase,
    internal val getSelectedOverlayUseCase: GetSelectedOverlayUseCase,
    internal val saveNewTripUseCase: SaveNewTripUseCase,
    internal val clearAllTablesUseCase: ClearAllTablesUseCase,
    internal val updateMaterialForCurrentTripUseCase: UpdateMaterialForCurrentTripUseCase,
    internal val getCurrentTripUseCase: GetCurrentTripUseCase,
    internal val endCurrentTripUseCase: EndCurrentTripUseCase,
    internal val deleteIncompleteTripsUseCase: DeleteIncompleteTripsUseCase,
    internal val getCoordinatesForTripUseCase: GetCoordinatesForTripUseCase,
    internal val resetSelectedOverlayUseCase: ResetSelectedOverlayUseCase,
    internal val postProfileUseCase: PostProfileUseCase,
    internal val getUnSyncedTripDoUseCase: GetUnSyncedTripDoUseCase,
    internal val postUnSyncedTripToConXUseCase: PostUnSyncedTripToConXUseCase,
    internal val postUnSyncedTicksToConXUseCase: PostUnSyncedTicksToConXUseCase,
    internal val getTripsUseCase: GetTripsUseCase,
    internal val getTripsLiveDataUseCase: GetTripsLiveDataUseCase,
    internal val getUnSyncTripsLiveDataUseCase: GetUnSyncTripsLiveDataUseCase,
    internal val deleteOldTripsUseCase: DeleteOldTripsUseCase,
    internal val deleteOldTicksUseCase: DeleteOldTicksUseCase,
    internal val getTrucksUseCase: GetTrucksUseCase,
    internal val getMaterialFromUUIDUseCase: GetMaterialFromUUIDUseCase,
    internal val pairCodeStatus: PairCodeConXStatusUseCase
) : ViewModel() {

    // Each event holder is mutable and internal (the job files beside this class post to it); only
    // its read-only LiveData view is public, so observers cannot post values themselves.
    internal val mCurrentLocation: SingleLiveEvent<Location> = SingleLiveEvent()
    // Read back by getLatestLocation. Like any LiveData, it holds null until the first location is
    // posted.
    val currentLocation: LiveData<Location>
        get() = mCurrentLocation

    // getPairCode posts an HTTP 404 code here when there is no network. The other network calls in
    // this class return silently instead of posting an error.
    internal val mError: SingleLiveEvent<ErrorDo> = SingleLiveEvent()
    val handleError: LiveData<ErrorDo>
        get() = mError

    internal val mPairCode: SingleLiveEvent<PairingCodeResponseDo?> = SingleLiveEvent()
    val handlePairCode: LiveData<PairingCodeResponseDo?>
        get() = mPairCode

    internal val mUnitName: SingleLiveEvent<UnitEntity?> = SingleLiveEvent()
    val handleUnitName: LiveData<UnitEntity?>
        get() = mUnitName

    internal val mProject: SingleLiveEvent<ProjectEntity?> = SingleLiveEvent()
    val handleProject: LiveData<ProjectEntity?>
        get() = mProject

    internal val mPairCodeStatus: SingleLiveEvent<PairingCodeResponseDo?> = SingleLiveEvent()
    val handlePairCodeStatus: LiveData<PairingCodeResponseDo?>
        get() = mPairCodeStatus

    // getPairCode, getMaterialsList and getOverlayList post true here before they launch their
    // jobs.
    internal val mLoader: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val handleLoader: LiveData<Boolean>
        get() = mLoader

    // The element type is Any, so observers must check each item's type before using it.
    internal val materialList: SingleLiveEvent<List<Any>> = SingleLiveEvent()
    val handleMaterialList: LiveData<List<Any>>
        get() = materialList

    internal val overlaysList: SingleLiveEvent<List<OverlayEntity>> = SingleLiveEvent()
    val handleOverlaysList: LiveData<List<OverlayEntity>>
        get() = overlaysList

    internal val mUnpair: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val handleUnpair: LiveData<Boolean>
        get() = mUnpair

    internal val mUnpairSettings: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val handleUnpairSettings: LiveData<Boolean>
        get() = mUnpairSettings

    // Private and carries no value. Only updateConnectionStatus signals it, through call().
    private val mConnectionStatus: SingleLiveEvent<Unit> = SingleLiveEvent()
    val handleConnectionStatus: LiveData<Unit>
        get() = mConnectionStatus

    // Declared var, while handleCurrentTripDo reads the field on every access. Observers attached
    // before a reassignment would keep the old holder and miss later posts. The same applies to
    // the other var holders below.
    internal var mCurrentTripDo: SingleLiveEvent<TripDo?> = SingleLiveEvent()
    val handleCurrentTripDo: LiveData<TripDo?>
        get() = mCurrentTripDo

    internal var mMaterialEntity: SingleLiveEvent<MaterialEntity?> = SingleLiveEvent()
    val handleMaterialEntity: LiveData<MaterialEntity?>
        get() = mMaterialEntity

    internal var mTripDetails: SingleLiveEvent<TripDo?> = SingleLiveEvent()
    val handleTripDetails: LiveData<TripDo?>
        get() = mTripDetails

    internal var mSelectedOverlay: SingleLiveEvent<OverlayEntity?> = SingleLiveEvent()
    val handleSelectedOverlay: LiveData<OverlayEntity?>
        get() = mSelectedOverlay

    internal var mSelectedMaterialDO: SingleLiveEvent<MaterialDo?> = SingleLiveEvent()
    val handleSelectedMaterialDO: LiveData<MaterialDo?>
        get() = mSelectedMaterialDO

    internal var mListOfCoordinates: SingleLiveEvent<List<Point>?> = SingleLiveEvent()
    val handleListOfCoordinates: LiveData<List<Point>?>
        get() = mListOfCoordinates

    internal var mTripsList: SingleLiveEvent<List<TripEntity?>?> = SingleLiveEvent()
    val handleTripsList: LiveData<List<TripEntity?>?>
        get() = mTripsList

    internal var mTodayTripsCount: SingleLiveEvent<Int?> = SingleLiveEvent()
    val handleTripsCount: LiveData<Int?>
        get() = mTodayTripsCount

    internal var mNearByTrucks: SingleLiveEvent<List<Truck?>?> = SingleLiveEvent()
    val handleNearByTrucks: LiveData<List<Truck?>?>
        get() = mNearByTrucks

    internal var mUnSyncTripsCount: SingleLiveEvent<Int?> = SingleLiveEvent()
    val handleUnSyncCount: LiveData<Int?>
        get() = mUnSyncTripsCount

    // Holds a TripEntity and is set only through setCurrentTripDetailsDo. It is a separate holder
    // from mTripDetails, which carries a TripDo.
    private var mTripDetail: SingleLiveEvent<TripEntity?> = SingleLiveEvent()
    val handleTripDetail: LiveData<TripEntity?>
        get() = mTripDetail

    // Private and fed only by the getInternetStatus timer, which posts the icon id returned by
    // NetworkUtils.
    private var mWifiStatus: SingleLiveEvent<Int> = SingleLiveEvent()
    val handleWifiStatus: LiveData<Int>
        get() = mWifiStatus

    // The polling timers; each start replaces its timer and onCleared cancels them.
    private var internetTimer: Timer? = null
    private var trucksTimer: Timer? = null
    private var ticksTimer: Timer? = null

    // Returns the last list the holder received. postValue hands values to the main thread later,
    // so a list posted moments ago may not be visible yet. Before any post this returns null.
    fun getExistingTrucks(): List<Truck?>? {
        return mNearByTrucks.value
    }

    fun getPairCode() {
        // With no network the call returns early with an error for the error observers.
        if (!NetworkUtils.isNetworkConnected()) {
            mError.postValue(ErrorDo(HTTP_NOT_FOUND))
            return
        }
        // The loader is raised only after the network check passes, so an offline call produces
        // the error without a spinner.
        mLoader.postValue(true)
        // The coroutine starts on the scope's main dispatcher and moves the request to IO.
        // Clearing the ViewModel cancels it.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                requestPairCode()
            }
        }
    }

    // Same timing rule as getExistingTrucks: null until the first location is posted, and a very
    // recent post may not be visible yet.
    fun getLatestLocation(): Location? {
        return currentLocation.value
    }

    // Posts to mTripDetail, whose value type is TripEntity, not to mTripDetails, whose value type
    // is TripDo.
    fun setCurrentTripDetailsDo(tripEntity: TripEntity) = mTripDetail.postValue(tripEntity)

    fun updateConnectionStatus() {
        // The trip lookup is only launched, not awaited. Observers of handleConnectionStatus are
        // therefore signalled before the current trip has been reloaded.
        getCurrentRunningTrip()
        mConnectionStatus.call()
    }

    fun getPairCodeStatus(context: Context, pairCode: String) {
        // Unlike getPairCode, an offline call posts no error. The status check is simply skipped.
        if (!NetworkUtils.isNetworkConnected()) {
            return
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The caller's Context is carried into the IO job along with the code.
                checkPairCodeStatus(pairCode, context)
            }
        }
    }

    fun submitProfile() {
        // Offline calls are dropped without an error, the same as getPairCodeStatus and postTrips.
        if (!NetworkUtils.isNetworkConnected()) {
            return
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // ProfileSubmitter receives this instance, which exposes the injected use cases
                // and internal holders to it.
                ProfileSubmitter(this@HomeViewModel).run()
            }
        }
    }

    fun deleteOldTripsAndTicks() {
        // There is no network check here, unlike the posting calls, so this runs whether or not
        // the device is online.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                deleteOldTripsAndTicksJob()
            }
        }

    }

    fun getUnitNameFromConX() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // UnitNameFetcher receives this instance. Its result is read later through
                // getUnitName or handleUnitName.
                UnitNameFetcher(this@HomeViewModel).run()
            }
        }
    }

    // Reads the unit last delivered to handleUnitName rather than querying anything. It is null
    // until a value has been posted.
    fun getUnitName(): UnitEntity? {
        return handleUnitName.value
    }

    fun getProjectName() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadProjectName()
            }
        }
    }

    fun insertNewTripIntoDb(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The start coordinates are passed unchanged to NewTripInserter on the IO thread.
                NewTripInserter(this@HomeViewModel, latitude, longitude).run()
            }
        }
    }

    fun endTrip(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The end coordinates go to endTripJob. The launch returns at once, so callers
                // cannot assume the trip has ended when this method returns.
                endTripJob(latitude, longitude)
            }
        }
    }

    fun updateMaterialForCurrentTrip(materialDo: MaterialDo) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The chosen material is handed to the task together with this instance.
                UpdateMaterialForCurrentTripTask(this@HomeViewModel, materialDo).run()
            }
        }
    }

    fun getMaterialFromUUid(uuid: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The uuid string is passed as given. A blank or unknown uuid is left to
                // getMaterialFromUUidJob to handle.
                getMaterialFromUUidJob(uuid)
            }
        }
    }

    // Also launched by updateConnectionStatus, so a reconnect reloads the running trip.
    fun getCurrentRunningTrip() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                getCurrentRunningTripJob()
            }
        }
    }

    fun getMaterialsList(isNewTrip: Boolean = false) {
        // With no stored access token the call returns before the loader is shown, so nothing is
        // posted for observers.
        if (PreferenceUtils.getAccessToken() == null) return
        mLoader.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // isNewTrip defaults to false and reaches the job unchanged.
                getMaterialsListJob(isNewTrip)
            }
        }
    }

    fun getOverlayList() {
        // No token or network check here, unlike getMaterialsList. The loader is raised on every
        // call.
        mLoader.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadOverlayList()
            }
        }
    }

    fun updateSelectedOverlay(overlayEntity: OverlayEntity) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The selected overlay goes to UpdateSelectedOverlayTask, which runs on IO with
                // this instance.
                UpdateSelectedOverlayTask(this@HomeViewModel, overlayEntity).run()
            }
        }
    }

    fun getSelectedOverlay() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // loadSelectedOverlay runs on IO. Observers read the outcome through
                // handleSelectedOverlay.
                loadSelectedOverlay()
            }
        }
    }

    fun updateVehicleLocation(location: Location) {
        // The accuracy is saved on the caller's thread before the coroutine is launched, so it is
        // stored even if the task is later cancelled.
        PreferenceUtils.setLocationAccuracy(location.accuracy)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                UpdateVehicleLocationTask(this@HomeViewModel, location).run()
            }
        }
    }

    fun unPairDevice() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // DeviceUnpairer receives this instance. Observers of handleUnpair and
                // handleUnpairSettings read the outcome.
                DeviceUnpairer(this@HomeViewModel).run()
            }
        }

    }

    fun getListOfCoordinates(startAt: Long) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // startAt is a Long handed straight to the job. Observers read the points through
                // handleListOfCoordinates.
                getListOfCoordinatesJob(startAt)
            }
        }

    }

    fun deleteIncompleteTrips() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Runs on IO with no network check, whether or not the device is online.
                deleteIncompleteTripsJob()
            }
        }

    }

    // The lock on this instance covers only the network check and the launch. The
    // UnSyncedTripPoster body runs later in the coroutine, outside the lock.
    @Synchronized
    fun postTrips() {
        if (!NetworkUtils.isNetworkConnected()) {
            return
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                UnSyncedTripPoster(this@HomeViewModel).run()
            }
        }
    }

    fun getTripsFromDb() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // loadTrips runs on IO. Observers read its trips through handleTripsList.
                loadTrips()
            }
        }
    }

    fun getTripsFromDbLiveData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Collects today's trips as long as the scope lives, posting their count for
                // observers of handleTripsCount.
                observeTripsCount()
            }
        }
    }

    fun getUnSyncTripsFromDbLiveData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // UnSyncTripsObserver receives this instance. Observers read the unsynced count
                // through handleUnSyncCount.
                UnSyncTripsObserver(this@HomeViewModel).run()
            }
        }
    }

     fun getInternetStatus(){
         // Each call replaces the previous Timer. The first check runs after 100 ms and then every
         // 2000 ms on the timer thread.
         internetTimer?.cancel()
         val timer = Timer().also { internetTimer = it }
         // With scheduleAtFixedRate, a run that starts late is followed by quick catch-up runs, so
         // several icon posts can arrive close together.
         timer.scheduleAtFixedRate(object : TimerTask() {
             override fun run() {
                 val iconId = NetworkUtils.getInternetStatusIcon()
                 // postValue is used because this runs on the Timer's thread, not the main thread.
                 mWifiStatus.postValue(iconId)
             }
         }, 100, 2000)
     }

    fun getNearByTrucks() {
        // The safe call leaves a null timer alone, so the first call just creates a timer.
        trucksTimer?.cancel()
        val timer = Timer().also { trucksTimer = it }
        // Runs first after 100 ms and then every 20000 ms. Each call replaces the previous Timer.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // The launch starts on the scope's main dispatcher and runNearByTrucks switches to
                // IO. The timer is cancelled with the ViewModel.
                viewModelScope.launch {
                    // A new coroutine is launched on every tick without waiting for the previous
                    // one. A run slower than 20000 ms therefore overlaps the next.
                    runNearByTrucks()
                }
            }
        }, 100, 20000)
    }

    // Each call replaces the previous Timer. The first run comes after 1000 ms and then one every
    // 5000 ms.
    fun postTicks() {
        ticksTimer?.cancel()
        val timer = Timer().also { ticksTimer = it }
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // As with the trucks timer, each tick starts a fresh coroutine and does not await
                // the last one. Slow posting runs can therefore overlap.
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        TicksPostRunner(this@HomeViewModel).run()
                    }
                }
            }
        }, 1000, 5000)
    }

    // The Timers run on their own threads, outside viewModelScope, so they are stopped here.
    // Coroutines in viewModelScope are cancelled when the ViewModel is cleared.
    override fun onCleared() {
        super.onCleared()
        internetTimer?.cancel()
        trucksTimer?.cancel()
        ticksTimer?.cancel()
    }

}
