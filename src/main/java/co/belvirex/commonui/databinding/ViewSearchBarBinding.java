package co.belvirex.commonui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.commonui.R;

/**
 * View binding for the search bar layout, bound on the view it was inflated into: the field and
 * its four icons.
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

  public static ViewSearchBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.barcodeImageView;
      ImageView barcodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImageView == null) {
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

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      return new ViewSearchBarBinding(rootView, barcodeImageView, clearSearchIcon, editText,
          photoSearchImageView, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
