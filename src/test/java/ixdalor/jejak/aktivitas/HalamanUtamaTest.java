/*
 * Robolectric tests for the HalamanUtama main screen. GeocoderTetap shadows Geocoder so that
 * reverse lookups return the addresses a test puts in its static list. Pengamat registers on the
 * EventBus and records the codes of the MsgAktServis messages the screen posts. ubahStatus writes
 * the service flag, tracking flag and route name into the RMStatusServis row, and these decide
 * between the start layout and the running layout. hasilCatat builds the code 777 updates that the
 * tests post to the screen.
 */
package ixdalor.jejak.aktivitas;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.TextView;

import bolts.Task;

import de.greenrobot.event.EventBus;

import ixdalor.jejak.Bantu;
import ixdalor.jejak.R;
import ixdalor.jejak.aktivitaslacak.KonversiLacak;
import ixdalor.jejak.database.RMStatusServis;
import ixdalor.jejak.modelbus.MsgAktServis;
import ixdalor.jejak.modelbus.MsgServisAkt;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HalamanUtamaTest.GeocoderTetap.class)
public class HalamanUtamaTest {

    /** The device's geocoder: every Geocoder the app creates answers with {@link #alamat}. */
    @Implements(Geocoder.class)
    public static class GeocoderTetap {
        /**
         * Static and so shared across tests; setUp clears it, and an empty list stands for a
         * lookup that finds no address.
         */
        static final List<Address> alamat = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maks) {
            // Ignores the coordinates and the limit and returns a copy, so changes to the returned
            // list leave alamat untouched.
            return new ArrayList<>(alamat);
        }
    }

    /** Sees what the screen posts to the service. */
    public static class Pengamat {
        /**
         * Codes are kept in arrival order, duplicates included.
         */
        final List<Integer> kode = new ArrayList<>();

        /**
         * EventBus 2 delivers events by reflection to public methods named onEvent, so the name
         * has to stay.
         */
        public void onEvent(MsgAktServis pesan) {
            kode.add(pesan.getKodepesan());
        }
    }

    /**
     * JUnit creates a new test instance for each test, so each test starts with an empty code
     * list.
     */
    private final Pengamat pengamat = new Pengamat();

    @Before
    public void setUp() {
        Bantu.busBaru();
        GeocoderTetap.alamat.clear();
        Bantu.perangkat(true, true, true);
        Bantu.isiDatabaseAwal();
        // Registered before any screen is built, so no code posted during the test is missed.
        EventBus.getDefault().register(pengamat);
    }

    @Test
    public void trackingScreenAsksServiceShowsPositionThenAddressAndSays778OnDestroy() {
        Address alamat = new Address(Locale.getDefault());
        alamat.setAddressLine(0, "Jalan Merdeka 1");
        alamat.setAddressLine(1, "Bandung");
        GeocoderTetap.alamat.add(alamat);
        // With both flags set, the screen must open in the running layout.
        ubahStatus(true, true, "jalan pagi");

        ActivityController<HalamanUtama> layar = Robolectric.buildActivity(HalamanUtama.class).setup();
        HalamanUtama utama = layar.get();
        assertEquals(View.VISIBLE, utama.findViewById(R.id.layoutcatatberjalan).getVisibility());
        assertEquals(View.VISIBLE, utama.findViewById(R.id.tombolcekstatuscatat).getVisibility());
        assertEquals(View.GONE, utama.findViewById(R.id.tombolmulaicatatlokasi).getVisibility());
        assertEquals(View.GONE, utama.findViewById(R.id.teksketeranganlacakberhenti).getVisibility());
        // Opening in the running state posts code 207.
        assertTrue(pengamat.kode.contains(207));

        // A 777 update first shows the coordinates as "lat/longi"; once the lookup finishes, the
        // address lines joined with ", " replace them.
        EventBus.getDefault().post(hasilCatat("-6.2", "106.8", "3.5", "1.2"));
        TextView kordinat = (TextView) utama.findViewById(R.id.tekskordinat);
        assertEquals("-6.2/106.8", kordinat.getText().toString());
        assertEquals("3.5", teks(utama, R.id.tekskecepetanratarata));
        assertEquals("1.2", teks(utama, R.id.teksjarakditempuh));
        Bantu.tunggu(() -> kordinat.getText().toString().equals("Jalan Merdeka 1, Bandung"));

        // Code 778 must not appear before destroy and must appear after it.
        assertFalse(pengamat.kode.contains(778));
        layar.pause().stop().destroy();
        assertTrue(pengamat.kode.contains(778));
    }

    @Test
    public void startLayoutUnlessBothServiceAndTrackingFlagsAreSet() {
        ActivityController<HalamanUtama> layar = Robolectric.buildActivity(HalamanUtama.class).setup();
        HalamanUtama utama = layar.get();
        assertStartLayout(utama);

        // The service flag alone keeps the start layout and posts no 207.
        ubahStatus(true, false, "jalan pagi");
        // Pausing and resuming makes the screen read the status again.
        layar.pause().resume();
        assertStartLayout(utama);
        assertFalse(pengamat.kode.contains(207));

        ubahStatus(true, true, "jalan pagi");
        layar.pause().resume();
        assertEquals(View.VISIBLE, utama.findViewById(R.id.layoutcatatberjalan).getVisibility());
        assertTrue(pengamat.kode.contains(207));
    }

    @Test
    public void coordinatesStayWhenTheGeocoderFindsNoAddress() {
        ubahStatus(true, true, "jalan pagi");
        HalamanUtama utama = Robolectric.buildActivity(HalamanUtama.class).setup().get();
        // Bolts' background executor is cast to ThreadPoolExecutor so the test can wait for the
        // lookup task to finish instead of for a text change that never comes.
        ThreadPoolExecutor latar = (ThreadPoolExecutor) Task.BACKGROUND_EXECUTOR;
        long selesai = latar.getCompletedTaskCount();

        EventBus.getDefault().post(hasilCatat("-6.2", "106.8", "3.5", "1.2"));
        Bantu.tunggu(() -> latar.getCompletedTaskCount() > selesai);
        // idle lets any main-thread follow-up run before the test checks that the coordinates
        // stayed.
        Bantu.idle();
        assertEquals("-6.2/106.8", teks(utama, R.id.tekskordinat));
    }

    @Test
    public void buttonsAndMenuItemsOpenTheirScreens() {
        ActivityController<HalamanUtama> layar = Robolectric.buildActivity(HalamanUtama.class).setup();
        HalamanUtama utama = layar.get();
        utama.findViewById(R.id.tombolmulaicatatlokasi).performClick();
        assertStarted(utama, SetelPencatatJejak.class);
        utama.findViewById(R.id.tombolriwayatjejak).performClick();
        assertStarted(utama, RiwayatJejakKaki.class);
        utama.findViewById(R.id.tombol_konversicatatan).performClick();
        assertStarted(utama, KonversiLacak.class);

        shadowOf(utama).clickMenuItem(R.id.action_telponpenting);
        assertStarted(utama, DaftarKontakPenting.class);
        shadowOf(utama).clickMenuItem(R.id.action_setelanapp);
        assertStarted(utama, SetelanAplikasi.class);
        shadowOf(utama).clickMenuItem(R.id.action_settings);
        assertStarted(utama, TentangAplikasi.class);

        // The running layout shows tombolpanggilorang and tombolcekstatuscatat, which are hidden
        // in the start layout.
        ubahStatus(true, true, "jalan pagi");
        layar.pause().resume();
        utama.findViewById(R.id.tombolpanggilorang).performClick();
        assertStarted(utama, DaftarKontakPenting.class);
        utama.findViewById(R.id.tombolcekstatuscatat).performClick();
        Intent cek = assertStarted(utama, CekGaMapsServis.class);
        // The check screen receives the route name stored by ubahStatus as its namalintasan extra.
        assertEquals("jalan pagi", cek.getStringExtra("namalintasan"));
    }

    /**
     * Relies on the seeded status row; Realm's first() throws when the results are empty, and the
     * write happens inside a transaction.
     */
    private static void ubahStatus(boolean servis, boolean lacak, String nama) {
        Realm realm = Bantu.realm();
        RMStatusServis status = realm.where(RMStatusServis.class).findAll().first();
        realm.beginTransaction();
        status.setStatus_service(servis);
        status.setStatus_lacak(lacak);
        status.setSementara_namalintasan(nama);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Fills only the fields the main screen shows and leaves the point list unset.
     */
    private static MsgServisAkt hasilCatat(String lat, String longi, String kecepatan, String jarak) {
        MsgServisAkt pesan = new MsgServisAkt();
        pesan.setKodepesan(777);
        pesan.setStrlatitude(lat);
        pesan.setStrlongitude(longi);
        pesan.setStrkecepatanrata(kecepatan);
        pesan.setStrjaraktempuhrata(jarak);
        return pesan;
    }

    private static String teks(HalamanUtama utama, int id) {
        return ((TextView) utama.findViewById(id)).getText().toString();
    }

    private static void assertStartLayout(HalamanUtama utama) {
        assertEquals(View.VISIBLE, utama.findViewById(R.id.tombolmulaicatatlokasi).getVisibility());
        assertEquals(View.VISIBLE, utama.findViewById(R.id.teksketeranganlacakberhenti).getVisibility());
        assertEquals(View.GONE, utama.findViewById(R.id.layoutcatatberjalan).getVisibility());
        assertEquals(View.GONE, utama.findViewById(R.id.tombolcekstatuscatat).getVisibility());
    }

    /**
     * Takes the next started intent, so each call consumes one; if nothing was started, the intent
     * is null and the assertion fails with an exception.
     */
    private static Intent assertStarted(HalamanUtama utama, Class<?> layar) {
        Intent intent = shadowOf(utama).getNextStartedActivity();
        assertEquals(layar.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
