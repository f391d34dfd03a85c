/*
 * Binds the collections carousel item layout. inflate builds the view tree, optionally attaches it
 * to a parent, and hands the root to bind. bind looks up each required child by id and keeps them
 * in one immutable holder. The root view serves as both rootView and
 * dashboardCollectionsCarouselItemParent, so only four children are looked up. The first missing
 * child ends binding with a NullPointerException that names its id.
 */
package co.belvirex.app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.app.dashboard.R;

import com.google.android.material.button.MaterialButton;

public final class ItemDashboardCollectionsCarouselItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCollectionAction;

  @NonNull
  public final MaterialButton collectionTitle;

  @NonNull
  public final ConstraintLayout dashboardCollectionsCarouselItemParent;

  @NonNull
  public final Group hideableGroup;

  @NonNull
  public final ImageView itemImage;

  private ItemDashboardCollectionsCarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCollectionAction, @NonNull MaterialButton collectionTitle,
      @NonNull ConstraintLayout dashboardCollectionsCarouselItemParent,
      @NonNull Group hideableGroup, @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.btnCollectionAction = btnCollectionAction;
    this.collectionTitle = collectionTitle;
    this.dashboardCollectionsCarouselItemParent = dashboardCollectionsCarouselItemParent;
    this.hideableGroup = hideableGroup;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardCollectionsCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardCollectionsCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. Attaching happens
    // through addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard_collections_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardCollectionsCarouselItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the first view that
    // could not be found. For example, if btnCollectionAction is found but collectionTitle is not,
    // the error names collectionTitle.
    missingId: {
      id = R.id.btnCollectionAction;
      MaterialButton btnCollectionAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectionAction == null) {
        break missingId;
      }

      id = R.id.collectionTitle;
      MaterialButton collectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitle == null) {
        break missingId;
      }

      // This view is the root itself, so it needs no lookup and cannot be missing. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout dashboardCollectionsCarouselItemParent = (ConstraintLayout) rootView;

      id = R.id.hideableGroup;
      Group hideableGroup = ViewBindings.findChildViewById(rootView, id);
      if (hideableGroup == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      return new ItemDashboardCollectionsCarouselItemBinding((ConstraintLayout) rootView,
          btnCollectionAction, collectionTitle, dashboardCollectionsCarouselItemParent,
          hideableGroup, itemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
