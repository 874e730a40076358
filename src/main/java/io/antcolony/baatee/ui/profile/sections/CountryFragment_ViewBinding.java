/*
 * Connects CountryFragment's seven country buttons to its fields and its choose handlers, and can
 * reverse that in unbind. For each button, the constructor finds the view in source, casts it to
 * Button and stores it on the fragment. It also keeps the view in a field of its own and attaches
 * a DebouncingOnClickListener that calls the matching handler. unbind clears the target first,
 * then nulls the fragment's seven fields, then removes each stored listener, so calling it twice
 * throws IllegalStateException.
 */
package io.antcolony.baatee.ui.profile.sections;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.antcolony.baatee.R;

public class CountryFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind; unbind treats null as the already-cleared
     * marker.
     */
    private CountryFragment target;

    /**
     * Each of these seven view fields holds one bound button, so unbind can still reach it after
     * the fragment's own fields are nulled.
     */
    private View view7f08010d;

    private View view7f0801d7;

    private View view7f080253;

    private View view7f08016b;

    private View view7f0801be;

    private View view7f080064;

    private View view7f08010c;

    /**
     * The caller supplies the root view, such as the fragment's inflated layout that
     * CountryFragment passes to ButterKnife.bind.
     */
    public CountryFragment_ViewBinding(final CountryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with the description string in its message, if the id is not
        // under source, so the layout must contain all seven buttons.
        view = Utils
                .findRequiredView(source, R.id.kuwait_country_button, "field 'mKuwaitButton' and method 'chooseKuwait'");
        // castView throws if the view found under the id is not a Button.
        target.mKuwaitButton = Utils.castView(view, R.id.kuwait_country_button, "field 'mKuwaitButton'", Button.class);
        view7f08010d = view;
        // Each click goes through DebouncingOnClickListener, which collapses rapid repeated taps
        // before calling the fragment's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseKuwait();
            }
        });
        // The remaining buttons follow the same find, cast, store and listen steps; binding order
        // is independent of the fragment's field order.
        view = Utils.findRequiredView(source, R.id.saudi_arabia_country_button,
                "field 'mArabiaButton' and method 'chooseArabia'");
        target.mArabiaButton = Utils
                .castView(view, R.id.saudi_arabia_country_button, "field 'mArabiaButton'", Button.class);
        view7f0801d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseArabia();
            }
        });
        view = Utils.findRequiredView(source, R.id.uae_country_button, "field 'mUaeButton' and method 'chooseUae'");
        target.mUaeButton = Utils.castView(view, R.id.uae_country_button, "field 'mUaeButton'", Button.class);
        view7f080253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseUae();
            }
        });
        view = Utils.findRequiredView(source, R.id.oman_country_button, "field 'mOmanButton' and method 'chooseOman'");
        target.mOmanButton = Utils.castView(view, R.id.oman_country_button, "field 'mOmanButton'", Button.class);
        view7f08016b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseOman();
            }
        });
        view = Utils.findRequiredView(source, R.id.qatar_country_button, "field 'mQatarButton' and method 'chooseQatar'");
        target.mQatarButton = Utils.castView(view, R.id.qatar_country_button, "field 'mQatarButton'", Button.class);
        view7f0801be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseQatar();
            }
        });
        view = Utils
                .findRequiredView(source, R.id.bahrain_country_button, "field 'mBahrainButton' and method 'chooseBahrain'");
        target.mBahrainButton = Utils.castView(view, R.id.bahrain_country_button, "field 'mBahrainButton'", Button.class);
        view7f080064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseBahrain();
            }
        });
        // Jordan is bound last, so a missing id anywhere earlier throws before this point and
        // leaves only the earlier fields set.
        view = Utils.findRequiredView(source, R.id.jordan_button, "field 'mJordanButton' and method 'chooseJordan'");
        target.mJordanButton = Utils.castView(view, R.id.jordan_button, "field 'mJordanButton'", Button.class);
        view7f08010c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseJordan();
            }
        });
    }

    @Override
    public void unbind() {
        CountryFragment target = this.target;
        // A second unbind reaches here with a null target and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, the fragment must not touch its buttons.
        target.mKuwaitButton = null;
        target.mArabiaButton = null;
        target.mUaeButton = null;
        target.mOmanButton = null;
        target.mQatarButton = null;
        target.mBahrainButton = null;
        target.mJordanButton = null;

        // Removing each listener drops the anonymous class's reference to the fragment.
        view7f08010d.setOnClickListener(null);
        view7f08010d = null;
        view7f0801d7.setOnClickListener(null);
        view7f0801d7 = null;
        view7f080253.setOnClickListener(null);
        view7f080253 = null;
        view7f08016b.setOnClickListener(null);
        view7f08016b = null;
        view7f0801be.setOnClickListener(null);
        view7f0801be = null;
        view7f080064.setOnClickListener(null);
        view7f080064 = null;
        view7f08010c.setOnClickListener(null);
        view7f08010c = null;
    }
}
