/*
 * Tests the start-recording screen SetelPencatatJejak. It checks the track name and the location
 * and network state set by Bantu.perangkat, and either starts CatatGaMapsServis or explains the
 * problem. setUp resets state and Glide and grants location permission. Each test then uses mulai
 * to type a name and press start. Outcomes are read from the latest toast, the dialog found by
 * tag, the next started Intent and isFinishing(); tungguIkon checks the status icons by colour
 * because Glide loads them asynchronously.
 */
package ixdalor.jejak.aktivitas;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import ixdalor.jejak.Bantu;
import ixdalor.jejak.R;
import ixdalor.jejak.dialog.DialogCatatNoGPS;
import ixdalor.jejak.dialog.DialogGagalGpsLokasi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetelPencatatJejakTest {

    @Before
    public void setUp() {
        Bantu.busBaru();
        Bantu.glideBaru();
        Bantu.izinkanLokasi();
    }

    @Test
    public void namedTrackWithGpsAndInternetOpensRecordingScreen() {
        // With all three flags on, a valid name goes straight to the recording screen.
        Bantu.perangkat(true, true, true);
        SetelPencatatJejak setel = mulai("abc");

        Intent catat = shadowOf(setel).getNextStartedActivity();
        assertEquals(CatatGaMapsServis.class.getName(), catat.getComponent().getClassName());
        assertEquals("abc", catat.getStringExtra("namalintasan"));
        // The screen finishes after handing over the name, so it does not stay on the back stack.
        assertTrue(setel.isFinishing());
    }

    @Test
    public void nameShorterThanThreeCharactersIsRefused() {
        Bantu.perangkat(true, true, true);
        // "ab" has only two characters, so the screen shows toastgagalnama, starts nothing and
        // stays open.
        SetelPencatatJejak setel = mulai("ab");

        assertEquals(setel.getString(R.string.toastgagalnama), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(setel).getNextStartedActivity());
        assertFalse(setel.isFinishing());
    }

    @Test
    public void networkLocationWithoutGpsOffersNetworkModeRecording() {
        Bantu.perangkat(false, true, true);
        SetelPencatatJejak setel = mulai("jalan pagi");

        // First the GPS toast appears, with nothing started. Recording only starts after the user
        // accepts network mode in DialogCatatNoGPS.
        assertEquals(setel.getString(R.string.toastgagalgps), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(setel).getNextStartedActivity());
        DialogCatatNoGPS dialog = Bantu.dialog(setel, "dialog no gps");
        Bantu.tekan(dialog, DialogInterface.BUTTON_POSITIVE);

        Intent catat = shadowOf(setel).getNextStartedActivity();
        assertEquals(CatatGaMapsServis.class.getName(), catat.getComponent().getClassName());
        assertEquals("jalan pagi", catat.getStringExtra("namalintasan"));
        assertTrue(setel.isFinishing());
    }

    @Test
    public void withoutNetworkLocationOrAnyNetworkOffersLocationSettings() {
        // Two activities are built under two device setups, and both must give the same toast and
        // the failed-location dialog.
        Bantu.perangkat(true, false, true);
        SetelPencatatJejak tanpaLokasiJaringan = mulai("jalan pagi");
        assertEquals(tanpaLokasiJaringan.getString(R.string.toastgagalinternetsetelpencatat),
                ShadowToast.getTextOfLatestToast());
        DialogGagalGpsLokasi dialog = Bantu.dialog(tanpaLokasiJaringan, "dialog gagal lokasi");
        // Confirming opens the system location source settings while the screen stays open, so the
        // user can return and try again.
        Bantu.tekan(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(tanpaLokasiJaringan).getNextStartedActivity().getAction());
        assertFalse(tanpaLokasiJaringan.isFinishing());

        Bantu.perangkat(true, true, false);
        ConnectivityManager cm = (ConnectivityManager) Bantu.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Besides the Bantu setup, the mobile network entry is cleared, so the screen finds no
        // mobile connection either.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        SetelPencatatJejak tanpaJaringan = mulai("jalan pagi");
        assertEquals(tanpaJaringan.getString(R.string.toastgagalinternetsetelpencatat),
                ShadowToast.getTextOfLatestToast());
        assertNotNull(Bantu.dialog(tanpaJaringan, "dialog gagal lokasi"));
        // The dialog is shown, but without a connection nothing is started.
        assertNull(shadowOf(tanpaJaringan).getNextStartedActivity());
    }

    @Test
    public void statusIconsShowWhichLocationAndNetworkAreOn() {
        Bantu.perangkat(false, true, true);
        // Only setup() runs, with no start press; the icons are filled in when the screen opens.
        SetelPencatatJejak jaringan = Robolectric.buildActivity(SetelPencatatJejak.class).setup().get();
        tungguIkon(jaringan, R.id.gambarstatusgps, R.drawable.ic_ikonlokasinetwork);
        tungguIkon(jaringan, R.id.gambarstatusinternet, R.drawable.ikoninternetya);

        Bantu.perangkat(true, false, true);
        SetelPencatatJejak gps = Robolectric.buildActivity(SetelPencatatJejak.class).setup().get();
        tungguIkon(gps, R.id.gambarstatusgps, R.drawable.ikonlokasiya);
        tungguIkon(gps, R.id.gambarstatusinternet, R.drawable.ikoninternetno);
    }

    /**
     * Waits until Glide shows the icon's colour (green on, red off, amber network) in the ImageView.
     * Only the centre is compared: Glide's cache may hand the picture back as a lossy JPEG.
     */
    private static void tungguIkon(SetelPencatatJejak setel, int idGambar, int idIkon) {
        ImageView gambar = (ImageView) setel.findViewById(idGambar);
        Bitmap ikon = BitmapFactory.decodeResource(setel.getResources(), idIkon);
        // The reference colour is the centre pixel of the icon decoded straight from resources.
        int warna = ikon.getPixel(ikon.getWidth() / 2, ikon.getHeight() / 2);
        Bantu.tunggu(() -> {
            Drawable tampil = gambar.getDrawable();
            // Until Glide delivers the bitmap, the drawable may be null or of another type, so the
            // condition keeps waiting instead of failing.
            if (tampil == null || !(tampil.getCurrent() instanceof GlideBitmapDrawable)) {
                return false;
            }
            Bitmap b = ((GlideBitmapDrawable) tampil.getCurrent()).getBitmap();
            int tengah = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
            // Each of red, green and blue must lie within 23 of the reference. For example, a
            // reference red of 100 accepts 77 to 123.
            return Math.abs(Color.red(tengah) - Color.red(warna)) < 24
                    && Math.abs(Color.green(tengah) - Color.green(warna)) < 24
                    && Math.abs(Color.blue(tengah) - Color.blue(warna)) < 24;
        });
    }

    /** Opens the screen, types the track name and presses start. */
    private static SetelPencatatJejak mulai(String nama) {
        SetelPencatatJejak setel = Robolectric.buildActivity(SetelPencatatJejak.class).setup().get();
        ((EditText) setel.findViewById(R.id.editsetnamarute)).setText(nama);
        // Callers read the latest toast as soon as this returns, without waiting.
        setel.findViewById(R.id.tombolmulaicatatlokasi).performClick();
        return setel;
    }
}
