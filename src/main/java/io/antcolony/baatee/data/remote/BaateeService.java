/*
 * Declares the Retrofit HTTP API of the property-listing backend and builds its implementation.
 * Each method maps one endpoint to an RxJava Observable that runs the request when subscribed.
 * Typed responses are parsed by a Gson set up with the project's type adapter factory and a UTC
 * date reader. Methods returning ResponseBody leave parsing to the caller.
 * Creator.newBaateeService joins OkHttp, Gson and the call adapter against ENDPOINT into a usable
 * instance.
 */
package io.antcolony.baatee.data.remote;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;

import io.antcolony.baatee.data.model.Agent;
import io.antcolony.baatee.data.model.AllHomeCategories;
import io.antcolony.baatee.data.model.CategoryData;
import io.antcolony.baatee.data.model.HomeCategoryObject;
import io.antcolony.baatee.data.model.LocationData;
import io.antcolony.baatee.data.model.PriceRangeObject;
import io.antcolony.baatee.data.model.PropertyDetails;
import io.antcolony.baatee.data.model.UserData;
import io.antcolony.baatee.data.model.UserProperties;
import io.antcolony.baatee.util.MyGsonTypeAdapterFactory;
import io.reactivex.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface BaateeService {

    /**
     * Paths below start with "/", so Retrofit resolves them from the host root and would drop any
     * path added to this base URL. The system property baatee.endpoint points it at another server.
     */
    String ENDPOINT = System.getProperty("baatee.endpoint", "https://www.property-listings.example");

    /**
     * Values marked encoded = true are sent as given, so the caller must percent-encode reserved
     * characters in region and locale; the token goes into the Authorization header exactly as
     * passed.
     */
    @GET("/api/dashboard")
    Observable<AllHomeCategories> getDashboardProperties(@Query(value = "region", encoded = true) String region, @Query(value = "locale", encoded = true) String locale, @Header("Authorization") String token);

    /**
     * The client fields are marked encoded and are not re-encoded, while username and password are
     * form-encoded by Retrofit; the raw body is returned, so the caller reads the token from it.
     */
    @POST("/api/oauth/token")
    @FormUrlEncoded
    Observable<ResponseBody> logIn(@Field(value = "client_id", encoded = true) String clientId, @Field(value = "grant_type", encoded = true) String grantType, @Field(value = "client_secret", encoded = true) String clientSecret, @Field("username") String userName, @Field("password") String password);

    @POST("/api/register")
    @FormUrlEncoded
    Observable<ResponseBody> signUp(@Field("name") String name, @Field("email") String email, @Field("phone") String phone, @Field("password") String password);

    @GET("/api/requestReset")
    Observable<ResponseBody> resetPassword(@Query("email") String email);

    /**
     * Every map entry becomes a query parameter written without encoding; Retrofit rejects a null
     * key or value in the map with an IllegalArgumentException.
     */
    @GET("/api/properties")
    Observable<HomeCategoryObject> getPropertiesForFilter(@QueryMap(encoded = true) Map<String, String> fields,@Query(value = "locale", encoded = true) String locale, @Header("Authorization") String token);

    /**
     * The id is a primitive int, so it is always sent and cannot be left out.
     */
    @GET("/api/propertySingle")
    Observable<PropertyDetails> getPropertyDetails(@Query(value = "id", encoded = true) int propertyId, @Query(value = "locale", encoded = true) String locale, @Header("Authorization") String token);

    /**
     * Same endpoint as getUserProperties; only the model the response is parsed into differs.
     */
    @GET("/api/agent")
    Observable<Agent> getAgentDetails(@Query(value = "agent_id", encoded = true) String agentId , @Query(value = "locale", encoded = true) String locale, @Header("Authorization") String token);

    @GET("/api/agent")
    Observable<UserProperties> getUserProperties(@Query(value = "agent_id", encoded = true) String agentId , @Query(value = "locale", encoded = true) String locale, @Header("Authorization") String token);

    /**
     * No Authorization header is sent here, and a null userId makes Retrofit drop the user_id
     * parameter.
     */
    @GET("/api/getFavorite")
    Observable<HomeCategoryObject> getFavorite( @Query(value = "user_id", encoded = true) Integer userId, @Query(value = "locale", encoded = true) String locale);

    @GET("/api/user")
    Observable<UserData> getUserDetails(@Query(value ="user_id", encoded = true) String userId, @Header("Authorization") String token);

    /**
     * A null regionId leaves region_id out of the query, and that value is URL-encoded normally,
     * unlike locale.
     */
    @GET("/api/locations")
    Observable<LocationData> getLocationsForSearch(@Query(value="locale", encoded = true) String locale,@Query("region_id") Integer regionId ,@Header("Authorization") String token);

    @FormUrlEncoded
    @POST("/api/user/edit")
    Observable<ResponseBody> editUserInfo(@Field("name") String name, @Field("email") String email, @Field("password") String password, @Field("phone") String phone, @Header("Authorization") String token);

    /**
     * Map entries and locale are merged into one form body; a null entry in the map makes Retrofit
     * throw before sending.
     */
    @FormUrlEncoded
    @POST("/api/property/create")
    Observable<ResponseBody> createProperty(@FieldMap Map<String, String> fields,@Field("locale") String locale, @Header("Authorization") String token);

    @FormUrlEncoded
    @POST("/api/property/edit")
    Observable<ResponseBody> editPropertyInfo(@Field("property_id") String propertyId,@FieldMap Map<String, String> fields, @Field("locale") String locale, @Header("Authorization") String token);

    @DELETE("/api/property/destroy")
    Observable<ResponseBody> deleteProperty(@Query("property_id") Integer propertyId,  @Header("Authorization") String token);

    @DELETE("/api/image/destroy")
    Observable<ResponseBody> deletePropertyImages(@Query("image_id") Integer imageId,  @Header("Authorization") String token);

    /**
     * All three values are sent unencoded as form fields, and any that is null is skipped by
     * Retrofit.
     */
    @FormUrlEncoded
    @POST("/api/setFavorite")
    Observable<ResponseBody> setFavorite(@Field(value = "user_id", encoded = true) Integer userId,@Field(value = "property_id", encoded = true) Integer propertyId,@Field(value = "delete",encoded = true) Integer delete, @Header("Authorization") String token);

    /**
     * The region goes out under region_name, not the region name used by getDashboardProperties.
     */
    @GET("/api/priceRanges")
    Observable<PriceRangeObject> getPriceRange(@Query(value = "region_name", encoded = true) String region, @Query(value = "type", encoded = true) String type , @Header("Authorization") String token);

    @GET("/api/categories")
    Observable<CategoryData> getCategories(@Query(value = "locale", encoded = true) String locale , @Header("Authorization") String token );

    /**
     * A class nested in an interface is implicitly public and static, so callers use
     * BaateeService.Creator directly.
     */
    class Creator {
        /**
         * Each call builds a new OkHttpClient, Gson and Retrofit, so instances made by separate
         * calls share no connection pool.
         */
        public static BaateeService newBaateeService() {
            // No interceptors or timeouts are set, so OkHttp's defaults apply.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .build();

            // The trailing 'Z' marks a UTC time, so dates are read in UTC; the pattern's quoted
            // 'Z' reads no zone, and the format below alone would read them in the device's zone.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(MyGsonTypeAdapterFactory.create())
                    .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> {
                        // A new formatter is made on every parse because SimpleDateFormat holds
                        // mutable state and is not safe to share across threads.
                        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
                        try {
                            return utc.parse(json.getAsString());
                        } catch (ParseException e) {
                            // Wrapping the error lets Gson fail the conversion, which reaches the
                            // subscriber as an onError.
                            throw new JsonParseException(e);
                        }
                    })
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    .create();

            // The converter turns response bodies into the model types, and the call adapter is
            // what lets methods return Observable.
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(ENDPOINT)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

            // Retrofit returns a proxy; each method's annotations are checked on its first call,
            // not here.
            return retrofit.create(BaateeService.class);
        }
    }
}
