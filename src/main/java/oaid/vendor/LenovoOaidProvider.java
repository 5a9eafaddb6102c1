/*
 * Binds a device id service named by explicit component through the inherited bindAndRead. The
 * binder it is handed is wrapped in ZuiDeviceIdProxy, and the id that proxy returns goes straight
 * to the callback.
 */
package oaid.vendor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import app.device.DeviceInfo;

/**
 * Reads the OAID from the ZUI device id service on Lenovo and Motorola phones.
 */
public final class LenovoOaidProvider extends IdServiceReader {

    public interface DeviceIdInterface extends IInterface {
        String getDeviceId();
    }

    public LenovoOaidProvider(Context context) {
        super(context);
    }

    public final void readOaid(DeviceInfo.OaidCallback callback) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService"));
        bindAndRead(intent, callback);
    }

    @Override
    void onConnected(IBinder binder, DeviceInfo.OaidCallback callback) {
        // The proxy's id reaches the callback unchanged, including null, always with false as the
        // second argument.
        callback.onResult(new ZuiDeviceIdProxy(binder).getDeviceId(), false);
    }
}
