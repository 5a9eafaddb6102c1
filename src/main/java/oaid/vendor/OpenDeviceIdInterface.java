/*
 * Binder interface for an open device identifier service, exposing the OAID and whether tracking
 * is limited. The nested Stub converts a raw IBinder into this interface. In the same process it
 * returns the local object; across processes it returns a Proxy that marshals each call by hand.
 */
package oaid.vendor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenDeviceIdInterface extends IInterface {
    boolean isTrackingLimited() throws RemoteException;
    String getOaid() throws RemoteException;
    
    public static abstract class Stub extends Binder implements OpenDeviceIdInterface {

        /**
         * Returns null for a null binder, the local implementation when the binder lives in this
         * process, and otherwise a new Proxy on every call.
         */
        public static OpenDeviceIdInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            if (localInterface == null || !(localInterface instanceof OpenDeviceIdInterface)) {
                return new OpenDeviceIdInterface.Stub.Proxy(binder);
            } else {
                return (OpenDeviceIdInterface) localInterface;
            }
        }

        /**
         * Marshals calls with the same descriptor token that asInterface queries; each method
         * recycles both parcels in finally, whether the call returns or throws.
         */
        public static class Proxy implements OpenDeviceIdInterface {

            public IBinder binder;

            public Proxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public final IBinder asBinder() {
                return this.binder;
            }

            @Override
            public final boolean isTrackingLimited() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean limited = false;
                try {
                    data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    this.binder.transact(2, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        limited = true;
                    }
                    return limited;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getOaid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    this.binder.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
