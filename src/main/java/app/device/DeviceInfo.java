/*
 * Collects device identifiers, app version, user agent and an APK-derived channel id into a signed
 * JSON payload, and posts it from a background thread. The identifiers are held in shared static
 * fields and filled lazily by the DeviceIdHelper readers. The OAID is the exception: for several
 * manufacturers it comes back later through an OaidCallback on another thread. initChannel must
 * run first, because it sets channelId and the signing salt that buildDeviceJson reads. Both
 * fields are plain statics with no synchronization between the caller's thread and the worker
 * threads.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import java.io.File;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.digest.FileDigest;
import oaid.vendor.AsusOaidProvider;
import oaid.vendor.HuaweiOaidProvider;
import oaid.vendor.LenovoOaidProvider;
import oaid.vendor.MeizuOaidReader;
import oaid.vendor.NubiaOaidProvider;
import oaid.vendor.OnePlusOaidProvider;
import oaid.vendor.OppoOaidProvider;
import oaid.vendor.SamsungOaidProvider;
import oaid.vendor.VivoOaidProvider;
import oaid.vendor.ZteOaidProvider;

/**
 * Static holder for identifiers shared by the readers below, the JSON builder and the reporting
 * thread.
 */
public class DeviceInfo {

    public static String androidId;
    public static String imei;
    public static String channelId;
    /**
     * Salt appended when building the request sign; assigned by reportEvent before the worker
     * thread reads it.
     */
    public static String signSalt;
    /**
     * Written both by readOaid and by the vendor callback threads started in queryVendorOaid.
     */
    public static String oaid;

    public static String getAndroidId() {
        return androidId;
    }

    public static String getImei() {
        return imei;
    }

    public static String getChannelId() {
        return channelId;
    }

    public static String getOaid() {
        return oaid;
    }

    public static String setOaid(String oaid) {
        return DeviceInfo.oaid = oaid;
    }

    public static class DeviceIdHelper {

        @SuppressLint("DefaultLocale")
        public static String readAndroidId(Context context) {

            // Only a non-empty cached value short-circuits the read. The value read below is
            // returned but not stored in androidId, so every call with an empty field reads the
            // setting again.
            if (DeviceInfo.getAndroidId() != null && !DeviceInfo.getAndroidId().equals("")) {
                return DeviceInfo.getAndroidId();
            }

            String androidId = "";
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception ignored) {
            }
            return androidId;
        }

