/*
 * Gives carousel code a binding of its own over a product grid cell. bind looks the views up
 * through ItemProductsGridBinding, and this class copies each reference into a field of the same
 * name. There is no inflate, so callers inflate the layout and pass its root to bind.
 */
package co.belvirex.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a product carousel cell. Its layout is the product grid cell's (item_base_product_carousel_item
 * names item_products_grid), so the views are the ones ItemProductsGridBinding finds.
 */
public final class ItemBaseProductCarouselItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout badgeBelow;

  public final ImageView badgeBelowIcon;

  public final TextView badgeBelowTitle;

  public final LinearLayout badgeBottom;

  public final ImageView badgeBottomIcon;

  public final TextView badgeBottomTitle;

  public final LinearLayout badgeTop;

  public final ImageView badgeTopIcon;

  public final TextView badgeTopTitle;

  public final ImageView image;

  public final TextView itemName;

  public final TextView itemPrice;

  public final ImageView promoBannerImageOverlay;

  public final TextView soldOut;

  /**
   * Copies references only, so both bindings point at the same view objects.
   */
  private ItemBaseProductCarouselItemBinding(ItemProductsGridBinding cell) {
    // The root comes from the grid binding, which stores the very view passed to bind.
    this.rootView = cell.getRoot();
    this.badgeBelow = cell.badgeBelow;
    this.badgeBelowIcon = cell.badgeBelowIcon;
    this.badgeBelowTitle = cell.badgeBelowTitle;
    this.badgeBottom = cell.badgeBottom;
    this.badgeBottomIcon = cell.badgeBottomIcon;
    this.badgeBottomTitle = cell.badgeBottomTitle;
    this.badgeTop = cell.badgeTop;
    this.badgeTopIcon = cell.badgeTopIcon;
    this.badgeTopTitle = cell.badgeTopTitle;
    this.image = cell.image;
    this.itemName = cell.itemName;
    this.itemPrice = cell.itemPrice;
    this.promoBannerImageOverlay = cell.promoBannerImageOverlay;
    this.soldOut = cell.soldOut;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemBaseProductCarouselItemBinding bind(View rootView) {
    // A missing child, or a root that is not a LinearLayout, fails inside
    // ItemProductsGridBinding.bind with the same exceptions it throws there.
    return new ItemBaseProductCarouselItemBinding(ItemProductsGridBinding.bind(rootView));
  }
}
