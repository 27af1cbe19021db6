/*
 * Gives typed, final references to the views in the map_box_layout resource: the root
 * ConstraintLayout plus twelve descendants found by id, among them a map view, a list, a value
 * picker and several buttons. The inflate overloads create the hierarchy and hand it to bind,
 * while bind alone can wrap a hierarchy that already exists. bind either returns a binding with
 * every field filled or throws, so a caller never holds a partly populated object. Fields are set
 * once in the private constructor and keep pointing at the same views for the binding's lifetime.
 */
package leica.conx.earthmover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mapbox.maps.MapView;
import com.torvefen.valuepicker.ValuePickerView;

import leica.conx.earthmover.R;

public final class MapBoxLayoutBinding implements ViewBinding {
  /**
   * Same object as rootLayout, since bind casts the given root to ConstraintLayout for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnLoad;

  @NonNull
  public final MaterialButton btnMaterialName;

  @NonNull
  public final MaterialButton btnUnLoad;

  @NonNull
  public final ConstraintLayout btnUnLoadLayout;

  @NonNull
  public final ImageView ivMapBoxLogo;

  @NonNull
  public final ImageView ivRecenter;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ConstraintLayout materialPicker;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvMaterials;

  @NonNull
  public final TextView tvActivateConnection;

  @NonNull
  public final ValuePickerView valuePickerView;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private MapBoxLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnLoad, @NonNull MaterialButton btnMaterialName,
      @NonNull MaterialButton btnUnLoad, @NonNull ConstraintLayout btnUnLoadLayout,
      @NonNull ImageView ivMapBoxLogo, @NonNull ImageView ivRecenter, @NonNull MapView mapView,
      @NonNull ConstraintLayout materialPicker, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView rvMaterials, @NonNull TextView tvActivateConnection,
      @NonNull ValuePickerView valuePickerView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnLoad = btnLoad;
    this.btnMaterialName = btnMaterialName;
    this.btnUnLoad = btnUnLoad;
    this.btnUnLoadLayout = btnUnLoadLayout;
    this.ivMapBoxLogo = ivMapBoxLogo;
    this.ivRecenter = ivRecenter;
    this.mapView = mapView;
    this.materialPicker = materialPicker;
    this.rootLayout = rootLayout;
    this.rvMaterials = rvMaterials;
    this.tvActivateConnection = tvActivateConnection;
    this.valuePickerView = valuePickerView;
  }

  /**
   * Returns the root the hierarchy was bound from, the same view held in rootLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false, so the parent, when given, is used only to build
   * layout params of the matching type, and attaching is then done by hand. Setting attachToParent
   * to true needs a non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static MapBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBoxLayoutBinding bind(@NonNull View rootView) {
    // Leaving the missingId block reports the id of the view that was not found.
    int id;
    // The lookups run in field order and stop at the first absent id, and id is written before
    // each lookup so that on break it holds the id that failed. For example, if btnConfirm is
    // found but btnLoad is not, id equals R.id.btnLoad when the block is left and later views are
    // never searched.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnLoad;
      MaterialButton btnLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnLoad == null) {
        break missingId;
      }

      id = R.id.btnMaterialName;
      MaterialButton btnMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (btnMaterialName == null) {
        break missingId;
      }

      id = R.id.btnUnLoad;
      MaterialButton btnUnLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnUnLoad == null) {
        break missingId;
      }

      id = R.id.btnUnLoadLayout;
      ConstraintLayout btnUnLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnUnLoadLayout == null) {
        break missingId;
      }

      id = R.id.ivMapBoxLogo;
      ImageView ivMapBoxLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMapBoxLogo == null) {
        break missingId;
      }

      id = R.id.ivRecenter;
      ImageView ivRecenter = ViewBindings.findChildViewById(rootView, id);
      if (ivRecenter == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.materialPicker;
      ConstraintLayout materialPicker = ViewBindings.findChildViewById(rootView, id);
      if (materialPicker == null) {
        break missingId;
      }

      // rootLayout is not searched for because it is the root itself, and this cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rvMaterials;
      RecyclerView rvMaterials = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterials == null) {
        break missingId;
      }

      id = R.id.tvActivateConnection;
      TextView tvActivateConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateConnection == null) {
        break missingId;
      }

      id = R.id.valuePickerView;
      ValuePickerView valuePickerView = ViewBindings.findChildViewById(rootView, id);
      if (valuePickerView == null) {
        break missingId;
      }

      return new MapBoxLayoutBinding((ConstraintLayout) rootView, btnConfirm, btnLoad,
          btnMaterialName, btnUnLoad, btnUnLoadLayout, ivMapBoxLogo, ivRecenter, mapView,
          materialPicker, rootLayout, rvMaterials, tvActivateConnection, valuePickerView);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message reads like
    // Missing required view with ID: leica.conx.earthmover:id/btnLoad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
