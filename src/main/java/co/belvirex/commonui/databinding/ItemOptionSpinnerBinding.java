/*
 * Inflates or binds a spinner row and keeps its four child views in final fields. inflate always
 * builds the row unattached and then calls bind. bind looks the children up in a fixed order and
 * throws NullPointerException naming the first id it cannot find.
 */
package co.belvirex.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.commonui.R;

/**
 * Binds a spinner row: divider above, icon, title and currency symbol.
 */
public final class ItemOptionSpinnerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View divider;

  public final ImageView iconImageView;

  public final TextView optionItemTextView;

  public final TextView symbolTextView;

  private ItemOptionSpinnerBinding(LinearLayout rootView, View divider, ImageView iconImageView,
      TextView optionItemTextView, TextView symbolTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconImageView = iconImageView;
    this.optionItemTextView = optionItemTextView;
    this.symbolTextView = symbolTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemOptionSpinnerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from parent, while returning
    // the row itself rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_option_spinner, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOptionSpinnerBinding bind(View rootView) {
    int id;
    // Lookups run divider, icon, title, symbol; when several are missing, only the first in that
    // order is named.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.optionItemTextView;
      TextView optionItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionItemTextView == null) {
        break missingId;
      }

      id = R.id.symbolTextView;
      TextView symbolTextView = ViewBindings.findChildViewById(rootView, id);
      if (symbolTextView == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a wrong root type only shows once all
      // children are found.
      return new ItemOptionSpinnerBinding((LinearLayout) rootView, divider, iconImageView,
          optionItemTextView, symbolTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
