/*
 * Shows an empty-state screen whose image, message and visible controls depend on a key string.
 * setTag builds the fragment with that key stored in its arguments. onCreateView inflates the
 * layout, binds the views and passes the key to handleView, which picks one of the set...View
 * methods. The button opens DashboardActivity and finishes the host activity.
 */
package io.antcolony.baatee.ui.resultList;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.antcolony.baatee.R;
import io.antcolony.baatee.ui.dashboard.DashboardActivity;

import java.util.Objects;

public class NoResultFragment extends Fragment {

    @BindView(R.id.no_result_image)
     ImageView mNoResultImage;

    @BindView(R.id.no_result_text)
     TextView mNoResultText;

    @BindView(R.id.please_try_again_text)
     TextView mPleaseTryAgainText;

    @BindView(R.id.no_result_button)
     Button mNoSavedSearchButton;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View view = inflater.inflate(R.layout.fragment_no_result, container, false);
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        // Without arguments, for example when the fragment is created directly rather than through
        // setTag, the layout stays as inflated.
        if (args != null) {
            handleView(args.getString("key", null));
        }
        return view;
    }

    /**
     * Keeps the key in the arguments bundle instead of a field, because arguments are restored
     * when the fragment is re-created.
     */
    public static NoResultFragment setTag(String key){
        NoResultFragment noResultFragment = new NoResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        noResultFragment.setArguments(bundle);
        return noResultFragment;
    }

    private void handleView(String key) {
        // A null key makes this String switch throw NullPointerException. An unknown key matches
        // no case and leaves the layout as inflated.
        switch (key) {
            case "search_result":
                setNoSearchResultView();
                break;
            case "notifications":
                Log.i("notifZ", "handleView: ");
                setNoNotificationsView();
                break;
            case "saved_search":
                setNoSavedSearchView();
                break;
            case "user_properties":
                setNoAddedPropertiesView();
                break;
            case "favorites":
                setNoFavoritesView();
                break;
        }
    }

    private void setNoSearchResultView() {
    }
    private void setNoFavoritesView() {
        // requireNonNull fails fast when the fragment has no activity, since getDrawable needs a
        // context.
        mNoResultImage.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.purple_star));
        mNoResultText.setText(R.string.no_favorites);
        mPleaseTryAgainText.setVisibility(View.GONE);
        mNoSavedSearchButton.setVisibility(View.GONE);
    }

    private void setNoSavedSearchView() {
        mNoResultImage.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.purple_star));
        mNoResultText.setText(R.string.no_search_saved);
        mPleaseTryAgainText.setVisibility(View.GONE);
        // Among the cases that set visibility, saved searches are the only one that shows the
        // button.
        mNoSavedSearchButton.setVisibility(View.VISIBLE);
    }

    private void setNoNotificationsView() {
        mNoResultImage.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.notification_image));
        mNoResultText.setText(R.string.no_notifications);
        mPleaseTryAgainText.setVisibility(View.GONE);
        mNoSavedSearchButton.setVisibility(View.GONE);
    }

    private void setNoAddedPropertiesView() {
        mNoResultImage.setImageDrawable(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.user_properties));
        mNoResultText.setText(R.string.no_properties);
        mPleaseTryAgainText.setVisibility(View.GONE);
        mNoSavedSearchButton.setVisibility(View.GONE);
    }

    /**
     * Invoked through the binding's click listener on no_result_button.
     */
    @OnClick(R.id.no_result_button)
    void goToDiscover() {
        startActivity(new Intent(getActivity(), DashboardActivity.class));
        // Finishing the host after starting the dashboard means Back does not return to this empty
        // screen.
        Objects.requireNonNull(getActivity()).finish();
    }


}
