package io.antcolony.baatee.data;

import io.antcolony.baatee.MainApplication;
import io.antcolony.baatee.data.local.DatabaseHelper;
import io.antcolony.baatee.data.local.PreferencesHelper;
import io.antcolony.baatee.data.model.Agent;
import io.antcolony.baatee.data.model.AllHomeCategories;
import io.antcolony.baatee.data.model.CategoryData;
import io.antcolony.baatee.data.model.HomeCategoryObject;
import io.antcolony.baatee.data.model.LocationData;
import io.antcolony.baatee.data.model.PriceRangeObject;
import io.antcolony.baatee.data.model.PropertyDetails;
import io.antcolony.baatee.data.model.UserData;
import io.antcolony.baatee.data.model.UserProperties;
import io.antcolony.baatee.data.remote.BaateeService;
import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

/**
 * Thin pass-through to BaateeService; most calls read the current static token at call time, so a
 * token set after login applies to every later request.
 */
@Singleton
public class DataManager {

    private final PreferencesHelper mPreferencesHelper;
    private final DatabaseHelper mDatabaseHelper;
    private final BaateeService mBateeService;


    @Inject
    public DataManager(PreferencesHelper mPreferencesHelper, DatabaseHelper mDatabaseHelper, BaateeService mBateeService) {
        this.mPreferencesHelper = mPreferencesHelper;
        this.mDatabaseHelper = mDatabaseHelper;
        this.mBateeService = mBateeService;
    }

    public Observable<AllHomeCategories> getAllDashboardProperties(String country, String city){
        return mBateeService.getDashboardProperties(country, city, MainApplication.token);
    }

    public Observable<CategoryData> getAllCategories(String country){
        return mBateeService.getCategories(country, MainApplication.token);
    }

    public Observable<ResponseBody> createNewProperty(Map<String, String> data, String country){
        return mBateeService.createProperty(data, country, MainApplication.token);
    }

    public Observable<PropertyDetails> getPropertyDetails(int id, String lang) {
        return mBateeService.getPropertyDetails(id, lang, MainApplication.token);
    }

    public Observable<UserData> getUserDetails(String userId) {
        return mBateeService.getUserDetails(userId, MainApplication.token);
    }

    public Observable<ResponseBody> logIn (String email, String password){
        // The grant fields are fixed; only email and password come from the caller, and no token
        // is sent because none exists before login.
        return mBateeService.logIn("1","password","YOUR_CLIENT_SECRET" ,email, password );
    }

    /**
     * Sign-up and password reset also go out without a token.
     */
    public Observable<ResponseBody> signUp (String firstName, String lastName, String email, String password){
        return mBateeService.signUp(firstName,lastName,email, password );
    }

    public Observable<ResponseBody> resetPassword(String email) {
        return mBateeService.resetPassword(email);
    }

    public Observable<LocationData> getLocationsForSearch (String query){
        // Region id comes from the static country, so 0 is sent when the country is unset or
        // unlisted.
        return mBateeService.getLocationsForSearch(query,MainApplication.getRegionId(), MainApplication.token);
    }

    public Observable<HomeCategoryObject> getPropertiesForFilter (Map<String, String> data, String country){
        return mBateeService.getPropertiesForFilter(data, country, MainApplication.token);
    }

    public Observable<PriceRangeObject> getPriceRanges (String country, String endpoint) {
        return mBateeService.getPriceRange(country, endpoint, MainApplication.token);
    }

    public Observable<ResponseBody> editUsersInformation(String name, String lname, String number, String bio) {
        return mBateeService.editUserInfo(name, lname, number, bio, MainApplication.token);
    }

    public Observable<Agent> getAgentDetails (String id, String lang) {
        return mBateeService.getAgentDetails(id, lang, MainApplication.token);
    }

    public Observable<UserProperties> getUserProperties(String id, String lang) {
        return mBateeService.getUserProperties(id, lang, MainApplication.token);
    }

    public Observable<ResponseBody> editPropertyInfo (String id, Map<String, String> data, String country){
        return mBateeService.editPropertyInfo(id, data, country, MainApplication.token);
    }

    public Observable<ResponseBody> setFavorite (Integer id, Integer status, Integer user){
        return mBateeService.setFavorite(id, status, user, MainApplication.token);
    }

    public Observable<HomeCategoryObject> getFavorite(Integer user, String lang) {
        // Unlike setFavorite, this call passes no token.
        return mBateeService.getFavorite(user, lang);
    }

    public Observable<ResponseBody> deleteProperty(Integer id) {
        return mBateeService.deleteProperty(id, MainApplication.token);
    }

    public Observable<ResponseBody> deletePropertyImage(Integer id) {
        return mBateeService.deletePropertyImages(id, MainApplication.token);
    }

    /**
     * The only helper exposed to callers; the database helper stays internal.
     */
    public PreferencesHelper getPreferencesHelper(){
        return mPreferencesHelper;
    }

}
