package oaid.vendor;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Hand-written binder client; the interface token and transaction code 3 must match the remote
 * service.
 */
public final class AsusDidProxy implements IInterface {

    public IBinder binder;

    public AsusDidProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final String getSupplementaryDid() {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        String did = null;
        try {
            obtain.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            this.binder.transact(3, obtain, obtain2, 0);
            obtain2.readException();
            did = obtain2.readString();
        } catch (Throwable throwable) {
            // The parcels are recycled once, below, on this path too.
            throwable.printStackTrace();
        }
        obtain.recycle();
        obtain2.recycle();
        // Null when the call fails or the service replies with a null string.
        return did;
    }
}
