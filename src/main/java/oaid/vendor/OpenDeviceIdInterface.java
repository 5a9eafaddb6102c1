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

        public static OpenDeviceIdInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A local object is returned only when it implements this interface; otherwise calls
            // go through Proxy over the binder.
            IInterface anInterface = iBinder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            if (anInterface == null || !(anInterface instanceof OpenDeviceIdInterface)) {
                return new OpenDeviceIdInterface.Stub.Proxy(iBinder);
            } else {
                return (OpenDeviceIdInterface) anInterface;
            }
        }

        public static class Proxy implements OpenDeviceIdInterface {

            public IBinder binder;

            public Proxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.binder;
            }

            @Override
            public final boolean isTrackingLimited() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean limited = false;
                try {
                    obtain.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    this.binder.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    // Any non-zero int is read as true, following the usual AIDL boolean encoding.
                    if (obtain2.readInt() != 0) {
                        limited = true;
                    }
                    return limited;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final String getOaid() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    // Transaction code 1 returns the OAID and code 2 the limit flag. Both must
                    // match the service's method order.
                    this.binder.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
