/*
 * Exercises the track history screen RiwayatJejakKaki against RMLokasiRiwayat rows written
 * straight into Realm by simpan. Tests read the list back in two ways: through fresh adapter row
 * views (baris) for what is shown, and through Realm (judulTersimpan) for what is stored. Deleting
 * needs a fixed order: check mode from the context menu, row checkbox clicks, the OK action, then
 * a confirmation dialog found by tag. The list loads and refreshes asynchronously, so assertions
 * first wait with Bantu.tunggu or Bantu.idle.
 */
package ixdalor.jejak.aktivitas;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import ixdalor.jejak.Bantu;
import ixdalor.jejak.R;
import ixdalor.jejak.database.RMLokasiRiwayat;
import ixdalor.jejak.dialog.DialogHapusCentang;
import ixdalor.jejak.dialog.DialogHapusSemua;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RiwayatJejakKakiTest {

    @Before
    public void setUp() {
        Bantu.busBaru();
    }

    @Test
    public void listsTracksByTitleWithDateAndTapOpensTheDetail() {
        // Rows are saved out of title order, with mixed case and unordered dates. The expected
        // list alpha, Beta, Gamma therefore shows a case-insensitive title sort, not date or
        // insertion order.
        simpan("Gamma", "[{\"lat\":\"3\",\"longi\":\"3\"}]", tanggal(2021, 1, 2));
        simpan("alpha", "[{\"lat\":\"1\",\"longi\":\"1\"}]", tanggal(2021, 3, 5));
        simpan("Beta", "[{\"lat\":\"2\",\"longi\":\"2\"}]", tanggal(2020, 12, 31));
        RiwayatJejakKaki riwayat = Robolectric.buildActivity(RiwayatJejakKaki.class).setup().get();
        ListView list = (ListView) riwayat.findViewById(R.id.listriwayat);
        Bantu.tunggu(() -> list.getAdapter() != null);

        // Each row reads as the title plus the stored millis formatted day/month/year. For
        // example, tanggal(2021, 3, 5) is shown as 05/03/2021.
        assertEquals(Arrays.asList("alpha 05/03/2021", "Beta 31/12/2020", "Gamma 02/01/2021"), baris(list));
        assertEquals(View.GONE, riwayat.findViewById(R.id.teks_tidakadadata).getVisibility());

        // Position 1 of the sorted list is Beta, so the detail Intent must carry Beta's JSON and
        // the "speed Beta" and "distance Beta" strings that simpan derived from its title.
        shadowOf(list).performItemClick(1);
        Intent detil = shadowOf(riwayat).getNextStartedActivity();
        assertEquals(DetilJejakKordinat.class.getName(), detil.getComponent().getClassName());
        assertEquals("Beta", detil.getStringExtra("namalintasan"));
        assertEquals("[{\"lat\":\"2\",\"longi\":\"2\"}]", detil.getStringExtra("daftarjsonlintasan"));
        assertEquals("speed Beta", detil.getStringExtra("kecepatanrata"));
        assertEquals("distance Beta", detil.getStringExtra("jaraktempuhrata"));
    }

    @Test
    public void withoutTracksTheEmptyTextShows() {
        RiwayatJejakKaki riwayat = Robolectric.buildActivity(RiwayatJejakKaki.class).setup().get();
        // With no rows saved, once pending work has run the empty text is visible and the list
        // itself is gone.
        Bantu.idle();
        assertEquals(View.VISIBLE, riwayat.findViewById(R.id.teks_tidakadadata).getVisibility());
        assertEquals(View.GONE, riwayat.findViewById(R.id.listriwayat).getVisibility());
    }

    @Test
    public void deleteCheckedRemovesExactlyTheCheckedRows() {
        simpan("Gamma", "[]", tanggal(2021, 1, 1));
        simpan("alpha", "[]", tanggal(2021, 1, 1));
        simpan("Beta", "[]", tanggal(2021, 1, 1));
        RiwayatJejakKaki riwayat = Robolectric.buildActivity(RiwayatJejakKaki.class).setup().get();
        ListView list = (ListView) riwayat.findViewById(R.id.listriwayat);

        // Positions 0 and 2 of the sorted list are alpha and Gamma, so only Beta should remain.
        centang(riwayat, list, 0, 2);
        Bantu.tekan(Bantu.<DialogHapusCentang>dialog(riwayat, "hapus centang dialog"), DialogInterface.BUTTON_POSITIVE);

        // The list refreshes asynchronously after the delete, so the test waits for the count to
        // reach one before reading rows.
        Bantu.tunggu(() -> list.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("Beta"), judulTersimpan());
        assertEquals(Arrays.asList("Beta 01/01/2021"), baris(list));
    }

    @Test
    public void aTrackSavedWhileCheckingCanBeCheckedAndDeleted() {
        simpan("alpha", "[]", tanggal(2021, 1, 1));
        RiwayatJejakKaki riwayat = Robolectric.buildActivity(RiwayatJejakKaki.class).setup().get();
        ListView list = (ListView) riwayat.findViewById(R.id.listriwayat);
        // Check mode starts while alpha is the only stored row.
        riwayat.onContextItemSelected(new RoboMenuItem(71));
        Bantu.idle();

        // Beta is stored after check mode began, and the adapter must expose it at position 1.
        // Clicking that checkbox then has to delete Beta alone.
        simpan("Beta", "[]", tanggal(2021, 1, 1));
        ((CheckBox) list.getAdapter().getView(1, null, list).findViewById(R.id.cekboxhapus)).performClick();
        riwayat.onOptionsItemSelected(new RoboMenuItem(R.id.action_oke));
        Bantu.tekan(Bantu.<DialogHapusCentang>dialog(riwayat, "hapus centang dialog"), DialogInterface.BUTTON_POSITIVE);

        Bantu.tunggu(() -> list.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("alpha"), judulTersimpan());
    }

    @Test
    public void deleteAllRemovesEveryTrackAndShowsTheEmptyText() {
        simpan("alpha", "[]", tanggal(2021, 1, 1));
        simpan("Beta", "[]", tanggal(2021, 1, 1));
        RiwayatJejakKaki riwayat = Robolectric.buildActivity(RiwayatJejakKaki.class).setup().get();

        // Delete-all goes straight to the DialogHapusSemua confirmation, with no checkbox step.
        riwayat.onContextItemSelected(new RoboMenuItem(72));
        Bantu.tekan(Bantu.<DialogHapusSemua>dialog(riwayat, "hapus semua dialog"), DialogInterface.BUTTON_POSITIVE);

        // Realm is read right after the confirm, without waiting, and must hold no rows; the empty
        // text is then visible.
        assertEquals(new ArrayList<String>(), judulTersimpan());
        assertEquals(View.VISIBLE, riwayat.findViewById(R.id.teks_tidakadadata).getVisibility());
    }

    @Test
    public void cancelInEitherDeleteDialogRemovesNothing() {
        simpan("alpha", "[]", tanggal(2021, 1, 1));
        simpan("Beta", "[]", tanggal(2021, 1, 1));
        RiwayatJejakKaki riwayat = Robolectric.buildActivity(RiwayatJejakKaki.class).setup().get();
        ListView list = (ListView) riwayat.findViewById(R.id.listriwayat);

        // The negative button is pressed on the delete-all dialog first, then on the
        // delete-checked dialog reached through centang.
        riwayat.onContextItemSelected(new RoboMenuItem(72));
        Bantu.tekan(Bantu.<DialogHapusSemua>dialog(riwayat, "hapus semua dialog"), DialogInterface.BUTTON_NEGATIVE);
        centang(riwayat, list, 0, 1);
        Bantu.tekan(Bantu.<DialogHapusCentang>dialog(riwayat, "hapus centang dialog"), DialogInterface.BUTTON_NEGATIVE);

        // Pending work is flushed so that a late deletion would show up in both Realm and the
        // adapter count.
        Bantu.idle();
        assertEquals(Arrays.asList("alpha", "Beta"), judulTersimpan());
        assertEquals(2, list.getAdapter().getCount());
    }

    /** Check mode from the context menu, the rows' checkboxes clicked, then OK in the menu. */
    private static void centang(RiwayatJejakKaki riwayat, ListView list, int... posisi) {
        riwayat.onContextItemSelected(new RoboMenuItem(71));
        Bantu.idle();
        for (int i : posisi) {
            // Each position gets a freshly built row with a null convertView, so each click lands
            // on the checkbox the adapter bound for that position.
            CheckBox cek = (CheckBox) list.getAdapter().getView(i, null, list).findViewById(R.id.cekboxhapus);
            cek.performClick();
        }
        riwayat.onOptionsItemSelected(new RoboMenuItem(R.id.action_oke));
    }

    /**
     * Returns "title date" strings in adapter order, built from new row views, so assertions see
     * the same text and order as the user.
     */
    private static List<String> baris(ListView list) {
        List<String> hasil = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            hasil.add(((TextView) row.findViewById(R.id.teksjudulintasan)).getText() + " "
                    + ((TextView) row.findViewById(R.id.teks_tanggallintasan)).getText());
        }
        return hasil;
    }

    /**
     * Titles come from Realm rather than the UI, and they are sorted case-insensitively so
     * assertions do not depend on the order Realm returns rows in.
     */
    private static List<String> judulTersimpan() {
        Realm realm = Bantu.realm();
        List<String> judul = new ArrayList<>();
        for (RMLokasiRiwayat r : realm.where(RMLokasiRiwayat.class).findAll()) {
            judul.add(r.getTetap_judulintasan());
        }
        // The titles were already copied into plain Strings, so closing the Realm here leaves the
        // list usable.
        realm.close();
        judul.sort(String.CASE_INSENSITIVE_ORDER);
        return judul;
    }

    /**
     * Returns epoch millis at 12:00 local time as a string. clear() drops the current time fields,
     * such as seconds and milliseconds, so the value repeats between runs. bulan counts from 1,
     * while Calendar months count from 0, hence bulan - 1.
     */
    private static String tanggal(int tahun, int bulan, int hari) {
        Calendar kalender = Calendar.getInstance();
        kalender.clear();
        kalender.set(tahun, bulan - 1, hari, 12, 0);
        return String.valueOf(kalender.getTimeInMillis());
    }

    /**
     * Stores one history row whose speed and distance strings are derived from the title, so
     * detail Intent extras can be traced back to their row.
     */
    private static void simpan(String judul, String json, String waktu) {
        RMLokasiRiwayat riwayat = new RMLokasiRiwayat();
        riwayat.setTetap_judulintasan(judul);
        riwayat.setTetap_jsonlokasi(json);
        riwayat.setTetap_kecepatanrata("speed " + judul);
        riwayat.setTetap_jaraktempuh("distance " + judul);
        riwayat.setTetap_waktusimpan(waktu);
        Realm realm = Bantu.realm();
        // Realm only accepts copyToRealm inside a write transaction. The instance is closed
        // afterwards so none stays open while the activity runs.
        realm.beginTransaction();
        realm.copyToRealm(riwayat);
        realm.commitTransaction();
        realm.close();
    }
}
