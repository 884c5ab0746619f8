/*
 * Robolectric tests for the DaftarKontakPenting contact list. setUp seeds the database, opens the
 * screen and waits for the ListView adapter; the tests then drive the screen through option and
 * context menu items and their dialogs. The helper baris renders every adapter row into a "name
 * number" string in displayed order. The helper tersimpan reads the stored names from Realm and
 * sorts them, so checks on stored data do not depend on list order. The counts in the tests assume
 * the five seeded contacts.
 */
package ixdalor.jejak.aktivitas;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ixdalor.jejak.Bantu;
import ixdalor.jejak.R;
import ixdalor.jejak.database.RMKontakPenting;
import ixdalor.jejak.dialog.DialogHapusKontakCentang;
import ixdalor.jejak.dialog.DialogHapusKontakSemua;
import ixdalor.jejak.dialog.DialogKontakTambah;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DaftarKontakPentingTest {

    private DaftarKontakPenting kontak;
    private ListView list;

    @Before
    public void setUp() {
        Bantu.busBaru();
        Bantu.isiDatabaseAwal();
        // setup() runs the activity through create, start and resume before the list is looked up.
        kontak = Robolectric.buildActivity(DaftarKontakPenting.class).setup().get();
        list = (ListView) kontak.findViewById(R.id.listelpon);
        // The adapter is attached after setup, so each test starts only once rows can be read.
        Bantu.tunggu(() -> list.getAdapter() != null);
    }

    @Test
    public void listsContactsByNameAndATapDialsTheNumber() {
        // Rows are expected sorted by name, with the five seeded contacts in alphabetical order.
        assertEquals(Arrays.asList("Ambulans 118", "Panggilan Darurat 112", "Pemadam Kebakaran 113",
                "Polisi 110", "SAR (Basarnas) 115"), baris());

        // Row 3 is "Polisi 110", so the intent must carry tel:110; ACTION_DIAL opens the dialer
        // without placing the call.
        shadowOf(list).performItemClick(3);
        Intent telepon = shadowOf(kontak).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, telepon.getAction());
        assertEquals("tel:110", telepon.getDataString());
    }

    @Test
    public void addAcceptsOnlyNameAndNumberOfThreeOrMoreCharacters() {
        // "Al" has two characters and is refused with the name toast; "12" then fails on the
        // number with its own toast.
        tambah("Al", "123");
        assertEquals(kontak.getString(R.string.toast_gagaltambahkontak_nama), ShadowToast.getTextOfLatestToast());
        tambah("Ali", "12");
        assertEquals(kontak.getString(R.string.toast_gagaltambahkontak_nomor), ShadowToast.getTextOfLatestToast());
        // Both refused adds leave only the five seeded contacts stored.
        assertEquals(5, tersimpan().size());

        tambah("Ali", "123");
        assertEquals(6, tersimpan().size());
        // "Ali" sorts before "Ambulans", so the new contact is shown as row 0.
        assertEquals("Ali 123", baris().get(0));
    }

    @Test
    public void deleteCheckedRemovesExactlyTheCheckedContacts() {
        // The checking flow is entered through context item id 71, a raw number rather than a
        // resource id; id 72 starts delete-all.
        kontak.onContextItemSelected(new RoboMenuItem(71));
        Bantu.idle();
        // Ticks rows 0 and 3, "Ambulans" and "Polisi", leaving the three names asserted below.
        for (int i : new int[]{0, 3}) {
            ((CheckBox) list.getAdapter().getView(i, null, list).findViewById(R.id.cekbox_centanghapus)).performClick();
        }
        // action_oke opens the confirm dialog tagged "hapus centang", and its positive button
        // performs the delete.
        kontak.onOptionsItemSelected(new RoboMenuItem(R.id.action_oke));
        Bantu.tekan(Bantu.<DialogHapusKontakCentang>dialog(kontak, "hapus centang"), DialogInterface.BUTTON_POSITIVE);

        // The list shrinks after the delete, so the test waits for three rows before reading
        // storage.
        Bantu.tunggu(() -> list.getAdapter().getCount() == 3);
        assertEquals(Arrays.asList("Panggilan Darurat", "Pemadam Kebakaran", "SAR (Basarnas)"), tersimpan());
    }

    @Test
    public void aContactStoredWhileCheckingCanBeCheckedAndDeleted() {
        kontak.onContextItemSelected(new RoboMenuItem(71));
        Bantu.idle();
        // A sixth contact is written straight into Realm after checking has started, so the list
        // must pick up data stored from outside the screen.
        RMKontakPenting baru = new RMKontakPenting();
        baru.setNamakontak("Zaki");
        baru.setNomorkontak("123");
        Realm realm = Bantu.realm();
        realm.beginTransaction();
        realm.copyToRealm(baru);
        realm.commitTransaction();
        realm.close();

        ((CheckBox) list.getAdapter().getView(5, null, list).findViewById(R.id.cekbox_centanghapus)).performClick();
        kontak.onOptionsItemSelected(new RoboMenuItem(R.id.action_oke));
        Bantu.tekan(Bantu.<DialogHapusKontakCentang>dialog(kontak, "hapus centang"), DialogInterface.BUTTON_POSITIVE);

        // Only the new contact is deleted, which brings the list back to the five seeded names.
        Bantu.tunggu(() -> list.getAdapter().getCount() == 5);
        assertEquals(Arrays.asList("Ambulans", "Panggilan Darurat", "Pemadam Kebakaran", "Polisi",
                "SAR (Basarnas)"), tersimpan());
    }

    @Test
    public void deleteAllRemovesEveryContactAndShowsTheEmptyText() {
        kontak.onContextItemSelected(new RoboMenuItem(72));
        Bantu.tekan(Bantu.<DialogHapusKontakSemua>dialog(kontak, "hapus semua"), DialogInterface.BUTTON_POSITIVE);

        assertEquals(new ArrayList<String>(), tersimpan());
        // With no contacts left, the empty-list text must be visible.
        assertEquals(View.VISIBLE, kontak.findViewById(R.id.teks_tidakadadata).getVisibility());
    }

    /**
     * Opens the add dialog, fills both fields and confirms; callers read the outcome from the
     * latest toast or from the stored count.
     */
    private void tambah(String nama, String nomor) {
        kontak.onOptionsItemSelected(new RoboMenuItem(R.id.action_tambahkontak));
        DialogKontakTambah dialog = Bantu.dialog(kontak, "tambah kontak");
        ((EditText) dialog.getDialog().findViewById(R.id.edit_namakontak)).setText(nama);
        ((EditText) dialog.getDialog().findViewById(R.id.edit_nomorkontak)).setText(nomor);
        Bantu.tekan(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    private List<String> baris() {
        List<String> hasil = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            hasil.add(((TextView) row.findViewById(R.id.teks_namakontak)).getText() + " "
                    + ((TextView) row.findViewById(R.id.teks_nomorkontak)).getText());
        }
        return hasil;
    }

    /**
     * Opens its own Realm and closes it after copying the names into a plain list, so the result
     * can still be read after close.
     */
    private static List<String> tersimpan() {
        Realm realm = Bantu.realm();
        List<String> nama = new ArrayList<>();
        for (RMKontakPenting k : realm.where(RMKontakPenting.class).findAll()) {
            nama.add(k.getNamakontak());
        }
        realm.close();
        // A null comparator sorts the names in natural String order.
        nama.sort(null);
        return nama;
    }
}
