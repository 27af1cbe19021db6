/*
 * Settings screen for pairing the device, choosing a map overlay, showing the unit name and
 * switching between day and night themes. User actions call methods on the shared HomeViewModel,
 * and results come back through LiveData observers that update the binding, so most requests and
 * their screen updates sit in different methods. The fragment also keeps some state of its own:
 * the open pair-code dialog, the overlay last chosen in the picker, and a preference listener that
 * is registered only while the fragment is resumed. The listener is created in onViewCreated, so
 * it exists before onResume registers it.
 */
package leica.conx.earthmover.ui.fragments

import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.torvefen.valuepicker.model.Orientation
import com.torvefen.valuepicker.model.PickerItem
import com.torvefen.valuepicker.model.Size
import dagger.hilt.android.AndroidEntryPoint
import leica.conx.earthmover.R
import leica.conx.earthmover.database.entites.OverlayEntity
import leica.conx.earthmover.databinding.SettingsNewBinding
import leica.conx.earthmover.models.ErrorDo
import leica.conx.earthmover.ui.dialogs.CommonDialogs
import leica.conx.earthmover.utils.AppConstants
import leica.conx.earthmover.utils.AssetUtils
import leica.conx.earthmover.utils.NetworkUtils
import leica.conx.earthmover.utils.PreferenceUtils
import leica.conx.earthmover.viewmodels.HomeViewModel
import java.net.HttpURLConnection

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(), CompoundButton.OnCheckedChangeListener {

    private lateinit var binding: SettingsNewBinding
    /**
     * activityViewModels scopes this instance to the host activity, so it is shared with other
     * fragments of that activity.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Kept so the pair-code status observer can dismiss the dialog once a status arrives.
     */
    private var pairCodeDialog: AlertDialog? = null
    /**
     * Assigned in initObservers; onResume reads it, so it must be set before the first resume or
     * access throws.
     */
    private lateinit var preferenceListener: OnSharedPreferenceChangeListener
    /**
     * Set by the picker's item listener and only applied when Confirm is pressed; it keeps its
     * value between picker openings.
     */
    private var selectedOverlay: OverlayEntity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingsNewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before initClickListeners issues the view model requests whose
        // results they render.
        initObservers()
        initClickListeners()
        setThemeLayout()
        initUI()
    }

    override fun onResume() {
        super.onResume()
        PreferenceUtils.preferences?.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun onPause() {
        super.onPause()
        PreferenceUtils.preferences?.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    private fun initClickListeners() {
        binding.swPairSwitch.setOnCheckedChangeListener(this)
        // The result arrives through the handleSelectedOverlay observer, which sets the overlay
        // button text.
        homeViewModel.getSelectedOverlay()
        // A stored access token is treated as the paired state; updateSwitch checks the switch
        // without firing onCheckedChanged.
        if (PreferenceUtils.getAccessToken() != null) {
            updateSwitch(true)
            getProjectNameAndUnitName()
        }
        with(binding) {
            buttonOverlay.setOnClickListener {
                    if (PreferenceUtils.getAccessToken() != null) {
                        // The list comes back through handleOverlaysList and opens the picker in
                        // initOverlayPicker.
                        homeViewModel.getOverlayList()
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.please_pair_device_overlays), Toast.LENGTH_LONG).show()
                    }
            }
            clTheme.apply {
                ivDayTheme.setOnClickListener {
                    // Writing the theme preference fires preferenceListener while resumed, which
                    // recolors via initUI; setThemeLayout moves the highlight.
                    PreferenceUtils.setTheme(AppConstants.Theme.DAY_THEME)
                    setThemeLayout()
                }
                ivNightTheme.setOnClickListener {
                    PreferenceUtils.setTheme(AppConstants.Theme.NIGHT_THEME)
                    setThemeLayout()
                }
            }

            btnConfirm.setOnClickListener {
                hideOverlay()
                // If nothing was picked, the button shows the no-overlay text and no update is
                // sent.
                buttonOverlay.text = selectedOverlay?.name ?: resources.getString(R.string.no_overlay)
                selectedOverlay?.let { homeViewModel.updateSelectedOverlay(it) }
            }
            // While the overlay picker is open, back closes it. Otherwise the press is handed on to
            // the dispatcher's other handlers, and the callback stays on for the picker.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    if(clOverlayPickerView.isVisible){
                        hideOverlay()
                    } else {
                        // Disabling itself first stops the dispatcher from handing the press
                        // straight back to this callback; it is re-enabled afterwards.
                        this.isEnabled = false
                        activity?.onBackPressedDispatcher?.onBackPressed()
                        this.isEnabled = true
                    }
                }
            })
            // Initial value from the view model; later updates come from the handleUnitName
            // observer.
            tvUnitName.text = homeViewModel.getUnitName()?.name ?: getString(R.string.no_name)

        }
    }

    private fun initObservers() {
        preferenceListener = OnSharedPreferenceChangeListener { _, key ->
            if (key == PreferenceUtils.SELECTED_THEME) {
                initUI()
            }
        }

        homeViewModel.handleError.observe(viewLifecycleOwner){
            CommonDialogs.showErrorDialog(requireContext(), it){
            }
        }
        homeViewModel.handleUnitName.observe(viewLifecycleOwner){
            // A null unit or name leaves the current text unchanged.
            it?.name?.let { name ->
                binding.tvUnitName.text = name
            }
        }

        // After unpairing, labels fall back to their defaults and the switch gets its default
        // thumb and track.
        homeViewModel.handleUnpairSettings.observe(viewLifecycleOwner){
            binding.tvUnitName.text = getString(R.string.no_name)
            binding.buttonOverlay.text = resources.getString(R.string.no_overlay)
            setSwitchResources()
        }

        homeViewModel.handleSelectedOverlay.observe(viewLifecycleOwner){
            binding.buttonOverlay.text = it?.name ?: resources.getString(R.string.no_overlay)
        }

        homeViewModel.handlePairCodeStatus.observe(viewLifecycleOwner){
            // The dialog is dismissed on any status emission; the success toast shows only when a
            // token is present.
            pairCodeDialog?.dismiss()
            it?.token?.let {
                Toast.makeText(requireContext(), "Unit added successfully.", Toast.LENGTH_LONG).show()
            }
        }

        homeViewModel.handleOverlaysList.observe(viewLifecycleOwner){
            initOverlayPicker(it)
        }

        homeViewModel.handlePairCode.observe(viewLifecycleOwner){
            it?.value?.let { code ->
                homeViewModel.getPairCodeStatus(requireContext(), code)
                // The dialog's callback sets the switch back off through updateSwitch, so the
                // unpair dialog is not triggered.
                pairCodeDialog = CommonDialogs.showPairCodeDialog(requireContext(), code){
                    updateSwitch(false)
                }
            }
        }
    }

    private fun setThemeLayout() {
        with(binding.clTheme) {
            // Both highlights are cleared first so only one is shown; any theme other than
            // DAY_THEME highlights night.
            ivDayTheme.setBackgroundColor(Color.TRANSPARENT)
            ivNightTheme.setBackgroundColor(Color.TRANSPARENT)
            when (PreferenceUtils.getTheme()) {
                AppConstants.Theme.DAY_THEME -> ivDayTheme.setBackgroundResource(R.drawable.ic_day_theme_bg)
                else -> ivNightTheme.setBackgroundResource(R.drawable.ic_night_theme_bg)
            }
        }
    }

    private fun hideOverlay(){
        binding.clOverlayPickerView.isVisible = false
        binding.settingsScrollView.isVisible = true
    }

    private fun showOverlay(){
        binding.clOverlayPickerView.isVisible = true
        binding.settingsScrollView.isVisible = false
    }

    private fun initOverlayPicker(overlaysList: List<OverlayEntity>){
        with(binding.overlayPickerView){
            if (overlaysList.isNotEmpty()) {
                showOverlay()
                isDividersEnabled = true
                // Width is 45% of the screen width, for example 1080 gives 486; height is 70 on
                // tablets and 180 otherwise.
                fixedItemSize = Size.withFixedSize((AppConstants.screenWidth * 0.45).toInt(), if(resources.getBoolean(R.bool.isTablet)) 70 else 180)
                isInfiniteScrollEnabled = false
                maxVisibleItems = 5
                textSize = resources.getDimension(R.dimen.normal_text_size)
                textColor = AssetUtils.getMaterialItemTextColor()
                dividerColor = AssetUtils.getMaterialItemTextColor()
                orientation = Orientation.VERTICAL
                onItemSelectedListener = {
                    selectedOverlay = it.payload as OverlayEntity
                }
                val listItems: MutableList<PickerItem> = mutableListOf()
                // Placeholder entry at index 0 carries an OverlayEntity named with the no-overlay
                // text, so choosing it sends that entity on Confirm. Real overlays get indices 1
                // to n, and a null name shows as empty text.
                listItems.add(PickerItem(0, resources.getString(R.string.no_overlay), OverlayEntity(name = resources.getString(R.string.no_overlay))))
                overlaysList.forEachIndexed { index, item ->
                    listItems.add(PickerItem(index + 1, item.name ?: "", item))
                }
                setItems(listItems)

                // listItems always holds the placeholder, so a size above 2 means at least two
                // overlays; with three overlays there are four items and listItems[2] is the
                // second overlay. With one overlay the placeholder is preselected.
                if (items.isNotEmpty() && items.size > 2) {
                    setSelectedItem(listItems[2])
                } else if (items.isNotEmpty()) {
                    setSelectedItem(listItems[0])
                }
            } else {
                // With an empty list the picker stays hidden.
                Toast.makeText(requireContext(), "Overlays not found, Please try again.", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun getProjectNameAndUnitName() {
        // The unit name comes back through the handleUnitName observer.
        homeViewModel.getUnitNameFromConX()
        homeViewModel.getProjectName()
    }

    /**
     * The listener is detached while isChecked is set so a change made in code does not start
     * pairing or unpairing.
     */
    fun updateSwitch(enabled: Boolean) {
        updateSwitchStatus(enabled)
        binding.swPairSwitch.setOnCheckedChangeListener(null)
        binding.swPairSwitch.isChecked = enabled
        binding.swPairSwitch.setOnCheckedChangeListener(this)
    }

    private fun updateSwitchStatus(enabled: Boolean) {
        binding.tvSwitchStatus.text = getString(if (enabled) R.string.switch_status_on else R.string.switch_status_off)
    }

    override fun onCheckedChanged(compoundButton: CompoundButton?, isEnabled: Boolean) {
        // Turning on without a network shows an error carrying HTTP_NOT_FOUND (404) and flips the
        // switch back off.
        if (isEnabled && !NetworkUtils.isNetworkConnected()) {
            CommonDialogs.showErrorDialog(requireContext(), ErrorDo(errorCode = HttpURLConnection.HTTP_NOT_FOUND, errorMessage = resources.getString(R.string.could_not_initiate_pairing_please_check_your_internet_connection))) { }
            updateSwitch(false)
        } else if (isEnabled) {
            updateSwitchStatus(isEnabled)
            // The code arrives through handlePairCode, which starts the status request and shows
            // the pair-code dialog.
            homeViewModel.getPairCode()
        } else {
            // Turning off asks for confirmation: cancelling quietly re-checks the switch, and
            // confirming clears the pairing flag and asks the view model to unpair.
            CommonDialogs.showUnPairDialog(requireContext(), negativeButtonClickListener = {
                updateSwitch(true)
            }, positiveButtonClickListener = {
                updateSwitchStatus(isEnabled)
                PreferenceUtils.setPairingStatus(false)
                homeViewModel.unPairDevice()
                binding.swPairSwitch.setThumbResource(AssetUtils.getContrastSwitchThumbResource())
            })
        }
    }

    /**
     * Every color comes from AssetUtils, so calling this again after a theme change recolors the
     * whole screen.
     */
    private fun initUI(){
        with(binding){
            title.setBackgroundColor(AssetUtils.getFragmentTitleBackgroundColor())
            /**set text and value colors*/
            title.setTextColor(AssetUtils.getFragmentTitleColor())
            tvPaired.setTextColor(AssetUtils.getFragmentTitleColor())
            tvOverlay.setTextColor(AssetUtils.getFragmentTitleColor())
            tvUnitNameKey.setTextColor(AssetUtils.getFragmentTitleColor())
            tvUnitName.setTextColor(AssetUtils.getFragmentTitleColor())
            tvMode.setTextColor(AssetUtils.getFragmentTitleColor())

            /**set blocks background color*/
            clPair.setBackgroundColor(AssetUtils.getSettingsBlockBackground())
            clMapOverlay.setBackgroundColor(AssetUtils.getSettingsBlockBackground())
            clUnitName.setBackgroundColor(AssetUtils.getSettingsBlockBackground())
            clMode.setBackgroundColor(AssetUtils.getSettingsBlockBackground())

            /**root layout background*/
            clRootLayout.setBackgroundColor(AssetUtils.getSettingsFragmentBackground())

            /**Pair Status*/
            tvSwitchStatus.setTextColor(AssetUtils.getHomePageBottomBarTextColor())

            /**Switch Resources*/
            setSwitchResources()
            // This runs after setSwitchResources, so a paired device's contrast thumb replaces the
            // default one set just above.
            if(PreferenceUtils.getAccessToken() != null){
                swPairSwitch.isActivated = true
                swPairSwitch.isSelected = true
                swPairSwitch.setThumbResource(AssetUtils.getContrastSwitchThumbResource())
            }
            buttonOverlay.setBackgroundColor(AssetUtils.getSettingsOverlayBackgroundTint())
            buttonOverlay.setTextColor(AssetUtils.getSettingsFragmentOverlayTitleColor())

            // Forces a redraw so the new colors show at once.
            clRootLayout.invalidate()
        }
    }

    /**
     * Default thumb and track, used on first layout and after unpairing.
     */
    private fun setSwitchResources(){
        with(binding){
            swPairSwitch.setThumbResource(AssetUtils.getSwitchThumbResource())
            swPairSwitch.setTrackResource(AssetUtils.getSwitchResource())
        }
    }
}
