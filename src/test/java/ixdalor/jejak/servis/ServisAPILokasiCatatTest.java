/*
 * Drives ServisAPILokasiCatat through Bantu: last known fixes, command messages (202 with a track
 * name starts recording, 203 stops it, 778 means the app closed), and clock steps. Results are
 * read back from the RMStatusServis Realm row and from notification 441. The row holds the
 * recording flag, track name, start time and the track JSON. Each test begins with GPS, network
 * location and internet on, and destroys its service in tearDown.
 */
package ixdalor.jejak.servis;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;


import ixdalor.jejak.Bantu;
import ixdalor.jejak.R;
import ixdalor.jejak.aktivitas.Loading;
import ixdalor.jejak.database.RMSetelan;
import ixdalor.jejak.database.RMStatusServis;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.Consumer;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServisAPILokasiCatatTest {

    /**
     * The exact JSON the service stores, so comparisons are by string. DUA is this point followed
     * by a second one that differs in both coordinates.
     */
    private static final String SATU = "[{\"lat\":\"-6.2\",\"longi\":\"106.8\"}]";
    private static final String DUA = "[{\"lat\":\"-6.2\",\"longi\":\"106.8\"},{\"lat\":\"-6.21\",\"longi\":\"106.81\"}]";

    private ServiceController<ServisAPILokasiCatat> servis;

    @Before
    public void setUp() {
        Bantu.busBaru();
        Bantu.isiDatabaseAwal();
        // The flags are GPS, network location and internet, as the start-failure test names them;
        // with all three on, recording can start.
        Bantu.perangkat(true, true, true);
    }

    @After
    public void tearDown() {
        if (servis != null) {
            servis.destroy();
        }
    }

    @Test
    public void aServiceCreatedWhileRecordingResumesFromTheStoredTrack() {
        // The row already says recording, with one stored point and start time 1000, before the
        // service exists; creation must pick the track up.
        ubahStatus(s -> {
            s.setStatus_lacak(true);
            s.setSementara_namalintasan("Pagi");
            s.setSementara_catatanlokasi(SATU);
            s.setSementara_waktumulai("1000");
        });
        // This fix differs from the stored point in both coordinates, so the resumed service
        // appends it and the track becomes DUA.
        Bantu.kirimLokasi(-6.21, 106.81);

        servis = Bantu.jalankanServis();
        Bantu.tunggu(() -> DUA.equals(baca(RMStatusServis::getSementara_catatanlokasi)) && notifikasi() != null);

        assertTrue(baca(RMStatusServis::isStatus_lacak));
        assertEquals("Pagi", baca(RMStatusServis::getSementara_namalintasan));
        assertEquals("1000", baca(RMStatusServis::getSementara_waktumulai));
        Bantu.kirimLokasi(-6.22, 106.82);
        // One step of 10 is enough for a new point under the stored default interval. The settings
        // test shows that an interval of 20 needs two steps.
        Bantu.maju(10);
        Bantu.tunggu(() -> baca(RMStatusServis::getSementara_catatanlokasi).contains("-6.22"));
        // DUA has exactly one closing bracket, so the replacement appends the third point at the
        // end of the array.
        assertEquals(DUA.replace("]", ",{\"lat\":\"-6.22\",\"longi\":\"106.82\"}]"),
                baca(RMStatusServis::getSementara_catatanlokasi));
        // Points added after resuming keep the original start time.
        assertEquals("1000", baca(RMStatusServis::getSementara_waktumulai));

        // a stop ends the resumed track: the next one keeps its own start time
        Bantu.kirimPesan(203, "");
        // After the stop clears the track, the new track's first point comes from the last fix.
        // Containing the third point's latitude therefore means the new track has started.
        Bantu.kirimPesan(202, "Sore");
        Bantu.tunggu(() -> baca(RMStatusServis::getSementara_catatanlokasi).contains("-6.22"));
        assertNotEquals("1000", baca(RMStatusServis::getSementara_waktumulai));
    }

    @Test
    public void withoutAFixTheFirstPointWaitsForOne() {
        servis = Bantu.jalankanServis();
        Bantu.kirimPesan(202, "Pagi");
        Bantu.tungguSebentar();
        // With no fix yet, the track stays the empty array instead of gaining a blank point.
        assertEquals("[]", baca(RMStatusServis::getSementara_catatanlokasi));

        Bantu.kirimLokasi(-6.2, 106.8);
        Bantu.maju(10);
        Bantu.tunggu(() -> SATU.equals(baca(RMStatusServis::getSementara_catatanlokasi)));
    }

    @Test
    public void aReconnectAfterASuspensionLeavesTheTrackAsItIs() {
        mulaiCatat();
        // A suspend and reconnect while recording must not store the same fix a second time.
        sambungUlang();
        assertEquals(SATU, baca(RMStatusServis::getSementara_catatanlokasi));

        Bantu.kirimPesan(203, "");
        // After a stop, reconnecting must neither restart recording nor refill the track.
        sambungUlang();
        assertFalse(baca(RMStatusServis::isStatus_lacak));
        assertEquals("[]", baca(RMStatusServis::getSementara_catatanlokasi));
    }

    @Test
    public void aPointRecordedWhileTheAppIsClosedPostsANotificationThatOpensLoading() {
        Bantu.kirimLokasi(-6.2, 106.8);
        servis = Bantu.jalankanServis();
        Bantu.kirimPesan(202, "Pagi");
        Bantu.tunggu(() -> notifikasi() != null);
        // While the app is open, the notification's saved intent has no component.
        assertNull(shadowOf(notifikasi().contentIntent).getSavedIntent().getComponent());

        Bantu.kirimPesan(778, ""); // the app closes: the main screen posts 778 from onDestroy
        Bantu.kirimLokasi(-6.21, 106.81);
        Bantu.maju(10);
        // The point shows up as text lines of the notification, which baris reads back.
        Bantu.tunggu(() -> Arrays.asList(baris()).contains("latitude : -6.21"));

        Intent buka = shadowOf(notifikasi().contentIntent).getSavedIntent();
        // Once the app has closed, the notification's intent targets Loading.
        assertEquals(Loading.class.getName(), buka.getComponent().getClassName());
        assertTrue(Arrays.asList(baris()).contains("longitude : 106.81"));
    }

    @Test
    public void aPointIsRecordedOnlyWhenBothCoordinatesChanged() {
        mulaiCatat();
        // Only the latitude changes, so after the interval the track still holds one point.
        Bantu.kirimLokasi(-6.21, 106.8);
        Bantu.maju(10);
        Bantu.tungguSebentar();
        assertEquals(SATU, baca(RMStatusServis::getSementara_catatanlokasi));

        Bantu.kirimLokasi(-6.21, 106.81);
        Bantu.maju(10);
        // With both coordinates changed, the next interval records the point.
        Bantu.tunggu(() -> !SATU.equals(baca(RMStatusServis::getSementara_catatanlokasi)));
        assertEquals(DUA, baca(RMStatusServis::getSementara_catatanlokasi));
    }

    @Test
    public void theIntervalComesFromTheSettingsRow() {
        Realm realm = Bantu.realm();
        realm.beginTransaction();
        // The interval is stored as text in the first settings row and is set before recording
        // starts.
        realm.where(RMSetelan.class).findAll().first().setSetelan_jedawaktucatat("20");
        realm.commitTransaction();
        realm.close();

        mulaiCatat();
        Bantu.kirimLokasi(-6.21, 106.81);
        // After 10 of the 20 there is no point yet; the second step of 10 completes the interval.
        Bantu.maju(10);
        Bantu.tungguSebentar();
        assertEquals(SATU, baca(RMStatusServis::getSementara_catatanlokasi));
        Bantu.maju(10);
        Bantu.tunggu(() -> DUA.equals(baca(RMStatusServis::getSementara_catatanlokasi)));
    }

    @Test
    public void stopClearsTheStoredPointsAndStopsRecording() {
        mulaiCatat();
        Bantu.kirimPesan(203, "");
        // The stop takes effect without any wait: the row is cleared and notification 441 is
        // already gone.
        assertEquals("[]", baca(RMStatusServis::getSementara_catatanlokasi));
        assertFalse(baca(RMStatusServis::isStatus_lacak));
        assertNull(notifikasi());

        // A fix that changes both coordinates is still ignored after the stop.
        Bantu.kirimLokasi(-6.21, 106.81);
        Bantu.maju(10);
        Bantu.tungguSebentar();
        assertEquals("[]", baca(RMStatusServis::getSementara_catatanlokasi));
        assertNull(notifikasi());
    }

    @Test
    public void withoutInternetOrNetworkLocationStartShowsAToastAndResetsTheRow() {
        servis = Bantu.jalankanServis();
        // One case for each missing service, with GPS on in both.
        boolean[][] keadaan = {{false, true}, {true, false}}; // network location, internet
        for (boolean[] k : keadaan) {
            Bantu.perangkat(true, k[0], k[1]);
            // Reset each round so the latest toast is the one from this start.
            ShadowToast.reset();
            // A non-default name and start time make the reset visible.
            ubahStatus(s -> {
                s.setSementara_namalintasan("Lama");
                s.setSementara_waktumulai("5000");
            });
            Bantu.kirimPesan(202, "Pagi");
            Bantu.idle();

            assertEquals(servis.get().getString(R.string.toastdialog_servicegagalokasi),
                    ShadowToast.getTextOfLatestToast());
            assertFalse(baca(RMStatusServis::isStatus_lacak));
            // A failed start writes back the row's initial values.
            assertEquals("statusawalservice", baca(RMStatusServis::getSementara_namalintasan));
            assertEquals("0", baca(RMStatusServis::getSementara_waktumulai));
            assertEquals("[]", baca(RMStatusServis::getSementara_catatanlokasi));
        }
    }

    /** Service created, a last known fix at (-6.2, 106.8), recording started and its first point stored. */
    private void mulaiCatat() {
        Bantu.kirimLokasi(-6.2, 106.8);
        servis = Bantu.jalankanServis();
        Bantu.kirimPesan(202, "Pagi");
        // the notification comes from the record's continuation, which also starts the timer
        Bantu.tunggu(() -> SATU.equals(baca(RMStatusServis::getSementara_catatanlokasi)) && notifikasi() != null);
    }

    /** The client suspended, then connected again, as Play services reports it. */
    private void sambungUlang() {
        // Calls the service's own callbacks directly, so the suspend and the reconnect happen in
        // this order without waiting for the main looper.
        servis.get().mConnectionCallbacks.onConnectionSuspended(1);
        servis.get().mConnectionCallbacks.onConnected(null);
        Bantu.tungguSebentar();
    }

    private static Notification notifikasi() {
        NotificationManager nm = (NotificationManager) Bantu.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Null when no notification with this id is posted, which the stop test asserts.
        return shadowOf(nm).getNotification(441);
    }

    private static String[] baris() {
        CharSequence[] baris = notifikasi().extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        String[] teks = new String[baris.length];
        for (int i = 0; i < baris.length; i++) {
            // Converted to String because the callers use List.contains with strings, and a
            // CharSequence that is not a String would not equal one.
            teks[i] = baris[i].toString();
        }
        return teks;
    }

    private static <T> T baca(Function<RMStatusServis, T> kolom) {
        Realm realm = Bantu.realm();
        // The value is read before close, since Realm objects cannot be used once their Realm is
        // closed.
        T nilai = kolom.apply(realm.where(RMStatusServis.class).findAll().first());
        realm.close();
        return nilai;
    }

    private static void ubahStatus(Consumer<RMStatusServis> ubah) {
        Realm realm = Bantu.realm();
        // Realm allows changes only inside a write transaction, so the edit runs between begin and
        // commit.
        realm.beginTransaction();
        ubah.accept(realm.where(RMStatusServis.class).findAll().first());
        realm.commitTransaction();
        realm.close();
    }
}
