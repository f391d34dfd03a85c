package co.belvirex.commonui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the search field and its four icons under the view the layout was inflated into. The layout
 * is the themed bar's (view_search_bar names view_search_bar_theme), its one child.
 */
public final class ViewSearchBarBinding implements ViewBinding {
  private final View rootView;

  public final ImageView barcodeImageView;

  public final ImageView clearSearchIcon;

  public final EditText editText;

  public final ImageView photoSearchImageView;

  public final ImageView searchIcon;

  private ViewSearchBarBinding(View rootView, ImageView barcodeImageView,
      ImageView clearSearchIcon, EditText editText, ImageView photoSearchImageView,
      ImageView searchIcon) {
    this.rootView = rootView;
    this.barcodeImageView = barcodeImageView;
    this.clearSearchIcon = clearSearchIcon;
    this.editText = editText;
    this.photoSearchImageView = photoSearchImageView;
    this.searchIcon = searchIcon;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Goes through the themed bar's binding, so every view field is the bar's view while getRoot
   * stays the outer view passed in.
   */
  public static ViewSearchBarBinding bind(View rootView) {
    // rootView must be a ViewGroup whose first child is the themed bar's root; any other view
    // makes the cast throw.
    ViewSearchBarThemeBinding bar = ViewSearchBarThemeBinding.bind(((ViewGroup) rootView).getChildAt(0));
    return new ViewSearchBarBinding(rootView, bar.barcodeImageView, bar.clearSearchIcon, bar.editText,
        bar.photoSearchImageView, bar.searchIcon);
  }
}
