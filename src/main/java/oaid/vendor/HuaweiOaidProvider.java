/*
 * Binds a vendor id service by action, limited to one package with setPackage as bindService
 * requires on newer Android versions, then reads the OAID and the tracking limit from it.
 */
package oaid.vendor;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import app.device.DeviceInfo;

/**
 * Reads the OAID from Huawei's open device identifier service (HMS Core).
 */
public final class HuaweiOaidProvider extends IdServiceReader {

    public HuaweiOaidProvider(Context context) {
        super(context);
    }

    public final void readOaid(DeviceInfo.OaidCallback callback) {
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        intent.setPackage("com.huawei.hwid");
        bindAndRead(intent, callback);
    }

    @Override
    void onConnected(IBinder binder, DeviceInfo.OaidCallback callback) throws RemoteException {
        OpenDeviceIdInterface service = OpenDeviceIdInterface.Stub.asInterface(binder);
        // getOaid runs before isTrackingLimited; a RemoteException from either ends in onError
        // through bindAndRead.
        callback.onResult(service.getOaid(), !service.isTrackingLimited());
    }
}
