/*
 * Shows the list of stored trips, read from the activity-scoped HomeViewModel. It switches between
 * the list and an empty-state label whenever handleTripsList emits. onViewCreated sets up the
 * observers first, then the adapter and the database load, then the colours. Taps on a row pass
 * the trip to the shared view model. A SharedPreferences listener re-applies the theme colours
 * when the selected theme changes, and it is registered only between onResume and onPause.
 */
package leica.conx.earthmover.ui.fragments

import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import leica.conx.earthmover.databinding.HistoryBinding
import leica.conx.earthmover.ui.adapters.TripsLisAdapter
import leica.conx.earthmover.utils.AssetUtils
import leica.conx.earthmover.utils.PreferenceUtils
import leica.conx.earthmover.viewmodels.HomeViewModel

@AndroidEntryPoint
class HistoryFragment : Fragment() {
    private lateinit var binding: HistoryBinding
    /**
     * Kept in a field because SharedPreferences holds its change listeners only weakly, and the
     * same instance is needed to unregister.
     */
    private var preferenceListener: OnSharedPreferenceChangeListener? = null
    /**
     * Activity-scoped, so other fragments see the same trip list and the selected trip.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    private lateinit var tripsLisAdapter: TripsLisAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without the container; the fragment returns the root view for the system to
        // attach.
        binding = HistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        initClickListeners()
        initUI()
    }

    override fun onResume() {
        super.onResume()
        // The listener is always set in onViewCreated, which runs before onResume.
        PreferenceUtils.preferences?.registerOnSharedPreferenceChangeListener(
            preferenceListener,
        )
    }

    override fun onPause() {
        super.onPause()
        PreferenceUtils.preferences?.unregisterOnSharedPreferenceChangeListener(
            preferenceListener,
        )
    }

    /**
     * Creates the adapter before asking for the trips. The observer's use of the lateinit adapter
     * relies on LiveData delivering values only once the view lifecycle is started, which is after
     * this runs.
     */
    private fun initClickListeners() {
        initRecyclerView()
        homeViewModel.getTripsFromDb()
    }

    private fun initObservers() {
        // Only changes to the theme key matter; any other preference change is ignored.
        preferenceListener = OnSharedPreferenceChangeListener { _, key ->
            if (key == PreferenceUtils.SELECTED_THEME) {
                initUI()
            }
        }
        homeViewModel.handleTripsList.observe(
            viewLifecycleOwner,
            Observer { list ->
                hideViews()
                if (!list.isNullOrEmpty()) {
                    binding.rvMaterials.isVisible = true
                    // Null entries are dropped. A non-empty list made only of nulls still shows
                    // the list view, just with no rows.
                    tripsLisAdapter.refreshList(list.filterNotNull())
                } else {
                    binding.tvNoItems.isVisible = true
                }
            },
        )
    }

    private fun hideViews() {
        binding.rvMaterials.isVisible = false
        binding.tvNoItems.isVisible = false
    }

    private fun initRecyclerView() {
        binding.rvMaterials.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        tripsLisAdapter =
            TripsLisAdapter(requireContext()) { homeViewModel.setCurrentTripDetailsDo(it) }
        binding.rvMaterials.adapter = tripsLisAdapter
    }

    /**
     * Colours are read fresh from AssetUtils each time, so calling this again after a theme change
     * restyles the screen in place.
     */
    private fun initUI() {
        binding.tvTitle.setBackgroundColor(AssetUtils.getFragmentTitleBackgroundColor())
        binding.tvTitle.setTextColor(AssetUtils.getFragmentTitleColor())
        binding.rvMaterials.setBackgroundColor(AssetUtils.getSettingsFragmentBackground())
        binding.clRootLayout.setBackgroundColor(AssetUtils.getSettingsFragmentBackground())
        binding.tvNoItems.setTextColor(AssetUtils.getFragmentTitleColor())
    }
}
