/*
 * Checks CekGPSNet's answers against state set on Robolectric shadows just before each call.
 * Network cases put NetworkInfo objects into the shadow ConnectivityManager, and provider cases go
 * through Bantu.perangkat.
 */
package ixdalor.jejak.parseran;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ixdalor.jejak.Bantu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CekGPSNetTest {

    private CekGPSNet cek;
    private ShadowConnectivityManager jaringan;

    @Before
    public void setUp() {
        cek = new CekGPSNet(Bantu.app());
        // The tests rely on the checker reading this same system ConnectivityManager through the
        // app context.
        jaringan = shadowOf((ConnectivityManager) Bantu.app().getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    @Test
    public void internetNeedsAConnectedActiveNetwork() {
        jaringan.setActiveNetworkInfo(wifi(NetworkInfo.DetailedState.CONNECTED));
        assertTrue(cek.cekStatusInternet());

        // A network that is still connecting counts as no internet, and so does a null active
        // network.
        jaringan.setActiveNetworkInfo(wifi(NetworkInfo.DetailedState.CONNECTING));
        assertFalse(cek.cekStatusInternet());

        jaringan.setActiveNetworkInfo(null);
        assertFalse(cek.cekStatusInternet());
    }

    @Test
    public void mobileNetworkNeedsAConnectedMobileNetworkWhateverTheActiveOne() {
        // The GSM check looks up the mobile network by type, so it can be true with no active
        // network at all.
        jaringan.setActiveNetworkInfo(null);
        jaringan.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, seluler(NetworkInfo.DetailedState.CONNECTED));
        assertTrue(cek.cekStatusNetworkGSM());

        // With Wi-Fi active and mobile disconnected, the two checks disagree: internet is true and
        // GSM is false.
        jaringan.setActiveNetworkInfo(wifi(NetworkInfo.DetailedState.CONNECTED));
        jaringan.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, seluler(NetworkInfo.DetailedState.DISCONNECTED));
        assertTrue(cek.cekStatusInternet());
        assertFalse(cek.cekStatusNetworkGSM());

        jaringan.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertFalse(cek.cekStatusNetworkGSM());
    }

    @Test
    public void gpsAndNetworkLocationFollowTheirOwnProvider() {
        // The assertions pair the first flag with GPS and the second with network location, and
        // each check follows only its own flag.
        Bantu.perangkat(true, false, true);
        assertTrue(cek.cekStatusGPS());
        assertFalse(cek.cekStatusNetwork());

        Bantu.perangkat(false, true, true);
        assertFalse(cek.cekStatusGPS());
        assertTrue(cek.cekStatusNetwork());
    }

    private static NetworkInfo wifi(NetworkInfo.DetailedState keadaan) {
        return jaringanJenis(ConnectivityManager.TYPE_WIFI, keadaan);
    }

    private static NetworkInfo seluler(NetworkInfo.DetailedState keadaan) {
        return jaringanJenis(ConnectivityManager.TYPE_MOBILE, keadaan);
    }

    private static NetworkInfo jaringanJenis(int jenis, NetworkInfo.DetailedState keadaan) {
        // Connected is true only for the CONNECTED state, so the detailed state and isConnected
        // agree; the subtype is 0 and each info is available.
        return ShadowNetworkInfo.newInstance(keadaan, jenis, 0, true, keadaan == NetworkInfo.DetailedState.CONNECTED);
    }
}
