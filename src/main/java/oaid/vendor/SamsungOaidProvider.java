/*
 * Binds the device id service by its explicit component and, once connected, reads the OAID with
 * one string transaction under the service's interface token.
 */
package oaid.vendor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import app.device.DeviceInfo;

/**
 * Reads the OAID from Samsung's device id service.
 */
public final class SamsungOaidProvider extends IdServiceReader {

    public SamsungOaidProvider(Context context) {
        super(context);
    }

    public final void readOaid(DeviceInfo.OaidCallback callback) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService"));
        bindAndRead(intent, callback);
    }

    /**
     * Nothing follows the interface token. A RemoteException from the transaction propagates out
     * of this method rather than reaching onError, and the reply string, null included, goes to
     * the callback.
     */
    @Override
    void onConnected(IBinder binder, DeviceInfo.OaidCallback callback) throws RemoteException {
        // Transaction code 1 is getOAID in the service's interface.
        callback.onResult(transactString(binder, "com.samsung.android.deviceidservice.IDeviceIdService", 1), false);
    }
}
