/*
 * Robolectric tests for the CatatMapsService map screen. Each test sets up the event bus and
 * database, then opens the screen through bukaPeta, which captures the fragment's GoogleMap into
 * the peta field. The screen is fed either by a running ServisAPILokasiCatat recording or by a
 * MsgServisAkt posted on the EventBus. The tests then check the markers, the camera and the
 * no-internet dialog. tearDown closes the activity before destroying the service, and it skips
 * whichever field a test never set.
 */
package ixdalor.jejak.aktivitas;


import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import de.greenrobot.event.EventBus;

import ixdalor.jejak.Bantu;
import ixdalor.jejak.R;
import ixdalor.jejak.dialog.DialogNoGPSInternet;
import ixdalor.jejak.modelbus.MsgServisAkt;
import ixdalor.jejak.servis.ServisAPILokasiCatat;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CatatMapsServiceTest {

    /**
     * Set only by tests that start a recording, so tearDown destroys it only when it is non-null.
     */
    private ServiceController<ServisAPILokasiCatat> servis;
    private ActivityController<CatatMapsService> layar;
    /**
     * Filled by the getMapAsync callback registered in bukaPeta, which calls Bantu.idle afterwards
     * so the map is expected to be set once bukaPeta returns.
     */
    private GoogleMap peta;

    @Before
    public void setUp() {
        Bantu.busBaru();
        Bantu.isiDatabaseAwal();
    }

    @After
    public void tearDown() {
        if (layar != null) {
            // The activity is taken back through pause, stop and destroy in lifecycle order before
            // the service is destroyed.
            layar.pause().stop().destroy();
        }
        if (servis != null) {
            servis.destroy();
        }
    }

    @Test
    public void theLiveMapShowsTheRecordedPointsAsNumberedMarkers() {
        Bantu.perangkat(true, true, true);
        servis = Bantu.rekamDuaTitik("Pagi");

        CatatMapsService aktivitas = bukaPeta();
        // Markers can appear after setup, so the test waits for exactly two before reading titles
        // and positions.
        Bantu.tunggu(() -> peta.getMarkers().size() == 2);

        String posisi = aktivitas.getString(R.string.posisisekarang);
        List<Marker> penanda = peta.getMarkers();
        // Titles are the posisisekarang string plus a space and a 1-based number, giving "<posisi>
        // 1" for the first marker.
        assertEquals(posisi + " 1", penanda.get(0).getTitle());
        assertEquals(posisi + " 2", penanda.get(1).getTitle());
        // The second marker must sit exactly at latitude -6.201; the zero tolerance allows no
        // rounding.
        assertEquals(-6.201, penanda.get(1).getPosition().latitude, 0);
        assertEquals(R.drawable.ikon_titiklokasipilih, penanda.get(0).getIcon().getResourceId());
        // The camera is expected on the second point, -6.201/106.801, at the zoom checked in
        // assertKamera.
        assertKamera(-6.201, 106.801);
        // With the third device flag true, no dialog is attached under the no-internet tag.
        assertNull(Bantu.dialog(aktivitas, "dialog map tidak internet"));
    }

    @Test
    public void moreThanFiftyPointsAreDrawnThroughTheClusterRenderer() {
        Bantu.perangkat(true, true, true);
        CatatMapsService aktivitas = bukaPeta();
        // Builds 51 points, one more than fifty, with latitudes from "-6.100" (i = 0) to "-6.150"
        // (i = 50) and a fixed longitude; the comma is skipped only before the first item.
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < 51; i++) {
            json.append(i == 0 ? "" : ",").append("{\"lat\":\"-6.").append(100 + i).append("\",\"longi\":\"106.8\"}");
        }
        MsgServisAkt pesan = new MsgServisAkt();
        // The tests use code 777 for an update that carries the point list and the current
        // position.
        pesan.setKodepesan(777);
        pesan.setStrjsonarraylokasi(json.append("]").toString());
        // The current position equals the last point, so the camera check at -6.150/106.8 matches
        // it.
        pesan.setStrlatitude("-6.150");
        pesan.setStrlongitude("106.8");
        EventBus.getDefault().post(pesan);
        Bantu.tunggu(() -> peta.getMarkers().size() == 51);

        String posisi = aktivitas.getString(R.string.posisisekarang);
        for (int i = 0; i < 51; i++) {
            // Titles run from 1 to 51 in list order, so marker order must follow the JSON order.
            assertEquals(posisi + " " + (i + 1), peta.getMarkers().get(i).getTitle());
        }
        // Here the last marker, index 50, carries the selected-point icon.
        assertEquals(R.drawable.ikon_titiklokasipilih, peta.getMarkers().get(50).getIcon().getResourceId());
        assertKamera(-6.150, 106.8);
    }

    @Test
    public void withoutInternetTheMapWarnsWithADialog() {
        // The third flag is false, which is the case this test names as having no internet.
        Bantu.perangkat(true, true, false);
        CatatMapsService aktivitas = bukaPeta();
        DialogNoGPSInternet dialog = Bantu.dialog(aktivitas, "dialog map tidak internet");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
    }

    /** Opens the live map and takes its GoogleMap once it is ready. */
    private CatatMapsService bukaPeta() {
        layar = Robolectric.buildActivity(CatatMapsService.class).setup();
        CatatMapsService aktivitas = layar.get();
        // The map fragment is looked up by R.id.map, and the cast requires it to be a
        // SupportMapFragment.
        SupportMapFragment fragmen = (SupportMapFragment) aktivitas.getSupportFragmentManager().findFragmentById(R.id.map);
        fragmen.getMapAsync(map -> peta = map);
        Bantu.idle();
        return aktivitas;
    }

    /**
     * Checks the camera target to within 1e-9 degrees and requires a zoom of exactly 17.
     */
    private void assertKamera(double lat, double longi) {
        CameraPosition kamera = peta.getCameraPosition();
        assertEquals(lat, kamera.target.latitude, 1e-9);
        assertEquals(longi, kamera.target.longitude, 1e-9);
        assertEquals(17f, kamera.zoom, 0f);
    }
}
