package com.fenvalio.main.helpers;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ConfigurationInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.fenvalio.main.pojos.EntityQueryFilters;
import com.fenvalio.main.pojos.EntityQueryFiltersRoot;
import com.fenvalio.main.pojos.OAuthTokensEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Static helpers shared by the screens and services: shared preferences, snackbars, dates,
 * number formatting and the JSON bodies of the CRM list requests.
 */
public class Util {
    private static final String TAG = "Util";
    /**
     * Key under which storeValueInSharedPrefs keeps the device IMEI.
     */
    private static final String IMEI_KEY = "IMEI";
    /**
     * getCurrentDate gives the M/d/yyyy form of the fixed "5/5/2017" from-date; the formatted
     * pair (getCurrentDateFormatted, last30Days) is zero-padded.
     */
    private static final String DATE_FORMAT = "M/d/yyyy";
    private static final String DATE_FORMAT_PADDED = "MM/dd/yyyy";

    /**
     * @return the stored text, or the text "null" when the key was never written
     */
    public static String getValueFromSharedPrefs(String key, Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(key, "null");
    }

    public static void storeValueInSharedPrefs(Context context, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString(IMEI_KEY, value).apply();
    }

    /**
     * Same identity block as the services build: the token fields carry "null", a stored "null"
     * location becomes "0.0" and "Unknown".
     */
    public static OAuthTokensEntity getOAuthTokensEntity(String userId, String latitude, String longitude, String locationName) {
        OAuthTokensEntity authTokensEntity = new OAuthTokensEntity();
        authTokensEntity.setAccessToken("null");
        authTokensEntity.setClientId("null");
        authTokensEntity.setExpires("null");
        authTokensEntity.setScope("null");
        authTokensEntity.setLocationAddress("null".equals(locationName) ? "Unknown" : locationName);
        authTokensEntity.setTokenType(0);
        authTokensEntity.setUserId(userId);
        authTokensEntity.setLatitude("null".equals(latitude) ? "0.0" : latitude);
        authTokensEntity.setLongitude("null".equals(longitude) ? "0.0" : longitude);
        return authTokensEntity;
    }

    private static String queryJson(EntityQueryFilters filters, OAuthTokensEntity tokens) {
        EntityQueryFiltersRoot root = new EntityQueryFiltersRoot();
        root.setEntityQueryFilters(filters);
        root.setOAuthTokensEntity(tokens);
        return new Gson().toJson(root);
    }

    /**
     * Query with no filter set, identified by the user name.
     */
    public static String getGETRequestJson(String userName, String latitude, String longitude, String locationName) {
        return queryJson(new EntityQueryFilters(), getOAuthTokensEntity(userName, latitude, longitude, locationName));
    }

    /**
     * Customers query: the user name is the customer account to return (filter "no_").
     */
    public static String getCustomersJson(String userName, String latitude, String longitude, String locationName) {
        EntityQueryFilters filters = new EntityQueryFilters();
        filters.setNo(userName);
        return queryJson(filters, getOAuthTokensEntity(userName, latitude, longitude, locationName));
    }

    /**
     * Items and item groups query: the customer's reviews id is the price level to list
     * (filter "module_element_id").
     */
    public static String getProductsJson(int reviewsId, String latitude, String longitude, String locationName) {
        EntityQueryFilters filters = new EntityQueryFilters();
        filters.setModuleElementId(reviewsId);
        return queryJson(filters, getOAuthTokensEntity("", latitude, longitude, locationName));
    }

    /**
     * Item types query, filtered like getProductsJson.
     */
    public static String getItemTypesJson(int reviewsId) {
        EntityQueryFilters filters = new EntityQueryFilters();
        filters.setModuleElementId(reviewsId);
        return queryJson(filters, getOAuthTokensEntity("", "null", "null", "null"));
    }

    public static void showSnackBar(Activity activity, View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void showSnackBar(Activity activity, View view, int resId) {
        showSnackBar(activity, view, activity.getString(resId));
    }

    public static String formatMoney(String pattern, double value) {
        return new DecimalFormat(pattern).format(value);
    }

    public static double round(double value, int places) {
        return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }

    public static String getCurrentDateFormatted() {
        return new SimpleDateFormat(DATE_FORMAT_PADDED, Locale.US).format(new Date());
    }

    public static String last30Days() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -30);
        return new SimpleDateFormat(DATE_FORMAT_PADDED, Locale.US).format(calendar.getTime());
    }

    /**
     * @return a random number from 100000 to 999999
     */
    public static int generateSixDigitNumber() {
        return 100000 + new Random().nextInt(900000);
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * 10 to 13 digits, optionally after a leading +.
     */
    public static boolean isValidMobile(String phone) {
        return phone != null && phone.matches("\\+?[0-9]{10,13}");
    }

    /**
     * Logs the text indented when it is JSON, and as it is otherwise.
     */
    public static void prettyPrintJson(String json) {
        try {
            Log.d(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(new JsonParser().parse(json)));
        } catch (Exception e) {
            Log.d(TAG, String.valueOf(json));
        }
    }

    /**
     * @return the OpenGL ES version the device supports, e.g. 0x20000 for 2.0
     */
    public static int getGlEsVersion(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = activityManager.getDeviceConfigurationInfo();
        return info != null ? info.reqGlEsVersion : 0;
    }

    /**
     * @return the file's bytes in Base64, or null when it cannot be read
     */
    public static String encodeImageToBase64(String path) {
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int offset = 0;
            int read;
            while (offset < bytes.length && (read = in.read(bytes, offset, bytes.length - offset)) > 0) {
                offset += read;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Builds, without showing, a dialog that offers to open the location settings.
     */
    public static AlertDialog buildAlertMessageNoGps(final Activity activity) {
        return new AlertDialog.Builder(activity)
                .setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .create();
    }
}
