/*
 * Reads the OAID from the Meizu Flyme open-id content provider and hands the outcome to a
 * DeviceInfo.OaidCallback.
 */
package oaid.vendor;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.device.DeviceInfo;

public final class MeizuOaidReader {

    public Context context;

    public MeizuOaidReader(Context context) {
        this.context = context;
    }

    /**
     * Runs synchronously on the caller's thread; queryVendorOaid supplies a background thread.
     * Results always report tracking as not enabled.
     */
    public final void readOaid(DeviceInfo.OaidCallback callback) {
        try {
            // The package lookup only logs when the open-id package is missing; the provider query
            // below runs either way.
            this.context.getPackageManager().getPackageInfo("com.meizu.flyme.openidsdk", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
        // The OAID key is passed as selectionArgs with a null selection. The provider reads the
        // requested key from there. The cursor is closed however the read ends.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{"oaid"}, null)) {
            // A null cursor, for example when no provider answers the URI, is reported as a null
            // OAID rather than an error.
            if (cursor == null) {
                if (callback != null) {
                    callback.onResult(null, false);
                }
                return;
            }
            String oaid = null;
            if (!cursor.isClosed()) {
                // The first row is assumed to hold the answer. A missing value column leaves oaid
                // null, which is still passed to the callback.
                cursor.moveToFirst();
                int valueColumn = cursor.getColumnIndex("value");
                if (valueColumn >= 0) {
                    oaid = cursor.getString(valueColumn);
                }
                int codeColumn = cursor.getColumnIndex("code");
                if (codeColumn > 0) {
                    // The code and expired fields are read but their values are discarded.
                    cursor.getInt(codeColumn);
                }
                int expiredColumn = cursor.getColumnIndex("expired");
                if (expiredColumn > 0) {
                    cursor.getLong(expiredColumn);
                }
            }
            if (callback != null) {
                callback.onResult(oaid, false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
