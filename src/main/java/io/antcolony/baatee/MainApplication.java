/*
 * Android Application subclass that keeps process-wide static state (session token, user id,
 * language, country, selected category and item) and lazily builds the Dagger
 * ApplicationComponent. onCreate initialises DashboardManager, clears the logged-in flag and
 * starts FirebaseApp. The static country and language feed countryCurrency, getRegionId and
 * getLanguage, which DataManager and other callers read when building requests.
 */
package io.antcolony.baatee;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;

import io.antcolony.baatee.injection.component.ApplicationComponent;
import io.antcolony.baatee.injection.component.DaggerApplicationComponent;
import io.antcolony.baatee.injection.module.ApplicationModule;
import io.antcolony.baatee.ui.dashboardList.DashboardManager;

public class MainApplication extends Application{

    ApplicationComponent mApplicationComponent;

    /**
     * DataManager reads token each time one of its request methods runs, so a change here affects
     * only later calls.
     */
    public static String selectedCategory = "", token;
    public static Integer userId;
    public static String language, country;
    public static Integer mItemSelected = -1;
    public static Boolean mIsUserLogged;




    @Override
    public void onCreate() {
        super.onCreate();

        DashboardManager.init(this);

        // Reset on every process start, so the logged-in flag never survives a restart.
        mIsUserLogged = false;

        FirebaseApp.initializeApp(this);
    }

    public static MainApplication get(Context context){
        return (MainApplication) context.getApplicationContext();
    }


    /**
     * Builds the component on the first call with an ApplicationModule bound to this instance,
     * then returns the cached one.
     */
    public ApplicationComponent getComponent() {
        if (mApplicationComponent == null) {
            mApplicationComponent = DaggerApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(this))
                    .build();
        }
        return mApplicationComponent;
    }

    /**
     * Replaces the cached component, so later getComponent calls return it without building.
     */
    public void setComponent(ApplicationComponent applicationComponent) {
        mApplicationComponent = applicationComponent;
    }



    /**
     * Maps the static country name to a currency code, e.g. "Oman" gives "OMR"; unknown names give
     * an empty string, and a null country throws NullPointerException from the String switch.
     */
    public static String countryCurrency(){

        String currency = "";

        switch (country){
            case "Kuwait":
                currency = "KWD";
                break;
            case "Saudi Arabia":
                currency = "SAR";
                break;
            case "Jordan":
                currency  = "JOD";
                break;
            case "UAE":
                currency = "AED";
                break;
            case "Oman":
                currency = "OMR";
                break;
            case "Qatar":
                currency = "QAR";
                break;
            case "Bahrain":
                currency = "BHD";
                break;
            default:
                currency = "";
        }

        return currency;

    }

    /**
     * Same country names as countryCurrency, numbered 1 to 7 in that order, e.g. "Qatar" gives 6;
     * unknown names give 0 and a null country throws.
     */
    public static Integer getRegionId(){
        Integer id;
        switch (country){
            case "Kuwait":
                id = 1;
                break;
            case "Saudi Arabia":
                id = 2;
                break;
            case "Jordan":
                id  = 3;
                break;
            case "UAE":
                id = 4;
                break;
            case "Oman":
                id = 5;
                break;
            case "Qatar":
                id = 6;
                break;
            case "Bahrain":
                id = 7;
                break;
            default:
                id = 0;
        }

        return id;
    }

    /**
     * Returns "kw" only when language is "ar"; null or any other value gives "en".
     */
    public static String getLanguage(){

        if (language != null){
            if (language.equals("ar"))
                return "kw";
            else
                return "en";
        }
        else
            return "en";


    }

}
