/*
 * Queries a fixed content URI and returns the "value" column of the first row, or null when there
 * is no cursor, no row or any throwable.
 */
package oaid.vendor;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the OAID from vivo's identifier content provider.
 */
public final class VivoOaidProvider {

    public Context context;

    public VivoOaidProvider(Context context) {
        this.context = context;
    }

    /**
     * Null when the provider is missing or has no row.
     */
    public final String getOaid() {
        String oaid = null;
        Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        // try-with-resources closes the cursor on every path and skips the close when query
        // returned null, which the check below allows.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                oaid = cursor.getString(cursor.getColumnIndex("value"));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return oaid;
    }
}
