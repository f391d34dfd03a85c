/*
 * Finds a pill's child views by id once and holds them in final fields. bind casts the root before
 * any lookup, so a root of another type throws ClassCastException before any missing id is
 * reported. It then reuses that root as backgroundView and looks up the text, remove icon and
 * unavailable view in that order. There is no inflate; callers pass an inflated root.
 */
package co.belvirex.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.commonui.R;

/**
 * Binds an inline selector pill: its background (the root), name, sold-out mark and remove icon.
 */
public final class ItemInlineSelectorPillBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout backgroundView;

  public final TextView pillTextView;

  public final ImageView removeIcon;

  public final View unavailableOptionView;

  private ItemInlineSelectorPillBinding(ConstraintLayout rootView, ConstraintLayout backgroundView,
      TextView pillTextView, ImageView removeIcon, View unavailableOptionView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.pillTextView = pillTextView;
    this.removeIcon = removeIcon;
    this.unavailableOptionView = unavailableOptionView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemInlineSelectorPillBinding bind(View rootView) {
    // Holds the id being looked up, so the throw below can name whichever lookup failed.
    int id;
    // Any failed lookup breaks out of this block straight to the throw.
    missingId: {
      // The root is the pill's background, so it has no lookup.
      ConstraintLayout backgroundView = (ConstraintLayout) rootView;

      id = R.id.pillTextView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none has the id.
      TextView pillTextView = ViewBindings.findChildViewById(rootView, id);
      if (pillTextView == null) {
        break missingId;
      }

      id = R.id.removeIcon;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      id = R.id.unavailableOptionView;
      View unavailableOptionView = ViewBindings.findChildViewById(rootView, id);
      if (unavailableOptionView == null) {
        break missingId;
      }

      // backgroundView and the root field end up as the same ConstraintLayout.
      return new ItemInlineSelectorPillBinding((ConstraintLayout) rootView, backgroundView,
          pillTextView, removeIcon, unavailableOptionView);
    }
    // getResourceName gives the full name, such as co.belvirex.commonui:id/removeIcon, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
