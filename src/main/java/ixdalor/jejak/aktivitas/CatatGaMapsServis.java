/*
 * Shows a route while a separate tracking service records it, and talks to that service only
 * through EventBus messages. On resume the screen registers for events and posts start-up codes.
 * Each 777 reply carries the recorded points as a JSON string, plus the position, average speed
 * and distance. The points are parsed off the UI thread into the list, and the position is then
 * reverse-geocoded into an address line. simpanLokasiDatabase writes one history record to Realm
 * and keluarPencatatTakSimpan writes none; both post 203 and finish. Position, speed, distance and
 * the running flag are static, so they outlive an activity instance, and onDestroy resets only the
 * flag.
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
import ixdalor.jejak.dialog.DialogFragmentSimpan;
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

public class CatatGaMapsServis extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through the generated binder, and null before that.
     */
    @Bind(R.id.toolbar) Toolbar tolbars;
    @Bind(R.id.tekslokasisekarang) TextView tekslokasisekarang;
    @Bind(R.id.listkoordinat) ListView listlokasi;

    private ParsersUtilan mJsonparse;
    private DialogFragmentSimpan dialogfragsimpan;
    private FragmentTransaction ft;
    private ActionBar aksibar;
    /**
     * Holds the latest JSON array of recorded points from a 777 message. It is parsed for the list
     * and also stored unchanged when saving.
     */
    private String strjsonarraylokasi = "";

    private ArrayList<LokasiTercatat> arraylokasilist = null;
    private Bundle bundel = null;
    private String namalintasanjejak = null;
    /**
     * Static, so the last reported values carry over to a new instance of the screen and end up in
     * the saved record.
     */
    private static String strlatitude = "";
    private static String strlongitude = "";
    private static String kecepatanrata = "0";
    private static String jaraktempuhrata = "0";

    /**
     * Set true by the first 777 message and false in onDestroy. mulaiLacakLokasi reads it to
     * choose between code 202 and code 207.
     */
    private static boolean isCatatJalan = false;

    private String alamatgabungan = "";

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        setContentView(R.layout.layout_catatgapakemap);
        // Binding must come after setContentView so the ids resolve, because tolbars is used right
        // after.
        ButterKnife.bind(this);
        munculMenuAction(this);

        if(tolbars != null) {
            setSupportActionBar(tolbars);
        }

        aksibar = getSupportActionBar();
        assert aksibar != null;
        aksibar.setDisplayHomeAsUpEnabled(true);
        aksibar.setTitle(R.string.judulcatatlokasi);

        bundel = getIntent().getExtras();
        // The route name is sent with code 202 and saved as the record's title.
        namalintasanjejak = bundel.getString(Konstan.TAG_INTENT_NAMALINTASAN);

        tekslokasisekarang.setText("-");

        mJsonparse = new ParsersUtilan(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The guard prevents double registration when onResume repeats. Because onPause
        // unregisters, 777 messages are handled only while the screen is resumed.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Code 200 is always posted before the start or continue code chosen by mulaiLacakLokasi.
        kirimPesanBus(200 , "");

        mulaiLacakLokasi();
    }

    @Override
    public void onPause() {
        super.onPause();

        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        isCatatJalan = false;
        try {
            strjsonarraylokasi = null;
            arraylokasilist = null;
        } catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.pencatat , menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        boolean outputstat = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            // Both the save item and the stop item open the same save dialog.
            case R.id.action_simpans:
                tampilDialogSimpan();
                break;

            case R.id.action_tampilanpeta:
                pindahHalamanPeta();
                break;

            case R.id.action_berhenti:
                tampilDialogSimpan();
                break;

            // Returning false lets other handlers process menu items this switch does not
            // recognise.
            default:
                outputstat = false;
                break;
        }

        return outputstat;
    }

    /**
     * Sends 202 with the route name while no 777 reply has set the flag since the last onDestroy.
     * Otherwise it sends 207 with empty text.
     */
    private void mulaiLacakLokasi() {
        if(!isCatatJalan) {
            kirimPesanBus(202 , namalintasanjejak);

        } else {
            kirimPesanBus(207 , "");

        }
    }

    // Sends a message code (plus optional extra text) to the tracking service over the EventBus
    private void kirimPesanBus(int kodepesan , String pesantambahan) {
        MsgAktServis msgAktServis = new MsgAktServis();
        msgAktServis.setKodepesan(kodepesan);
        msgAktServis.setStrpesantambahan(pesantambahan);
        EventBus.getDefault().post(msgAktServis);
    }

    public void onEvent(MsgServisAkt msgServisAkt) {
        int kodepesan = msgServisAkt.getKodepesan();

        switch (kodepesan) {
            // Code 777 is the only one handled, and every other code is ignored.
            case 777:
                isCatatJalan = true;

                strjsonarraylokasi = msgServisAkt.getStrjsonarraylokasi();
                strlatitude = msgServisAkt.getStrlatitude();
                strlongitude = msgServisAkt.getStrlongitude();
                kecepatanrata = msgServisAkt.getStrkecepatanrata();
                jaraktempuhrata = msgServisAkt.getStrjaraktempuhrata();

                setDataKeListView();
                break;

        }
    }

    private void pindahHalamanPeta() {
        Intent intentpeta = new Intent(this , CatatMapsService.class);
        startActivity(intentpeta);
    }

    private void setDataKeListView() {
        // With latitude "-6.2" and longitude "106.8" this shows "-6.2 / 106.8" until a geocoded
        // address replaces it.
        String lokasisekarang = strlatitude + " / " + strlongitude;
        tekslokasisekarang.setText(lokasisekarang);

        // Parsing runs on a background thread, and the continuation runs on the UI thread because
        // it touches the ListView. Each 777 message installs a new adapter. A null parse result
        // keeps the old adapter and skips geocoding.
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                arraylokasilist = mJsonparse
                        .parseGsonArrListJSONLoksParcel(strjsonarraylokasi);
                return null;
            }
        }).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) throws Exception {
                if(arraylokasilist != null) {
                    listlokasi.setAdapter(new ListAdapterLokasi(CatatGaMapsServis.this ,
                            arraylokasilist));

                    taskAmbilGeocoderPengguna();
                }
                return null;
            }
        } , Task.UI_THREAD_EXECUTOR);
    }

    private void tampilDialogSimpan() {
        // Posts 207 before the dialog appears, the same code mulaiLacakLokasi sends when recording
        // is already running.
        kirimPesanBus(207 , "");
        ft = getSupportFragmentManager().beginTransaction();
        dialogfragsimpan = new DialogFragmentSimpan();
        dialogfragsimpan.show(ft , "dialog_simpan");
    }

    /**
     * Posts 203 first, then builds one RMLokasiRiwayat from the title, raw JSON, speed, distance
     * and current time, and copies it into Realm inside a single transaction.
     */
    public void simpanLokasiDatabase() {
        Toast.makeText(this , R.string.toastsimpan , Toast.LENGTH_SHORT).show();

        kirimPesanBus(203 , "");

        Calendar calendar = Calendar.getInstance();
        // Concatenating with an empty string turns the epoch milliseconds into their decimal text.
        String tanggalms = calendar.getTimeInMillis() + "";

        RealmConfiguration realmConfiguration = ParsersUtilan.getRealmConfigs(this);
        Realm realm = Realm.getInstance(realmConfiguration);

        RMLokasiRiwayat rmLokasiRiwayat = new RMLokasiRiwayat();
        rmLokasiRiwayat.setIsHapusStat(false);
        rmLokasiRiwayat.setTetap_judulintasan(namalintasanjejak);
        rmLokasiRiwayat.setTetap_jsonlokasi(strjsonarraylokasi);
        rmLokasiRiwayat.setTetap_kecepatanrata(kecepatanrata);
        rmLokasiRiwayat.setTetap_jaraktempuh(jaraktempuhrata);
        rmLokasiRiwayat.setTetap_waktusimpan(tanggalms);

        realm.beginTransaction();
        realm.copyToRealm(rmLokasiRiwayat);
        realm.commitTransaction();

        // Closing releases this Realm instance only after the record has been committed.
        realm.close();

        finish();

    }

    /**
     * Posts the same 203 code as the save path but writes nothing to the database.
     */
    public void keluarPencatatTakSimpan() {
        kirimPesanBus(203 , "");
        finish();
    }

    private void taskAmbilGeocoderPengguna() {
        // Geocoding runs in the background on the static coordinates, and the address is applied
        // on the UI thread.
        Task.callInBackground(new Callable<MsgHasilGeocoder>() {
            @Override
            public MsgHasilGeocoder call() throws Exception {
                return mJsonparse.ambilGeocoderPengguna(strlatitude , strlongitude);
            }
        }).continueWith(new Continuation<MsgHasilGeocoder, Object>() {
            @Override
            public Object then(Task<MsgHasilGeocoder> task) throws Exception {
                MsgHasilGeocoder msgHasilGeocoder = task.getResult();
                alamatgabungan = msgHasilGeocoder.getAlamatgabungan();
                // Addresses of two characters or fewer are ignored, so the coordinate text stays.
                if(alamatgabungan.length() > 2) {
                    tekslokasisekarang.setText(alamatgabungan);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    // Forces the overflow menu to show in the action bar even on devices with a hardware menu key
    private void munculMenuAction(Context context) {
        try {
            ViewConfiguration mConfig = ViewConfiguration.get(context);
            // Reads the platform's hidden static sHasPermanentMenuKey field by reflection and sets
            // it false. Any failure is caught and logged, and the menu keeps the device default.
            Field mMenuKey = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");

            if (mMenuKey != null) {
                mMenuKey.setAccessible(true);
                mMenuKey.setBoolean(mConfig, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
