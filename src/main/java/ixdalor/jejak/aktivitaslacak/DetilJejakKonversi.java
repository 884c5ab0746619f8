/*
 * Shows a list of the locations parsed from JSON text passed in through the intent, and lets the
 * user open them on a map or save the text as a history record. onCreate reads the JSON from the
 * extras, sets up the action bar, and starts a background parse that fills the location list and
 * the travelled distance. The adapter is attached afterwards on the UI thread. Tapping a row or
 * the map action forwards the extras bundle with a position to the map screen. The save action
 * opens a dialog, and simpanDataCatatanLokasi takes a route name and writes the record to Realm.
 */
package ixdalor.jejak.aktivitaslacak;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import ixdalor.jejak.Konstan;
import ixdalor.jejak.R;
import ixdalor.jejak.adapter.ListAdapterLokasi;
import ixdalor.jejak.aktivitas.DetilJejakMapCluster;
import ixdalor.jejak.database.RMLokasiRiwayat;
import ixdalor.jejak.dialog.DialogSimpanJejakKonversi;
import ixdalor.jejak.modelokasi.LokasiTercatat;
import ixdalor.jejak.parseran.ParsersUtilan;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

public class DetilJejakKonversi extends AppCompatActivity {

    /**
     * Raw JSON text from the extras; it is parsed here and also forwarded unchanged to the map
     * screen and into the saved record.
     */
    private String strjsonlintasan = null;
    /**
     * The launching intent's extras; this same bundle is extended each time the map screen opens,
     * so keys added there stay in it for later taps.
     */
    private Bundle bundel = null;

    @Bind(R.id.listkoordinat) ListView listlokasi = null;
    @Bind(R.id.toolbar) Toolbar tolbars;

    /**
     * Starts as "0" until the background parse overwrites it, and is stored as the distance when
     * saving.
     */
    private String jaraktempuhrata = "0";

    private ArrayList<LokasiTercatat> arraylistlokasi = null;

    private ParsersUtilan mJsonparse = null;

    private ActionBar aksibar;

    /**
     * A row tap opens the map at the tapped row's position.
     */
    AdapterView.OnItemClickListener listenerlist = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            pindahHalamanPetaDetil(i);
        }
    };

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.layout_detiljejakonversi);

        ButterKnife.bind(this);

        munculMenuAction(this);

        //ini untuk ambil editextnya
        bundel = getIntent().getExtras();
        // The extras are not null-checked, so this activity must be started with the JSON stored
        // under this key.
        strjsonlintasan = bundel.getString(Konstan.TAG_INTENT_JSONLOKASIKONVERSI);

        tolbars = (Toolbar) findViewById(R.id.toolbar);
        if (tolbars != null) {
            setSupportActionBar(tolbars);
        }
        aksibar = getSupportActionBar();
        assert aksibar != null;
        aksibar.setDisplayHomeAsUpEnabled(true);
        aksibar.setTitle(R.string.konversijejak_daftarcatatanjejak);
        aksibar.setSubtitle(R.string.konversijejak_daftarcatatanjejaksub);

        mJsonparse = new ParsersUtilan();
        listlokasi = (ListView) findViewById(R.id.listkoordinat);

        // Called last, after mJsonparse and listlokasi are set, because the background step and
        // its continuation use both.
        parseJSONArrayLokasi();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_detilkonversi, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()){

            case android.R.id.home: {
                finish();
                return true;
            }

            // The map action opens the map at the first location, position 0.
            case R.id.action_tampilanpeta: {
                pindahHalamanPetaDetil(0);
                return true;
            }

            case R.id.action_simpans: {
                tampilDialogSimpan();
                return true;
            }
        }

        return false;
    }

    /**
     * Writes the selected position and the JSON into the shared bundle, overwriting values from an
     * earlier call. It then starts the map activity with every extra this screen received.
     */
    private void pindahHalamanPetaDetil(int posisipilihan){
        Intent intentdetilpeta = new Intent(this, DetilJejakMapCluster.class);
        bundel.putInt(Konstan.TAG_INTENT_POSISIPILIHAN, posisipilihan);
        bundel.putString(Konstan.TAG_INTENT_JSONLINTASAN, strjsonlintasan);
        intentdetilpeta.putExtras(bundel);
        startActivity(intentdetilpeta);
    }

    private void parseJSONArrayLokasi(){
        // Both the list and the distance are computed off the UI thread; if the parse throws, the
        // fields keep their initial null and "0".
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                arraylistlokasi = mJsonparse.parseGsonArrListJSONLoksParcel(strjsonlintasan);
                jaraktempuhrata = mJsonparse.hitungJarakTempuh(strjsonlintasan);
                return null;
            }
        }).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) throws Exception {
                if (arraylistlokasi != null){
                    ListAdapterLokasi listAdapterLokasi = new ListAdapterLokasi(DetilJejakKonversi.this, arraylistlokasi);
                    listlokasi.setAdapter(listAdapterLokasi);
                    listlokasi.setOnItemClickListener(listenerlist);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Sets ViewConfiguration's private sHasPermanentMenuKey to false through reflection, so the
     * action bar shows its overflow menu even on devices with a hardware menu key. Any failure is
     * only printed and the screen carries on.
     */
    private void munculMenuAction(Context context) {
        try {
            ViewConfiguration config = ViewConfiguration.get(context);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Back and outside touches do not dismiss this dialog, so it must close through its own
     * controls.
     */
    private void tampilDialogSimpan(){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        DialogSimpanJejakKonversi dialogSimpanJejakKonversi = new DialogSimpanJejakKonversi();
        dialogSimpanJejakKonversi.setCancelable(false);
        dialogSimpanJejakKonversi.show(ft, "dialog simpan jejak");
    }

    //Ini untuk ngambil string dari dialog simpan jadi parameter isinya juga
    //Dan kemudiang disimpan ke realm
    public void simpanDataCatatanLokasi(String namalintasan){

        RealmConfiguration realmConfiguration = ParsersUtilan.getRealmConfigs(this);
        Realm realm = Realm.getInstance(realmConfiguration);

        Calendar kalender = Calendar.getInstance();
        // The save time is stored as epoch milliseconds in text form; for example, 1234567 ms
        // becomes "1234567".
        String tanggalms = "" + kalender.getTimeInMillis();

        RMLokasiRiwayat rmLokasiRiwayat = new RMLokasiRiwayat();

        rmLokasiRiwayat.setIsHapusStat(false);
        rmLokasiRiwayat.setTetap_judulintasan(namalintasan);
        rmLokasiRiwayat.setTetap_jsonlokasi(strjsonlintasan);
        // Average speed is stored as "0". The distance is whatever the background parse produced,
        // and stays "0" if that parse has not finished.
        rmLokasiRiwayat.setTetap_kecepatanrata("0");
        rmLokasiRiwayat.setTetap_jaraktempuh(jaraktempuhrata);
        rmLokasiRiwayat.setTetap_waktusimpan(tanggalms);

        // The insert runs in one transaction, and the instance is closed afterwards, so each save
        // opens and releases its own Realm.
        realm.beginTransaction();
        realm.copyToRealm(rmLokasiRiwayat);
        realm.commitTransaction();

        realm.close();

        Toast.makeText(this, R.string.toastsimpan, Toast.LENGTH_SHORT).show();

    }

}
