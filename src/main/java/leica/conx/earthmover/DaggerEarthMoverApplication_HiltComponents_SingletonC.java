/*
 * Builds the app's object graph. The Builder needs only an ApplicationContextModule and creates
 * SingletonCImpl, which sets up memoized providers for Retrofit, the ConX API, the Room database
 * and its DAOs. The other components are reached through chains of builders: activity-retained,
 * then activity, then fragment, and from the activity also the ViewModel component. Each child
 * holds references to its parents, so every provider it reads from SingletonCImpl is shared across
 * the app. Every inject method has an empty body, so injection sets no fields. HomeViewModel is
 * the only view model, offered through a one-entry key set and map.
 */
package leica.conx.earthmover;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import leica.conx.earthmover.database.daos.CoordinatesDao;
import leica.conx.earthmover.database.daos.MaterialsDao;
import leica.conx.earthmover.database.daos.OverlayDao;
import leica.conx.earthmover.database.daos.ProjectsDao;
import leica.conx.earthmover.database.daos.TripsDao;
import leica.conx.earthmover.database.daos.UnitsDao;
import leica.conx.earthmover.database.entites.EarthMoverDatabase;
import leica.conx.earthmover.di.ApiModule;
import leica.conx.earthmover.di.ApiModule_GetRetrofitFactory;
import leica.conx.earthmover.di.ApiModule_ProvidesLiecaConXApiFactory;
import leica.conx.earthmover.di.DatabaseModule;
import leica.conx.earthmover.di.DatabaseModule_ProvidesCoordinatesDaoFactory;
import leica.conx.earthmover.di.DatabaseModule_ProvidesEarthMoverDatabaseFactory;
import leica.conx.earthmover.di.DatabaseModule_ProvidesMaterialsDaoFactory;
import leica.conx.earthmover.di.DatabaseModule_ProvidesOverlayDaoFactory;
import leica.conx.earthmover.di.DatabaseModule_ProvidesProjectsDaoFactory;
import leica.conx.earthmover.di.DatabaseModule_ProvidesTripsDaoFactory;
import leica.conx.earthmover.di.DatabaseModule_ProvidesUnitsDaoFactory;
import leica.conx.earthmover.network.LeicaConXApi;
import leica.conx.earthmover.repositories.CoordinatesRepository;
import leica.conx.earthmover.repositories.CoordinatesRepository_Factory;
import leica.conx.earthmover.repositories.MaterialsRepository;
import leica.conx.earthmover.repositories.MaterialsRepository_Factory;
import leica.conx.earthmover.repositories.SettingsRepository;
import leica.conx.earthmover.repositories.SettingsRepository_Factory;
import leica.conx.earthmover.repositories.TripsRepository;
import leica.conx.earthmover.repositories.TripsRepository_Factory;
import leica.conx.earthmover.repositories.TrucksRepository;
import leica.conx.earthmover.repositories.TrucksRepository_Factory;
import leica.conx.earthmover.ui.BaseActivity;
import leica.conx.earthmover.ui.BaseActivity_GeneratedInjector;
import leica.conx.earthmover.ui.HomeActivity;
import leica.conx.earthmover.ui.HomeActivity_GeneratedInjector;
import leica.conx.earthmover.ui.fragments.HistoryDetailsFragment;
import leica.conx.earthmover.ui.fragments.HistoryDetailsFragment_GeneratedInjector;
import leica.conx.earthmover.ui.fragments.HistoryFragment;
import leica.conx.earthmover.ui.fragments.HistoryFragment_GeneratedInjector;
import leica.conx.earthmover.ui.fragments.MapFragment;
import leica.conx.earthmover.ui.fragments.MapFragmentNew;
import leica.conx.earthmover.ui.fragments.MapFragmentNew_GeneratedInjector;
import leica.conx.earthmover.ui.fragments.MapFragment_GeneratedInjector;
import leica.conx.earthmover.ui.fragments.SettingsFragment;
import leica.conx.earthmover.ui.fragments.SettingsFragment_GeneratedInjector;
import leica.conx.earthmover.usecases.ClearAllTablesUseCase_Factory;
import leica.conx.earthmover.usecases.DeleteIncompleteTripsUseCase_Factory;
import leica.conx.earthmover.usecases.DeleteOldTicksUseCase_Factory;
import leica.conx.earthmover.usecases.DeleteOldTripsUseCase_Factory;
import leica.conx.earthmover.usecases.EndCurrentTripUseCase_Factory;
import leica.conx.earthmover.usecases.GetCoordinatesForTripUseCase_Factory;
import leica.conx.earthmover.usecases.GetCurrentTripUseCase_Factory;
import leica.conx.earthmover.usecases.GetMaterialFromUUIDUseCase_Factory;
import leica.conx.earthmover.usecases.GetMaterialsUseCase_Factory;
import leica.conx.earthmover.usecases.GetOverlayListUseCase_Factory;
import leica.conx.earthmover.usecases.GetProjectNameUseCase_Factory;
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
import leica.conx.earthmover.viewmodels.HomeViewModel;
import leica.conx.earthmover.viewmodels.HomeViewModel_Factory;
import leica.conx.earthmover.viewmodels.HomeViewModel_HiltModules;

