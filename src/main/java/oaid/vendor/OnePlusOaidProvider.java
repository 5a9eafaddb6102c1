/*
 * Keeps a context and, on each readOaid, delegates to a new OppoOaidProvider, so binding,
 * signature handling and callbacks are exactly that reader's.
 */
package oaid.vendor;

import android.content.Context;

import app.device.DeviceInfo;

/**
 * OnePlus phones carry OPPO's HeyTap open id service, so the OAID is read the same way.
 */
public final class OnePlusOaidProvider {

    public Context context;

    public OnePlusOaidProvider(Context context) {
        this.context = context;
    }

    public final void readOaid(DeviceInfo.OaidCallback callback) {
        new OppoOaidProvider(context).readOaid(callback);
    }
}
