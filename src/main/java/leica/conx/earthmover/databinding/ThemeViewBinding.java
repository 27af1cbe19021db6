/*
 * Binds the theme_view layout: a ConstraintLayout root with two ImageViews found by id, ivDayTheme
 * and ivNightTheme. It serves both on its own through inflate and nested inside
 * SettingsNewBinding, which calls bind on a view it has already located. bind returns a binding
 * only when both images exist.
 */
package leica.conx.earthmover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import leica.conx.earthmover.R;

public final class ThemeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDayTheme;

  @NonNull
  public final ImageView ivNightTheme;

  private ThemeViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDayTheme,
      @NonNull ImageView ivNightTheme) {
    this.rootView = rootView;
    this.ivDayTheme = ivDayTheme;
    this.ivNightTheme = ivNightTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.theme_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * SettingsNewBinding.bind calls this with the view it found under R.id.clTheme, so a failure
   * here also surfaces as an exception from that caller.
   */
  @NonNull
  public static ThemeViewBinding bind(@NonNull View rootView) {
    // Leaving the missingId block reports the id of the view that was not found.
    int id;
    // Lookups run day first, then night, so if both are missing only R.id.ivDayTheme is reported.
    missingId: {
      id = R.id.ivDayTheme;
      ImageView ivDayTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivDayTheme == null) {
        break missingId;
      }

      id = R.id.ivNightTheme;
      ImageView ivNightTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivNightTheme == null) {
        break missingId;
      }

      // The root cast happens only after both images are found.
      return new ThemeViewBinding((ConstraintLayout) rootView, ivDayTheme, ivNightTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
