/*
 * Wires NoResultFragment's four views from an inflated view tree and routes clicks on
 * no_result_button to goToDiscover, then undoes both on unbind. The constructor throws through the
 * ButterKnife Utils lookups if a required view is missing or has the wrong type. The button view
 * is kept in a field so that unbind can remove its click listener. unbind may run only once,
 * because a second call finds target cleared and throws.
 */
package io.antcolony.baatee.ui.resultList;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.antcolony.baatee.R;

public class NoResultFragment_ViewBinding implements Unbinder {
  private NoResultFragment target;

  private View noResultButtonView;

  public NoResultFragment_ViewBinding(final NoResultFragment target, View source) {
    this.target = target;

    View view;
    target.mNoResultImage = Utils.findRequiredViewAsType(source, R.id.no_result_image, "field 'mNoResultImage'", ImageView.class);
    target.mNoResultText = Utils.findRequiredViewAsType(source, R.id.no_result_text, "field 'mNoResultText'", TextView.class);
    target.mPleaseTryAgainText = Utils.findRequiredViewAsType(source, R.id.please_try_again_text, "field 'mPleaseTryAgainText'", TextView.class);
    // The button is looked up once as a plain View and then cast for the field, so the same
    // instance gets the listener.
    view = Utils.findRequiredView(source, R.id.no_result_button, "field 'mNoSavedSearchButton' and method 'goToDiscover'");
    target.mNoSavedSearchButton = Utils.castView(view, R.id.no_result_button, "field 'mNoSavedSearchButton'", Button.class);
    noResultButtonView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not start
    // the dashboard twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToDiscover();
      }
    });
  }

  @Override
  public void unbind() {
    NoResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoResultImage = null;
    target.mNoResultText = null;
    target.mPleaseTryAgainText = null;
    target.mNoSavedSearchButton = null;

    // Removing the listener drops its reference to the fragment.
    noResultButtonView.setOnClickListener(null);
    noResultButtonView = null;
  }
}
