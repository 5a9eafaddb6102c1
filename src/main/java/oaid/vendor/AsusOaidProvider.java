/*
 * Binds a vendor id service through an intent that names both its action and its component, then
 * reads the id with AsusDidProxy on connection.
 */
package oaid.vendor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.device.DeviceInfo;

/**
 * Reads the OAID from Asus's supplementary device id service.
 */
public final class AsusOaidProvider extends IdServiceReader {

    public AsusOaidProvider(Context context) {
        super(context);
    }

    public final void readOaid(DeviceInfo.OaidCallback callback) {
        Intent intent = new Intent("com.asus.msa.action.ACCESS_DID");
        intent.setComponent(new ComponentName("com.asus.msa.SupplementaryDID",
                "com.asus.msa.SupplementaryDID.SupplementaryDIDService"));
        bindAndRead(intent, callback);
    }

    @Override
    void onConnected(IBinder binder, DeviceInfo.OaidCallback callback) {
        // The second argument is always false here, where HuaweiOaidProvider passes the service's
        // tracking answer.
        callback.onResult(new AsusDidProxy(binder).getSupplementaryDid(), false);
    }
}
