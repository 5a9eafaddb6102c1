/*
 * Client proxy that asks a bound ASUS supplementary-id service for its device id over a raw Binder
 * transaction.
 */
package oaid.vendor;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class AsusDidProxy implements IInterface {

    public IBinder binder;

    public AsusDidProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * Sends transaction code 3 with the interface token and no arguments. readException rethrows
     * any error the service wrote, and every failure is printed and yields null.
     */
    public final String getSupplementaryDid() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String did = null;
        try {
            data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            this.binder.transact(3, data, reply, 0);
            reply.readException();
            did = reply.readString();
        } catch (Throwable throwable) {
            // The parcels are recycled once, below, on this path too.
            throwable.printStackTrace();
        }
        data.recycle();
        reply.recycle();
        return did;
    }
}
