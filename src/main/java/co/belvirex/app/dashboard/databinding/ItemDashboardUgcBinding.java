/*
 * Inflates or wraps the shoppers' images layout and keeps its title, view all text and image list
 * as typed fields. Both inflate variants end in bind, which searches for each child by id and
 * throws an exception naming the first one absent. A successful bind therefore guarantees all
 * three fields are non-null.
 */
package co.belvirex.app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.app.dashboard.R;

/**
 * Binds the shoppers' images block: title, view all and the images' list.
 */
public final class ItemDashboardUgcBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so the layout's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectionTitle;

  @NonNull
  public final RecyclerView ugcRecyclerView;

  @NonNull
  public final TextView viewAll;

  private ItemDashboardUgcBinding(@NonNull LinearLayout rootView, @NonNull TextView collectionTitle, @NonNull RecyclerView ugcRecyclerView, @NonNull TextView viewAll) {
    this.rootView = rootView;
    this.collectionTitle = collectionTitle;
    this.ugcRecyclerView = ugcRecyclerView;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardUgcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardUgcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root takes its layout params from parent without being attached. It is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_ugc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardUgcBinding bind(@NonNull View rootView) {
    int id;
    // The order is collectionTitle, ugcRecyclerView, viewAll, and id is set before each lookup.
    // For example, if the list is absent the break leaves id at ugcRecyclerView, and viewAll is
    // not searched.
    missingId: {
      id = R.id.collectionTitle;
      TextView collectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitle == null) {
        break missingId;
      }

      id = R.id.ugcRecyclerView;
      RecyclerView ugcRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ugcRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewAll;
      TextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      return new ItemDashboardUgcBinding((LinearLayout) rootView, collectionTitle, ugcRecyclerView, viewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
