/*
 * Builds HomeViewModel objects for dependency injection. It holds one javax.inject Provider per
 * constructor dependency and resolves them only when an instance is requested. Providers arrive
 * through the constructor or the static create method and are kept in final fields. get() pulls
 * one value from each provider and hands them all to newInstance, which calls the HomeViewModel
 * constructor. Nothing is cached here, so every get() call yields a separate HomeViewModel, and
 * the 28 dependencies must keep one fixed order across the fields, the constructor, create, get
 * and newInstance.
 */
package leica.conx.earthmover.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import leica.conx.earthmover.usecases.ClearAllTablesUseCase;
import leica.conx.earthmover.usecases.DeleteIncompleteTripsUseCase;
import leica.conx.earthmover.usecases.DeleteOldTicksUseCase;
import leica.conx.earthmover.usecases.DeleteOldTripsUseCase;
import leica.conx.earthmover.usecases.EndCurrentTripUseCase;
import leica.conx.earthmover.usecases.GetCoordinatesForTripUseCase;
import leica.conx.earthmover.usecases.GetCurrentTripUseCase;
import leica.conx.earthmover.usecases.GetMaterialFromUUIDUseCase;
import leica.conx.earthmover.usecases.GetMaterialsUseCase;
import leica.conx.earthmover.usecases.GetOverlayListUseCase;
import leica.conx.earthmover.usecases.GetProjectNameUseCase;
import leica.conx.earthmover.usecases.GetSelectedOverlayUseCase;
import leica.conx.earthmover.usecases.GetTripsLiveDataUseCase;
import leica.conx.earthmover.usecases.GetTripsUseCase;
import leica.conx.earthmover.usecases.GetTrucksUseCase;
import leica.conx.earthmover.usecases.GetUnSyncTripsLiveDataUseCase;
import leica.conx.earthmover.usecases.GetUnSyncedTripDoUseCase;
import leica.conx.earthmover.usecases.GetUnitNameUseCase;
import leica.conx.earthmover.usecases.PairCodeConXStatusUseCase;
import leica.conx.earthmover.usecases.PairCodeUseCase;
import leica.conx.earthmover.usecases.PostProfileUseCase;
import leica.conx.earthmover.usecases.PostUnSyncedTicksToConXUseCase;
import leica.conx.earthmover.usecases.PostUnSyncedTripToConXUseCase;
import leica.conx.earthmover.usecases.ResetSelectedOverlayUseCase;
import leica.conx.earthmover.usecases.SaveCoordinateUseCase;
import leica.conx.earthmover.usecases.SaveNewTripUseCase;
import leica.conx.earthmover.usecases.UpdateMaterialForCurrentTripUseCase;
import leica.conx.earthmover.usecases.UpdateOverlayUseCase;

