/*
 * Single injected gateway that turns each app request into one BaateeService call and hands back
 * its RxJava Observable unchanged. Most methods append the static MainApplication.token, read when
 * the method is called and passed by value, so a token set later does not reach a call already
 * made. Login, sign-up, password reset and getFavorite send no token. getLocationsForSearch also
 * derives the region from MainApplication's static country, and getPreferencesHelper exposes the
 * local preferences store to callers.
 */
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

@Singleton
public class DataManager {

    private final PreferencesHelper mPreferencesHelper;
    private final DatabaseHelper mDatabaseHelper;
    private final BaateeService mBaateeService;


    @Inject
    public DataManager(PreferencesHelper mPreferencesHelper, DatabaseHelper mDatabaseHelper, BaateeService mBaateeService) {
        this.mPreferencesHelper = mPreferencesHelper;
        this.mDatabaseHelper = mDatabaseHelper;
        this.mBaateeService = mBaateeService;
    }

    /**
     * country and locale are passed straight through; unlike getLocationsForSearch, no region id
     * is derived here.
     */
    public Observable<AllHomeCategories> getAllDashboardProperties(String country, String locale){
        return mBaateeService.getDashboardProperties(country, locale, MainApplication.token);
    }

    public Observable<CategoryData> getAllCategories(String locale){
        return mBaateeService.getCategories(locale, MainApplication.token);
    }

    /**
     * data is forwarded unchanged with the locale; the raw ResponseBody is returned for the caller
     * to parse.
     */
    public Observable<ResponseBody> createNewProperty(Map<String, String> data, String locale){
        return mBaateeService.createProperty(data, locale, MainApplication.token);
    }

    public Observable<PropertyDetails> getPropertyDetails(int id, String lang) {
        return mBaateeService.getPropertyDetails(id, lang, MainApplication.token);
    }

    public Observable<UserData> getUserDetails(String userId) {
        return mBaateeService.getUserDetails(userId, MainApplication.token);
    }

    /**
     * Passes a fixed client id, the "password" grant type and a client secret ahead of the user's
     * email and password; no session token is sent.
     */
    public Observable<ResponseBody> logIn (String email, String password){
        return mBaateeService.logIn("1","password","YOUR_CLIENT_SECRET" ,email, password );
    }

    public Observable<ResponseBody> signUp (String name, String email, String phone, String password){
        return mBaateeService.signUp(name,email,phone, password );
    }

    public Observable<ResponseBody> resetPassword(String email) {
        return mBaateeService.resetPassword(email);
    }

    /**
     * Region id comes from MainApplication.getRegionId, so the country must be set first: e.g.
     * "Jordan" sends 3, an unknown country sends 0, and a null country throws before any request
     * is made.
     */
    public Observable<LocationData> getLocationsForSearch (String locale){
        return mBaateeService.getLocationsForSearch(locale,MainApplication.getRegionId(), MainApplication.token);
    }

    public Observable<HomeCategoryObject> getPropertiesForFilter (Map<String, String> data, String locale){
        return mBaateeService.getPropertiesForFilter(data, locale, MainApplication.token);
    }

    public Observable<PriceRangeObject> getPriceRanges (String country, String type) {
        return mBaateeService.getPriceRange(country, type, MainApplication.token);
    }

    public Observable<ResponseBody> editUsersInformation(String name, String email, String password, String phone) {
        return mBaateeService.editUserInfo(name, email, password, phone, MainApplication.token);
    }

    public Observable<Agent> getAgentDetails (String id, String lang) {
        return mBaateeService.getAgentDetails(id, lang, MainApplication.token);
    }

    public Observable<UserProperties> getUserProperties(String id, String lang) {
        return mBaateeService.getUserProperties(id, lang, MainApplication.token);
    }

    public Observable<ResponseBody> editPropertyInfo (String id, Map<String, String> data, String locale){
        return mBaateeService.editPropertyInfo(id, data, locale, MainApplication.token);
    }

    public Observable<ResponseBody> setFavorite (Integer userId, Integer propertyId, Integer delete){
        return mBaateeService.setFavorite(userId, propertyId, delete, MainApplication.token);
    }

    /**
     * Unlike the other user-specific calls, only the user id and language are forwarded, with no
     * token.
     */
    public Observable<HomeCategoryObject> getFavorite(Integer userId, String lang) {
        return mBaateeService.getFavorite(userId, lang);
    }

    public Observable<ResponseBody> deleteProperty(Integer id) {
        return mBaateeService.deleteProperty(id, MainApplication.token);
    }

    public Observable<ResponseBody> deletePropertyImage(Integer id) {
        return mBaateeService.deletePropertyImages(id, MainApplication.token);
    }

    /**
     * Exposes the injected preferences helper; the database and service helpers stay private.
     */
    public PreferencesHelper getPreferencesHelper(){
        return mPreferencesHelper;
    }

}
