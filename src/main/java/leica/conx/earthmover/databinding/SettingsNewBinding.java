/*
 * Binds the settings_new layout: its ConstraintLayout root and twenty descendants found by id, one
 * of which, clTheme, is wrapped in a nested ThemeViewBinding. inflate builds the hierarchy and
 * passes the root to bind, which checks the views one at a time and throws on the first one
 * missing, so a returned binding has every field non-null. The theme part goes through
 * ThemeViewBinding.bind, so that class's own lookups must also succeed before this binding exists.
 * Fields are final and keep the views found at bind time.
 */
package leica.conx.earthmover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torvefen.valuepicker.ValuePickerView;

import leica.conx.earthmover.R;

public final class SettingsNewBinding implements ViewBinding {
  /**
   * Same object as clRootLayout, since both come from casting the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton buttonOverlay;

  @NonNull
  public final ConstraintLayout clMapOverlay;

  @NonNull
  public final ConstraintLayout clMode;

  @NonNull
  public final ConstraintLayout clOverlayPickerView;

  @NonNull
  public final ConstraintLayout clPair;

  @NonNull
  public final ConstraintLayout clRootLayout;

  /**
   * Not a view but a binding for the included theme layout: its getRoot returns the view found
   * under R.id.clTheme, and its fields give the day and night theme images.
   */
  @NonNull
  public final ThemeViewBinding clTheme;

  @NonNull
  public final ConstraintLayout clUnitName;

  @NonNull
  public final ConstraintLayout overlayPicker;

  @NonNull
  public final ValuePickerView overlayPickerView;

  @NonNull
  public final ScrollView settingsScrollView;

  @NonNull
  public final ConstraintLayout settingsView;

  @NonNull
  public final SwitchCompat swPairSwitch;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvOverlay;

  @NonNull
  public final TextView tvPaired;

  @NonNull
  public final TextView tvSwitchStatus;

  @NonNull
  public final TextView tvUnitName;

  @NonNull
  public final TextView tvUnitNameKey;

