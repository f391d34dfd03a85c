/*
 * Gives typed access to the payment options dialog layout. Either inflate builds the view tree
 * from the layout resource and passes it to bind, or bind is called on a tree that already exists;
 * bind then finds the list and title children by id and wraps them together with the root.
 */
package co.belvirex.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.commonui.R;

public final class DialogPaymentOptionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout dialogContainer;

  public final ListView listView;

  public final TextView titleTextView;

  /**
   * Private so that an instance comes only from bind, after both required children have been
   * found.
   */
  private DialogPaymentOptionsBinding(ConstraintLayout rootView, ConstraintLayout dialogContainer,
      ListView listView, TextView titleTextView) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.listView = listView;
    this.titleTextView = titleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogPaymentOptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPaymentOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root takes its layout params; attaching is a separate step,
    // so attachToParent true needs a non-null parent, while the one-argument inflate passes null
    // and false.
    View root = inflater.inflate(R.layout.dialog_payment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPaymentOptionsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The container is the root itself rather than a child, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogPaymentOptionsBinding((ConstraintLayout) rootView, dialogContainer, listView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
