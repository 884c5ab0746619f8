/*
 * Robolectric tests for the DetilJejakMapCluster map of a stored route. setUp grants location
 * permission, sets a last known network location, builds the route JSON from TITIK, opens the
 * screen with point 1 chosen and waits until the GoogleMap shows one marker per point. The tests
 * then use the map options dialog through pilihDiDialog for map type, line drawing and navigation,
 * and the my-location menu item. They check markers, polylines, the camera and the navigation
 * intent.
 */
package ixdalor.jejak.aktivitas;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import ixdalor.jejak.Bantu;
import ixdalor.jejak.R;
import ixdalor.jejak.dialog.DialogGantiMaps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetilJejakMapClusterTest {

    /**
     * Index 1 is the point chosen in setUp, so the expected highlight, camera target and
     * navigation target all come from TITIK.get(1).
     */
    private static final List<LatLng> TITIK = Arrays.asList(
            new LatLng(-6.2, 106.8), new LatLng(-6.201, 106.801), new LatLng(-6.202, 106.802));

    private DetilJejakMapCluster peta;
    private GoogleMap map;

    @Before
    public void setUp() {
        Bantu.busBaru();
        Bantu.izinkanLokasi();
        Bantu.perangkat(true, true, true);
        // A last known network location at -6.3/106.7, stamped with the current time, is set
        // before the screen is built.
        Location awal = new Location(LocationManager.NETWORK_PROVIDER);
        awal.setLatitude(-6.3);
        awal.setLongitude(106.7);
        awal.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) Bantu.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, awal);

        StringBuilder json = new StringBuilder("[");
        for (LatLng t : TITIK) {
            // A comma is added only once something follows "["; the doubles print as -6.2, -6.201
            // and -6.202, so the parsed points equal the LatLng values.
            json.append(json.length() > 1 ? "," : "").append("{\"lat\":\"").append(t.latitude)
                    .append("\",\"longi\":\"").append(t.longitude).append("\"}");
        }
        Intent intent = new Intent(Bantu.app(), DetilJejakMapCluster.class)
                .putExtra("daftarjsonlintasan", json.append("]").toString())
                .putExtra("posisipilihanpetatitik", 1);
        peta = Robolectric.buildActivity(DetilJejakMapCluster.class, intent).setup().get();
        ((SupportMapFragment) peta.getSupportFragmentManager().findFragmentById(R.id.mapsupportfragment))
                .getMapAsync(m -> map = m);
        // Waits until the map exists and shows all three markers.
        Bantu.tunggu(() -> map != null && map.getMarkers().size() == TITIK.size());
    }

    @Test
    public void afterTheFixThePointsShowWithTheChosenOneHighlighted() {
        String nama = peta.getString(R.string.posisisekarang);
        List<Marker> marker = map.getMarkers();
        for (int i = 0; i < TITIK.size(); i++) {
            assertEquals(TITIK.get(i), marker.get(i).getPosition());
            assertEquals(nama + " " + (i + 1), marker.get(i).getTitle());
            // Only index 1 gets the selected-point icon; the other points use the plain icon.
            assertEquals(i == 1 ? R.drawable.ikon_titiklokasipilih : R.drawable.ikon_titiklokasi,
                    marker.get(i).getIcon().getResourceId());
        }
        // The camera is centred on the chosen point rather than on the seeded location.
        assertEquals(TITIK.get(1), map.getCameraPosition().target);
    }

    @Test
    public void mapOptionsFromTheDialogChangeTypeAndShape() {
        // Dialog row 0 sets the hybrid map type and row 1 sets the normal type.
        pilihDiDialog(0);
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        pilihDiDialog(1);
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());

        // Row 2 replaces the markers with one polyline through all the points in order.
        pilihDiDialog(2);
        Bantu.tunggu(() -> map.getPolylines().size() == 1);
        assertEquals(TITIK, map.getPolylines().get(0).getPoints());
        assertEquals(0, map.getMarkers().size());

        // Option 3 is called directly; it must bring the markers back, remove the polyline and
        // reapply the highlight and camera.
        peta.opsiPetaPilihanKlik(3);
        Bantu.tunggu(() -> map.getMarkers().size() == TITIK.size());
        assertEquals(new ArrayList<Polyline>(), map.getPolylines());
        assertEquals(R.drawable.ikon_titiklokasipilih, map.getMarkers().get(1).getIcon().getResourceId());
        assertEquals(TITIK.get(1), map.getCameraPosition().target);
    }

    @Test
    public void navigationGoesFromMyPositionToTheChosenPoint() {
        // A new fix at -6.25/106.75 must become the start point instead of the seeded -6.3/106.7.
        Bantu.kirimLokasi(-6.25, 106.75);
        pilihDiDialog(4);
        Intent navigasi = shadowOf(peta).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigasi.getAction());
        String url = navigasi.getDataString();
        // saddr is my position and daddr is the chosen point; the trailing "&" in each check rules
        // out a longer value with extra digits.
        assertTrue(url, url.contains("saddr=-6.25,106.75&"));
        assertTrue(url, url.contains("daddr=-6.201,106.801&"));
    }

    @Test
    public void myLocationMenuAddsAMarkerAtMyPosition() {
        Bantu.kirimLokasi(-6.25, 106.75);
        peta.onOptionsItemSelected(new RoboMenuItem(R.id.action_lokasisaya));
        // The my-location marker is added after the three route markers, so it is the last one.
        Marker saya = map.getMarkers().get(map.getMarkers().size() - 1);
        assertEquals(peta.getString(R.string.posisisaya), saya.getTitle());
        assertEquals(new LatLng(-6.25, 106.75), saya.getPosition());
        assertEquals(TITIK.size() + 1, map.getMarkers().size());
    }

    private void pilihDiDialog(int posisi) {
        // Each call reopens the dialog through the menu and then taps a row in its listopsi
        // ListView.
        peta.onOptionsItemSelected(new RoboMenuItem(R.id.action_editmaps));
        DialogGantiMaps dialog = Bantu.dialog(peta, "dialog opsi map");
        ListView opsi = (ListView) dialog.getDialog().findViewById(R.id.listopsi);
        shadowOf(opsi).performItemClick(posisi);
        Bantu.idle();
    }
}
