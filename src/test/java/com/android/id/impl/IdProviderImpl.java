/*
 * A test double: getOAID ignores the context and returns whatever the static oaid field holds.
 */
package com.android.id.impl;

import android.content.Context;

/** The system's id provider as a test sets it up: its OAID, or null to leave the lookup to the vendors. */
public class IdProviderImpl {

    public static String oaid;

    public String getOAID(Context context) {
        return oaid;
    }
}
