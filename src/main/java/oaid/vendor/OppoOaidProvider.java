/*
 * Binds the open id service by action plus explicit component. Once connected, it builds the
 * caller's identity from the package name and the hex SHA-1 of its first signing certificate.
 * Those two values and the type string go out in one binder transaction, and its string reply is
 * the result.
 */
package oaid.vendor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.RemoteException;

import java.security.MessageDigest;

import app.device.DeviceInfo;
import app.device.Md5Util;

/**
 * Reads the OAID ("OUID") from the HeyTap open id service on OPPO and OnePlus phones. The service
 * asks for the caller's package name and the SHA-1 of its signing certificate.
 */
public final class OppoOaidProvider extends IdServiceReader {

    public OppoOaidProvider(Context context) {
        super(context);
    }

    public final void readOaid(DeviceInfo.OaidCallback callback) {
        Intent intent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE");
        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        bindAndRead(intent, callback);
    }

    @Override
    void onConnected(IBinder binder, DeviceInfo.OaidCallback callback) throws RemoteException {
        String packageName = context.getPackageName();
        String sign;
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            // Only the first signature is hashed. An empty array or a missing package throws into
            // the catch, which reports through onError and skips the transaction.
            sign = Md5Util.toHex(MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray()));
        } catch (Exception e) {
            callback.onError(String.valueOf(e));
            return;
        }
        // Transaction code 1 is getSerID(packageName, sign, type).
        callback.onResult(transactString(binder, "com.heytap.openid.IOpenID", 1, packageName, sign, "OUID"), false);
    }
}
