/*
 * Binds the startup_screen layout: its ConstraintLayout root, exposed both through getRoot and as
 * clRoot, and one ImageView found by id. inflate creates the hierarchy and passes it to bind,
 * which throws if the image view is absent.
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

public final class StartupScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object that getRoot returns, so no separate view is looked up for it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView imageView;

  private StartupScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartupScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartupScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only sets layout params here, and attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.startup_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartupScreenBinding bind(@NonNull View rootView) {
    // Leaving the missingId block reports the id of the view that was not found.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the image lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new StartupScreenBinding((ConstraintLayout) rootView, clRoot, imageView);
    }
    // Only R.id.imageView can reach this point, since it is the single id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
