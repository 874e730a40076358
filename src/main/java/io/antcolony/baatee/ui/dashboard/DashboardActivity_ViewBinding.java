/*
 * Binds DashboardActivity's layout views into its fields and wires three click handlers, then
 * undoes all of it on unbind. Lookups run against a source view, by default the window's decor
 * view, and each required lookup throws with the quoted field description when its id is absent.
 * The three clickable views are kept here so unbind can detach their listeners.
 */
package io.antcolony.baatee.ui.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.antcolony.baatee.R;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  private View mapButtonView;

  private View filtersButtonView;

  private View searchIconView;

  /**
   * Uses the whole window as the lookup root, so it must run after the activity's content view has
   * been set.
   */
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    // The map button is both a field and a click target, so it is found once and then cast; the
    // filters button and search icon are only click targets.
    view = Utils.findRequiredView(source, R.id.map_button, "field 'mMapButton' and method 'goToMap'");
    target.mMapButton = Utils.castView(view, R.id.map_button, "field 'mMapButton'", Button.class);
    mapButtonView = view;
    // The debouncing listener drops repeat clicks that land before the main thread re-enables it,
    // so rapid taps do not queue several goToMap calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMap();
      }
    });
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'mSearchView'", AppCompatAutoCompleteTextView.class);
    target.mResultListLayout = Utils.findRequiredViewAsType(source, R.id.result_list_load, "field 'mResultListLayout'", FrameLayout.class);
    target.mMapSection = Utils.findRequiredViewAsType(source, R.id.map_section, "field 'mMapSection'", RelativeLayout.class);
    target.mHomeSection = Utils.findRequiredViewAsType(source, R.id.home_section, "field 'mHomeSection'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_map, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.filters_button, "method 'goToFilters'");
    filtersButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToFilters();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_icon, "method 'searchForLocation'");
    searchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchForLocation();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // Nulling target before clearing the fields makes unbind one-shot: any later call sees null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listLayout = null;
    target.mMapButton = null;
    target.mSearchView = null;
    target.mResultListLayout = null;
    target.mMapSection = null;
    target.mHomeSection = null;
    target.mScrollView = null;

    // Removing the listeners stops the views from holding references back to the activity.
    mapButtonView.setOnClickListener(null);
    mapButtonView = null;
    filtersButtonView.setOnClickListener(null);
    filtersButtonView = null;
    searchIconView.setOnClickListener(null);
    searchIconView = null;
  }
}