  /**
   * Private, with bind as the only caller, which passes arguments in the same order as the fields
   * and puts clThemeBinding in the ThemeViewBinding slot.
   */
  private SettingsNewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton buttonOverlay, @NonNull ConstraintLayout clMapOverlay,
      @NonNull ConstraintLayout clMode, @NonNull ConstraintLayout clOverlayPickerView,
      @NonNull ConstraintLayout clPair, @NonNull ConstraintLayout clRootLayout,
      @NonNull ThemeViewBinding clTheme, @NonNull ConstraintLayout clUnitName,
      @NonNull ConstraintLayout overlayPicker, @NonNull ValuePickerView overlayPickerView,
      @NonNull ScrollView settingsScrollView, @NonNull ConstraintLayout settingsView,
      @NonNull SwitchCompat swPairSwitch, @NonNull TextView title, @NonNull TextView tvMode,
      @NonNull TextView tvOverlay, @NonNull TextView tvPaired, @NonNull TextView tvSwitchStatus,
      @NonNull TextView tvUnitName, @NonNull TextView tvUnitNameKey) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.buttonOverlay = buttonOverlay;
    this.clMapOverlay = clMapOverlay;
    this.clMode = clMode;
    this.clOverlayPickerView = clOverlayPickerView;
    this.clPair = clPair;
    this.clRootLayout = clRootLayout;
    this.clTheme = clTheme;
    this.clUnitName = clUnitName;
    this.overlayPicker = overlayPicker;
    this.overlayPickerView = overlayPickerView;
    this.settingsScrollView = settingsScrollView;
    this.settingsView = settingsView;
    this.swPairSwitch = swPairSwitch;
    this.title = title;
    this.tvMode = tvMode;
    this.tvOverlay = tvOverlay;
    this.tvPaired = tvPaired;
    this.tvSwitchStatus = tvSwitchStatus;
    this.tvUnitName = tvUnitName;
    this.tvUnitNameKey = tvUnitNameKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This form passes no parent, so the root receives no layout params derived from a parent and is
   * not attached.
   */
  @NonNull
  public static SettingsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the optional parent only decides the layout params
   * type, and the view is added by hand when asked. attachToParent set to true with a null parent
   * throws at addView.
   */
  @NonNull
  public static SettingsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsNewBinding bind(@NonNull View rootView) {
    // Leaving the missingId block reports the id of the view that was not found.
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the first view not
    // found. For example, with btnConfirm and buttonOverlay present but clMapOverlay absent, the
    // block is left holding R.id.clMapOverlay and later views are never searched.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.buttonOverlay;
      MaterialButton buttonOverlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonOverlay == null) {
        break missingId;
      }

      id = R.id.clMapOverlay;
      ConstraintLayout clMapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (clMapOverlay == null) {
        break missingId;
      }

      id = R.id.clMode;
      ConstraintLayout clMode = ViewBindings.findChildViewById(rootView, id);
      if (clMode == null) {
        break missingId;
      }

      id = R.id.clOverlayPickerView;
      ConstraintLayout clOverlayPickerView = ViewBindings.findChildViewById(rootView, id);
      if (clOverlayPickerView == null) {
        break missingId;
      }

      id = R.id.clPair;
      ConstraintLayout clPair = ViewBindings.findChildViewById(rootView, id);
      if (clPair == null) {
        break missingId;
      }

      // clRootLayout is the root itself rather than a lookup result, so it has no id check, and
      // the cast throws ClassCastException if the root is another type.
      ConstraintLayout clRootLayout = (ConstraintLayout) rootView;

      id = R.id.clTheme;
      // Looked up as a plain View, because only ThemeViewBinding needs its concrete type.
      View clTheme = ViewBindings.findChildViewById(rootView, id);
      if (clTheme == null) {
        break missingId;
      }
      // Runs ThemeViewBinding's own lookups under clTheme. If ivDayTheme or ivNightTheme is
      // missing, that call throws with its id and the rest of this method is skipped.
      ThemeViewBinding clThemeBinding = ThemeViewBinding.bind(clTheme);

      id = R.id.clUnitName;
      ConstraintLayout clUnitName = ViewBindings.findChildViewById(rootView, id);
      if (clUnitName == null) {
        break missingId;
      }

      id = R.id.overlayPicker;
      ConstraintLayout overlayPicker = ViewBindings.findChildViewById(rootView, id);
      if (overlayPicker == null) {
        break missingId;
      }

      id = R.id.overlayPickerView;
      ValuePickerView overlayPickerView = ViewBindings.findChildViewById(rootView, id);
      if (overlayPickerView == null) {
        break missingId;
      }

      id = R.id.settingsScrollView;
      ScrollView settingsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (settingsScrollView == null) {
        break missingId;
      }

      id = R.id.settingsView;
      ConstraintLayout settingsView = ViewBindings.findChildViewById(rootView, id);
      if (settingsView == null) {
        break missingId;
      }

      id = R.id.swPairSwitch;
      SwitchCompat swPairSwitch = ViewBindings.findChildViewById(rootView, id);
      if (swPairSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvOverlay;
      TextView tvOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlay == null) {
        break missingId;
      }

      id = R.id.tvPaired;
      TextView tvPaired = ViewBindings.findChildViewById(rootView, id);
      if (tvPaired == null) {
        break missingId;
      }

      id = R.id.tvSwitchStatus;
      TextView tvSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchStatus == null) {
        break missingId;
      }

      id = R.id.tvUnitName;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.tvUnitNameKey;
      TextView tvUnitNameKey = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitNameKey == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument here is null.
      return new SettingsNewBinding((ConstraintLayout) rootView, btnConfirm, buttonOverlay,
          clMapOverlay, clMode, clOverlayPickerView, clPair, clRootLayout, clThemeBinding,
          clUnitName, overlayPicker, overlayPickerView, settingsScrollView, settingsView,
          swPairSwitch, title, tvMode, tvOverlay, tvPaired, tvSwitchStatus, tvUnitName,
          tvUnitNameKey);
    }
    // getResourceName renders the failing id as package:type/entry, giving a message such as
    // Missing required view with ID: leica.conx.earthmover:id/clMapOverlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
