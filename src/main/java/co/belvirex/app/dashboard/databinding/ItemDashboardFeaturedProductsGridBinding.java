/*
 * Inflates or wraps the featured products grid layout and keeps six required children as typed
 * fields: two texts, one list and three spaces. Both inflate variants end in bind, which finds
 * each child by id, stops at the first absent one and throws an exception with that id's resource
 * name. Success means every field is non-null, and the root is the layout's LinearLayout.
 */
package co.belvirex.app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.app.dashboard.R;

/**
 * Binds the featured products grid block: title, view all, the grid and the spaces around them.
 */
public final class ItemDashboardFeaturedProductsGridBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so a layout with another top view throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView collectionTitle;

  @NonNull
  public final Space middleSpace;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView viewAll;

  private ItemDashboardFeaturedProductsGridBinding(@NonNull LinearLayout rootView, @NonNull Space bottomSpace, @NonNull TextView collectionTitle, @NonNull Space middleSpace, @NonNull RecyclerView recyclerView, @NonNull Space topSpace, @NonNull TextView viewAll) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.collectionTitle = collectionTitle;
    this.middleSpace = middleSpace;
    this.recyclerView = recyclerView;
    this.topSpace = topSpace;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardFeaturedProductsGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardFeaturedProductsGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params for the root here. When attachToParent is true the root
    // is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_dashboard_featured_products_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardFeaturedProductsGridBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottomSpace, collectionTitle, middleSpace, recyclerView, topSpace,
    // viewAll, and id is set before each one. Only the first absent view is reported: a layout
    // lacking both middleSpace and viewAll fails with middleSpace's name, and viewAll is never
    // searched.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.collectionTitle;
      TextView collectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitle == null) {
        break missingId;
      }

      id = R.id.middleSpace;
      Space middleSpace = ViewBindings.findChildViewById(rootView, id);
      if (middleSpace == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.viewAll;
      TextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // Reached only when all six lookups have returned a view.
      return new ItemDashboardFeaturedProductsGridBinding((LinearLayout) rootView, bottomSpace, collectionTitle, middleSpace, recyclerView, topSpace, viewAll);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
