/*
 * Wraps the countdown timer layout, whose only required child is a ComposeView that hosts
 * composable content. Both inflate variants build the layout and hand it to bind. bind looks the
 * child up once, keeps it as a typed field, and throws with the id's resource name if the child is
 * absent.
 */
package co.belvirex.app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.app.dashboard.R;

/**
 * Binds the countdown timer block, drawn by its compose view.
 */
public final class ItemDashboardCountdownTimerBinding implements ViewBinding {
  /**
   * bind casts the root it is given to FrameLayout, so the layout's top view must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView countdownCompose;

  private ItemDashboardCountdownTimerBinding(@NonNull FrameLayout rootView, @NonNull ComposeView countdownCompose) {
    this.rootView = rootView;
    this.countdownCompose = countdownCompose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardCountdownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardCountdownTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but without attaching gives the root its layout params. Adding it by
    // hand afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard_countdown_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardCountdownTimerBinding bind(@NonNull View rootView) {
    int id;
    // The label block lets any failed lookup jump straight to the exception below, with id still
    // holding the id it was searching for.
    missingId: {
      id = R.id.countdownCompose;
      ComposeView countdownCompose = ViewBindings.findChildViewById(rootView, id);
      if (countdownCompose == null) {
        break missingId;
      }

      return new ItemDashboardCountdownTimerBinding((FrameLayout) rootView, countdownCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