import retrofit2.Retrofit;

/**
 * The app's Hilt component tree (singleton, activity-retained, activity, fragment and ViewModel
 * components), written by hand in the form Dagger generates it. ApiModule's and DatabaseModule's
 * bindings are singletons; repositories, use cases and HomeViewModel are made anew on each request.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerEarthMoverApplication_HiltComponents_SingletonC {
  // Private, so no instance of the outer class is ever made and builder() is the only way in.
  private DaggerEarthMoverApplication_HiltComponents_SingletonC() {
  }

  // Hilt_EarthMoverApplication's component supplier calls
  // builder().applicationContextModule(...).build() on this.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one module that has to come from outside; build() creates ApiModule and
  // DatabaseModule itself with their no-argument constructors.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule is called, and build() rejects that null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws a NullPointerException straight away on a null module, so the failure
      // shows at the caller and not later in build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public SingletonComponent build() {
      // Throws an IllegalStateException if applicationContextModule was never called, before any
      // provider exists.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each build creates new module objects and a new SingletonCImpl, so two builds give two
      // separate graphs whose memoized providers are not shared, for example two database
      // instances.
      return new SingletonCImpl(new ApiModule(), applicationContextModule, new DatabaseModule());
    }
  }

  // Takes no input from its caller; the only thing it needs is the singleton component it was made
  // with.
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Each build makes a new ActivityRetainedCImpl, and each one memoizes its own
      // ActivityRetainedLifecycle.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Requires an Activity before build, but the activity is only checked and is never handed to
  // ActivityCImpl, because nothing in that component depends on it.
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity() is called; build checks it.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity fails here with a NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Throws an IllegalStateException if activity() was skipped, even though the value is not
      // used afterwards.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
    }
  }

  // Same pattern as ActivityCBuilder one level down: the fragment must be set but is only checked,
  // and the new component gets the three parent components.
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment fails here with a NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // Throws an IllegalStateException if fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // Both savedStateHandle and viewModelLifecycle must be set before build, but neither reaches
  // ViewModelCImpl, whose bindings need only the singleton providers.
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects null at once with a NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Rejects null at once with a NullPointerException.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // The handle is checked first, so if both values are missing the error names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build makes a new ViewModelCImpl, whose constructor runs initialize() and creates new
      // repository and use-case providers for that one view model.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl);
    }
  }

  // Serves five fragment types through the injector interfaces it implements. All five inject
  // methods are empty, so the fragments get no members from this component. Its only working
  // method hands view-model creation to the enclosing activity component.
  private static final class FragmentCImpl implements FragmentComponent, GeneratedComponent,
      DefaultViewModelFactories.FragmentEntryPoint, SettingsFragment_GeneratedInjector,
      HistoryDetailsFragment_GeneratedInjector, MapFragment_GeneratedInjector,
      MapFragmentNew_GeneratedInjector, HistoryFragment_GeneratedInjector {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates, so a fragment sees the same view-model keys as its activity. Each call still
      // gets a new ViewModelCBuilder from the activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Empty, as are the four other fragment inject methods below: calling them sets nothing on the
     * fragment.
     */
    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
    }

    @Override
    public void injectHistoryDetailsFragment(HistoryDetailsFragment historyDetailsFragment) {
    }

    @Override
    public void injectMapFragment(MapFragment mapFragment) {
    }

    @Override
    public void injectMapFragmentNew(MapFragmentNew mapFragmentNew) {
    }

    @Override
    public void injectHistoryFragment(HistoryFragment historyFragment) {
    }
  }

  // Activity-level component for HomeActivity and BaseActivity. It offers the view-model factory
  // pieces and builds fragment components that keep this activity as their parent.
  private static final class ActivityCImpl implements ActivityComponent, GeneratedComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      HomeActivity_GeneratedInjector, BaseActivity_GeneratedInjector {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference kept as a field, in the same way as the other components, so it can be passed
     * to child builders.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the key set with a new ViewModelCBuilder on every call, so every ViewModel component
      // built through it starts from the singleton and retained components given here.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    public Set<String> getViewModelKeys() {
      // A one-element set. ViewModelCImpl.getHiltViewModelMap uses the literal HomeViewModel class
      // name as its one key, so the string returned by KeyModule.provide has to equal that name
      // for the two to match.
      return Collections.<String>singleton(HomeViewModel_HiltModules.KeyModule.provide());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes itself as the parent activity, so each fragment component links back to this
      // activity and its retained and singleton parents.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Empty: HomeActivity gets no fields from this component.
     */
    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
    }
  }

  // Builds HomeViewModel. Its providers are created once per instance in initialize() and are not
  // memoized, so every get() builds new objects. These objects sit on top of the singleton API and
  // DAO providers.
  private static final class ViewModelCImpl implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Assigned in initialize() and not in a field initializer, because they need the singleton
     * providers that arrive in the constructor.
     */
    private Provider<SettingsRepository> settingsRepositoryProvider;

    private Provider<TripsRepository> tripsRepositoryProvider;

    private Provider<CoordinatesRepository> coordinatesRepositoryProvider;

    private Provider<MaterialsRepository> materialsRepositoryProvider;

    private Provider<TrucksRepository> trucksRepositoryProvider;

    /**
     * The only provider in the map returned by getHiltViewModelMap.
     */
    private Provider<HomeViewModel> homeViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // Must run after both parent references are set, because initialize() reads singletonCImpl's
      // provider fields.
      initialize();
    }

    /**
     * Repository providers are assigned first because the use-case factories below capture the
     * provider objects when they are created, and a factory created earlier would hold null. The
     * lambdas read the fields only when they are called.
     */
    private void initialize() {
      // Built from five singleton providers, so every SettingsRepository shares one API, one set
      // of DAOs and one database.
      this.settingsRepositoryProvider = SettingsRepository_Factory.create(singletonCImpl.providesLiecaConXApiProvider, singletonCImpl.providesUnitsDaoProvider, singletonCImpl.providesProjectsDaoProvider, singletonCImpl.providesOverlayDaoProvider, singletonCImpl.providesEarthMoverDatabaseProvider);
      this.tripsRepositoryProvider = TripsRepository_Factory.create(singletonCImpl.providesLiecaConXApiProvider, singletonCImpl.providesTripsDaoProvider);
      this.coordinatesRepositoryProvider = CoordinatesRepository_Factory.create(singletonCImpl.providesLiecaConXApiProvider, singletonCImpl.providesCoordinatesDaoProvider);
      this.materialsRepositoryProvider = MaterialsRepository_Factory.create(singletonCImpl.providesLiecaConXApiProvider, singletonCImpl.providesMaterialsDaoProvider);
      // Needs only the API, so it does not touch the database.
      this.trucksRepositoryProvider = TrucksRepository_Factory.create(singletonCImpl.providesLiecaConXApiProvider);
      // Use cases without a *_Factory class are built by their @Inject constructors directly.
      this.homeViewModelProvider = HomeViewModel_Factory.create(
          () -> new PairCodeUseCase(settingsRepositoryProvider.get()),
          () -> new GetUnitNameUseCase(settingsRepositoryProvider.get()),
          GetProjectNameUseCase_Factory.create(settingsRepositoryProvider),
          GetMaterialsUseCase_Factory.create(materialsRepositoryProvider),
          () -> new SaveCoordinateUseCase(coordinatesRepositoryProvider.get()),
          GetOverlayListUseCase_Factory.create(settingsRepositoryProvider),
          () -> new UpdateOverlayUseCase(settingsRepositoryProvider.get()),
          () -> new GetSelectedOverlayUseCase(settingsRepositoryProvider.get()),
          () -> new SaveNewTripUseCase(tripsRepositoryProvider.get()),
          ClearAllTablesUseCase_Factory.create(settingsRepositoryProvider),
          () -> new UpdateMaterialForCurrentTripUseCase(tripsRepositoryProvider.get()),
          GetCurrentTripUseCase_Factory.create(tripsRepositoryProvider, materialsRepositoryProvider),
          EndCurrentTripUseCase_Factory.create(tripsRepositoryProvider, coordinatesRepositoryProvider),
          DeleteIncompleteTripsUseCase_Factory.create(tripsRepositoryProvider),
          GetCoordinatesForTripUseCase_Factory.create(tripsRepositoryProvider, coordinatesRepositoryProvider),
          () -> new ResetSelectedOverlayUseCase(settingsRepositoryProvider.get()),
          () -> new PostProfileUseCase(settingsRepositoryProvider.get()),
          () -> new GetUnSyncedTripDoUseCase(tripsRepositoryProvider.get()),
          () -> new PostUnSyncedTripToConXUseCase(tripsRepositoryProvider.get()),
          () -> new PostUnSyncedTicksToConXUseCase(coordinatesRepositoryProvider.get()),
          () -> new GetTripsUseCase(tripsRepositoryProvider.get()),
          () -> new GetTripsLiveDataUseCase(tripsRepositoryProvider.get()),
          () -> new GetUnSyncTripsLiveDataUseCase(tripsRepositoryProvider.get()),
          DeleteOldTripsUseCase_Factory.create(tripsRepositoryProvider),
          DeleteOldTicksUseCase_Factory.create(coordinatesRepositoryProvider),
          () -> new GetTrucksUseCase(trucksRepositoryProvider.get()),
          GetMaterialFromUUIDUseCase_Factory.create(materialsRepositoryProvider),
          () -> new PairCodeConXStatusUseCase(settingsRepositoryProvider.get()));
    }

    /**
     * Exactly one entry. A view model whose name is not a key here cannot be created through this
     * component.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The raw cast widens Provider<HomeViewModel> to Provider<ViewModel> for the map's value
      // type. The class-level SuppressWarnings covers the unchecked warning.
      return Collections.<String, Provider<ViewModel>>singletonMap("leica.conx.earthmover.viewmodels.HomeViewModel", ((Provider) homeViewModelProvider));
    }
  }

  // Sits between the singleton and the activity components and holds the one
  // ActivityRetainedLifecycle for its lifetime.
  private static final class ActivityRetainedCImpl implements ActivityRetainedComponent,
      GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self-reference passed to ActivityCBuilder so activities built from here share this retained
     * component.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // Runs in the constructor, so the lifecycle provider exists before
      // getActivityRetainedLifecycle can be called.
      initialize();
    }

    private void initialize() {
      // DoubleCheck memoizes the factory, so every call to getActivityRetainedLifecycle on this
      // component returns the same lifecycle object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder. The activity components it makes all share this retained
      // component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  // Root of the graph. It holds the three modules and the memoized providers that every child
  // component reads.
  private static final class SingletonCImpl implements SingletonComponent, GeneratedComponent,
      EarthMoverApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * Kept because its provider factories call methods on this module instance.
     */
    private final ApiModule apiModule;

    private final ApplicationContextModule applicationContextModule;

    private final DatabaseModule databaseModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Input to providesLiecaConXApiProvider, so it is created first.
     */
    private Provider<Retrofit> getRetrofitProvider;

    private Provider<LeicaConXApi> providesLiecaConXApiProvider;

    /**
     * Shared by every DAO provider below, so all DAOs come from one database object per component.
     */
    private Provider<EarthMoverDatabase> providesEarthMoverDatabaseProvider;

    private Provider<UnitsDao> providesUnitsDaoProvider;

    private Provider<ProjectsDao> providesProjectsDaoProvider;

    private Provider<OverlayDao> providesOverlayDaoProvider;

    private Provider<TripsDao> providesTripsDaoProvider;

    private Provider<CoordinatesDao> providesCoordinatesDaoProvider;

    private Provider<MaterialsDao> providesMaterialsDaoProvider;

    private SingletonCImpl(ApiModule apiModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        DatabaseModule databaseModuleParam) {
      this.apiModule = apiModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.databaseModule = databaseModuleParam;
      // Must finish before any child component is built, because the children copy these provider
      // fields.
      initialize();
    }

    /**
     * Order matters: the Retrofit and database providers have to exist before the API and DAO
     * factories that capture them, or those factories would hold null.
     */
    private void initialize() {
      // DoubleCheck runs getRetrofit only on the first get(); later calls, from any thread, return
      // that same instance.
      this.getRetrofitProvider = DoubleCheck.provider(ApiModule_GetRetrofitFactory.create(apiModule));
      this.providesLiecaConXApiProvider = DoubleCheck.provider(ApiModule_ProvidesLiecaConXApiFactory.create(apiModule, getRetrofitProvider));
      // The database is made lazily on first get(), with the application Context taken from
      // ApplicationContextModule.
      this.providesEarthMoverDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvidesEarthMoverDatabaseFactory.create(databaseModule, ApplicationContextModule_ProvideContextFactory.create(applicationContextModule)));
      // Each DAO provider is memoized separately, but each one draws on the same memoized
      // database.
      this.providesUnitsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidesUnitsDaoFactory.create(databaseModule, providesEarthMoverDatabaseProvider));
      this.providesProjectsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidesProjectsDaoFactory.create(databaseModule, providesEarthMoverDatabaseProvider));
      this.providesOverlayDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidesOverlayDaoFactory.create(databaseModule, providesEarthMoverDatabaseProvider));
      this.providesTripsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidesTripsDaoFactory.create(databaseModule, providesEarthMoverDatabaseProvider));
      this.providesCoordinatesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidesCoordinatesDaoFactory.create(databaseModule, providesEarthMoverDatabaseProvider));
      this.providesMaterialsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidesMaterialsDaoFactory.create(databaseModule, providesEarthMoverDatabaseProvider));
    }

    /**
     * Empty, so the application object gets no injected members.
     */
    @Override
    public void injectEarthMoverApplication(EarthMoverApplication earthMoverApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns no values, so no binding contributes a setting for the fragment getContext flag.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call makes a new builder tied to this singleton component.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }
  }
}
