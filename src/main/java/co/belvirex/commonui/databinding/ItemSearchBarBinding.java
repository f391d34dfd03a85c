/*
 * Inflates or binds the search bar block: a FrameLayout root holding one SearchBarThemeable found
 * by id. The inflate forms build the root unattached, optionally add it to parent, then call bind.
 */
package co.belvirex.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.commonui.R;

import co.belvirex.commonui.customviews.SearchBarThemeable;

/**
 * Binds the search bar block.
 */
public final class ItemSearchBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SearchBarThemeable searchBar;

  private ItemSearchBarBinding(@NonNull FrameLayout rootView, @NonNull SearchBarThemeable searchBar) {
    this.rootView = rootView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps the block root as the result, while parent still sets its layout
    // params.
    View root = inflater.inflate(R.layout.item_search_bar, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchBar;
      // The only required child. If it is absent, bind throws NullPointerException naming
      // searchBar's resource id, and a view of another type throws ClassCastException.
      SearchBarThemeable searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the lookup succeeds.
      return new ItemSearchBarBinding((FrameLayout) rootView, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
