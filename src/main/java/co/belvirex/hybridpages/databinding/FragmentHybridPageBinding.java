/*
 * Gives typed access to the hybrid page fragment layout. inflate builds the view tree and bind
 * checks for the one required child, customPagesBlockTop, then returns it together with the root,
 * which is also exposed as customPageBlock.
 */
package co.belvirex.hybridpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.app.ripndip.hybridpagesimplementation.R;

public final class FragmentHybridPageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout customPageBlock;

  public final ConstraintLayout customPagesBlockTop;

  private FragmentHybridPageBinding(ConstraintLayout rootView, ConstraintLayout customPageBlock,
      ConstraintLayout customPagesBlockTop) {
    this.rootView = rootView;
    this.customPageBlock = customPageBlock;
    this.customPagesBlockTop = customPagesBlockTop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentHybridPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHybridPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params without attaching; addView attaches on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hybrid_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHybridPageBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is used directly as this block, so only customPagesBlockTop can be missing; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout customPageBlock = (ConstraintLayout) rootView;

      id = R.id.customPagesBlockTop;
      ConstraintLayout customPagesBlockTop = ViewBindings.findChildViewById(rootView, id);
      if (customPagesBlockTop == null) {
        break missingId;
      }

      return new FragmentHybridPageBinding((ConstraintLayout) rootView, customPageBlock,
          customPagesBlockTop);
    }
    // Reached only when customPagesBlockTop was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
