/*
 * Holds typed references to the views of the activity_main layout, so callers can reach each one
 * without repeated id lookups. The two inflate methods build the view tree from that layout and
 * pass its root to bind. bind finds every required descendant by id and stops at the first one
 * that is absent, throwing a NullPointerException that names it. Otherwise it builds the object.
 * All fields are final and set once in the private constructor, so an instance always describes
 * one complete tree and can only be obtained through inflate or bind.
 */
package leica.conx.earthmover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import leica.conx.earthmover.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The outer layout, returned by getRoot and kept private while the children are public. It is a
   * different object from clRootLayout, which bind finds as a descendant of this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat activateSwitch;

  @NonNull
  public final ConstraintLayout clProjectNameSignalLayout;

  @NonNull
  public final ConstraintLayout clRootLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView ivGpsStatus;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivInternetStatus;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivTruck;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvHistoryCount;

  @NonNull
  public final TextView tvInternet;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvSwitchStatus;

  @NonNull
  public final TextView tvUnSyncCount;

  @NonNull
  public final ImageView unSyncCountBg;

  @NonNull
  public final View viewShadow;

  /**
   * Only reached from bind after every lookup has returned a view, so no argument is null here;
   * the argument order must match the order bind passes them in.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat activateSwitch, @NonNull ConstraintLayout clProjectNameSignalLayout,
      @NonNull ConstraintLayout clRootLayout, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ImageView ivGpsStatus, @NonNull ImageView ivHistory,
      @NonNull ImageView ivInternetStatus, @NonNull ImageView ivSettings,
      @NonNull ImageView ivTruck, @NonNull LinearLayout progressLayout, @NonNull TextView tvGps,
      @NonNull TextView tvHistoryCount, @NonNull TextView tvInternet, @NonNull TextView tvLoading,
      @NonNull TextView tvProjectName, @NonNull TextView tvSwitchStatus,
      @NonNull TextView tvUnSyncCount, @NonNull ImageView unSyncCountBg,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.activateSwitch = activateSwitch;
    this.clProjectNameSignalLayout = clProjectNameSignalLayout;
    this.clRootLayout = clRootLayout;
    this.fragmentContainer = fragmentContainer;
    this.ivGpsStatus = ivGpsStatus;
    this.ivHistory = ivHistory;
    this.ivInternetStatus = ivInternetStatus;
    this.ivSettings = ivSettings;
    this.ivTruck = ivTruck;
    this.progressLayout = progressLayout;
    this.tvGps = tvGps;
    this.tvHistoryCount = tvHistoryCount;
    this.tvInternet = tvInternet;
    this.tvLoading = tvLoading;
    this.tvProjectName = tvProjectName;
    this.tvSwitchStatus = tvSwitchStatus;
    this.tvUnSyncCount = tvUnSyncCount;
    this.unSyncCountBg = unSyncCountBg;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was given to bind, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied, and the caller must add getRoot() to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done below with addView instead, so bind receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree came from activity_main. The root must be a ConstraintLayout,
   * because the constructor call casts it after all lookups pass.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, while id still
    // holds the resource being sought. Lookups run in this order, so when activateSwitch and
    // viewShadow are both absent, only activateSwitch is reported.
    missingId: {
      id = R.id.activateSwitch;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id. The target type comes from the assignment, so a view of another
      // class fails with ClassCastException rather than the missing-view error.
      SwitchCompat activateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activateSwitch == null) {
        break missingId;
      }

      id = R.id.clProjectNameSignalLayout;
      ConstraintLayout clProjectNameSignalLayout = ViewBindings.findChildViewById(rootView, id);
      if (clProjectNameSignalLayout == null) {
        break missingId;
      }

      id = R.id.clRootLayout;
      ConstraintLayout clRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (clRootLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivGpsStatus;
      ImageView ivGpsStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGpsStatus == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivInternetStatus;
      ImageView ivInternetStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivInternetStatus == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivTruck;
      ImageView ivTruck = ViewBindings.findChildViewById(rootView, id);
      if (ivTruck == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tvGps;
      TextView tvGps = ViewBindings.findChildViewById(rootView, id);
      if (tvGps == null) {
        break missingId;
      }

      id = R.id.tvHistoryCount;
      TextView tvHistoryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryCount == null) {
        break missingId;
      }

      id = R.id.tvInternet;
      TextView tvInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvInternet == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvSwitchStatus;
      TextView tvSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchStatus == null) {
        break missingId;
      }

      id = R.id.tvUnSyncCount;
      TextView tvUnSyncCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSyncCount == null) {
        break missingId;
      }

      id = R.id.unSyncCountBg;
      ImageView unSyncCountBg = ViewBindings.findChildViewById(rootView, id);
      if (unSyncCountBg == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, activateSwitch,
          clProjectNameSignalLayout, clRootLayout, fragmentContainer, ivGpsStatus, ivHistory,
          ivInternetStatus, ivSettings, ivTruck, progressLayout, tvGps, tvHistoryCount, tvInternet,
          tvLoading, tvProjectName, tvSwitchStatus, tvUnSyncCount, unSyncCountBg, viewShadow);
    }
    // getResourceName turns the int into package:type/entry form, so a missing tvGps gives a
    // message ending in :id/tvGps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
