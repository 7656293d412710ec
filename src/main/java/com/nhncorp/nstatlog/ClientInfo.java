/*
 * Collects device and app facts once, in the constructor, and exposes them through getters for log
 * clients. The constructor reads the app name (given, or taken from the application label), the
 * MD5-hashed Android ID, the app version name, the OS release, the manufacturer and model, the
 * screen size and the network operator name. Each value is fixed when the object is built and
 * never re-read later. The no-argument constructor leaves every field null.
 */
package com.nhncorp.nstatlog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ClientInfo {
    private static final int RADIX = 16;
    private static final String ANDROID_ID_SEED = "9774d56d682e549c";
    private static final String DEFAULT_DEVICE_ID = "000000000000000";
    private static final String TAG = "ClientInfo";

    private String appName;
    private String appVersion;
    private String carrierName;

    private String deviceModel;
    private String hashedAndroidId;

    private String osVersion;
    private String screenResolution;

    public ClientInfo() {
    }

    /**
     * The Context must be able to supply package info and the window and telephony services. A
     * missing package name yields a null appVersion instead of an exception.
     */
    public ClientInfo(String appName, Context context) {
        this.appName = appName;
        this.hashedAndroidId = readHashedAndroidId(context);
        this.appVersion = readAppVersion(context);
        this.osVersion = "Android OS " + Build.VERSION.RELEASE;
        this.deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        this.screenResolution = readScreenResolution(context);
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        this.carrierName = tm.getNetworkOperatorName();
    }

    public ClientInfo(Context context) {
        // Uses the application's label resource as the app name, so the label must be a string
        // resource and not an inline label.
        this(readAppLabel(context), context);
    }

    private static String readAppLabel(Context context) {
        return context.getString(context.getApplicationInfo().labelRes);
    }

    /**
     * Returns null for null input, so a device with no Android ID gets a null hashedAndroidId. If
     * MD5 is unavailable, the raw id is returned. The digest is printed as an unsigned hex
     * BigInteger, so leading zero bytes are dropped and the result can be shorter than 32
     * characters.
     */
    private String md5(String id) {
        if (id == null) {
            return null;
        }
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(id.getBytes(), 0, id.length());
            return new BigInteger(1, mDigest.digest()).toString(RADIX);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return id;
        }
    }

    /**
     * @return screen resolution (width x height)
     */
    private String readScreenResolution(Context context) {
        // Fills DisplayMetrics from the default display and formats the result as width x height,
        // for example 1080x1920.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return String.format("%dx%d", dm.widthPixels, dm.heightPixels);
    }

    private String readAndroidId(Context context) {
        Log.i(TAG, "try to get androidId");
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private String readAppVersion(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, e);
            return null;
        }
    }

    /**
     * Protected so that a subclass can replace how the device id is obtained; the constructor
     * stores whatever this returns.
     */
    protected String readHashedAndroidId(Context context) {
        return md5(readAndroidId(context));
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getHashedAndroidId() {
        return hashedAndroidId;
    }

    /**
     * @return Android <tt>OS <version></tt> string (ex. Android OS 4.0.3)
     */
    public String getOsVersion() {
        return osVersion;
    }

    /**
     * @return screen resolution (width x height)
     */
    public String getScreenResolution() {
        return screenResolution;
    }
}
