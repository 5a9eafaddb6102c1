/*
 * Shared binding logic for the vendor id readers: a subclass builds the intent and calls
 * bindAndRead, and its onConnected turns the binder into a result for the callback.
 * onServiceConnected runs on the main thread, so remote calls made there block it until the
 * service answers.
 */
package oaid.vendor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.device.DeviceInfo;

/**
 * Binds a vendor's id service, reads the id from its binder on connection, hands it to the
 * callback and unbinds.
 */
abstract class IdServiceReader {

    public Context context;

    IdServiceReader(Context context) {
        this.context = context;
    }

    /**
     * Runs on connection; calls callback.onResult with what the service answers.
     */
    abstract void onConnected(IBinder binder, DeviceInfo.OaidCallback callback) throws RemoteException;

    final void bindAndRead(Intent intent, final DeviceInfo.OaidCallback callback) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                try {
                    onConnected(binder, callback);
                } catch (Throwable e) {
                    callback.onError(String.valueOf(e));
                } finally {
                    // Unbinds once the callback has returned, on success and failure alike; this
                    // is the connection itself.
                    context.unbindService(this);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        try {
            // false means no matching service could be bound, and the connection then never fires.
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                callback.onError("no id service for " + intent);
            }
        } catch (Throwable e) {
            callback.onError(String.valueOf(e));
        }
    }

    /**
     * One call of an AIDL method that takes string arguments and returns a string; the code is the
     * method's place in the service's interface, counted from 1.
     */
    static String transactString(IBinder binder, String token, int code, String... args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token goes first because the remote stub checks it before reading the string
            // arguments.
            data.writeInterfaceToken(token);
            for (String arg : args) {
                data.writeString(arg);
            }
            binder.transact(code, data, reply, 0);
            // Rethrows an exception the service wrote into the reply, before the result string is
            // read.
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
