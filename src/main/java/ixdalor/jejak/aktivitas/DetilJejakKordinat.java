/*
 * Shows the recorded points of one track as a list, with its average speed and distance, and lets
 * the user share the points as text or open them on a map. onCreate reads the track JSON, name,
 * speed and distance from the launching intent's extras and fills the toolbar and text views.
 * parseJSONArrayLokasi then parses the JSON on a background thread and sets the adapter on the UI
 * thread. Tapping a row or choosing the map action starts DetilJejakMapCluster with the same
 * bundle plus the chosen position. Sharing builds its text in the background from the parsed list.
 */
package ixdalor.jejak.aktivitas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import ixdalor.jejak.Konstan;
import ixdalor.jejak.R;
import ixdalor.jejak.adapter.ListAdapterLokasi;
import ixdalor.jejak.modelokasi.LokasiTercatat;
import ixdalor.jejak.parseran.ParsersUtilan;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**********
 * Daftar detil lintasan dalam bentuk Listview
 * Fitur bagi lintasan, tampilkan map clusterline
 */

public class DetilJejakKordinat extends AppCompatActivity {

    @Bind(R.id.listkoordinat)
    ListView listlokasi;

    @Bind(R.id.toolbar)
    Toolbar tolbars;

    @Bind(R.id.tekskecepetanratarata)
    TextView tekskecepatan;

    @Bind(R.id.teksjarakditempuh)
    TextView teksjaraktempuh;


    /**
     * Static, so shared by every instance of this activity; each onCreate overwrites both from the
     * intent.
     */
    private static String kecepatanrata = "0";

    private static String jaraktempuhrata = "0";

    private String strjsonlintasan = null;

    private String judulintas;

    /**
     * Kept so the same extras can be passed on to the map screen.
     */
    private Bundle bundel = null;

    private ActionBar aksibar;

    /**
     * Stays null until the background parse finishes, and also stays null if the parser returns
     * null.
     */
    private ArrayList<LokasiTercatat> arraylistlokasi = null;

    private ParsersUtilan mJsonparse = null;

    private String kalimatawalpembagian = "";

    private StringBuilder strbuilder = null;

    private String strhasiljadi = null;

    private Intent intentbagikan = null;



    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.fragmentdetiljejak);

        ButterKnife.bind(this);
        munculMenuAction(this);

        // The launching intent must carry extras, or the getString calls below fail.
        bundel = getIntent().getExtras();
        strjsonlintasan = bundel.getString(Konstan.TAG_INTENT_JSONLINTASAN);
        judulintas = bundel.getString(Konstan.TAG_INTENT_NAMALINTASAN);
        kecepatanrata = bundel.getString(Konstan.TAG_INTENT_KECEPATANRATA);
        jaraktempuhrata = bundel.getString(Konstan.TAG_INTENT_JARAKTEMPUHRATA);

        kalimatawalpembagian = getResources().getString(R.string.awaldaftarpembagian);

        if (tolbars != null) {
            setSupportActionBar(tolbars);
        }

        aksibar = getSupportActionBar();
        assert aksibar != null;
        aksibar.setDisplayHomeAsUpEnabled(true);
        aksibar.setTitle(R.string.juduldetiljejak);
        aksibar.setSubtitle(judulintas);

        mJsonparse = new ParsersUtilan();

        // The speed and distance strings from the intent are shown as they are, without
        // formatting.
        tekskecepatan.setText(kecepatanrata);
        teksjaraktempuh.setText(jaraktempuhrata);

        parseJSONArrayLokasi();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.riwayatmapkordinat, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean hasil = true;
        // The superclass result is ignored; items not handled here return false.
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case R.id.action_bagikan:
                taskSusunTeksBagikan();
                break;
            case R.id.action_peta:
                // The map action opens at position 0, the first recorded point.
                pindahHalamanPetaDetil(0);
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                hasil = false;
                break;
        }
        return hasil;
    }


    private void pindahHalamanPetaDetil(int posisipilihan) {
        Intent intentdetilpeta = new Intent(this, DetilJejakMapCluster.class);
        // Writes into the shared bundle, so each call overwrites the position before starting the
        // map.
        bundel.putInt(Konstan.TAG_INTENT_POSISIPILIHAN, posisipilihan);
        intentdetilpeta.putExtras(bundel);
        startActivity(intentdetilpeta);
    }

    AdapterView.OnItemClickListener listenerlist = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            pindahHalamanPetaDetil(i);
        }
    };


    /****
     * Usung ke Gson array list, tampilkan ke dalam list
     */
    private void parseJSONArrayLokasi() {

        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {

                // Written on the background thread and read by the continuation on the UI thread.
                arraylistlokasi = mJsonparse.parseGsonArrListJSONLoksParcel(strjsonlintasan);

                return null;
            }
        }).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) throws Exception {

                // If parsing gave nothing, the list stays empty and rows get no click listener.
                if (arraylistlokasi != null) {

                    ListAdapterLokasi listAdapterLokasi = new ListAdapterLokasi(DetilJejakKordinat.this,
                            arraylistlokasi);
                    listlokasi.setAdapter(listAdapterLokasi);


                    listlokasi.setOnItemClickListener(listenerlist);


                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }


    /**
     * susun teks bagikan
     */
    public void taskSusunTeksBagikan() {

        // Builds the share text in the background, then opens the chooser on the UI thread.
        // arraylistlokasi is read as it stands when the action is pressed, which can be before
        // parsing has finished.
        Task.callInBackground(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return susunTeksBagikan(arraylistlokasi);
            }
        }).continueWith(new Continuation<String, Object>() {
            @Override
            public Object then(Task<String> task) throws Exception {
                String hasilsusuntekslokasi = task.getResult();

                final ShareCompat.IntentBuilder intentBuilder =
                        ShareCompat.IntentBuilder.from(DetilJejakKordinat.this);
                intentBuilder.setType("text/plain");
                intentBuilder.setText(hasilsusuntekslokasi);
                intentBuilder.setChooserTitle(R.string.pembagianchooser);
                // A chooser intent always asks the user to pick an app, titled with the given
                // string.
                intentbagikan = intentBuilder.createChooserIntent();
                startActivity(intentbagikan);

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * The share text is the intro sentence from resources followed by the coordinate string that
     * ParsersUtilan builds from the list.
     */
    private String susunTeksBagikan(ArrayList<LokasiTercatat> arraylistlokasi) {

        strbuilder = new StringBuilder();
        strbuilder.append(kalimatawalpembagian);

        String susunankordinat = mJsonparse.susunStringJsonLokasi(arraylistlokasi);

        strbuilder.append(susunankordinat);
        strhasiljadi = strbuilder.toString();
        return strhasiljadi;
    }


    /**
     * Same reflection step as in DaftarKontakPenting: forces the overflow menu to show in the
     * action bar, and only prints a failure.
     */
    private void munculMenuAction(Context context) {
        try {
            // get ViewConfiguration
            ViewConfiguration config = ViewConfiguration.get(context);
            Field menuKey = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            // force this key to false
            if (menuKey != null) {
                menuKey.setAccessible(true);
                menuKey.setBoolean(config, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
