/*
 * Binds the tipview layout: a ConstraintLayout root holding one TextView found by id as
 * textNativeView. inflate creates the views and passes the root to bind, which returns a complete
 * binding or throws.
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

import leica.conx.earthmover.R;

public final class TipviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textNativeView;

  private TipviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textNativeView) {
    this.rootView = rootView;
    this.textNativeView = textNativeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params, and attachToParent set
    // to true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.tipview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipviewBinding bind(@NonNull View rootView) {
    // Leaving the missingId block reports the id of the view that was not found.
    int id;
    // There is only one lookup, so a failure always reports R.id.textNativeView.
    missingId: {
      id = R.id.textNativeView;
      TextView textNativeView = ViewBindings.findChildViewById(rootView, id);
      if (textNativeView == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout but does hold the text
      // view fails with ClassCastException rather than with the missing-view message.
      return new TipviewBinding((ConstraintLayout) rootView, textNativeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
