package io.antcolony.baatee.ui.tabbar;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.R;
import io.antcolony.baatee.ui.addEditProperty.AddEditPropertyActivity;
import io.antcolony.baatee.ui.dashboard.DashboardActivity;
import io.antcolony.baatee.ui.notifications.NotificationActivity;
import io.antcolony.baatee.ui.profile.ProfileActivity;
import io.antcolony.baatee.ui.userFavorites.UserFavoritesActivity;

import java.util.Arrays;
import java.util.List;

/**
 * The tab bar fragment is created here, and it is loaded by all the activities that need it.
 */


public class TabFragment extends Fragment {

    //All the elements that are needed form the action bar !!
     @BindView(R.id.discover_image) ImageView discoverIcon;
     @BindView(R.id.saved_image) ImageView savedIcon;
     @BindView(R.id.notification_image) ImageView notificationIcon;
     @BindView(R.id.profile_image) ImageView profileIcon;
     @BindView(R.id.add_image) ImageView addIcon;

    private Intent mIntent;

    //This is a tag that helps us identify the activity from which we loaded the fragment
    private String mTag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is not attached here because the fragment manager attaches it to the
        // container itself.
        View tabBarView = inflater.inflate(R.layout.fragment_tabbar, container, false);
        // Binding must come before handleTabTags, because every section handler tints the icon
        // fields that this call fills in.
        ButterKnife.bind(this, tabBarView);

        // Arguments are set only by setTag. When a fragment is created without them, mTag stays
        // null.
        if(getArguments() != null){
            mTag = getArguments().getString("key", null);
        }

        //Check for the tab selection, based on the activity
        handleTabTags();

