/*
 * Screen that shows a location track received over EventBus, without a map, and lets the user save
 * or discard it. On resume it registers on the default EventBus and posts MsgAktServis codes 200
 * and 207. Each MsgServisAkt with code 777 refreshes the static coordinate, speed and distance
 * fields and the JSON track. setDataKeListView then parses that track off the UI thread before
 * filling the list and starting a reverse geocode of the current point. Saving writes the latest
 * values into one Realm record and finishes the activity; discarding posts code 203 and finishes.
 */
package ixdalor.jejak.aktivitas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import ixdalor.jejak.Konstan;
import ixdalor.jejak.R;
import ixdalor.jejak.adapter.ListAdapterLokasi;
import ixdalor.jejak.database.RMLokasiRiwayat;
import ixdalor.jejak.dialog.DialogFragmentSimpanCek;
import ixdalor.jejak.modelbus.MsgAktServis;
import ixdalor.jejak.modelbus.MsgHasilGeocoder;
import ixdalor.jejak.modelbus.MsgServisAkt;
import ixdalor.jejak.modelokasi.LokasiTercatat;
import ixdalor.jejak.parseran.ParsersUtilan;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

public class CekGaMapsServis extends AppCompatActivity {
    @Bind(R.id.toolbar)
    Toolbar tolbars;
    @Bind(R.id.tekslokasisekarang)
    TextView tekslokasisekarang;
    @Bind(R.id.listkoordinat)
    ListView listlokasi;

    private ActionBar aksibar;
    private FragmentTransaction ft;

    /**
     * These are static, so the last reported position, speed and distance outlive this instance
     * and are shared with any other instance; speed and distance start as "0" until the first code
     * 777 event.
     */
    private static String strlatitude= "";
    private static String strlongitude= "";
    private static String kecepatanrata="0";
    private static String jaraktempuhrata="0";
    /**
     * Holds the latest JSON array of points as received; it is parsed for the list and is also
     * stored unchanged when saving.
     */
    private String strjsonarraylokasi = "";
    private ArrayList<LokasiTercatat> arraylokasilist = null;

