/*
 * Binds the fragment's views and its back-button click to a given root view, and clears them again
 * in unbind. The constructor looks up each id and throws if a view is missing or has the wrong
 * type. unbind can run only once: it nulls target, and a second call finds target null and throws.
 */
package io.antcolony.baatee.ui.resultList;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.antcolony.baatee.R;

public class ResultListFragment_ViewBinding implements Unbinder {
  private ResultListFragment target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View view7f080062;

  @UiThread
  public ResultListFragment_ViewBinding(final ResultListFragment target, View source) {
    this.target = target;

    View view;
    target.mResultRecycleView = Utils.findRequiredViewAsType(source, R.id.result_list, "field 'mResultRecycleView'", RecyclerView.class);
    target.mLoadMoreProgressBar = Utils.findRequiredViewAsType(source, R.id.property_items_loader, "field 'mLoadMoreProgressBar'", ProgressBar.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mHeaderLayout'", RelativeLayout.class);
    target.mScreenView = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'mScreenView'", TextView.class);
    target.mNoResultFrame = Utils.findRequiredViewAsType(source, R.id.no_result_fragment, "field 'mNoResultFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'goBackToDashboard'");
    view7f080062 = view;
    // The debouncing listener ignores rapid repeat clicks on the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBackToDashboard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes a second unbind throw.
    this.target = null;

    target.mResultRecycleView = null;
    target.mLoadMoreProgressBar = null;
    target.mHeaderLayout = null;
    target.mScreenView = null;
    target.mNoResultFrame = null;

    view7f080062.setOnClickListener(null);
    view7f080062 = null;
  }
}
