/*
 * Reads the OAID in two steps against one service component. A start intent carries the caller's
 * package and a run flag, then a bind intent under a different action carries the package again.
 * The connected binder answers one string transaction.
 */
package oaid.vendor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import app.device.DeviceInfo;

/**
 * Reads the OAID from the MSA id service that ZTE, FreemeOS and SSUI builds carry. The service is
 * started for the caller's package before it is bound.
 */
public final class ZteOaidProvider extends IdServiceReader {

    public ZteOaidProvider(Context context) {
        super(context);
    }

    public final void readOaid(DeviceInfo.OaidCallback callback) {
        ComponentName service = new ComponentName("com.mdid.msa", "com.mdid.msa.service.MsaIdService");
        // Starting is best effort: any exception is only logged and the bind below is still
        // attempted.
        try {
            Intent start = new Intent("com.bun.msa.action.start.service");
            start.setComponent(service);
            start.putExtra("com.bun.msa.param.pkgname", context.getPackageName());
            start.putExtra("com.bun.msa.param.runinset", true);
            context.startService(start);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent("com.bun.msa.action.bindto.service");
        intent.setComponent(service);
        intent.putExtra("com.bun.msa.param.pkgname", context.getPackageName());
        bindAndRead(intent, callback);
    }

    /**
     * The reply string goes straight to the callback; a RemoteException propagates instead of
     * reaching onError.
     */
    @Override
    void onConnected(IBinder binder, DeviceInfo.OaidCallback callback) throws RemoteException {
        // Transaction code 3 is getOAID in the MSA interface.
        callback.onResult(transactString(binder, "com.bun.lib.MsaIdInterface", 3), false);
    }
}
