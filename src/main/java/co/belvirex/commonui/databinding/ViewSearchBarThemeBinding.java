/*
 * Gives typed access to the search bar layout. inflate builds the view tree from its layout
 * resource and hands it to bind, which finds the barcode, divider, clear, search and photo icons,
 * the text field and the inset by id and returns them in one object. searchBarTheme is the root
 * view itself, so it and getRoot give the same ConstraintLayout.
 */
package co.belvirex.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.commonui.R;

public final class ViewSearchBarThemeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView barcodeImageView;

  public final ImageView bottomDivider;

  public final ImageView clearSearchIcon;

  public final EditText editText;

  public final ImageView photoSearchImageView;

  public final ConstraintLayout searchBarTheme;

  public final ImageView searchIcon;

  public final ConstraintLayout searchInset;

  /**
   * Private so that a binding exists only once bind has found all seven children.
   */
  private ViewSearchBarThemeBinding(ConstraintLayout rootView, ImageView barcodeImageView,
      ImageView bottomDivider, ImageView clearSearchIcon, EditText editText,
      ImageView photoSearchImageView, ConstraintLayout searchBarTheme, ImageView searchIcon,
      ConstraintLayout searchInset) {
    this.rootView = rootView;
    this.barcodeImageView = barcodeImageView;
    this.bottomDivider = bottomDivider;
    this.clearSearchIcon = clearSearchIcon;
    this.editText = editText;
    this.photoSearchImageView = photoSearchImageView;
    this.searchBarTheme = searchBarTheme;
    this.searchIcon = searchIcon;
    this.searchInset = searchInset;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewSearchBarThemeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSearchBarThemeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params from that
    // parent; addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_search_bar_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order, so when several are missing the exception names the
   * first absent one of barcodeImageView, bottomDivider, clearSearchIcon, editText,
   * photoSearchImageView, searchIcon and searchInset; a layout lacking both the clear icon and the
   * inset reports clearSearchIcon.
   */
  public static ViewSearchBarThemeBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barcodeImageView;
      ImageView barcodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImageView == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      ImageView bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.clearSearchIcon;
      ImageView clearSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIcon == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.photoSearchImageView;
      ImageView photoSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoSearchImageView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no null check; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout searchBarTheme = (ConstraintLayout) rootView;

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchInset;
      ConstraintLayout searchInset = ViewBindings.findChildViewById(rootView, id);
      if (searchInset == null) {
        break missingId;
      }

      return new ViewSearchBarThemeBinding((ConstraintLayout) rootView, barcodeImageView,
          bottomDivider, clearSearchIcon, editText, photoSearchImageView, searchBarTheme,
          searchIcon, searchInset);
    }
    // id still holds the id of the view that was null when the block was left, and getResourceName
    // turns it into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
