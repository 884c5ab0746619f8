/*
 * Tests KonversiLacak, which parses a pasted JSON list of lat/longi points, and
 * DetilJejakKonversi, which lists those points and saves them as an RMLokasiRiwayat row. setUp
 * builds a fresh KonversiLacak for each test. konversikan types text, presses convert and waits
 * for the started Intent; that Intent then builds the detail screen. simpan saves through the save
 * menu item and the name dialog. Parsing runs asynchronously, so results are awaited with
 * Bantu.tunggu.
 */
package ixdalor.jejak.aktivitaslacak;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ixdalor.jejak.Bantu;
import ixdalor.jejak.R;
import ixdalor.jejak.database.RMLokasiRiwayat;
import ixdalor.jejak.dialog.DialogBantuanKonversi;
import ixdalor.jejak.dialog.DialogSimpanJejakKonversi;

import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KonversiLacakTest {

    // 0.001 degree of latitude, twice: about 0.111 km each.
    private static final String JSON = "[{\"lat\":\"0\",\"longi\":\"0\"},{\"lat\":\"0.001\",\"longi\":\"0\"},"
            + "{\"lat\":\"0.002\",\"longi\":\"0\"}]";

    /**
     * Rebuilt in setUp, so no test sees another's typed text or started intents.
     */
    private KonversiLacak konversi;

    @Before
    public void setUp() {
        Bantu.busBaru();
        konversi = Robolectric.buildActivity(KonversiLacak.class).setup().get();
    }

    @Test
    public void pastedListOpensTheDetailWhichListsAndSavesIt() {
        Intent detil = konversikan(JSON);
        assertEquals(DetilJejakKonversi.class.getName(), detil.getComponent().getClassName());
        // The pasted text is passed on unchanged as the extra.
        assertEquals(JSON, detil.getStringExtra("jsonlokasikonversi"));

        DetilJejakKonversi layar = Robolectric.buildActivity(DetilJejakKonversi.class, detil).setup().get();
        ListView list = (ListView) layar.findViewById(R.id.listkoordinat);
        Bantu.tunggu(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        // The latitude text is shown with a leading space, so the expected string includes it.
        assertEquals(" 0.002", ((TextView) list.getAdapter().getView(2, null, list)
                .findViewById(R.id.tekslatitude)).getText().toString());

        simpan(layar, "Pagi");
        Realm realm = Bantu.realm();
        RealmResults<RMLokasiRiwayat> riwayat = realm.where(RMLokasiRiwayat.class).findAll();
        assertEquals(1, riwayat.size());
        assertEquals("Pagi", riwayat.first().getTetap_judulintasan());
        assertEquals(JSON, riwayat.first().getTetap_jsonlokasi());
        // The distance is stored as text with three decimals, computed from the three points in
        // JSON.
        assertEquals("0.221", riwayat.first().getTetap_jaraktempuh());
        realm.close();
    }

    @Test
    public void aNameShorterThanFourCharactersIsNotSaved() {
        DetilJejakKonversi layar = Robolectric.buildActivity(DetilJejakKonversi.class, konversikan(JSON)).setup().get();
        Bantu.tunggu(() -> ((ListView) layar.findViewById(R.id.listkoordinat)).getAdapter() != null);

        // "abc" has three characters, one short of the four the save needs, so the screen shows
        // the toast and no row is written.
        simpan(layar, "abc");
        assertEquals(layar.getString(R.string.konversijejak_toastgagalsimpancatatankonversi),
                ShadowToast.getTextOfLatestToast());
        Realm realm = Bantu.realm();
        assertEquals(0, realm.where(RMLokasiRiwayat.class).findAll().size());
        realm.close();
    }

    @Test
    public void badTextIsRefusedWithAToast() {
        String gagalParse = konversi.getString(R.string.konversijejak_toastgagalparse);
        // These three inputs are all refused with the parse toast: text that is not JSON, an empty
        // list, and a latitude that is not a number.
        for (String teks : new String[]{"hello", "[]", "[{\"lat\":\"x\",\"longi\":\"1\"}]"}) {
            isi(teks);
            // The count is taken before the click, so the wait ends only on a new toast, not on
            // one left from the previous round.
            int sebelum = ShadowToast.shownToastCount();
            konversi.findViewById(R.id.tombol_konversicatatan).performClick();
            Bantu.tunggu(() -> ShadowToast.shownToastCount() > sebelum);
            assertEquals(teks, gagalParse, ShadowToast.getTextOfLatestToast());
        }
        // An unfinished "[" takes a different path: another toast, read immediately after the
        // click with no wait.
        isi("[");
        konversi.findViewById(R.id.tombol_konversicatatan).performClick();
        assertEquals(konversi.getString(R.string.konversijejak_toastgagalisian), ShadowToast.getTextOfLatestToast());
        // Pending work is run first so that any late activity start would be recorded before the
        // null check.
        Bantu.idle();
        assertNull(shadowOf(konversi).getNextStartedActivity());
    }

    @Test
    public void helpMenuShowsTheHelpDialog() {
        konversi.onOptionsItemSelected(new RoboMenuItem(R.id.action_bantuan));
        DialogBantuanKonversi bantuan = Bantu.dialog(konversi, "dialog bantuan konversi");
        assertNotNull(bantuan);
        assertEquals(true, bantuan.getDialog().isShowing());
    }

    private void isi(String teks) {
        ((EditText) konversi.findViewById(R.id.edit_tekskonversi)).setText(teks);
    }

    private Intent konversikan(String teks) {
        isi(teks);
        konversi.findViewById(R.id.tombol_konversicatatan).performClick();
        // A lambda can only capture effectively final locals, so the Intent is stored in a
        // one-element array. It is saved as soon as it is found, because getNextStartedActivity
        // removes it from Robolectric's queue.
        Intent[] hasil = new Intent[1];
        Bantu.tunggu(() -> (hasil[0] = shadowOf(konversi).getNextStartedActivity()) != null);
        return hasil[0];
    }

    private static void simpan(DetilJejakKonversi layar, String nama) {
        // The menu handler is called directly; the dialog it opens is then looked up by tag.
        layar.onOptionsItemSelected(new RoboMenuItem(R.id.action_simpans));
        DialogSimpanJejakKonversi dialog = Bantu.dialog(layar, "dialog simpan jejak");
        ((EditText) dialog.getDialog().findViewById(R.id.edit_namajejak)).setText(nama);
        Bantu.tekan(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
