/*
 * Connects ProfileActivity's toolbar views to its fields and click handlers, and can undo that
 * connection. The constructor finds the left button, centre text and right button in a source view
 * and stores them on the target. It gives the two buttons debounced click listeners that call
 * handleLeftAction and handleRightAction. Those two views are also kept in their own fields so
 * unbind can detach their listeners later. unbind works only once, because it clears the target
 * before anything else.
 */
package io.antcolony.baatee.ui.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.antcolony.baatee.R;

public class ProfileActivity_ViewBinding implements Unbinder {
    private ProfileActivity target;

    private View view7f080113;

    private View view7f0801d1;

    public ProfileActivity_ViewBinding(ProfileActivity target) {
        // The search root is the activity window's decor view, so the three views must already be
        // in the activity's content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and the description string
        // becomes part of that error.
        view = Utils.findRequiredView(source, R.id.left_button, "field 'mLeftButton' and method 'handleLeftAction'");
        target.mLeftButton = Utils.castView(view, R.id.left_button, "field 'mLeftButton'", TextView.class);
        view7f080113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleLeftAction();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTitle'", TextView.class);
        view = Utils
                .findRequiredView(source, R.id.right_button, "field 'mRightButton' and method 'handleRightAction'");
        target.mRightButton = Utils.castView(view, R.id.right_button, "field 'mRightButton'", TextView.class);
        view7f0801d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleRightAction();
            }
        });
    }

    @Override
    public void unbind() {
        // Taking the target and then nulling this.target makes a second unbind fail fast with
        // IllegalStateException instead of touching stale views.
        ProfileActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftButton = null;
        target.mTitle = null;
        target.mRightButton = null;

        // Removing the listeners drops the anonymous classes' hold on the activity.
        view7f080113.setOnClickListener(null);
        view7f080113 = null;
        view7f0801d1.setOnClickListener(null);
        view7f0801d1 = null;
    }
}
