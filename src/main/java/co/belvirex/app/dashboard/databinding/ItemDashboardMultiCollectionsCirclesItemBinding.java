/*
 * Binds the multi-collection circle item layout. inflate builds the view tree, and bind looks up
 * the required children by id and keeps them with the ConstraintLayout root in one holder. Lookups
 * run in field order, and the first id that cannot be found ends binding with a
 * NullPointerException naming it.
 */
package co.belvirex.app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.app.dashboard.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDashboardMultiCollectionsCirclesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemImage;

  @NonNull
  public final Group itemOverlay;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ShapeableImageView itemTitleBorder;

  @NonNull
  public final View itemTitleOverlay;

  private ItemDashboardMultiCollectionsCirclesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemImage, @NonNull Group itemOverlay,
      @NonNull TextView itemTitle, @NonNull ShapeableImageView itemTitleBorder,
      @NonNull View itemTitleOverlay) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemOverlay = itemOverlay;
    this.itemTitle = itemTitle;
    this.itemTitleBorder = itemTitleBorder;
    this.itemTitleOverlay = itemTitleOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardMultiCollectionsCirclesItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardMultiCollectionsCirclesItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that attaching happens only through addView below; a true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_multi_collections_circles_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardMultiCollectionsCirclesItemBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id holding the id that failed. If itemImage and itemOverlay are found but
    // itemTitle is not, the message names itemTitle and the later lookups never run.
    missingId: {
      id = R.id.itemImage;
      ShapeableImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemOverlay;
      Group itemOverlay = ViewBindings.findChildViewById(rootView, id);
      if (itemOverlay == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.itemTitleBorder;
      ShapeableImageView itemTitleBorder = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleBorder == null) {
        break missingId;
      }

      id = R.id.itemTitleOverlay;
      // Typed as a plain View, so any view type that carries this id is accepted.
      View itemTitleOverlay = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleOverlay == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; otherwise it throws ClassCastException.
      return new ItemDashboardMultiCollectionsCirclesItemBinding((ConstraintLayout) rootView,
          itemImage, itemOverlay, itemTitle, itemTitleBorder, itemTitleOverlay);
    }
    // getResourceName turns the numeric id into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
