/*
 * Inflates or binds a product grid cell and keeps its fourteen child views in final fields. Both
 * inflate forms inflate item_products_grid unattached, optionally add it to parent, then call
 * bind. bind looks each id up in a fixed order and throws NullPointerException naming the first
 * one it cannot find. ItemBaseProductCarouselItemBinding.bind also goes through this bind and
 * copies the result, so a change to the looked-up views reaches both bindings.
 */
package co.belvirex.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.commonui.R;

/**
 * Binds a product cell of a grid: image with its overlay and badges, name, price and sold out mark.
 */
public final class ItemProductsGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * badgeBelow, badgeBottom and badgeTop are each a LinearLayout whose icon and title are looked
   * up as separate views, not through the container.
   */
  @NonNull
  public final LinearLayout badgeBelow;

  @NonNull
  public final ImageView badgeBelowIcon;

  @NonNull
  public final TextView badgeBelowTitle;

  @NonNull
  public final LinearLayout badgeBottom;

  @NonNull
  public final ImageView badgeBottomIcon;

  @NonNull
  public final TextView badgeBottomTitle;

  @NonNull
  public final LinearLayout badgeTop;

  @NonNull
  public final ImageView badgeTopIcon;

  @NonNull
  public final TextView badgeTopTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final ImageView promoBannerImageOverlay;

  @NonNull
  public final TextView soldOut;

  /**
   * Takes the root plus fourteen children, in the same order in which bind finds them.
   */
  private ItemProductsGridBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout badgeBelow, @NonNull ImageView badgeBelowIcon, @NonNull TextView badgeBelowTitle, @NonNull LinearLayout badgeBottom, @NonNull ImageView badgeBottomIcon, @NonNull TextView badgeBottomTitle, @NonNull LinearLayout badgeTop, @NonNull ImageView badgeTopIcon, @NonNull TextView badgeTopTitle, @NonNull ImageView image, @NonNull TextView itemName, @NonNull TextView itemPrice, @NonNull ImageView promoBannerImageOverlay, @NonNull TextView soldOut) {
    this.rootView = rootView;
    this.badgeBelow = badgeBelow;
    this.badgeBelowIcon = badgeBelowIcon;
    this.badgeBelowTitle = badgeBelowTitle;
    this.badgeBottom = badgeBottom;
    this.badgeBottomIcon = badgeBottomIcon;
    this.badgeBottomTitle = badgeBottomTitle;
    this.badgeTop = badgeTop;
    this.badgeTopIcon = badgeTopIcon;
    this.badgeTopTitle = badgeTopTitle;
    this.image = image;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.promoBannerImageOverlay = promoBannerImageOverlay;
    this.soldOut = soldOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsGridBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductsGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached here, so the call returns the cell root rather than parent; parent, when given,
    // still sizes the root's layout params.
    View root = inflater.inflate(R.layout.item_products_grid, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductsGridBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the message after the block names the one that
    // failed.
    int id;
    // Each null result leaves the block by break, skipping every later lookup and the return.
    missingId: {
      // Order is the badgeBelow trio, the badgeBottom trio, the badgeTop trio, then image, name,
      // price, overlay and soldOut. If badgeTop and soldOut are both missing, only badgeTop is
      // reported.
      id = R.id.badgeBelow;
      // findChildViewById searches below the root, not the root itself. The result is cast to the
      // field's type, so a view of another type throws ClassCastException.
      LinearLayout badgeBelow = ViewBindings.findChildViewById(rootView, id);
      if (badgeBelow == null) {
        break missingId;
      }

      id = R.id.badgeBelowIcon;
      ImageView badgeBelowIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeBelowIcon == null) {
        break missingId;
      }

      id = R.id.badgeBelowTitle;
      TextView badgeBelowTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgeBelowTitle == null) {
        break missingId;
      }

      id = R.id.badgeBottom;
      LinearLayout badgeBottom = ViewBindings.findChildViewById(rootView, id);
      if (badgeBottom == null) {
        break missingId;
      }

      id = R.id.badgeBottomIcon;
      ImageView badgeBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeBottomIcon == null) {
        break missingId;
      }

      id = R.id.badgeBottomTitle;
      TextView badgeBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgeBottomTitle == null) {
        break missingId;
      }

      id = R.id.badgeTop;
      LinearLayout badgeTop = ViewBindings.findChildViewById(rootView, id);
      if (badgeTop == null) {
        break missingId;
      }

      id = R.id.badgeTopIcon;
      ImageView badgeTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeTopIcon == null) {
        break missingId;
      }

      id = R.id.badgeTopTitle;
      TextView badgeTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgeTopTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.promoBannerImageOverlay;
      ImageView promoBannerImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (promoBannerImageOverlay == null) {
        break missingId;
      }

      id = R.id.soldOut;
      TextView soldOut = ViewBindings.findChildViewById(rootView, id);
      if (soldOut == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all fourteen lookups succeed; another
      // root type throws ClassCastException.
      return new ItemProductsGridBinding((LinearLayout) rootView, badgeBelow, badgeBelowIcon, badgeBelowTitle, badgeBottom, badgeBottomIcon, badgeBottomTitle, badgeTop, badgeTopIcon, badgeTopTitle, image, itemName, itemPrice, promoBannerImageOverlay, soldOut);
    }
    // getResourceName returns the package-qualified name, such as co.belvirex.commonui:id/soldOut,
    // so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
