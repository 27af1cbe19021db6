/*
 * Wraps a view tree inflated from the tipview_truck layout and holds its ConstraintLayout root
 * plus the haulName and lastSeen TextViews, so callers can reach them without repeated lookups.
 * Both inflate overloads inflate the layout and then pass the root to bind, which looks up each
 * child by ID and throws if one is absent.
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

public final class TipviewTruckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView haulName;

  @NonNull
  public final TextView lastSeen;

  private TipviewTruckBinding(@NonNull ConstraintLayout rootView, @NonNull TextView haulName,
      @NonNull TextView lastSeen) {
    this.rootView = rootView;
    this.haulName = haulName;
    this.lastSeen = lastSeen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipviewTruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipviewTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while parent still supplies its
    // layout parameters; attaching happens explicitly below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tipview_truck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipviewTruckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves the
    // ID of the first missing view for the error message; haulName is checked before lastSeen.
    missingId: {
      id = R.id.haulName;
      TextView haulName = ViewBindings.findChildViewById(rootView, id);
      if (haulName == null) {
        break missingId;
      }

      id = R.id.lastSeen;
      TextView lastSeen = ViewBindings.findChildViewById(rootView, id);
      if (lastSeen == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new TipviewTruckBinding((ConstraintLayout) rootView, haulName, lastSeen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
