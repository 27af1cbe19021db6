/*
 * Binds the history layout's views. inflate builds the tree from that layout, and bind collects a
 * RecyclerView and two TextViews beneath a root that also serves as clRootLayout. bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package leica.conx.earthmover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import leica.conx.earthmover.R;

public final class HistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate view: bind stores the root itself here, so this is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout clRootLayout;

  @NonNull
  public final RecyclerView rvMaterials;

  @NonNull
  public final TextView tvNoItems;

  @NonNull
  public final TextView tvTitle;

  private HistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRootLayout,
      @NonNull RecyclerView rvMaterials, @NonNull TextView tvNoItems, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRootLayout = clRootLayout;
    this.rvMaterials = rvMaterials;
    this.tvNoItems = tvNoItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left false so that bind gets the layout root, not the parent. When
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken by a cast rather than a lookup, since findChildViewById only searches
      // below the root. A root that is not a ConstraintLayout fails here with ClassCastException
      // before any lookup runs.
      ConstraintLayout clRootLayout = (ConstraintLayout) rootView;

      id = R.id.rvMaterials;
      RecyclerView rvMaterials = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterials == null) {
        break missingId;
      }

      id = R.id.tvNoItems;
      TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HistoryBinding((ConstraintLayout) rootView, clRootLayout, rvMaterials, tvNoItems,
          tvTitle);
    }
    // Reached only by a break. id then holds the first absent view's resource, for example
    // R.id.tvNoItems when rvMaterials exists but tvNoItems does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
