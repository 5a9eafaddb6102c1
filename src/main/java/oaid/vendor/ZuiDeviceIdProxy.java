package oaid.vendor;

import android.os.IBinder;
import android.os.Parcel;

public class ZuiDeviceIdProxy implements LenovoOaidProvider.DeviceIdInterface {

    public IBinder binder;

    public ZuiDeviceIdProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        // Returns null instead of the wrapped binder, so callers cannot use asBinder to reach the
        // remote object.
        return null;
    }

    @Override
    public final String getDeviceId() {

        Parcel data = Parcel.obtain();
        Parcel ret = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                // Transaction code 1 reads the id string. The finally block recycles both parcels
                // on every path, including the early return.
                binder.transact(1, data, ret, 0);
                ret.readException();
                String deviceId = ret.readString();
                return deviceId;
            } catch (Exception ei) {
                ei.printStackTrace();
            } finally {
                ret.recycle();
                data.recycle();
            }
        return null;
    }

}
