/*
 * A Robolectric test of the CekGaMapsServis screen over a live recording whose route name is
 * passed as the namalintasan extra. It checks that the coordinate list and the current-position
 * text show the two recorded points. It then saves through the menu and the confirm dialog.
 * Finally it checks that the screen finishes, the stored notes read back as an empty array, and a
 * RMLokasiRiwayat entry holds the route while the RMStatusServis tracking flag is off.
 */
package ixdalor.jejak.aktivitas;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import ixdalor.jejak.Bantu;
import ixdalor.jejak.R;
import ixdalor.jejak.database.RMLokasiRiwayat;
import ixdalor.jejak.database.RMStatusServis;
import ixdalor.jejak.dialog.DialogFragmentSimpanCek;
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


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CekGaMapsServisTest {

    /**
     * The exact JSON the saved history must hold: the two expected points in order, with lat and
     * longi stored as strings.
     */
    private static final String DUA = "[{\"lat\":\"-6.2\",\"longi\":\"106.8\"},{\"lat\":\"-6.201\",\"longi\":\"106.801\"}]";

    private ServiceController<ServisAPILokasiCatat> servis;
    private ActivityController<CekGaMapsServis> layar;

    @Before
    public void setUp() {
        Bantu.busBaru();
        Bantu.isiDatabaseAwal();
        // All three device flags are true in setUp, so every test in this class runs with every
        // device check passing.
        Bantu.perangkat(true, true, true);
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
    public void checkingARunningRecordingListsItsPointsAndSavesIt() {
        servis = Bantu.rekamDuaTitik("Sore");

        Intent intent = new Intent(Bantu.app(), CekGaMapsServis.class).putExtra("namalintasan", "Sore");
        layar = Robolectric.buildActivity(CekGaMapsServis.class, intent).setup();
        CekGaMapsServis aktivitas = layar.get();
        ListView daftar = (ListView) aktivitas.findViewById(R.id.listkoordinat);
        // The adapter is set after setup, so the test waits for it before counting rows.
        Bantu.tunggu(() -> daftar.getAdapter() != null);

        assertEquals(2, daftar.getAdapter().getCount());
        // Row index 1 is the second point, and its order text is "2" because numbering starts at
        // 1.
        View baris = daftar.getAdapter().getView(1, null, daftar);
        assertEquals("2", ((TextView) baris.findViewById(R.id.teksurutanlangkah)).getText().toString());
        // The latitude and longitude cells carry a leading space, so " -6.201" is expected rather
        // than "-6.201".
        assertEquals(" -6.201", ((TextView) baris.findViewById(R.id.tekslatitude)).getText().toString());
        assertEquals(" 106.801", ((TextView) baris.findViewById(R.id.tekslongitude)).getText().toString());
        // The current-position text shows the last point as "lat / longi".
        assertEquals("-6.201 / 106.801",
                ((TextView) aktivitas.findViewById(R.id.tekslokasisekarang)).getText().toString());

        shadowOf(aktivitas).clickMenuItem(R.id.action_simpans);
        DialogFragmentSimpanCek dialog = Bantu.dialog(aktivitas, "dialog_simpan");
        // The positive button confirms the save, and the checks below depend on it having
        // completed.
        Bantu.tekan(dialog, DialogInterface.BUTTON_POSITIVE);

        assertTrue(aktivitas.isFinishing());
        // After the save, Bantu.catatan reads back "[]", an empty JSON array.
        assertEquals("[]", Bantu.catatan());
        Realm realm = Bantu.realm();
        RMLokasiRiwayat riwayat = realm.where(RMLokasiRiwayat.class).findAll().first();
        assertEquals("Sore", riwayat.getTetap_judulintasan());
        assertEquals(DUA, riwayat.getTetap_jsonlokasi());
        // A freshly saved entry must not be marked with the hapus flag.
        assertFalse(riwayat.isHapusStat());
        // Saving must leave the single RMStatusServis row with tracking turned off.
        assertFalse(realm.where(RMStatusServis.class).findAll().first().isStatus_lacak());
        realm.close();
    }
}
