package io.antcolony.baatee.data.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.antcolony.baatee.MainApplication;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Kept in SharedPreferences: the signed-in user and the chosen country, which outlive the process,
 * and the property lists and property that one screen hands to the next (as Gson JSON).
 */
public class Preferences {

    private static final String PREF_FILE_NAME = "baatee_preferences";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_IS_USER_LOGGED = "is_user_logged";
    private static final String KEY_MAP_MARKERS = "map_markers";
    private static final String KEY_FILTER_LIST = "filter_list";
    private static final String KEY_USER_FAVORITES = "user_favorites";
    private static final String KEY_USER_PROPERTIES = "user_properties";
    private static final String KEY_PROPERTY_FOR_EDIT = "property_for_edit";
    private static final Type PROPERTY_LIST = new TypeToken<List<Property>>() {}.getType();

    private final SharedPreferences mPref;
    private final Gson mGson = new Gson();

    public Preferences(Context context) {
        mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the signed-in user (token, id, login flag) and the current country.
     */
    public void saveUserDetails() {
        SharedPreferences.Editor editor = mPref.edit()
                .putString(KEY_TOKEN, MainApplication.token)
                .putBoolean(KEY_IS_USER_LOGGED, Boolean.TRUE.equals(MainApplication.mIsUserLogged))
                .putString(KEY_COUNTRY, MainApplication.country);
        if (MainApplication.userId != null) editor.putInt(KEY_USER_ID, MainApplication.userId);
        editor.apply();
    }

    /**
     * Puts the stored user back into MainApplication; with none stored the app is a guest.
     */
    public void restoreUserDetails() {
        MainApplication.token = mPref.getString(KEY_TOKEN, null);
        MainApplication.userId = mPref.contains(KEY_USER_ID) ? mPref.getInt(KEY_USER_ID, 0) : null;
        MainApplication.mIsUserLogged = mPref.getBoolean(KEY_IS_USER_LOGGED, false);
    }

    /**
     * Signs out: the stored user and MainApplication's copy are cleared; the country is kept.
     */
    public void deleteUserDetails() {
        mPref.edit().remove(KEY_TOKEN).remove(KEY_USER_ID).remove(KEY_IS_USER_LOGGED).apply();
        MainApplication.token = null;
        MainApplication.userId = null;
        MainApplication.mIsUserLogged = false;
    }

    public void setNewCountry() {
        mPref.edit().putString(KEY_COUNTRY, MainApplication.country).apply();
    }

    /**
     * The saved country, or null when none has been saved.
     */
    public String getCountry() {
        return mPref.getString(KEY_COUNTRY, null);
    }

    public void setPropertyListForMapMarkers(List<Property> properties) {
        putList(KEY_MAP_MARKERS, properties);
    }

    public List<Property> getPropertyListForMapMarkers() {
        return getList(KEY_MAP_MARKERS);
    }

    public void setFilterList(List<Property> properties) {
        putList(KEY_FILTER_LIST, properties);
    }

    public List<Property> getFilterList() {
        return getList(KEY_FILTER_LIST);
    }

    public void setListOfUserFavoriteProperties(List<Property> properties) {
        putList(KEY_USER_FAVORITES, properties);
    }

    public List<Property> getListOfUserFavoriteProperties() {
        return getList(KEY_USER_FAVORITES);
    }

    public void setListOfUserProperties(List<Property> properties) {
        putList(KEY_USER_PROPERTIES, properties);
    }

    public List<Property> getListOfUserProperties() {
        return getList(KEY_USER_PROPERTIES);
    }

    public void setPropertyInfoForEdit(Property property) {
        mPref.edit().putString(KEY_PROPERTY_FOR_EDIT, mGson.toJson(property)).apply();
    }

    public Property getPropertyInfoForEdit() {
        return mGson.fromJson(mPref.getString(KEY_PROPERTY_FOR_EDIT, null), Property.class);
    }

    private void putList(String key, List<Property> properties) {
        mPref.edit().putString(key, mGson.toJson(properties, PROPERTY_LIST)).apply();
    }

    /**
     * Never null: a list never stored, or stored as null, reads back empty.
     */
    private List<Property> getList(String key) {
        List<Property> properties = mGson.fromJson(mPref.getString(key, null), PROPERTY_LIST);
        return properties != null ? properties : new ArrayList<>();
    }
}