    private Bundle bundel = null;
    private String namalintasanjejak = null;
    private ParsersUtilan mJsonparse;
    private DialogFragmentSimpanCek dialogfragsimpan;
    private String alamatgabungan = "";

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.layout_catatgapakemap);
            ButterKnife.bind(this);
            munculMenuAction(this); //agar cetak titik 3 di toolbar muncul

        // setSupportActionBar only runs if binding found the toolbar; the action bar then gets an
        // up arrow, which onOptionsItemSelected handles as finish.
        if(tolbars != null) setSupportActionBar(tolbars);

        aksibar = getSupportActionBar();
        assert aksibar != null;
        aksibar.setDisplayHomeAsUpEnabled(true);
        aksibar.setTitle(R.string.judulcatatlokasi);

        bundel = getIntent().getExtras();
        // The launching intent must carry extras, because getExtras returns null without them. The
        // track name read here becomes the saved record's title.
        namalintasanjejak = bundel.getString(Konstan.TAG_INTENT_NAMALINTASAN);

        tekslokasisekarang.setText("-");
        mJsonparse = new ParsersUtilan(CekGaMapsServis.this);
    }

    @Override
    public void onResume(){
        super.onResume();
        // The isRegistered check keeps this from registering twice; onPause undoes it so events
        // stop arriving while paused.
        if(!EventBus.getDefault().isRegistered(this)){EventBus.getDefault().register(this);}

        // Posted after registering so that any reply event can reach onEvent; the codes are passed
        // on unchanged with an empty extra string.
        kirimPesanBus(200,"");
        kirimPesanBus(207,"");
    }

    @Override
    public void onPause(){
        super.onPause();
        if(EventBus.getDefault().isRegistered(this)){EventBus.getDefault().unregister(this);}
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        try {

            strjsonarraylokasi = null; arraylokasilist = null;

        }catch (Exception ex){ex.printStackTrace();}
    }

    /* fungsi menu_overflow yang ada dibar kanan atas */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pencatat,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem objekmenu){
        boolean kembali = true;
        // The superclass result is ignored; this method returns true for the four handled ids and
        // false otherwise.
        super.onOptionsItemSelected(objekmenu);

        switch(objekmenu.getItemId()){
            case android.R.id.home:
                finish();
                break;
            case R.id.action_simpans:
                tampilDialogSimpan();
                break;
            // Stopping opens the same save dialog as saving does.
            case R.id.action_berhenti:
                tampilDialogSimpan();
                break;
            case R.id.action_tampilanpeta:
                pindahHalamanPeta();
                break;
            default:
                kembali = false;
        }
        return kembali;
    }

    /* fungsi pindah halaman peta,setelah itemmenu 'action_tampilanpeta' ditekan ...*/
    private void pindahHalamanPeta(){
        // Opens the map-based recording screen; finish is not called, so this activity stays on
        // the back stack.
        Intent intentpeta = new Intent(this,CatatMapsService.class);
        startActivity(intentpeta);
    }

    /* fungsi tampilkan di listview elemen koordinat == jsonarraylokasi */
    private void setDataKeListView() {
        // Shows the raw pair first, e.g. "-6.2" and "106.8" give "-6.2 / 106.8"; the geocoded
        // address may replace it later.
        String lokasisekarang   = strlatitude +" / "+ strlongitude;
        tekslokasisekarang.setText(lokasisekarang);

        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // Parsing runs on a Bolts background thread; the continuation below reads
                // arraylokasilist only after this call has returned.
                arraylokasilist = mJsonparse.parseGsonArrListJSONLoksParcel(strjsonarraylokasi);
                return null;
            }
        }).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) throws Exception {
                // A null parse result leaves the old adapter and text in place and skips
                // geocoding.
                if(arraylokasilist != null){
                    listlokasi.setAdapter(new ListAdapterLokasi(CekGaMapsServis.this, arraylokasilist));

                    taskAmbilGeocoderPengguna();//ini ambil alamat dari koordinat sekarang
                }
                return null;
            }
        },Task.UI_THREAD_EXECUTOR);
    }

    /* fungsi tampilkan dialog fragment simpan */
    private void tampilDialogSimpan(){
        // Posts code 207 before opening the dialog, the same code that is sent on resume.
        kirimPesanBus(207,"");
        ft  = getSupportFragmentManager().beginTransaction();
        dialogfragsimpan  = new DialogFragmentSimpanCek();
        dialogfragsimpan.show(ft, "dialog_simpan");
    }

    /* fungsi simpan data ke database*/
    public void simpanLokasiDatabase(){
        Toast.makeText(this, R.string.toastsimpan, Toast.LENGTH_SHORT).show();
        // Posts code 203 before writing, as keluarPencatatTakSimpan does, so both exits send it.
        kirimPesanBus(203,"");

        RealmConfiguration realmConfiguration = ParsersUtilan.getRealmConfigs(CekGaMapsServis.this);
        Realm realm = Realm.getInstance(realmConfiguration);

        Calendar kalender = Calendar.getInstance();
        // The save time is stored as epoch milliseconds in decimal string form.
        String tanggalms = "" + kalender.getTimeInMillis();

        RMLokasiRiwayat rmlokasi = new RMLokasiRiwayat();
        // The record is built unmanaged from the latest event values, then copied into Realm
        // inside one write transaction; the Realm instance is closed before the activity finishes.
        rmlokasi.setIsHapusStat(false);
        rmlokasi.setTetap_judulintasan(namalintasanjejak);
        rmlokasi.setTetap_jsonlokasi(strjsonarraylokasi);
        rmlokasi.setTetap_kecepatanrata(kecepatanrata);
        rmlokasi.setTetap_jaraktempuh(jaraktempuhrata);
        rmlokasi.setTetap_waktusimpan(tanggalms);

        realm.beginTransaction();
        realm.copyToRealm(rmlokasi);
        realm.commitTransaction();
        realm.close();

        finish();
    }

    /* fungsi keluar tanpa simpan database ...*/
    public void keluarPencatatTakSimpan(){
        kirimPesanBus(203,"");
        finish();
    }

    /* Kirim pesan bus ke servis  ..*/
    private void kirimPesanBus(int kodepesan, String pesantambahan){
        MsgAktServis objekservisakt = new MsgAktServis();
        objekservisakt.setKodepesan(kodepesan);
        objekservisakt.setStrpesantambahan(pesantambahan);
        EventBus.getDefault().post(objekservisakt);
    }

    /* terima pesan bus dari servis, kodepesan 777 --> data lokasi terbaru */
    public void onEvent(MsgServisAkt pesanevent) {
        int kodepesan = pesanevent.getKodepesan();
        switch (kodepesan){
            case 777:
                strjsonarraylokasi = pesanevent.getStrjsonarraylokasi();
                strlatitude  = pesanevent.getStrlatitude();
                strlongitude = pesanevent.getStrlongitude();
                kecepatanrata = pesanevent.getStrkecepatanrata();
                jaraktempuhrata = pesanevent.getStrjaraktempuhrata();
                setDataKeListView();
                break;
            default:
                break;
        }
    }

    /* fungsi ambil alamatgabungan pengguna sekarang ..
    fungsi ini dipanggil dari 'setDataKeListView()' */
    private void taskAmbilGeocoderPengguna(){
        Task.callInBackground(new Callable<MsgHasilGeocoder>() {
            @Override
            public MsgHasilGeocoder call() throws Exception {
                // Uses the coordinates current when this runs, which a newer event may have
                // replaced since the list was filled.
                return mJsonparse.ambilGeocoderPengguna(strlatitude,strlongitude);
            }
        }).continueWith(new Continuation<MsgHasilGeocoder, Object>() {
            @Override
            public Object then(Task<MsgHasilGeocoder> task) throws Exception {
                MsgHasilGeocoder msgterima = task.getResult();
                alamatgabungan = msgterima.getAlamatgabungan();
                // Addresses of two characters or fewer are not shown, so the coordinate text
                // stays.
                if(alamatgabungan.length() > 2){tekslokasisekarang.setText(alamatgabungan);}
                return null;
            }
        },Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Uses reflection to set ViewConfiguration's private sHasPermanentMenuKey to false, so the
     * device is treated as having no hardware menu key and the overflow menu appears in the
     * toolbar; any exception, such as the field not existing, is only printed.
     */
    private void munculMenuAction(Context context){
        try {
            ViewConfiguration config = ViewConfiguration.get(context);
            Field menuKey = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if(menuKey != null) {
                menuKey.setAccessible(true);
                menuKey.setBoolean(config, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