        /**
         * Returns "" when the telephony service is missing, reports no id, or throws (for example
         * a SecurityException without phone permission), since the catch takes any Throwable.
         */
        public static String readImei(Context context) {

            if (DeviceInfo.getImei() != null && !DeviceInfo.getImei().equals("")) {
                return DeviceInfo.getImei();
            }

            String imei = "";
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    String tempImei = tm.getDeviceId();
                    if (tempImei != null) {
                        imei = tempImei;
                    }
                }
            } catch (Throwable ignored) {
            }
            return imei;
        }



        /**
         * Runs the vendor lookup on a new thread, so the caller gets no result. A successful
         * vendor reply is written into DeviceInfo.oaid, where later readOaid calls pick it up.
         * Errors are dropped, and unmatched names start a thread that does nothing.
         */
        public static void queryVendorOaid(final Context context, final String deviceName) {

            new Thread(new Runnable() {
                @Override
                public void run() {

                    DeviceInfo.OaidCallback callback = new OaidCallback() {
                        @Override
                        public void onResult(String oaid, boolean isTrackingEnabled) {
                            DeviceInfo.setOaid(oaid);
                        }

                        @Override
                        public void onError(String error) {
                        }
                    };

                    if ("ASUS".equals(deviceName)) {
                        new AsusOaidProvider(context).readOaid(callback);
                    } else if ("OPPO".equals(deviceName)) {
                        new OppoOaidProvider(context).readOaid(callback);
                    } else if ("ONEPLUS".equals(deviceName)) {
                        new OnePlusOaidProvider(context).readOaid(callback);
                    } else if ("ZTE".equals(deviceName) || "FERRMEOS".equals(deviceName) || "SSUI".equals(deviceName)) {
                        new ZteOaidProvider(context).readOaid(callback);
                    } else if ("HUAWEI".equals(deviceName)) {
                        new HuaweiOaidProvider(context).readOaid(callback);
                    } else if ("SAMSUNG".equals(deviceName)) {
                        new SamsungOaidProvider(context).readOaid(callback);
                    } else if ("LENOVO".equals(deviceName) || "MOTOROLA".equals(deviceName)) {
                        new LenovoOaidProvider(context).readOaid(callback);
                    } else if ("MEIZU".equals(deviceName)) {
                        new MeizuOaidReader(context).readOaid(callback);
                    }
                }
            }).start();
        }

        /**
         * 获取系统 oaid
         */
        public static String readOaid(Context context) {

            // An empty cached OAID does not count as cached, so the system provider and the vendor
            // paths are tried again.
            if (DeviceInfo.getOaid() != null && !DeviceInfo.getOaid().equals("")) {
                return DeviceInfo.getOaid();
            }

            try {
                // Try the system id provider first, then vendor-specific sources
                try {
                    // getOAID is called on an instance of the provider. Any reflection failure
                    // falls through to the vendor paths.
                    Class providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
                    Method method = providerClass.getMethod("getOAID", Context.class);
                    DeviceInfo.setOaid((String) method.invoke(providerClass.newInstance(), context));
                } catch (Exception ignored) {
                }

                // Checks only for null: if the system provider returned "", that empty string is
                // returned here without trying the vendor paths.
                if (DeviceInfo.getOaid() != null) {
                    return DeviceInfo.getOaid();
                }

                String deviceName = Build.MANUFACTURER;

                // The OS checks override Build.MANUFACTURER, so a FreemeOS device goes to the ZTE
                // provider whatever its maker.
                if (DeviceIdHelper.isFreemeOs()) {
                    deviceName = "FERRMEOS";
                } else if (DeviceIdHelper.isSsui()) {
                    deviceName = "SSUI";
                }

                if (deviceName == null || deviceName.equals("")) {
                    return "";
                }

                // Locale.ROOT keeps the upper-casing independent of the device language; for
                // example "Huawei" becomes "HUAWEI" and matches the list below.
                deviceName = deviceName.toUpperCase(Locale.ROOT);
                List<String> manufacturers =
                        Arrays.asList("ASUS", "HUAWEI", "OPPO", "ONEPLUS", "ZTE", "FERRMEOS", "SSUI", "SAMSUNG", "MEIZU", "MOTOROLA", "LENOVO");
                if (manufacturers.contains(deviceName)) {
                    // The lookup completes asynchronously, so the first call for these makers
                    // returns "". A later call returns the value if the callback has stored it by
                    // then.
                    queryVendorOaid(context, deviceName);
                    return "";
                }

                // Vivo and Nubia are read synchronously, cached and returned at once.
                if ("VIVO".equals(deviceName)) {
                    return DeviceInfo.setOaid(new VivoOaidProvider(context).getOaid());
                } else if ("NUBIA".equals(deviceName)) {
                    return DeviceInfo.setOaid(new NubiaOaidProvider(context).getOaid());
                }

            } catch (Throwable ignored) {
            }
            return "";
        }

        // Reads a system property through reflection
        public static String getSystemProperty(String key) {
            try {
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                Method method = systemProperties.getMethod("get", new Class[]{String.class, String.class});
                return (String) method.invoke(systemProperties, new Object[]{key, "unknown"});
            } catch (Exception e) {
            }
            return null;
        }

        /**
         * True only for a label equal to FREEMEOS, ignoring case; an unset property comes back as
         * "unknown" and gives false.
         */
        public static boolean isFreemeOs() {
            String label = getSystemProperty("ro.build.freeme.label");
            if (label != null && !label.equals("")) {
                if (label.equalsIgnoreCase("FREEMEOS")) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Any non-empty value other than "unknown" counts as SSUI, since "unknown" is what
         * getSystemProperty returns for an unset key.
         */
        public static boolean isSsui() {
            String product = getSystemProperty("ro.ssui.product");
            if (product != null && !product.equals("")) {
                if (!product.equalsIgnoreCase("unknown")) {
                    return true;
                }
            }
            return false;
        }

        public static String getOsRelease() {
            return Build.VERSION.RELEASE;
        }

        public static String getSystemUserAgent() {
            return System.getProperty("http.agent");
        }

        /**
         * Prefers the WebView default user agent, available from API 17. A null, empty or failed
         * result falls back to the JVM http.agent property, which may itself be null.
         */
        public static String readUserAgent(Context context) {
            String userAgent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    userAgent = WebSettings.getDefaultUserAgent(context);
                } catch (Exception e) {
                    userAgent = null;
                }
            }
            if (userAgent == null || userAgent.equals("")) {
                userAgent = getSystemUserAgent();
            }
            return userAgent;
        }

        /**
         * Returns null on any failure; buildDeviceJson relies on its own catch to handle that.
         */
        public static PackageInfo queryPackageInfo(Context context) {
            try {
                PackageManager pm = context.getPackageManager();
                return pm.getPackageInfo(context.getPackageName(), 0);
            } catch (Throwable e) {
            }
            return null;
        }

        public static PackageInfo getPackageInfo(Context context) {
            return DeviceIdHelper.queryPackageInfo(context);
        }

        public static String getAndroidId(Context context) {
            return DeviceIdHelper.readAndroidId(context);
        }

        public static String getImei(Context context) {
            return DeviceIdHelper.readImei(context);
        }

        public static String getOaid(Context context) {
            return DeviceIdHelper.readOaid(context);
        }

        public static String getOsVersion() {
            return DeviceIdHelper.getOsRelease();
        }


        public static String getUserAgent(Context context) {
            return readUserAgent(context);
        }
    }


    /**
     * The path of the installed base APK; null when ApplicationInfo is missing or the lookup
     * throws.
     */
    public static String getApkPath(Context context) {
        String apkPath = null;
        try {
            ApplicationInfo ai = context.getApplicationInfo();
            if (ai == null) {
                return null;
            }
            apkPath = ai.sourceDir;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return apkPath;
    }

    public static String getApkMd5(Context context) {

        String apkPath = getApkPath(context);
        return FileDigest.md5(new File(apkPath));
    }

    public static String getApkSha1(Context context) {

        String apkPath = getApkPath(context);
        return FileDigest.sha1(new File(apkPath));
    }

    /**
     * Builds the payload in a fixed key order. A JSONException stops the build but still returns
     * the keys added so far. Each identifier read here may block on system services or reflection,
     * so it is called from the reporting thread.
     */
    public static String buildDeviceJson(Context context) {
        JSONObject deviceJson = new JSONObject();

        try {

            PackageInfo pkgInfo = DeviceInfo.DeviceIdHelper.getPackageInfo(context);

            // A null pkgInfo throws NullPointerException here, which this catch turns into empty
            // version fields instead of aborting the payload.
            try {
                deviceJson.put("version_code", pkgInfo.versionCode);
                deviceJson.put("version_name", pkgInfo.versionName);
            } catch (Exception ignored) {
                deviceJson.put("version_code", "");
                deviceJson.put("version_name", "");
            }

            String channel = getChannelId();
            if (channel == null || channel.equals("")) {
                deviceJson.put("channel_id", "");
            } else {
                deviceJson.put("channel_id", channel);
            }

            deviceJson.put("source_id", context.getPackageName());

            deviceJson.put("android_id", DeviceInfo.DeviceIdHelper.getAndroidId(context));

            deviceJson.put("imei", DeviceInfo.DeviceIdHelper.getImei(context));

            deviceJson.put("oaid", DeviceInfo.DeviceIdHelper.getOaid(context));

            deviceJson.put("os_version", DeviceInfo.DeviceIdHelper.getOsVersion());

            deviceJson.put("ua", DeviceInfo.DeviceIdHelper.getUserAgent(context));

            String sign = "";
            String stime = "";

            // stime is the current epoch milliseconds as a decimal string, and the same string
            // goes into both the payload and the sign input.
            stime += System.currentTimeMillis();
            deviceJson.put("stime", stime);

            // sign is the lowercase hex MD5 of package name, stime and salt joined with no
            // separator; for package "a.b", stime "12345" and salt "s" the input is "a.b12345s".
            sign = Md5Util.md5Hex(context.getPackageName() + stime + signSalt);
            deviceJson.put("sign", sign);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return deviceJson.toString();
    }

    /**
     * channelId is computed only while it is null. It uses the APK's SHA-1 and falls back to MD5
     * when SHA-1 gives null. If both are null it stays null and is retried on the next call.
     */
    public static void initChannel(Context context, String salt, ChannelListener channelListener) {

        // Channel id is derived from the APK digest
        if (channelId == null) {
            String digest = getApkSha1(context);
            if (digest == null) {
                digest = getApkMd5(context);
            }
            channelId = digest;
        }
        reportEvent(context, salt, channelListener);
    }

    public static void reportEvent(final Context context, final String salt, final ChannelListener listener) {
        // Must be set before the thread starts, since buildDeviceJson reads signSalt when it
        // builds the sign.
        signSalt = salt;
        // The endpoint can be overridden through the channel.tracker.url system property;
        // otherwise the built-in default is used.
        final String url = System.getProperty("channel.tracker.url", "https://app.channel-tracker.example/event");

        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String deviceJson = buildDeviceJson(context);
                        int code = HttpUtil.post(url, deviceJson);
                        // The listener always receives getChannel first and then exactly one of
                        // success or failure. Success means HTTP 200 only. If building or posting
                        // throws, the exception is printed and the listener is not called.
                        if (listener != null) {
                            listener.getChannel(getChannelId());
                            if (code == HttpURLConnection.HTTP_OK) {
                                listener.initChannelSuccess();
                            } else {
                                listener.initChannelFailed("add channel error code:" + code);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();

         } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivers a vendor OAID result; DeviceInfo's own callback stores oaid and ignores the
     * tracking flag.
     */
    public interface OaidCallback {
        void onResult(String oaid, boolean isTrackingEnabled);

        void onError(String error);
    }

}
