/*
 * Wraps a mapbox_attribution_list_item layout whose root is a single TextView, and exposes that
 * view as text1 through the usual inflate and bind entry points.
 */
package leica.conx.earthmover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import leica.conx.earthmover.R;

public final class MapboxAttributionListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private MapboxAttributionListItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapboxAttributionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapboxAttributionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only shapes layout params, and attachToParent set
    // to true requires a non-null parent.
    View root = inflater.inflate(R.layout.mapbox_attribution_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapboxAttributionListItemBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the id lookup used by the other bindings, because
    // nothing is searched for here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself, so a root that is not a TextView fails here with
    // ClassCastException.
    TextView text1 = (TextView) rootView;

    return new MapboxAttributionListItemBinding((TextView) rootView, text1);
  }
}
