/*
 * Binds AgentDetailsActivity's annotated fields to views looked up by id in a source view, and
 * routes back-button clicks to goToPropertyDetails. A missing id or wrong view type fails at
 * lookup with the field name in the message. unbind clears every field and the click listener so
 * the view hierarchy is no longer referenced.
 */
package io.antcolony.baatee.ui.agentDetails;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.antcolony.baatee.R;

public class AgentDetailsActivity_ViewBinding implements Unbinder {
  private AgentDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  private View view7f080062;

  public AgentDetailsActivity_ViewBinding(AgentDetailsActivity target) {
    // Uses the window's decor view as the root, so all ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AgentDetailsActivity_ViewBinding(final AgentDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mAgentsName = Utils.findRequiredViewAsType(source, R.id.agents_name, "field 'mAgentsName'", TextView.class);
    target.mAgentsEmail = Utils.findRequiredViewAsType(source, R.id.agents_email, "field 'mAgentsEmail'", TextView.class);
    target.mAgentsCountry = Utils.findRequiredViewAsType(source, R.id.agents_country, "field 'mAgentsCountry'", TextView.class);
    target.mAgentsPhoneNumber = Utils.findRequiredViewAsType(source, R.id.agents_phone, "field 'mAgentsPhoneNumber'", TextView.class);
    target.mAgentsPropertyList = Utils.findRequiredViewAsType(source, R.id.agent_property_list, "field 'mAgentsPropertyList'", RecyclerView.class);
    // The back button is looked up once and used for both the field and the click handler, so its
    // description names both.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackButton' and method 'goToPropertyDetails'");
    target.mBackButton = Utils.castView(view, R.id.back_button, "field 'mBackButton'", Button.class);
    view7f080062 = view;
    // Clicks go through ButterKnife's debouncing listener to the activity's goToPropertyDetails,
    // which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPropertyDetails();
      }
    });
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader_layout, "field 'mLoader'", LinearLayout.class);
    target.mAgentLayout = Utils.findRequiredViewAsType(source, R.id.agent_layout, "field 'mAgentLayout'", ConstraintLayout.class);
    target.mCountryLabel = Utils.findRequiredViewAsType(source, R.id.country_label, "field 'mCountryLabel'", TextView.class);
    target.mPhoneLabel = Utils.findRequiredViewAsType(source, R.id.phone_label, "field 'mPhoneLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    AgentDetailsActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.mAgentsName = null;
    target.mAgentsEmail = null;
    target.mAgentsCountry = null;
    target.mAgentsPhoneNumber = null;
    target.mAgentsPropertyList = null;
    target.mBackButton = null;
    target.mLoader = null;
    target.mAgentLayout = null;
    target.mCountryLabel = null;
    target.mPhoneLabel = null;

    // Removes the listener so the button no longer points at the activity.
    view7f080062.setOnClickListener(null);
    view7f080062 = null;
  }
}
