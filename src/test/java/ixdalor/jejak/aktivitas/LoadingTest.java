/*
 * Drives the Loading start screen under Robolectric through its three paths: location permission
 * already granted, permission granted after the rationale dialog, and permission refused. Each
 * test resets shared state with Bantu.busBaru and builds the activity. It then checks what the
 * activity left behind: the started service, the seeded Realm rows, any toast, and the
 * HalamanUtama Intent. That Intent is only observed after Bantu.maju(1) has been called.
 */
package ixdalor.jejak.aktivitas;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import ixdalor.jejak.Bantu;
import ixdalor.jejak.R;
import ixdalor.jejak.database.RMKontakPenting;
import ixdalor.jejak.database.RMSetelan;
import ixdalor.jejak.database.RMStatusServis;
import ixdalor.jejak.dialog.DialogMintaAksesLoks;
import ixdalor.jejak.servis.ServisAPILokasiCatat;

import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoadingTest {

    @Before
    public void setUp() {
        // Called before every test, because each test reads rows with first() and expects the
        // seeded defaults rather than values left over from another test.
        Bantu.busBaru();
    }

    @Test
    public void firstStartSeedsRowsStartsServiceAndOpensMainScreen() {
        // Permission is granted before the activity is built, so setup() takes the direct path
        // instead of showing the rationale dialog.
        Bantu.izinkanLokasi();
        Loading loading = Robolectric.buildActivity(Loading.class).setup().get();

        // getNextStartedService gives the earliest service start recorded on the application,
        // which here is the one Loading triggered during setup().
        Intent servis = shadowOf(Bantu.app()).getNextStartedService();
        assertEquals(ServisAPILokasiCatat.class.getName(), servis.getComponent().getClassName());
        Realm realm = Bantu.realm();
        // The seeded defaults are an interval of "10", stored as a string, and the language "id".
        RMSetelan setelan = realm.where(RMSetelan.class).findAll().first();
        assertEquals("10", setelan.getSetelan_jedawaktucatat());
        assertEquals("id", setelan.getSetelan_bahasa());
        RMStatusServis status = realm.where(RMStatusServis.class).findAll().first();
        assertFalse(status.isStatus_lacak());
        assertEquals("[]", status.getSementara_catatanlokasi());
        String[] nama = Bantu.app().getResources().getStringArray(R.array.arr_namateleponpenting);
        RealmResults<RMKontakPenting> kontak = realm.where(RMKontakPenting.class).findAll();
        // Important contacts are seeded with one row per entry of arr_namateleponpenting. Only the
        // first name and number are compared, both read from the same resource arrays, so editing
        // the arrays needs no change here.
        assertEquals(nama.length, kontak.size());
        assertEquals(nama[0], kontak.get(0).getNamakontak());
        assertEquals(Bantu.app().getResources().getStringArray(R.array.arr_noteleponpenting)[0],
                kontak.get(0).getNomorkontak());
        realm.close();

        // No activity is started during setup() itself; HalamanUtama appears only once
        // Bantu.maju(1) has run.
        assertNull(shadowOf(loading).getNextStartedActivity());
        Bantu.maju(1);
        Intent utama = shadowOf(loading).getNextStartedActivity();
        assertEquals(HalamanUtama.class.getName(), utama.getComponent().getClassName());
    }

    @Test
    public void withoutPermissionTheRationaleAsksAndAGrantContinues() {
        // Permission is not granted here, so setup() shows the rationale dialog, which is looked
        // up by its tag.
        Loading loading = Robolectric.buildActivity(Loading.class).setup().get();
        DialogMintaAksesLoks dialog = Bantu.dialog(loading, "dialog minta lokasi rasional");
        assertNotNull(dialog);

        // The positive button requests fine and then coarse location, in that order, with request
        // code 223.
        Bantu.tekan(dialog, DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(loading).getLastRequestedPermission().requestedPermissions);
        assertEquals(223, shadowOf(loading).getLastRequestedPermission().requestCode);

        // The grant is recorded first and onRequestPermissionsResult is then called by hand,
        // because the test must deliver the result itself.
        Bantu.izinkanLokasi();
        loading.onRequestPermissionsResult(223, shadowOf(loading).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // A granted result shows no toast, unlike the refused case.
        assertNull(ShadowToast.getLatestToast());
        Bantu.maju(1);
        assertEquals(HalamanUtama.class.getName(),
                shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedPermissionShowsTheToastAndStillContinues() {
        Loading loading = Robolectric.buildActivity(Loading.class).setup().get();
        String pesan = loading.getString(R.string.teks_isimintalokasi);
        // The result is fed in directly, with both permissions denied and no dialog involved.
        loading.onRequestPermissionsResult(223, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(pesan, ShadowToast.getTextOfLatestToast());
        // Even after a refusal, the screen still moves on to HalamanUtama once Bantu.maju(1) has
        // run.
        Bantu.maju(1);
        assertEquals(HalamanUtama.class.getName(),
                shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }
}
