/*
 * Robolectric tests of DeviceInfo.DeviceIdHelper.readOaid across its sources. A static system id,
 * when set, wins whatever the manufacturer is; otherwise Build's manufacturer chooses the vendor
 * path. IdService stands in for binder vendors and is bound only for the exact intent each reader
 * sends, while IdProvider answers each provider authority. Binder reads return "" at once and
 * store DeviceInfo.oaid later, so those tests poll getOaid while idling the main looper.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.android.id.impl.IdProviderImpl;

import oaid.vendor.AsusDidProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoOaidTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clearOaid() {
        // Both static ids are cleared so that an earlier test's value cannot make a later read
        // look successful.
        DeviceInfo.oaid = null;
        IdProviderImpl.oaid = null;
    }

    @Test
    public void readOaidReturnsTheSystemProvidersIdBeforeAskingTheVendor() {
        IdProviderImpl.oaid = "system-oaid";
        ShadowBuild.setManufacturer("HUAWEI");
        // This manufacturer would otherwise take a binder path, so getting the system id back
        // shows it is consulted first.
        assertEquals("system-oaid", DeviceInfo.DeviceIdHelper.readOaid(app));
    }

    @Test
    public void readOaidStoresTheIdFromTheVendorService() throws Exception {
        // Each case gives the exact intent, interface token and OAID transaction code one reader
        // must use. The expected id is the lower-cased manufacturer plus "-oaid", as
        // readFromService builds it.
        assertEquals("asus-oaid", readFromService("asus", new Intent("com.asus.msa.action.ACCESS_DID").setComponent(
                new ComponentName("com.asus.msa.SupplementaryDID", "com.asus.msa.SupplementaryDID.SupplementaryDIDService")),
                "com.asus.msa.SupplementaryDID.IDidAidlInterface", 3));
        assertEquals("huawei-oaid", readFromService("HUAWEI",
                new Intent("com.uodis.opendevice.OPENIDS_SERVICE").setPackage("com.huawei.hwid"),
                "com.uodis.opendevice.aidl.OpenDeviceIdentifierService", 1));
        assertEquals("lenovo-oaid", readFromService("Lenovo", new Intent().setComponent(
                new ComponentName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService")),
                "com.zui.deviceidservice.IDeviceidInterface", 1));
        // A second manufacturer is expected to use the very same intent and token as the one
        // above.
        assertEquals("motorola-oaid", readFromService("motorola", new Intent().setComponent(
                new ComponentName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService")),
                "com.zui.deviceidservice.IDeviceidInterface", 1));
    }

    @Test
    public void readOaidOnVivoNubiaAndMeizuReadsTheirProvider() throws Exception {
        for (String authority : new String[]{"com.vivo.vms.IdProvider", "cn.nubia.identity", "com.meizu.flyme.openidsdk"}) {
            // One IdProvider class serves all three authorities. Its query row holds the
            // authority, so the value returned shows which URI was read.
            Robolectric.buildContentProvider(IdProvider.class).create(authority);
        }
        ShadowBuild.setManufacturer("vivo");
        assertEquals("com.vivo.vms.IdProvider", DeviceInfo.DeviceIdHelper.readOaid(app));
        // The id must also be stored, not just returned.
        assertEquals("com.vivo.vms.IdProvider", DeviceInfo.getOaid());

        // Cleared between manufacturers so the checks below see only the new read.
        DeviceInfo.oaid = null;
        ShadowBuild.setManufacturer("nubia");
        // This path uses the provider's call method, so the fixed id from call is expected instead
        // of an authority.
        assertEquals("nubia-oaid", DeviceInfo.DeviceIdHelper.readOaid(app));

        DeviceInfo.oaid = null;
        ShadowBuild.setManufacturer("Meizu");
        // This path's return value is not checked; its id is stored later and polled for.
        DeviceInfo.DeviceIdHelper.readOaid(app);
        assertEquals("com.meizu.flyme.openidsdk", awaitOaid());
    }

    @Test
    public void readOaidOnAnUnknownMakerReturnsEmptyAndLeavesItUnset() {
        ShadowBuild.setManufacturer("Nokia");
        assertEquals("", DeviceInfo.DeviceIdHelper.readOaid(app));
        assertNull(DeviceInfo.getOaid());
    }

    @Test
    public void asusReadWhoseServiceFailsRecyclesEachParcelOnce() {
        ShadowLog.clear();
        Binder dead = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException("service died");
            }
        };
        // Every transaction throws, so the proxy must return null rather than throw, and the log
        // must show no parcel recycled twice.
        assertNull(new AsusDidProxy(dead).getSupplementaryDid());
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains("recycle twice")));
    }

    private String readFromService(String manufacturer, Intent intent, String token, int oaidCode) throws Exception {
        DeviceInfo.oaid = null;
        ShadowBuild.setManufacturer(manufacturer);
        // The fake component takes its package from the intent's component, or from setPackage
        // when that is all the intent sets; the class name is arbitrary.
        ComponentName component = new ComponentName(intent.getComponent() != null
                ? intent.getComponent().getPackageName() : intent.getPackage(), "IdService");
        // Robolectric binds this IdService only for an intent equal to the one given. A reader
        // that sends another action, component or package gets no connection, and the poll ends
        // with null.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component,
                new IdService(token, oaidCode, manufacturer.toLowerCase() + "-oaid"));
        // A binder read returns an empty string at once; the id only shows up once the service
        // connects.
        assertEquals("", DeviceInfo.DeviceIdHelper.readOaid(app));
        return awaitOaid();
    }

    /** The vendor read runs on its own thread; the service connects on the main looper. */
    private String awaitOaid() throws InterruptedException {
        // Up to 500 rounds of idling plus a 10 ms sleep, about five seconds, ending as soon as an
        // id is stored.
        for (int i = 0; i < 500 && DeviceInfo.getOaid() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return DeviceInfo.getOaid();
    }

    /** A vendor's id service: answers the OAID for its code and "not limited" (0) for any other. */
    static class IdService extends Binder {
        final String token;
        final int oaidCode;
        final String oaid;

        IdService(String token, int oaidCode, String oaid) {
            this.token = token;
            this.oaidCode = oaidCode;
            this.oaid = oaid;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws if the reader wrote a different interface token, so a wrong token never
            // yields the id.
            data.enforceInterface(token);
            // Readers that check for a remote exception in the reply see success.
            reply.writeNoException();
            if (code == oaidCode) {
                reply.writeString(oaid);
            } else {
                reply.writeInt(0);
            }
            return true;
        }
    }

    /** A vendor's id provider: a "value" row naming its authority, and nubia's getOAID call. */
    public static class IdProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A single "value" column with one row.
            MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
            cursor.addRow(new Object[]{uri.getAuthority()});
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The method name is ignored: any call gets code 0 and the same fixed id.
            Bundle bundle = new Bundle();
            bundle.putInt("code", 0);
            bundle.putString("id", "nubia-oaid");
            return bundle;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
