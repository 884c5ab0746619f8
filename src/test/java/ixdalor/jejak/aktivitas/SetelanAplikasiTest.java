/*
 * Covers the settings screen SetelanAplikasi, which edits the interval and language stored in
 * RMSetelan, and the about screen TentangAplikasi. setUp seeds the initial database, so each test
 * starts from language "id" and interval "10", the values assertNothingSaved expects. A valid save
 * must store the values, stop ServisAPILokasiCatat, start Loading as a fresh task and finish. An
 * invalid interval, or a recording in progress, must change none of these.
 */
package ixdalor.jejak.aktivitas;

import android.content.Intent;
import android.content.res.Configuration;
import android.widget.EditText;
import android.widget.Spinner;

import ixdalor.jejak.Bantu;
import ixdalor.jejak.R;
import ixdalor.jejak.database.RMSetelan;
import ixdalor.jejak.database.RMStatusServis;
import ixdalor.jejak.servis.ServisAPILokasiCatat;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetelanAplikasiTest {

    @Before
    public void setUp() {
        Bantu.busBaru();
        Bantu.isiDatabaseAwal();
    }

    @Test
    @Config(qualifiers = "id")
    public void savingEnglishAndThirtySecondsStopsServiceAndRestartsInEnglish() {
        SetelanAplikasi setelan = Robolectric.buildActivity(SetelanAplikasi.class).setup().get();
        assertFalse(Bantu.app().getString(R.string.judulsetelanapp).equals(bahasaInggris(R.string.judulsetelanapp)));

        // Spinner position 1 stands for English, matching the stored "en" checked next.
        isi(setelan, 1, "30");
        setelan.findViewById(R.id.tombolsimpan).performClick();

        assertArrayEquals(new String[]{"en", "30"}, setelanTersimpan());
        assertEquals(ServisAPILokasiCatat.class.getName(),
                shadowOf(Bantu.app()).getNextStoppedService().getComponent().getClassName());
        Intent mulaiLagi = shadowOf(setelan).getNextStartedActivity();
        assertEquals(Loading.class.getName(), mulaiLagi.getComponent().getClassName());
        int tugasBaru = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        // Masking keeps only these two flags, so both must be set while other flags may also be
        // present.
        assertEquals(tugasBaru, mulaiLagi.getFlags() & tugasBaru);
        assertTrue(setelan.isFinishing());
        // The application's own resources now return English, not only the restarted screen.
        assertEquals(bahasaInggris(R.string.judulsetelanapp), Bantu.app().getString(R.string.judulsetelanapp));
    }

    @Test
    public void showsTheStoredIntervalAndLanguage() {
        Realm realm = Bantu.realm();
        RMSetelan setelan = realm.where(RMSetelan.class).findAll().first();
        realm.beginTransaction();
        // Changes to a managed Realm object must happen inside a transaction.
        setelan.setSetelan_jedawaktucatat("25");
        setelan.setSetelan_bahasa("en");
        realm.commitTransaction();
        realm.close();

        SetelanAplikasi layar = Robolectric.buildActivity(SetelanAplikasi.class).setup().get();
        assertEquals("25", ((EditText) layar.findViewById(R.id.editrentangwaktu)).getText().toString());
        // The stored "en" is shown at spinner position 1, the same position isi uses for English.
        assertEquals(1, ((Spinner) layar.findViewById(R.id.spinbahasa)).getSelectedItemPosition());
    }

    @Test
    public void intervalUnderTenSecondsOrEmptyIsRefused() {
        SetelanAplikasi setelan = Robolectric.buildActivity(SetelanAplikasi.class).setup().get();
        String gagal = setelan.getString(R.string.toastgagalsimpanwaktu);
        // "9", which is below ten, and the empty string both get the same toast. The toast is
        // reset each round so an earlier toast cannot satisfy the check.
        for (String jeda : new String[]{"9", ""}) {
            ShadowToast.reset();
            isi(setelan, 1, jeda);
            setelan.findViewById(R.id.tombolsimpan).performClick();
            assertEquals(gagal, ShadowToast.getTextOfLatestToast());
        }
        assertNothingSaved(setelan);
    }

    @Test
    public void savingIsRefusedWhileATrackIsRecording() {
        Realm realm = Bantu.realm();
        RMStatusServis status = realm.where(RMStatusServis.class).findAll().first();
        realm.beginTransaction();
        // Both the service flag and the tracking flag are set to stand for a recording in
        // progress.
        status.setStatus_service(true);
        status.setStatus_lacak(true);
        realm.commitTransaction();
        realm.close();

        SetelanAplikasi setelan = Robolectric.buildActivity(SetelanAplikasi.class).setup().get();
        isi(setelan, 1, "30");
        setelan.findViewById(R.id.tombolsimpan).performClick();
        assertEquals(setelan.getString(R.string.toast_setelan_servislacakjalangagal), ShadowToast.getTextOfLatestToast());
        assertNothingSaved(setelan);
    }

    @Test
    public void aboutScreenShowsItsTitleAndUpClosesIt() {
        TentangAplikasi tentang = Robolectric.buildActivity(TentangAplikasi.class).setup().get();
        assertEquals(tentang.getString(R.string.judultentangaplikasi), tentang.getSupportActionBar().getTitle().toString());

        // The up button is handled, so the call returns true, and the screen finishes.
        assertTrue(tentang.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(tentang.isFinishing());
    }

    /** Picks the language at the spinner position and types the interval, as the user would. */
    private static void isi(SetelanAplikasi setelan, int bahasa, String jeda) {
        ((Spinner) setelan.findViewById(R.id.spinbahasa)).setSelection(bahasa);
        ((EditText) setelan.findViewById(R.id.editrentangwaktu)).setText(jeda);
        // Runs posted main-looper work, such as spinner selection callbacks, before the caller
        // presses save.
        Bantu.idle();
    }

    /** The stored language and interval. */
    private static String[] setelanTersimpan() {
        Realm realm = Bantu.realm();
        RMSetelan setelan = realm.where(RMSetelan.class).findAll().first();
        String[] simpan = {setelan.getSetelan_bahasa(), setelan.getSetelan_jedawaktucatat()};
        realm.close();
        return simpan;
    }

    private static void assertNothingSaved(SetelanAplikasi setelan) {
        // These are the seeded defaults; if they are unchanged, nothing was written.
        assertArrayEquals(new String[]{"id", "10"}, setelanTersimpan());
        assertNull(shadowOf(Bantu.app()).getNextStoppedService());
        assertNull(shadowOf(setelan).getNextStartedActivity());
        assertFalse(setelan.isFinishing());
    }

    /**
     * Resolves a string through a context whose configuration is a copy set to English. The
     * application's own configuration is untouched, so the expected English text is known whatever
     * locale is current.
     */
    private static String bahasaInggris(int id) {
        Configuration inggris = new Configuration(Bantu.app().getResources().getConfiguration());
        inggris.setLocale(Locale.ENGLISH);
        return Bantu.app().createConfigurationContext(inggris).getString(id);
    }
}
