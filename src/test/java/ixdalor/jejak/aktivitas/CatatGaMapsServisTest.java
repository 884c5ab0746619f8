/*
 * Robolectric tests of the recording screen CatatGaMapsServis while ServisAPILokasiCatat records.
 * Before each test the EventBus is reset, first-run rows are written, GPS, network location and
 * internet are on, and a first fix at -6.2,106.8 is on the GPS provider. Tests drive the service
 * with simulated fixes and looper time, then press menu items and dialog buttons and check the
 * list, toasts and Realm rows. Results are read through fresh Realm instances so each check sees
 * what the service and screen wrote.
 */
package ixdalor.jejak.aktivitas;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import ixdalor.jejak.Bantu;
import ixdalor.jejak.R;
import ixdalor.jejak.database.RMLokasiRiwayat;
import ixdalor.jejak.database.RMStatusServis;
import ixdalor.jejak.dialog.DialogFragmentSimpan;
import ixdalor.jejak.servis.ServisAPILokasiCatat;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CatatGaMapsServisTest {

    /**
     * Expected stored JSON of the two recorded points, in recording order, with lat and longi kept
     * as strings.
     */
    private static final String DUA = "[{\"lat\":\"-6.2\",\"longi\":\"106.8\"},{\"lat\":\"-6.201\",\"longi\":\"106.801\"}]";

    /**
     * Kept in fields so tearDown can destroy them; each stays null in tests that do not start it.
     */
    private ServiceController<ServisAPILokasiCatat> servis;
    private ActivityController<CatatGaMapsServis> layar;

    @Before
    public void setUp() {
        // Reset first, so subscribers left by an earlier test's screen or service do not receive
        // this test's messages.
        Bantu.busBaru();
        Bantu.isiDatabaseAwal();
        Bantu.perangkat(true, true, true);
        // Sent before the service starts, so the first recorded point is -6.2,106.8.
        Bantu.kirimLokasi(-6.2, 106.8);
    }

    @After
    public void tearDown() {
        if (layar != null) {
            layar.pause().stop().destroy();
        }
        if (servis != null) {
            servis.destroy();
        }
    }

    @Test
    public void recordingListsThePointsAndSavesTheTrackAsHistory() {
        servis = Bantu.jalankanServis();
        CatatGaMapsServis aktivitas = bukaLayar();
        ListView daftar = (ListView) aktivitas.findViewById(R.id.listkoordinat);
        // The first row comes from the initial fix once the service has recorded it.
        Bantu.tunggu(() -> daftar.getAdapter() != null && daftar.getAdapter().getCount() == 1);
        Bantu.kirimLokasi(-6.201, 106.801);
        // Ten seconds of looper time let the service's timer fire and store the second fix.
        Bantu.maju(10);
        Bantu.tunggu(() -> daftar.getAdapter().getCount() == 2);

        // Rows show a 1-based number and coordinates preceded by a space.
        assertBaris(daftar, 0, "1", " -6.2", " 106.8");
        assertBaris(daftar, 1, "2", " -6.201", " 106.801");
        assertEquals("-6.201 / 106.801",
                ((TextView) aktivitas.findViewById(R.id.tekslokasisekarang)).getText().toString());

        shadowOf(aktivitas).clickMenuItem(R.id.action_simpans);
        // Bantu.dialog idles the looper first so the dialog fragment's transaction is committed
        // before the lookup by tag.
        DialogFragmentSimpan dialog = Bantu.dialog(aktivitas, "dialog_simpan");
        Bantu.tekan(dialog, DialogInterface.BUTTON_POSITIVE);

        assertEquals(aktivitas.getString(R.string.toastsimpan), ShadowToast.getTextOfLatestToast());
        assertTrue(aktivitas.isFinishing());
        Realm realm = Bantu.realm();
        RMLokasiRiwayat riwayat = realm.where(RMLokasiRiwayat.class).findAll().first();
        RMStatusServis status = realm.where(RMStatusServis.class).findAll().first();
        float[] meter = new float[1];
        // Expected distance is computed the way the app stores it: metres from distanceBetween
        // divided by 1000, three decimals, US locale.
        Location.distanceBetween(-6.2, 106.8, -6.201, 106.801, meter);
        String jarak = String.format(Locale.US, "%.3f", meter[0] / 1000);
        // Duration comes from the status row's own timestamps, so the expected speed does not
        // depend on the test clock; e.g. jarak 0.157 over lama 10000 ms is 0.157 / 0.0027778 h,
        // about 56.52.
        long lama = Long.parseLong(status.getSementara_waktusekarang()) - Long.parseLong(status.getSementara_waktumulai());
        assertEquals("Jalan Pagi", riwayat.getTetap_judulintasan());
        assertEquals(DUA, riwayat.getTetap_jsonlokasi());
        assertEquals(jarak, riwayat.getTetap_jaraktempuh());
        assertEquals(String.format(Locale.US, "%.2f", Double.parseDouble(jarak) / (lama / 3600000.0)),
                riwayat.getTetap_kecepatanrata());
        assertFalse(riwayat.isHapusStat());
        // After saving, tracking is off and the temporary points are reset to an empty array.
        assertFalse(status.isStatus_lacak());
        assertEquals("[]", status.getSementara_catatanlokasi());
        realm.close();
    }

    @Test
    public void cancelKeepsRecordingAndLeavingWithoutSavingStopsItAndStoresNothing() {
        servis = Bantu.jalankanServis();
        CatatGaMapsServis aktivitas = bukaLayar();
        // Waits until the service has stored its first point, so there is something the stop path
        // could wrongly keep.
        Bantu.tunggu(() -> !"[]".equals(baca(RMStatusServis::getSementara_catatanlokasi)));

        shadowOf(aktivitas).clickMenuItem(R.id.action_simpans);
        // Neutral leaves the screen open and the recording running.
        Bantu.tekan(Bantu.dialog(aktivitas, "dialog_simpan"), DialogInterface.BUTTON_NEUTRAL);
        assertFalse(aktivitas.isFinishing());
        assertTrue(baca(RMStatusServis::isStatus_lacak));

        shadowOf(aktivitas).clickMenuItem(R.id.action_berhenti);
        // Negative on the dialog shown under the same tag leaves without saving: the screen
        // finishes, tracking stops and the points are cleared.
        Bantu.tekan(Bantu.dialog(aktivitas, "dialog_simpan"), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(aktivitas.isFinishing());
        assertFalse(baca(RMStatusServis::isStatus_lacak));
        assertEquals("[]", baca(RMStatusServis::getSementara_catatanlokasi));
        Realm realm = Bantu.realm();
        assertEquals(0, realm.where(RMLokasiRiwayat.class).findAll().size());
        realm.close();
    }

    @Test
    public void resumingTheScreenAsksForTheDataInsteadOfRestartingTheRecording() {
        servis = Bantu.jalankanServis();
        CatatGaMapsServis aktivitas = bukaLayar();
        ListView daftar = (ListView) aktivitas.findViewById(R.id.listkoordinat);
        Bantu.tunggu(() -> daftar.getAdapter() != null && daftar.getAdapter().getCount() == 1);
        // Start time is captured so the check after resuming can show the recording was not
        // restarted.
        String mulai = baca(RMStatusServis::getSementara_waktumulai);

        layar.pause().resume();
        Bantu.tungguSebentar(); // room for a wrongly restarted recording to store its point
        // Still the single first point, with the same start time.
        assertEquals("[{\"lat\":\"-6.2\",\"longi\":\"106.8\"}]", baca(RMStatusServis::getSementara_catatanlokasi));
        assertEquals(mulai, baca(RMStatusServis::getSementara_waktumulai));
    }

    @Test
    public void theMapMenuOpensTheLiveMap() {
        // No service is started here; only the menu's start of the live map screen is checked.
        CatatGaMapsServis aktivitas = bukaLayar();
        shadowOf(aktivitas).clickMenuItem(R.id.action_tampilanpeta);
        assertEquals(CatatMapsService.class.getName(),
                shadowOf(aktivitas).getNextStartedActivity().getComponent().getClassName());
    }

    private CatatGaMapsServis bukaLayar() {
        Intent intent = new Intent(Bantu.app(), CatatGaMapsServis.class).putExtra("namalintasan", "Jalan Pagi");
        layar = Robolectric.buildActivity(CatatGaMapsServis.class, intent).setup();
        return layar.get();
    }

    private static void assertBaris(ListView daftar, int posisi, String nomor, String lat, String longi) {
        // A null convertView makes the adapter build a fresh row for the position.
        View baris = daftar.getAdapter().getView(posisi, null, daftar);
        assertEquals(nomor, ((TextView) baris.findViewById(R.id.teksurutanlangkah)).getText().toString());
        assertEquals(lat, ((TextView) baris.findViewById(R.id.tekslatitude)).getText().toString());
        assertEquals(longi, ((TextView) baris.findViewById(R.id.tekslongitude)).getText().toString());
    }

    /**
     * Opens a fresh Realm, reads one value from the status row and closes it; the function must
     * return a plain value, because the row cannot be read after close.
     */
    private static <T> T baca(Function<RMStatusServis, T> kolom) {
        Realm realm = Bantu.realm();
        T nilai = kolom.apply(realm.where(RMStatusServis.class).findAll().first());
        realm.close();
        return nilai;
    }
}
