/*
 * Binds a TabFragment to its inflated tab bar view. The constructor looks up the five icon views
 * by id and stores them in the fragment's fields. It then finds the five section containers and
 * gives each a click listener that calls the matching navigation method on the fragment. unbind
 * clears those fields and listeners, and it can run only once for each binding.
 */
package io.antcolony.baatee.ui.tabbar;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.antcolony.baatee.R;

public class TabFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how unbind detects a second call.
   */
  private TabFragment target;

  /**
   * The five container views are kept only so that unbind can remove their click listeners.
   */
  private View discoverLayout;

  private View savedLayout;

  private View notificationLayout;

  private View profileLayout;

  private View addLayout;

  public TabFragment_ViewBinding(final TabFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source view or the view is not an
    // ImageView; the quoted text names the field in that error.
    target.discoverIcon = Utils.findRequiredViewAsType(source, R.id.discover_image, "field 'discoverIcon'", ImageView.class);
    target.savedIcon = Utils.findRequiredViewAsType(source, R.id.saved_image, "field 'savedIcon'", ImageView.class);
    target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.notification_image, "field 'notificationIcon'", ImageView.class);
    target.profileIcon = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileIcon'", ImageView.class);
    target.addIcon = Utils.findRequiredViewAsType(source, R.id.add_image, "field 'addIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.discover_layout, "method 'goToDiscoverSection'");
    discoverLayout = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a section is not opened twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToDiscoverSection();
      }
    });
    view = Utils.findRequiredView(source, R.id.saved_layout, "method 'goToFavoritesSection'");
    savedLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToFavoritesSection();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_layout, "method 'goToNotificationSection'");
    notificationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToNotificationSection();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_layout, "method 'goToProfile'");
    profileLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_layout, "method 'goToAddSection'");
    addLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToAddSection();
      }
    });
  }

  @Override
  public void unbind() {
    TabFragment target = this.target;
    // A second unbind fails here instead of dereferencing the container fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discoverIcon = null;
    target.savedIcon = null;
    target.notificationIcon = null;
    target.profileIcon = null;
    target.addIcon = null;

    // Removing the listeners drops the views' references to the fragment, so a view that outlives
    // it does not keep it alive.
    discoverLayout.setOnClickListener(null);
    discoverLayout = null;
    savedLayout.setOnClickListener(null);
    savedLayout = null;
    notificationLayout.setOnClickListener(null);
    notificationLayout = null;
    profileLayout.setOnClickListener(null);
    profileLayout = null;
    addLayout.setOnClickListener(null);
    addLayout = null;
  }
}
