/*
 * Robolectric tests for the DetilJejakKordinat route detail screen, which is opened with a route
 * name, a three-point JSON route and preformatted speed and distance strings as intent extras. The
 * tests read the coordinate rows and summary texts, follow the share chooser into KonversiLacak to
 * check that the shared text converts, and check the map intents started from the menu and from a
 * row tap. berikut waits for the next started activity, and teks reads a TextView either directly
 * or by id.
 */
package ixdalor.jejak.aktivitas;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ixdalor.jejak.Bantu;
import ixdalor.jejak.R;
import ixdalor.jejak.aktivitaslacak.DetilJejakKonversi;
import ixdalor.jejak.aktivitaslacak.KonversiLacak;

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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetilJejakKordinatTest {

    /**
     * Three points one thousandth of a degree apart; this same string must come back unchanged in
     * the share text and in the map extras.
     */
    private static final String JSON = "[{\"lat\":\"-6.2\",\"longi\":\"106.8\"},"
            + "{\"lat\":\"-6.201\",\"longi\":\"106.801\"},{\"lat\":\"-6.202\",\"longi\":\"106.802\"}]";

    private DetilJejakKordinat detil;
    private ListView list;

    @Before
    public void setUp() {
        Bantu.busBaru();
        Intent intent = new Intent(Bantu.app(), DetilJejakKordinat.class)
                .putExtra("namalintasan", "Pagi")
                .putExtra("daftarjsonlintasan", JSON)
                .putExtra("kecepatanrata", "4.20")
                .putExtra("jaraktempuhrata", "0.280");
        detil = Robolectric.buildActivity(DetilJejakKordinat.class, intent).setup().get();
        list = (ListView) detil.findViewById(R.id.listkoordinat);
        Bantu.tunggu(() -> list.getAdapter() != null);
    }

    @Test
    public void showsNumberedCoordinatesSpeedAndDistance() {
        List<String> baris = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Each row joins the order number, latitude and longitude; the coordinate cells begin
            // with a space, which gives "1 -6.2 106.8".
            baris.add(teks(row, R.id.teksurutanlangkah) + teks(row, R.id.tekslatitude) + teks(row, R.id.tekslongitude));
        }
        assertEquals(Arrays.asList("1 -6.2 106.8", "2 -6.201 106.801", "3 -6.202 106.802"), baris);
        // Passing 0 as the id makes teks read the found view itself.
        assertEquals("4.20", teks(detil.findViewById(R.id.tekskecepetanratarata), 0));
        assertEquals("0.280", teks(detil.findViewById(R.id.teksjarakditempuh), 0));
    }

    @Test
    public void sharedTextIsTheIntroPlusCoordinatesAndConvertAcceptsIt() {
        detil.onOptionsItemSelected(new RoboMenuItem(R.id.action_bagikan));
        Intent chooser = berikut(detil);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent under EXTRA_INTENT.
        Intent kirim = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, kirim.getAction());
        assertEquals("text/plain", kirim.getType());
        String teks = kirim.getStringExtra(Intent.EXTRA_TEXT);
        String awal = detil.getString(R.string.awaldaftarpembagian);
        // The shared text is the intro string with the raw JSON appended directly after it, with
        // no separator.
        assertEquals(awal + JSON, teks);

        // Feeding the shared text into KonversiLacak shows that the intro prefix does not stop
        // conversion, and the text reaches DetilJejakKonversi unchanged.
        KonversiLacak konversi = Robolectric.buildActivity(KonversiLacak.class).setup().get();
        ((EditText) konversi.findViewById(R.id.edit_tekskonversi)).setText(teks);
        konversi.findViewById(R.id.tombol_konversicatatan).performClick();
        // The conversion screen may start after the click returns, so berikut waits for it.
        Intent hasil = berikut(konversi);
        assertEquals(DetilJejakKonversi.class.getName(), hasil.getComponent().getClassName());
        assertEquals(teks, hasil.getStringExtra("jsonlokasikonversi"));
    }

    @Test
    public void mapOpensAtPointZeroFromTheMenuAndAtATappedRow() {
        detil.onOptionsItemSelected(new RoboMenuItem(R.id.action_peta));
        Intent peta = shadowOf(detil).getNextStartedActivity();
        assertEquals(DetilJejakMapCluster.class.getName(), peta.getComponent().getClassName());
        // The menu opens the map at point 0; the default of -1 would expose a missing extra.
        assertEquals(0, peta.getIntExtra("posisipilihanpetatitik", -1));
        assertEquals(JSON, peta.getStringExtra("daftarjsonlintasan"));

        // Tapping row 2 passes 2 as the chosen point, the same zero-based index the list uses.
        shadowOf(list).performItemClick(2);
        peta = shadowOf(detil).getNextStartedActivity();
        assertEquals(DetilJejakMapCluster.class.getName(), peta.getComponent().getClassName());
        assertEquals(2, peta.getIntExtra("posisipilihanpetatitik", -1));
        assertEquals(JSON, peta.getStringExtra("daftarjsonlintasan"));
    }

    private static Intent berikut(Activity aktivitas) {
        // A one-element array lets the lambda store the intent it polled, because a captured local
        // must be effectively final.
        Intent[] hasil = new Intent[1];
        Bantu.tunggu(() -> (hasil[0] = shadowOf(aktivitas).getNextStartedActivity()) != null);
        return hasil[0];
    }

    private static String teks(View view, int id) {
        TextView tv = (TextView) (id == 0 ? view : view.findViewById(id));
        return tv.getText().toString();
    }
}
