/*
 * Binds the history_details layout, which holds a Mapbox MapView, eleven TextViews and four nested
 * ConstraintLayouts. inflate creates the tree and passes its root to bind, which fills sixteen
 * references by id lookup in a fixed order. The first absent id ends the search with a
 * NullPointerException naming it. Only a complete set of views yields an instance, through the
 * private constructor. Each reference is final and fixed for the life of the binding.
 */
package leica.conx.earthmover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;

import leica.conx.earthmover.R;

public final class HistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMaterialAndDate;

  @NonNull
  public final ConstraintLayout clTripDetails;

  @NonNull
  public final ConstraintLayout clTripDetailsText;

  @NonNull
  public final ConstraintLayout clTripValues;

  /**
   * Its type comes from the Mapbox maps library. If the view with this id is of another class, the
   * assignment in bind throws ClassCastException instead of reporting it as missing.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceText;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationText;

  @NonNull
  public final TextView tvLoadTime;

  @NonNull
  public final TextView tvLoadTimeText;

  @NonNull
  public final TextView tvMaterialName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnLoadTime;

  @NonNull
  public final TextView tvUnLoadTimeText;

  /**
   * Takes the views in the same order bind finds them. Only bind calls it, and only after every
   * lookup has returned non-null.
   */
  private HistoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMaterialAndDate, @NonNull ConstraintLayout clTripDetails,
      @NonNull ConstraintLayout clTripDetailsText, @NonNull ConstraintLayout clTripValues,
      @NonNull MapView mapView, @NonNull TextView tvDate, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceText, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationText, @NonNull TextView tvLoadTime,
      @NonNull TextView tvLoadTimeText, @NonNull TextView tvMaterialName, @NonNull TextView tvTitle,
      @NonNull TextView tvUnLoadTime, @NonNull TextView tvUnLoadTimeText) {
    this.rootView = rootView;
    this.clMaterialAndDate = clMaterialAndDate;
    this.clTripDetails = clTripDetails;
    this.clTripDetailsText = clTripDetailsText;
    this.clTripValues = clTripValues;
    this.mapView = mapView;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvDistanceText = tvDistanceText;
    this.tvDuration = tvDuration;
    this.tvDurationText = tvDurationText;
    this.tvLoadTime = tvLoadTime;
    this.tvLoadTimeText = tvLoadTimeText;
    this.tvMaterialName = tvMaterialName;
    this.tvTitle = tvTitle;
    this.tvUnLoadTime = tvUnLoadTime;
    this.tvUnLoadTimeText = tvUnLoadTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The outer ConstraintLayout. None of the four cl fields refer to it, since each of them is
    // found below the root.
    return rootView;
  }

  @NonNull
  public static HistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching stays false here so bind
    // receives the layout's root, not the parent, and attaching happens below with addView.
    View root = inflater.inflate(R.layout.history_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still naming the view being sought. Because lookups
    // follow this order, when both mapView and tvDate are absent only mapView is reported, since
    // it is sought first.
    missingId: {
      id = R.id.clMaterialAndDate;
      ConstraintLayout clMaterialAndDate = ViewBindings.findChildViewById(rootView, id);
      if (clMaterialAndDate == null) {
        break missingId;
      }

      id = R.id.clTripDetails;
      ConstraintLayout clTripDetails = ViewBindings.findChildViewById(rootView, id);
      if (clTripDetails == null) {
        break missingId;
      }

      id = R.id.clTripDetailsText;
      ConstraintLayout clTripDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (clTripDetailsText == null) {
        break missingId;
      }

      id = R.id.clTripValues;
      ConstraintLayout clTripValues = ViewBindings.findChildViewById(rootView, id);
      if (clTripValues == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The same lookup serves the map view: a null result means no descendant carries this id,
      // while a descendant with this id but another class fails on the assignment.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceText;
      TextView tvDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceText == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationText;
      TextView tvDurationText = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationText == null) {
        break missingId;
      }

      id = R.id.tvLoadTime;
      TextView tvLoadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadTime == null) {
        break missingId;
      }

      id = R.id.tvLoadTimeText;
      TextView tvLoadTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadTimeText == null) {
        break missingId;
      }

      id = R.id.tvMaterialName;
      TextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnLoadTime;
      TextView tvUnLoadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLoadTime == null) {
        break missingId;
      }

      id = R.id.tvUnLoadTimeText;
      TextView tvUnLoadTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLoadTimeText == null) {
        break missingId;
      }

      // The cast of rootView runs only here, after all sixteen lookups. A root that is not a
      // ConstraintLayout but has every view present therefore fails with ClassCastException rather
      // than a missing-view error.
      return new HistoryDetailsBinding((ConstraintLayout) rootView, clMaterialAndDate,
          clTripDetails, clTripDetailsText, clTripValues, mapView, tvDate, tvDistance,
          tvDistanceText, tvDuration, tvDurationText, tvLoadTime, tvLoadTimeText, tvMaterialName,
          tvTitle, tvUnLoadTime, tvUnLoadTimeText);
    }
    // getResourceName gives package:type/entry form, so a missing tvDistance produces a message
    // ending in :id/tvDistance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