/**
 * Implements Dagger's Factory, which extends Provider, so the injection graph can treat this
 * object as a source of HomeViewModel values. Its only state is the 28 provider references, which
 * are set once and never reassigned, so one factory can be called repeatedly.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Each field holds a Provider rather than a use case, so building the factory creates no use
   * cases. They are obtained only inside get(), once per call, and whether repeated calls return
   * the same use case object is decided by the bound provider, not by this class.
   */
  private final Provider<PairCodeUseCase> pairCodeUseCaseProvider;

  private final Provider<GetUnitNameUseCase> getUnitNameUseCaseProvider;

  private final Provider<GetProjectNameUseCase> getProjectNameUseCaseProvider;

  private final Provider<GetMaterialsUseCase> getMaterialsUseCaseProvider;

  /**
   * Named coordinateUseCaseProvider even though it supplies SaveCoordinateUseCase, so when
   * matching fields to parameters, go by the type rather than by the naming pattern of the
   * neighbouring fields.
   */
  private final Provider<SaveCoordinateUseCase> coordinateUseCaseProvider;

  private final Provider<GetOverlayListUseCase> getOverlayListUseCaseProvider;

  private final Provider<UpdateOverlayUseCase> updateOverlayUseCaseProvider;

  private final Provider<GetSelectedOverlayUseCase> getSelectedOverlayUseCaseProvider;

  private final Provider<SaveNewTripUseCase> saveNewTripUseCaseProvider;

  private final Provider<ClearAllTablesUseCase> clearAllTablesUseCaseProvider;

  private final Provider<UpdateMaterialForCurrentTripUseCase> updateMaterialForCurrentTripUseCaseProvider;

  private final Provider<GetCurrentTripUseCase> getCurrentTripUseCaseProvider;

  private final Provider<EndCurrentTripUseCase> endCurrentTripUseCaseProvider;

  private final Provider<DeleteIncompleteTripsUseCase> deleteIncompleteTripsUseCaseProvider;

  private final Provider<GetCoordinatesForTripUseCase> getCoordinatesForTripUseCaseProvider;

  private final Provider<ResetSelectedOverlayUseCase> resetSelectedOverlayUseCaseProvider;

  private final Provider<PostProfileUseCase> postProfileUseCaseProvider;

  private final Provider<GetUnSyncedTripDoUseCase> getUnSyncedTripDoUseCaseProvider;

  private final Provider<PostUnSyncedTripToConXUseCase> postUnSyncedTripToConXUseCaseProvider;

  private final Provider<PostUnSyncedTicksToConXUseCase> postUnSyncedTicksToConXUseCaseProvider;

  private final Provider<GetTripsUseCase> getTripsUseCaseProvider;

  private final Provider<GetTripsLiveDataUseCase> getTripsLiveDataUseCaseProvider;

  private final Provider<GetUnSyncTripsLiveDataUseCase> getUnSyncTripsLiveDataUseCaseProvider;

  private final Provider<DeleteOldTripsUseCase> deleteOldTripsUseCaseProvider;

  private final Provider<DeleteOldTicksUseCase> deleteOldTicksUseCaseProvider;

  private final Provider<GetTrucksUseCase> getTrucksUseCaseProvider;

  private final Provider<GetMaterialFromUUIDUseCase> getMaterialFromUUIDUseCaseProvider;

  /**
   * Like coordinateUseCaseProvider, this name drops the UseCase suffix of its type,
   * PairCodeConXStatusUseCase. It is the last dependency, and newInstance receives it as
   * pairCodeStatus in the final constructor slot.
   */
  private final Provider<PairCodeConXStatusUseCase> pairCodeStatusProvider;

  /**
   * Only copies references and performs no null checks. A null provider is accepted here and fails
   * later with a NullPointerException when get() calls it. This parameter order is the contract
   * that create relies on.
   */
  public HomeViewModel_Factory(Provider<PairCodeUseCase> pairCodeUseCaseProvider,
      Provider<GetUnitNameUseCase> getUnitNameUseCaseProvider,
      Provider<GetProjectNameUseCase> getProjectNameUseCaseProvider,
      Provider<GetMaterialsUseCase> getMaterialsUseCaseProvider,
      Provider<SaveCoordinateUseCase> coordinateUseCaseProvider,
      Provider<GetOverlayListUseCase> getOverlayListUseCaseProvider,
      Provider<UpdateOverlayUseCase> updateOverlayUseCaseProvider,
      Provider<GetSelectedOverlayUseCase> getSelectedOverlayUseCaseProvider,
      Provider<SaveNewTripUseCase> saveNewTripUseCaseProvider,
      Provider<ClearAllTablesUseCase> clearAllTablesUseCaseProvider,
      Provider<UpdateMaterialForCurrentTripUseCase> updateMaterialForCurrentTripUseCaseProvider,
      Provider<GetCurrentTripUseCase> getCurrentTripUseCaseProvider,
      Provider<EndCurrentTripUseCase> endCurrentTripUseCaseProvider,
      Provider<DeleteIncompleteTripsUseCase> deleteIncompleteTripsUseCaseProvider,
      Provider<GetCoordinatesForTripUseCase> getCoordinatesForTripUseCaseProvider,
      Provider<ResetSelectedOverlayUseCase> resetSelectedOverlayUseCaseProvider,
      Provider<PostProfileUseCase> postProfileUseCaseProvider,
      Provider<GetUnSyncedTripDoUseCase> getUnSyncedTripDoUseCaseProvider,
      Provider<PostUnSyncedTripToConXUseCase> postUnSyncedTripToConXUseCaseProvider,
      Provider<PostUnSyncedTicksToConXUseCase> postUnSyncedTicksToConXUseCaseProvider,
      Provider<GetTripsUseCase> getTripsUseCaseProvider,
      Provider<GetTripsLiveDataUseCase> getTripsLiveDataUseCaseProvider,
      Provider<GetUnSyncTripsLiveDataUseCase> getUnSyncTripsLiveDataUseCaseProvider,
      Provider<DeleteOldTripsUseCase> deleteOldTripsUseCaseProvider,
      Provider<DeleteOldTicksUseCase> deleteOldTicksUseCaseProvider,
      Provider<GetTrucksUseCase> getTrucksUseCaseProvider,
      Provider<GetMaterialFromUUIDUseCase> getMaterialFromUUIDUseCaseProvider,
      Provider<PairCodeConXStatusUseCase> pairCodeStatusProvider) {
    // The assignments need no particular order because none of them reads another field. Each
    // parameter only has to land in the field of the same type.
    this.pairCodeUseCaseProvider = pairCodeUseCaseProvider;
    this.getUnitNameUseCaseProvider = getUnitNameUseCaseProvider;
    this.getProjectNameUseCaseProvider = getProjectNameUseCaseProvider;
    this.getMaterialsUseCaseProvider = getMaterialsUseCaseProvider;
    this.coordinateUseCaseProvider = coordinateUseCaseProvider;
    this.getOverlayListUseCaseProvider = getOverlayListUseCaseProvider;
    this.updateOverlayUseCaseProvider = updateOverlayUseCaseProvider;
    this.getSelectedOverlayUseCaseProvider = getSelectedOverlayUseCaseProvider;
    this.saveNewTripUseCaseProvider = saveNewTripUseCaseProvider;
    this.clearAllTablesUseCaseProvider = clearAllTablesUseCaseProvider;
    this.updateMaterialForCurrentTripUseCaseProvider = updateMaterialForCurrentTripUseCaseProvider;
    this.getCurrentTripUseCaseProvider = getCurrentTripUseCaseProvider;
    this.endCurrentTripUseCaseProvider = endCurrentTripUseCaseProvider;
    this.deleteIncompleteTripsUseCaseProvider = deleteIncompleteTripsUseCaseProvider;
    this.getCoordinatesForTripUseCaseProvider = getCoordinatesForTripUseCaseProvider;
    this.resetSelectedOverlayUseCaseProvider = resetSelectedOverlayUseCaseProvider;
    this.postProfileUseCaseProvider = postProfileUseCaseProvider;
    this.getUnSyncedTripDoUseCaseProvider = getUnSyncedTripDoUseCaseProvider;
    this.postUnSyncedTripToConXUseCaseProvider = postUnSyncedTripToConXUseCaseProvider;
    this.postUnSyncedTicksToConXUseCaseProvider = postUnSyncedTicksToConXUseCaseProvider;
    this.getTripsUseCaseProvider = getTripsUseCaseProvider;
    this.getTripsLiveDataUseCaseProvider = getTripsLiveDataUseCaseProvider;
    this.getUnSyncTripsLiveDataUseCaseProvider = getUnSyncTripsLiveDataUseCaseProvider;
    this.deleteOldTripsUseCaseProvider = deleteOldTripsUseCaseProvider;
    this.deleteOldTicksUseCaseProvider = deleteOldTicksUseCaseProvider;
    this.getTrucksUseCaseProvider = getTrucksUseCaseProvider;
    this.getMaterialFromUUIDUseCaseProvider = getMaterialFromUUIDUseCaseProvider;
    this.pairCodeStatusProvider = pairCodeStatusProvider;
  }

  @Override
  public HomeViewModel get() {
    // Java evaluates arguments left to right, so the 28 provider.get() calls request dependencies
    // in declaration order, from pairCodeUseCaseProvider first to pairCodeStatusProvider last. If
    // any provider throws, the exception propagates and no HomeViewModel is built; values already
    // obtained from earlier providers are discarded by this method. Routing through newInstance
    // keeps the constructor call in a single place.
    return newInstance(pairCodeUseCaseProvider.get(), getUnitNameUseCaseProvider.get(), getProjectNameUseCaseProvider.get(), getMaterialsUseCaseProvider.get(), coordinateUseCaseProvider.get(), getOverlayListUseCaseProvider.get(), updateOverlayUseCaseProvider.get(), getSelectedOverlayUseCaseProvider.get(), saveNewTripUseCaseProvider.get(), clearAllTablesUseCaseProvider.get(), updateMaterialForCurrentTripUseCaseProvider.get(), getCurrentTripUseCaseProvider.get(), endCurrentTripUseCaseProvider.get(), deleteIncompleteTripsUseCaseProvider.get(), getCoordinatesForTripUseCaseProvider.get(), resetSelectedOverlayUseCaseProvider.get(), postProfileUseCaseProvider.get(), getUnSyncedTripDoUseCaseProvider.get(), postUnSyncedTripToConXUseCaseProvider.get(), postUnSyncedTicksToConXUseCaseProvider.get(), getTripsUseCaseProvider.get(), getTripsLiveDataUseCaseProvider.get(), getUnSyncTripsLiveDataUseCaseProvider.get(), deleteOldTripsUseCaseProvider.get(), deleteOldTicksUseCaseProvider.get(), getTrucksUseCaseProvider.get(), getMaterialFromUUIDUseCaseProvider.get(), pairCodeStatusProvider.get());
  }

  /**
   * Static equivalent of the constructor. It takes the same 28 providers in the same order and
   * returns a new factory on every call, so wiring code can obtain a factory without calling the
   * constructor directly.
   */
  public static HomeViewModel_Factory create(
      Provider<PairCodeUseCase> pairCodeUseCaseProvider,
      Provider<GetUnitNameUseCase> getUnitNameUseCaseProvider,
      Provider<GetProjectNameUseCase> getProjectNameUseCaseProvider,
      Provider<GetMaterialsUseCase> getMaterialsUseCaseProvider,
      Provider<SaveCoordinateUseCase> coordinateUseCaseProvider,
      Provider<GetOverlayListUseCase> getOverlayListUseCaseProvider,
      Provider<UpdateOverlayUseCase> updateOverlayUseCaseProvider,
      Provider<GetSelectedOverlayUseCase> getSelectedOverlayUseCaseProvider,
      Provider<SaveNewTripUseCase> saveNewTripUseCaseProvider,
      Provider<ClearAllTablesUseCase> clearAllTablesUseCaseProvider,
      Provider<UpdateMaterialForCurrentTripUseCase> updateMaterialForCurrentTripUseCaseProvider,
      Provider<GetCurrentTripUseCase> getCurrentTripUseCaseProvider,
      Provider<EndCurrentTripUseCase> endCurrentTripUseCaseProvider,
      Provider<DeleteIncompleteTripsUseCase> deleteIncompleteTripsUseCaseProvider,
      Provider<GetCoordinatesForTripUseCase> getCoordinatesForTripUseCaseProvider,
      Provider<ResetSelectedOverlayUseCase> resetSelectedOverlayUseCaseProvider,
      Provider<PostProfileUseCase> postProfileUseCaseProvider,
      Provider<GetUnSyncedTripDoUseCase> getUnSyncedTripDoUseCaseProvider,
      Provider<PostUnSyncedTripToConXUseCase> postUnSyncedTripToConXUseCaseProvider,
      Provider<PostUnSyncedTicksToConXUseCase> postUnSyncedTicksToConXUseCaseProvider,
      Provider<GetTripsUseCase> getTripsUseCaseProvider,
      Provider<GetTripsLiveDataUseCase> getTripsLiveDataUseCaseProvider,
      Provider<GetUnSyncTripsLiveDataUseCase> getUnSyncTripsLiveDataUseCaseProvider,
      Provider<DeleteOldTripsUseCase> deleteOldTripsUseCaseProvider,
      Provider<DeleteOldTicksUseCase> deleteOldTicksUseCaseProvider,
      Provider<GetTrucksUseCase> getTrucksUseCaseProvider,
      Provider<GetMaterialFromUUIDUseCase> getMaterialFromUUIDUseCaseProvider,
      Provider<PairCodeConXStatusUseCase> pairCodeStatusProvider) {
    // Forwards every argument by position. Because all 28 parameter types differ, swapping two
    // arguments here is rejected at compile time instead of silently miswiring dependencies.
    return new HomeViewModel_Factory(pairCodeUseCaseProvider, getUnitNameUseCaseProvider, getProjectNameUseCaseProvider, getMaterialsUseCaseProvider, coordinateUseCaseProvider, getOverlayListUseCaseProvider, updateOverlayUseCaseProvider, getSelectedOverlayUseCaseProvider, saveNewTripUseCaseProvider, clearAllTablesUseCaseProvider, updateMaterialForCurrentTripUseCaseProvider, getCurrentTripUseCaseProvider, endCurrentTripUseCaseProvider, deleteIncompleteTripsUseCaseProvider, getCoordinatesForTripUseCaseProvider, resetSelectedOverlayUseCaseProvider, postProfileUseCaseProvider, getUnSyncedTripDoUseCaseProvider, postUnSyncedTripToConXUseCaseProvider, postUnSyncedTicksToConXUseCaseProvider, getTripsUseCaseProvider, getTripsLiveDataUseCaseProvider, getUnSyncTripsLiveDataUseCaseProvider, deleteOldTripsUseCaseProvider, deleteOldTicksUseCaseProvider, getTrucksUseCaseProvider, getMaterialFromUUIDUseCaseProvider, pairCodeStatusProvider);
  }

  /**
   * Builds a HomeViewModel directly from already-resolved use case instances, bypassing providers
   * entirely. get() relies on it, and it can also be called directly with instances supplied by
   * the caller, since it adds no checks or transformations of its own.
   */
  public static HomeViewModel newInstance(PairCodeUseCase pairCodeUseCase,
      GetUnitNameUseCase getUnitNameUseCase, GetProjectNameUseCase getProjectNameUseCase,
      GetMaterialsUseCase getMaterialsUseCase, SaveCoordinateUseCase coordinateUseCase,
      GetOverlayListUseCase getOverlayListUseCase, UpdateOverlayUseCase updateOverlayUseCase,
      GetSelectedOverlayUseCase getSelectedOverlayUseCase, SaveNewTripUseCase saveNewTripUseCase,
      ClearAllTablesUseCase clearAllTablesUseCase,
      UpdateMaterialForCurrentTripUseCase updateMaterialForCurrentTripUseCase,
      GetCurrentTripUseCase getCurrentTripUseCase, EndCurrentTripUseCase endCurrentTripUseCase,
      DeleteIncompleteTripsUseCase deleteIncompleteTripsUseCase,
      GetCoordinatesForTripUseCase getCoordinatesForTripUseCase,
      ResetSelectedOverlayUseCase resetSelectedOverlayUseCase, PostProfileUseCase postProfileUseCase,
      GetUnSyncedTripDoUseCase getUnSyncedTripDoUseCase,
      PostUnSyncedTripToConXUseCase postUnSyncedTripToConXUseCase,
      PostUnSyncedTicksToConXUseCase postUnSyncedTicksToConXUseCase,
      GetTripsUseCase getTripsUseCase, GetTripsLiveDataUseCase getTripsLiveDataUseCase,
      GetUnSyncTripsLiveDataUseCase getUnSyncTripsLiveDataUseCase,
      DeleteOldTripsUseCase deleteOldTripsUseCase, DeleteOldTicksUseCase deleteOldTicksUseCase,
      GetTrucksUseCase getTrucksUseCase, GetMaterialFromUUIDUseCase getMaterialFromUUIDUseCase,
      PairCodeConXStatusUseCase pairCodeStatus) {
    // The argument order must match the HomeViewModel constructor's parameter order. Adding,
    // removing or reordering a dependency there means updating the fields, the constructor,
    // create, get and this call together. For example, inserting a new use case as the third
    // constructor parameter shifts getProjectNameUseCase to fourth place, and every list here
    // needs the same insertion.
    return new HomeViewModel(pairCodeUseCase, getUnitNameUseCase, getProjectNameUseCase, getMaterialsUseCase, coordinateUseCase, getOverlayListUseCase, updateOverlayUseCase, getSelectedOverlayUseCase, saveNewTripUseCase, clearAllTablesUseCase, updateMaterialForCurrentTripUseCase, getCurrentTripUseCase, endCurrentTripUseCase, deleteIncompleteTripsUseCase, getCoordinatesForTripUseCase, resetSelectedOverlayUseCase, postProfileUseCase, getUnSyncedTripDoUseCase, postUnSyncedTripToConXUseCase, postUnSyncedTicksToConXUseCase, getTripsUseCase, getTripsLiveDataUseCase, getUnSyncTripsLiveDataUseCase, deleteOldTripsUseCase, deleteOldTicksUseCase, getTrucksUseCase, getMaterialFromUUIDUseCase, pairCodeStatus);
  }
}
