/*
 * Client proxy that fetches a device id from a ZUI device-id service through a raw Binder
 * transaction, for use where LenovoOaidProvider.DeviceIdInterface is expected.
 */
package oaid.vendor;

import android.os.IBinder;
import android.os.Parcel;

public class ZuiDeviceIdProxy implements LenovoOaidProvider.DeviceIdInterface {

    public IBinder binder;

    public ZuiDeviceIdProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return null;
    }

    @Override
    public final String getDeviceId() {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                binder.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                reply.recycle();
                data.recycle();
            }
        return null;
    }

}