        return tabBarView;
    }

    //This method is been called so we can set the proper image when the activity is been loaded
    private void handleTabTags(){
        // The tag picks the section whose icon is tinted when the view is created. "home_page"
        // runs the discover handler, which also greets a guest with the dialog; every other
        // section only has its icon tinted, and no screen is left. Any other tag leaves the icons
        // as they are in the layout.
        switch (mTag){
            case "home_page":
                goToDiscoverSection();
                break;
            case "filters":
                selectIcon(discoverIcon, 0);
                break;
            case "favorites":
                selectIcon(savedIcon, 1);
                break;
            case "notification":
                selectIcon(notificationIcon, 2);
                break;
            case "profile":
                selectIcon(profileIcon, 3);
                break;
            case "add":
                selectIcon(addIcon, 4);
                break;
            default:
                break;
        }
    }

    /** Tints the icon at this position of makeIconsBlackAgain's list blue and the others black. */
    private void selectIcon(ImageView icon, Integer position) {
        DrawableCompat.setTint(DrawableCompat.wrap(icon.getDrawable()),
                ContextCompat.getColor(getContext(), R.color.blue));
        makeIconsBlackAgain(position);
    }

    //Set a tag when we load the fragment so we can pinpoint its location on the app
    public static TabFragment setTag(String mTag){

        // The tag is stored in the arguments bundle under "key" rather than in a field. This lets
        // it be read back in onCreateView after the system recreates the fragment.
        TabFragment tabFragmentLayout = new TabFragment();
        Bundle mBundleLayout = new Bundle();

        mBundleLayout.putString("key", mTag);
        tabFragmentLayout.setArguments(mBundleLayout);

        return tabFragmentLayout;
    }

    /****
     *
     * Here we will have a method for all the 5 item fragment, and each one will implement its own logic
     *
     * ****/


    /**** @Start: Logic for the left most fragment ****/
    @OnClick(R.id.discover_layout)
    public void goToDiscoverSection(){

        //here we set the tint value from the resources, for the current rendered image
        // Index 0 is the discover icon's position in the list built in makeIconsBlackAgain.
        selectIcon(discoverIcon, 0);

        /** @Important: This if statement handles the logic of two scenarios, first if the user is not logged in and is on the home page,
         * we load the log in dialog, and second if the user has clicked on the tab bar and the active activity is not the home page, on the action bar*/
        if(!MainApplication.mIsUserLogged && mTag.equals("home_page")){
            ((DashboardActivity)getActivity()).loadDialog();
        }else if(!mTag.equals("home_page")){
            // The dashboard is started and the current activity is finished. This keeps only one
            // tab activity on the back stack per switch.
            mIntent = new Intent(getActivity(), DashboardActivity.class);
            startActivity(mIntent);

            getActivity().finish();
        }

    }

    /**** @Start: Logic for the second  most from the left fragment ****/
    @OnClick(R.id.saved_layout)
    public void goToFavoritesSection(){

        /** @Important: If the user is logged in, then we go to the favorites activity, else we load the dialog **/
        if(MainApplication.mIsUserLogged && !mTag.equals("favorites")){
            // If the user is not logged in, or is already on favorites, the click does nothing
            // unless the tag is "home_page". The DashboardActivity cast relies on that tag being
            // used only by the dashboard.
            // Index 1 matches savedIcon in the icon list.
            selectIcon(savedIcon, 1);

            mIntent = new Intent(getActivity(), UserFavoritesActivity.class);
            startActivity(mIntent);

            getActivity().finish();
        }else if (mTag.equals("home_page")){
            ((DashboardActivity)getActivity()).loadDialog();
        }

    }

    /**** @Start: Logic for the third fragment ****/
    @OnClick(R.id.notification_layout)
    public void goToNotificationSection(){
        //Here we check if the user is already logged or not, and launch the message accordingly
        if(MainApplication.mIsUserLogged && !mTag.equals("notification")){
            //here we set the tint value from the resources, for the current rendered image
            // Index 2 matches notificationIcon in the icon list.
            selectIcon(notificationIcon, 2);

            mIntent = new Intent(getActivity(), NotificationActivity.class);
            startActivity(mIntent);

            getActivity().finish();
        }else if (mTag.equals("home_page")){
            ((DashboardActivity)getActivity()).loadDialog();
        }
    }


    /**** @Start: Logic for the fourth fragment ****/
    @OnClick(R.id.profile_layout)
    public void goToProfile(){

        if(MainApplication.mIsUserLogged && !mTag.equals("profile")){
            //here we set the tint value from the resources, for the current rendered image
            // Index 3 matches profileIcon in the icon list.
            selectIcon(profileIcon, 3);

            mIntent = new Intent(getActivity(), ProfileActivity.class);
            startActivity(mIntent);

            getActivity().finish();
        }else if (mTag.equals("home_page")){
            ((DashboardActivity)getActivity()).loadDialog();
        }
    }


    /**** @Start: Logic for the last  most from the right fragment ****/
    @OnClick(R.id.add_layout)
    public void goToAddSection(){

        if(MainApplication.mIsUserLogged && !mTag.equals("add")){
            //here we set the tint value from the resources, for the current rendered image
            // Index 4 matches addIcon in the icon list.
            selectIcon(addIcon, 4);

            mIntent = new Intent(getActivity(), AddEditPropertyActivity.class);
            // The extra "add_property" is passed with the same string as its value, so the
            // add/edit screen opens in add mode.
            mIntent.putExtra("add_property", "add_property");
            startActivity(mIntent);

            getActivity().finish();
        }else if (mTag.equals("home_page")){
            ((DashboardActivity)getActivity()).loadDialog();
        }
    }

    /**** @Start: This method handles the logic of the icon for which the user has clicked on, making all other icons black ****/
    public void makeIconsBlackAgain(Integer selectedIconPosition){

        // The order here fixes the indices 0 to 4 that each section handler passes in. Reordering
        // this list means changing those numbers too.
        List<ImageView> iconsList = Arrays.asList(discoverIcon, savedIcon, notificationIcon, profileIcon, addIcon);

        //We iterate through each one of them, except for the one the user has clicked on before, and change their colour to black again
        for(int i = 0; i < iconsList.size(); i++){

            // The boxed Integer is unboxed for this comparison. A null argument would throw here.
            if(i != selectedIconPosition) {
                DrawableCompat.setTint(DrawableCompat.wrap(iconsList.get(i).getDrawable()),
                        ContextCompat.getColor(getContext(), R.color.black));
            }

        }
    }
}
