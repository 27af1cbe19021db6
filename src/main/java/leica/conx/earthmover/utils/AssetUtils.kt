/*
 * Maps the theme stored in preferences to drawable ids, style ids and colors for day or night
 * display. Each method reads PreferenceUtils.getTheme() anew and nothing is cached, so a result
 * follows the preference at the moment of the call. Every when tests only DAY_THEME; NIGHT_THEME,
 * and any Theme constant added later, falls to the else branch and gets the night asset. Colors
 * are parsed from hex strings on every call by Color.parseColor, which gives an opaque ARGB int
 * for a six-digit string and throws IllegalArgumentException on a malformed one.
 */
package leica.conx.earthmover.utils

import android.graphics.Color

import leica.conx.earthmover.R

/**
 * Holds no fields, so its methods need no setup and no call order among themselves.
 */
object AssetUtils {

    /**
     * Returns a drawable resource id, not a Drawable, so the caller still has to resolve it
     * through a Context.
     */
    fun getSplashAsset(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                R.drawable.splash_new_day
            }
            else -> {
                R.drawable.splash_new
            }
        }
    }

    /**
     * The same day and night pair is written out again in getFragmentTitleBackgroundColor, so
     * editing one leaves the other unchanged.
     */
    fun getHomePageBottomBarBackgroundColor(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                Color.parseColor("#F5F5F5")
            }
            else -> {
                Color.parseColor("#212121")
            }
        }
    }

    /**
     * Shares its night value with getHomePageActionBarBackgroundColor, but the day values differ
     * ("#F5F5F5" here, "#FAFAFA" there), so the two are not interchangeable.
     * getTripDetailsBackgroundColor repeats this exact pair.
     */
    fun getNavigationBackgroundColor(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                Color.parseColor("#F5F5F5")
            }
            else -> {
                Color.parseColor("#121212")
            }
        }
    }

    /**
     * getSettingsBlockBackground and getHistoryItemBackground use the same pair, each hard-coded
     * separately.
     */
    fun getHomePageActionBarBackgroundColor(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                Color.parseColor("#FAFAFA")
            }
            else -> {
                Color.parseColor("#121212")
            }
        }
    }

    /**
     * getFragmentTitleColor, getHistoryItemTextColor, getMaterialButtonTextTint and
     * getMaterialItemTextColor return this same pair, with day giving "#000000" and night
     * "#FFFFFF".
     */
    fun getHomePageBottomBarTextColor(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                Color.parseColor("#000000")
            }
            else -> {
                Color.parseColor("#FFFFFF")
            }
        }
    }

    /**
     * Pairs with getHomePageTruckHoverIcon, which picks the hover drawable with the same theme
     * test, so both follow the theme in effect when each is called.
     */
    fun getHomePageTruckIcon(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                R.drawable.truck_new_day
            }
            else -> {
                R.drawable.truck_new
            }
        }
    }

    fun getHomePageTruckHoverIcon(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                R.drawable.truck_new_h_day
            }
            else -> {
                R.drawable.truck_new_h
            }
        }
    }

    /**
     * The settings and history icons use the same split between a normal and a hover method as the
     * truck icons, with a _day variant for DAY_THEME only.
     */
    fun getHomePageSettingsIcon(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                R.drawable.settings_new_day
            }
            else -> {
                R.drawable.settings_new
            }
        }
    }

    fun getHomePageSettingsHoverIcon(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                R.drawable.settings_new_h_day
            }
            else -> {
                R.drawable.settings_new_h
            }
        }
    }

    fun getHomePageHistoryIcon(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                R.drawable.history_new_day
            }
            else -> {
                R.drawable.history_new
            }
        }
    }

    fun getHomePageHistoryHoverIcon(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                R.drawable.history_new_h_day
            }
            else -> {
                R.drawable.history_new_h
            }
        }
    }

    /**
     * Gives the switch track; getSwitchThumbResource gives the matching thumb, and both branch on
     * the theme in the same way.
     */
    fun getSwitchResource(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                R.drawable.custom_track_day
            }
            else -> {
                R.drawable.custom_track
            }
        }
    }

    fun getSwitchThumbResource(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                R.drawable.custom_thumb_day
            }
            else -> {
                R.drawable.custom_thumb
            }
        }
    }

    /**
     * The thumb that contrasts most with the theme: day gives the black thumb and night the white
     * one. This is a separate pair from getSwitchThumbResource, so changing one does not change the
     * other.
     */
    fun getContrastSwitchThumbResource(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                R.drawable.custom_thumb_black
            }
            else -> {
                R.drawable.custom_thumb_white
            }
        }
    }

    fun getFragmentTitleBackgroundColor(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                Color.parseColor("#F5F5F5")
            }
            else -> {
                Color.parseColor("#212121")
            }
        }
    }

    fun getTripDetailsBackgroundColor(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                Color.parseColor("#F5F5F5")
            }
            else -> {
                Color.parseColor("#121212")
            }
        }
    }

    fun getFragmentTitleColor(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                Color.parseColor("#000000")
            }
            else -> {
                Color.parseColor("#FFFFFF")
            }
        }
    }

    /**
     * Reverses getFragmentTitleColor, so day gets "#FFFFFF" and night "#000000".
     * getSettingsFragmentBackground and getDialogTextColor return this same reversed pair.
     */
    fun getSettingsFragmentOverlayTitleColor(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                Color.parseColor("#FFFFFF")
            }
            else -> {
                Color.parseColor("#000000")
            }
        }
    }

    fun getSettingsBlockBackground(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                Color.parseColor("#FAFAFA")
            }
            else -> {
                Color.parseColor("#121212")
            }
        }
    }

    /**
     * Same day value as getSettingsBlockBackground, but its night value is "#212121" rather than
     * "#121212".
     */
    fun getProjectNameBackground(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                Color.parseColor("#FAFAFA")
            }
            else -> {
                Color.parseColor("#212121")
            }
        }
    }

    fun getSettingsFragmentBackground(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                Color.parseColor("#FFFFFF")
            }
            else -> {
                Color.parseColor("#000000")
            }
        }
    }


    fun getHistoryItemBackground(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                Color.parseColor("#FAFAFA")
            }
            else -> {
                Color.parseColor("#121212")
            }
        }
    }

    fun getHistoryItemTextColor(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                Color.parseColor("#000000")
            }
            else -> {
                Color.parseColor("#FFFFFF")
            }
        }
    }

    /**
     * Reverses getSettingsBlockBackground's pair, so day gets "#121212" and night "#FAFAFA".
     */
    fun getSettingsOverlayBackgroundTint(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                Color.parseColor("#121212")
            }
            else -> {
                Color.parseColor("#FAFAFA")
            }
        }
    }

    fun getMaterialButtonBackgroundTint(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                Color.parseColor("#FFFFFF")
            }
            else -> {
                Color.parseColor("#212121")
            }
        }
    }

    fun getMaterialButtonTextTint(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                Color.parseColor("#000000")
            }
            else -> {
                Color.parseColor("#FFFFFF")
            }
        }
    }

    fun getMaterialItemTextColor(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                Color.parseColor("#000000")
            }
            else -> {
                Color.parseColor("#FFFFFF")
            }
        }
    }

    fun getDialogTextColor(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                Color.parseColor("#FFFFFF")
            }
            else -> {
                Color.parseColor("#000000")
            }
        }
    }

    /**
     * Returns the _day drawable only under DAY_THEME, as the two history detail arrow methods
     * below also do.
     */
    fun getHistoryItemArrowAsset(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                R.drawable.history_arrow_day
            }
            else -> {
                R.drawable.history_arrow
            }
        }
    }

    fun getHistoryItemDetailBackArrowAsset(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                R.drawable.left_arrow_history_day
            }
            else -> {
                R.drawable.left_arrow_history
            }
        }
    }

    fun getHistoryItemNextDetailAsset(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                R.drawable.history_details_next_day
            }
            else -> {
                R.drawable.history_details_next
            }
        }
    }

    /**
     * Returns a style resource id rather than a drawable or a color, with one style for each
     * theme.
     */
    fun getDialogTheme(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                R.style.AlertDialogCustomDay
            }
            else -> {
                R.style.AlertDialogCustom
            }
        }
    }

    /**
     * A separate style pair from getDialogTheme, so either pair can be changed without affecting
     * the other.
     */
    fun getPairCodeDialogTheme(): Int {
        return when (PreferenceUtils.getTheme()) {
            AppConstants.Theme.DAY_THEME -> {
                R.style.MyDialogThemeDay
            }
            else -> {
                R.style.MyDialogTheme
            }
        }
    }

    /**
     * The sentinels -100f and -200f are matched with exact float equality, so callers must pass
     * exactly those values. They are tested before the general accuracy <= 0 check. Both are
     * negative, so checking <= 0 first would show the no-signal icon for -200f instead of gps_off.
     * For positive values, 30f gives gps_full_new, 60f gives gps_ok_new and 200f gives
     * gps_bad_light_new (over 163 m, where CoordinatesRepository marks a tick invalid).
     */
    fun getLocationAccuracyIcon(accuracy: Float): Int {
        //Missing service
        return if (accuracy == -100f) R.drawable.gps_no_signal_new
        else if (accuracy == -200f) R.drawable.gps_off
        //Location still NA
        else if (accuracy <= 0) R.drawable.gps_no_signal_new
        //Bad accuracy
        else if (accuracy > 163) R.drawable.gps_bad_light_new
        //Ok accuracy
        else if (accuracy > 48) R.drawable.gps_ok_new
        //Best accuracy
        else R.drawable.gps_full_new
    }

}
