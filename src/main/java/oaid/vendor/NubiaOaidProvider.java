/*
 * Fetches the OAID with one content-provider call and keeps the id only when the answer's code is
 * 0; every other outcome returns null.
 */
package oaid.vendor;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * Reads the OAID from nubia's identity content provider, whose getOAID call answers a bundle with
 * "code" (0 on success) and "id".
 */
public final class NubiaOaidProvider {

    public Context context;

    public NubiaOaidProvider(Context context) {
        this.context = context;
    }

    /**
     * Null when the provider is missing or answers a non-zero code.
     */
    public final String getOaid() {
        String oaid = null;
        Uri uri = Uri.parse("content://cn.nubia.identity/identity");
        try {
            // No argument or extras are sent, and a missing provider or a failing call lands in
            // the catch below.
            Bundle bundle = context.getContentResolver().call(uri, "getOAID", null, null);
            // The -1 default makes a bundle with no code count as failure rather than success.
            if (bundle != null && bundle.getInt("code", -1) == 0) {
                oaid = bundle.getString("id");
            }
        } catch (Throwable e) {
            // Any Throwable is logged and swallowed, so callers only ever get null, never an
            // exception.
            e.printStackTrace();
        }
        return oaid;
    }
}
