package leica.conx.earthmover.viewmodels

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mapbox.geojson.Point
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
    private val pairCodeUseCase: PairCodeUseCase,
    private val getUnitNameUseCase: GetUnitNameUseCase,
    private val getProjectNameUseCase: GetProjectNameUseCase,
    private val getMaterialsUseCase: GetMaterialsUseCase,
    private val coordinateUseCase: SaveCoordinateUseCase,
    private val getOverlayListUseCase: GetOverlayListUseCase,
    private val updateOverlayUseCase: UpdateOverlayUseCase,
    private val getSelectedOverlayUseCase: GetSelectedOverlayUseCase,
    private val saveNewTripUseCase: SaveNewTripUseCase,
    private val clearAllTablesUseCase: ClearAllTablesUseCase,
    private val updateMaterialForCurrentTripUseCase: UpdateMaterialForCurrentTripUseCase,
    private val getCurrentTripUseCase: GetCurrentTripUseCase,
    private val endCurrentTripUseCase: EndCurrentTripUseCase,
    private val deleteIncompleteTripsUseCase: DeleteIncompleteTripsUseCase,
    private val getCoordinatesForTripUseCase: GetCoordinatesForTripUseCase,
    private val resetSelectedOverlayUseCase: ResetSelectedOverlayUseCase,
    private val postProfileUseCase: PostProfileUseCase,
    private val getUnSyncedTripDoUseCase: GetUnSyncedTripDoUseCase,
    private val postUnSyncedTripToConXUseCase: PostUnSyncedTripToConXUseCase,
    private val postUnSyncedTicksToConXUseCase: PostUnSyncedTicksToConXUseCase,
    private val getTripsUseCase: GetTripsUseCase,
    private val getTripsLiveDataUseCase: GetTripsLiveDataUseCase,
    private val getUnSyncTripsLiveDataUseCase: GetUnSyncTripsLiveDataUseCase,
    private val deleteOldTripsUseCase: DeleteOldTripsUseCase,
    private val deleteOldTicksUseCase: DeleteOldTicksUseCase,
    private val getTrucksUseCase: GetTrucksUseCase,
    private val getMaterialFromUUIDUseCase: GetMaterialFromUUIDUseCase,
    private val pairCodeStatus: PairCodeConXStatusUseCase
) : ViewModel() {

    // Each event holder is private and mutable; only its read-only LiveData view is exposed, so
    // observers cannot post values themselves.
    private val mCurrentLocation: SingleLiveEvent<Location> = SingleLiveEvent()
    val currentLocation: LiveData<Location>
        get() = mCurrentLocation

    private val mError: SingleLiveEvent<ErrorDo> = SingleLiveEvent()
    val handleError: LiveData<ErrorDo>
        get() = mError

    private val mPairCode: SingleLiveEvent<PairingCodeResponseDo?> = SingleLiveEvent()
    val handlePairCode: LiveData<PairingCodeResponseDo?>
        get() = mPairCode

    private val mUnitName: SingleLiveEvent<UnitEntity?> = SingleLiveEvent()
    val handleUnitName: LiveData<UnitEntity?>
        get() = mUnitName

    private val mProject: SingleLiveEvent<ProjectEntity?> = SingleLiveEvent()
    val handleProject: LiveData<ProjectEntity?>
        get() = mProject

    private val mPairCodeStatus: SingleLiveEvent<PairingCodeResponseDo?> = SingleLiveEvent()
    val handlePairCodeStatus: LiveData<PairingCodeResponseDo?>
        get() = mPairCodeStatus

    private val mLoader: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val handleLoader: LiveData<Boolean>
        get() = mLoader

    private val materialList: SingleLiveEvent<List<Any>> = SingleLiveEvent()
    val handleMaterialList: LiveData<List<Any>>
        get() = materialList

    private val overlaysList: SingleLiveEvent<List<OverlayEntity>> = SingleLiveEvent()
    val handleOverlaysList: LiveData<List<OverlayEntity>>
        get() = overlaysList

    private val mUnpair: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val handleUnpair: LiveData<Boolean>
        get() = mUnpair

    private val mUnpairSettings: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val handleUnpairSettings: LiveData<Boolean>
        get() = mUnpairSettings

    private val mConnectionStatus: SingleLiveEvent<Unit> = SingleLiveEvent()
    val handleConnectionStatus: LiveData<Unit>
        get() = mConnectionStatus

    private var mCurrentTripDo: SingleLiveEvent<TripDo?> = SingleLiveEvent()
    val handleCurrentTripDo: LiveData<TripDo?>
        get() = mCurrentTripDo

    private var mMaterialEntity: SingleLiveEvent<MaterialEntity?> = SingleLiveEvent()
    val handleMaterialEntity: LiveData<MaterialEntity?>
        get() = mMaterialEntity

    private var mTripDetails: SingleLiveEvent<TripDo?> = SingleLiveEvent()
    val handleTripDetails: LiveData<TripDo?>
        get() = mTripDetails

    private var mSelectedOverlay: SingleLiveEvent<OverlayEntity?> = SingleLiveEvent()
    val handleSelectedOverlay: LiveData<OverlayEntity?>
        get() = mSelectedOverlay

    private var mSelectedMaterialDO: SingleLiveEvent<MaterialDo?> = SingleLiveEvent()
    val handleSelectedMaterialDO: LiveData<MaterialDo?>
        get() = mSelectedMaterialDO

    private var mListOfCoordinates: SingleLiveEvent<List<Point>?> = SingleLiveEvent()
    val handleListOfCoordinates: LiveData<List<Point>?>
        get() = mListOfCoordinates

    private var mTripsList: SingleLiveEvent<List<TripEntity?>?> = SingleLiveEvent()
    val handleTripsList: LiveData<List<TripEntity?>?>
        get() = mTripsList

    private var mTodayTripsCount: SingleLiveEvent<Int?> = SingleLiveEvent()
    val handleTripsCount: LiveData<Int?>
        get() = mTodayTripsCount

    private var mNearByTrucks: SingleLiveEvent<List<Truck?>?> = SingleLiveEvent()
    val handleNearByTrucks: LiveData<List<Truck?>?>
        get() = mNearByTrucks

    private var mUnSyncTripsCount: SingleLiveEvent<Int?> = SingleLiveEvent()
    val handleUnSyncCount: LiveData<Int?>
        get() = mUnSyncTripsCount

    private var mTripDetail: SingleLiveEvent<TripEntity?> = SingleLiveEvent()
    val handleTripDetail: LiveData<TripEntity?>
        get() = mTripDetail

    private var mWifiStatus: SingleLiveEvent<Int> = SingleLiveEvent()
    val handleWifiStatus: LiveData<Int>
        get() = mWifiStatus

    // Returns the last value applied on the main thread. A value posted from the truck timer may
    // not have landed yet.
    fun getExistingTrucks(): List<Truck?>? {
        return mNearByTrucks.value
    }

    fun getPairCode() {
        // With no network the call returns early, and nothing is posted to any observer.
        if (!NetworkUtils.isNetworkConnected()) {
            ErrorDo(
                404
            )
            return
        }
        // The loader is set on the calling thread before the request starts, so the UI can show
        // progress right away.
        mLoader.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                pairCodeUseCase {
                    // The callback runs off the main thread, so postValue is needed here, not
                    // setValue.
                    mPairCode.postValue(
                        it
                    )
                }
            }
        }
    }

    // Returns the latest location delivered to observers, or null if none has been delivered yet.
    fun getCurrentLocation_2(): Location? {
        return currentLocation.value
    }

    fun setCurrentTripDetailsDo(tripEntity: TripEntity) = mTripDetail.postValue(tripEntity)

    fun updateConnectionStatus() {
        // This only launches an asynchronous query. The connection event below can reach observers
        // before the refreshed trip does.
        getCurrentRunningTrip()
        mConnectionStatus.call()
    }

    fun getPairCodeStatus(context: Context, pairCode: String) {
        if (!NetworkUtils.isNetworkConnected()) {
            return
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                pairCodeStatus(context, pairCode) {
                    mPairCodeStatus.postValue(
                        it
                    )
                }
            }
        }
    }

    fun submitProfile() {
        if (!NetworkUtils.isNetworkConnected()) {
            return
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The profile result goes to the same event as the pair-code status, so one
                // observer sees both kinds of result.
                postProfileUseCase {
                    mPairCodeStatus.postValue(
                        it
                    )
                }
            }
        }
    }

    fun deleteOldTripsAndTicks() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Trips are deleted before ticks because both calls run one after the other inside
                // the same coroutine.
                deleteOldTripsUseCase()
                deleteOldTicksUseCase()
            }
        }

    }

    fun getUnitNameFromConX() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                getUnitNameUseCase {
                    mUnitName.postValue(
                        it
                    )
                }
            }
        }
    }

    fun getUnitName(): UnitEntity? {
        return handleUnitName.value
    }

    fun getProjectName() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                getProjectNameUseCase {
                    mProject.postValue(
                        it
                    )
                }
            }
        }
    }

    // The trip is saved with the position where it starts; endTrip records the position where it
    // ends.
    fun insertNewTripIntoDb(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                saveNewTripUseCase(latitude, longitude)
            }
        }
    }

    fun endTrip(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                endCurrentTripUseCase(
                    latitude,
                    longitude
                )
            }
        }
    }

    fun updateMaterialForCurrentTrip(materialDo: MaterialDo) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                updateMaterialForCurrentTripUseCase(
                    materialDo.name,
                    materialDo.uuid
                )
            }
        }
    }

    fun getMaterialFromUUid(uuid: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                getMaterialFromUUIDUseCase(uuid){
                    mSelectedMaterialDO.postValue(it)
                }
            }
        }
    }

    fun getCurrentRunningTrip() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                mCurrentTripDo.postValue(getCurrentTripUseCase())
            }
        }
    }

    fun getMaterialsList(isNewTrip: Boolean = false) {
        // Without an access token the method returns before the loader is shown or any request is
        // made.
        if (PreferenceUtils.getAccessToken() == null) return
        mLoader.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                getMaterialsUseCase {
                    materialList.postValue(it)
                    if (isNewTrip) {
                        // For a new trip the first MaterialEntity in the result is posted. If the
                        // list is empty or holds no MaterialEntity, get(0) throws.
                        mMaterialEntity.postValue(it?.filterIsInstance<MaterialEntity>()?.get(0))

                    } else {
                        // For an existing trip the first MaterialDo becomes the current trip's
                        // material; a null or empty result throws. The update starts its own
                        // coroutine.
                        updateMaterialForCurrentTrip(it?.filterIsInstance<MaterialDo>()?.get(0)!!)
                    }

                }
            }
        }
    }

    fun getOverlayList() {
        mLoader.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                overlaysList.postValue(getOverlayListUseCase())
            }
        }
    }

    fun updateSelectedOverlay(overlayEntity: OverlayEntity) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                updateOverlayUseCase(
                    overlayEntity
                )
            }
        }
    }

    fun getSelectedOverlay() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                mSelectedOverlay.postValue(getSelectedOverlayUseCase())
            }
        }
    }

    fun updateVehicleLocation(location: Location) {
        // Accuracy is stored at once on the calling thread. The coordinate itself is saved later
        // on IO.
        PreferenceUtils.setLocationAccuracy(location.accuracy)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                coordinateUseCase(location)
            }
        }
    }

    fun unPairDevice() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Tables and the overlay selection are cleared before the unpair event is posted,
                // so observers only react after local state is gone.
                clearAllTablesUseCase()
                resetSelectedOverlayUseCase()
                mUnpair.postValue(true)
            }
        }

    }

    // startAt selects which trip's coordinates are loaded; the result is posted as one list of
    // points.
    fun getListOfCoordinates(startAt: Long) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                mListOfCoordinates.postValue(getCoordinatesForTripUseCase(startAt))
            }
        }

    }

    fun deleteIncompleteTrips() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                deleteIncompleteTripsUseCase()
            }
        }

    }

    // The lock covers only the network check and the launch. The IO work runs after the lock is
    // released, so two calls can still overlap.
    @Synchronized
    fun postTrips() {
        if (!NetworkUtils.isNetworkConnected()) {
            return
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Only unsynced trips matching the stored trip id are fetched. An empty result
                // sends nothing.
                val tripList = getUnSyncedTripDoUseCase(PreferenceUtils.getTripId())
                if (tripList.isNotEmpty()) {
                    postUnSyncedTripToConXUseCase(
                        tripList,
                        PreferenceUtils.getUUID()
                    )
                }
            }
        }
    }

    fun getTripsFromDb() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                mTripsList.postValue(getTripsUseCase())
            }
        }
    }

    fun getTripsFromDbLiveData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The use case result is posted as the trip count for observers of
                // handleTripsCount.
                mTodayTripsCount.postValue(getTripsLiveDataUseCase())
            }
        }
    }

    fun getUnSyncTripsFromDbLiveData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                mUnSyncTripsCount.postValue(getUnSyncTripsLiveDataUseCase())
            }
        }
    }

     fun getInternetStatus(){
         // Each call starts another Timer, so calling this twice polls twice as often. The first
         // check runs after 100 ms and then every 2000 ms on the timer thread.
         val timer = Timer()
         timer.scheduleAtFixedRate(object : TimerTask() {
             override fun run() {
                 val iconId = NetworkUtils.getInternetStatusIcon()
                 // The timer thread is not the main thread, so postValue is used.
                 mWifiStatus.postValue(iconId)
             }
         }, 100, 2000)
     }

    fun getNearByTrucks() {
        val timer = Timer()
        // Runs first after 100 ms and then every 20000 ms. Each call starts another independent
        // Timer.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // The launch uses the scope's main dispatcher with no IO switch, so the use case
                // starts on the main thread. Once the ViewModel's scope is cancelled, these
                // launches no longer run, but the timer keeps firing.
                viewModelScope.launch {
                    getTrucksUseCase{mNearByTrucks.postValue(it)}
                }
            }
        }, 100, 20000)
    }

    fun postTicks() {
        val timer = Timer()
        // Runs first after 1000 ms and then every 5000 ms. At fixed rate, delayed runs are made up
        // in quick succession.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Each tick starts a new coroutine without waiting for the previous one, so a post
                // slower than 5 s can overlap the next.
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        postUnSyncedTicksToConXUseCase()
                    }
                }
            }
        }, 1000, 5000)
    }


}
