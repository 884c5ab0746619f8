/*
 * Settings screen that edits the app language and the recording interval held in the first
 * RMSetelan Realm record. onCreate opens a Realm instance, which onDestroy closes. It copies the
 * stored language and interval into the spinner and text field and reads RMStatusServis to learn
 * whether the service and tracking are running. Save is refused while both are running. Otherwise
 * it validates the interval, writes both values in one transaction, applies the chosen locale,
 * stops ServisAPILokasiCatat and restarts the app at Loading in a new task.
 */
package ixdalor.jejak.aktivitas;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import ixdalor.jejak.Konstan;
import ixdalor.jejak.R;
import ixdalor.jejak.database.RMSetelan;
import ixdalor.jejak.database.RMStatusServis;
import ixdalor.jejak.parseran.ParsersUtilan;
import ixdalor.jejak.servis.ServisAPILokasiCatat;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.lang.reflect.Field;
import java.util.Locale;

public class SetelanAplikasi extends AppCompatActivity {


    @Bind(R.id.toolbar) Toolbar tolbars;
    @Bind(R.id.tombolsimpan) Button tombolsimpan;
    @Bind(R.id.tombolbatal) Button tombolbatal;
    @Bind(R.id.editrentangwaktu) EditText editrentangwaktu;
    @Bind(R.id.spinbahasa) Spinner spinbahasa;
    /**
     * Backed by arraystrbahasa. Its order must match the positions used in listenerspin and
     * tampilkanKeLayout (0 Indonesian, 1 English).
     */
    private ArrayAdapter <String> adapterspinbahasa;

    private ActionBar aksibar;
    private String[] arraystrbahasa;
    /**
     * kodenegaraspin follows the spinner and is what gets saved. kodenegaradatabase is only the
     * stored value used to preselect the spinner.
     */
    private String kodenegaraspin = "" , kodenegaradatabase = "";
    private Realm mRealm;
    private RealmQuery<RMSetelan> mRealmQuerySetelan;
    private RealmResults<RMSetelan> mRealmResultsSetelan;
    private RealmQuery<RMStatusServis> mRealmQueryStatServis;
    private RealmResults<RMStatusServis> realmResultsStatusServis;
    private Intent intentsetelan;
    /**
     * Read once by ambilDatabase. Both default to false when no status record exists.
     */
    private boolean isServisJalan= false, isServisLacakJalan = false;
    private String strdurasi = "", strdurasibaru = "";
    /**
     * Parsed from the text field in simpanDatabase and written back as text, so "010" is stored as
     * "10".
     */
    private long intdurasi = 0;


    @Override
    public void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        setContentView(R.layout.setelanaplikasi);
        ButterKnife.bind(this);
        munculMenuAction(this);

        arraystrbahasa = getResources().getStringArray(R.array.arraybahasa);
        tolbars = (Toolbar)findViewById(R.id.toolbar);
        if(tolbars!=null){
            setSupportActionBar(tolbars);
        }
        aksibar = getSupportActionBar();
        assert aksibar!=null;
        aksibar.setDisplayHomeAsUpEnabled(true);
        aksibar.setTitle(R.string.judulsetelanapp);
        tombolsimpan.setOnClickListener(listenertombol);
        tombolbatal.setOnClickListener(listenertombol);

        // adaptor bahasa
        adapterspinbahasa = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arraystrbahasa);
        adapterspinbahasa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinbahasa.setAdapter(adapterspinbahasa);
        spinbahasa.setOnItemSelectedListener(listenerspin);

        // The clear and new-task flags make Loading start a fresh task without the old screens.
        // The language change is then applied to screens built from scratch.
        intentsetelan =  new Intent(this, Loading.class);
        intentsetelan.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentsetelan.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intentsetelan.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Every query and write in this screen goes through this single instance, so it must stay
        // open until onDestroy.
        RealmConfiguration realmconfigs = ParsersUtilan.getRealmConfigs(this);
        mRealm = Realm.getInstance(realmconfigs);
        ambilDatabase();
    }

    AdapterView.OnItemSelectedListener listenerspin = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // Only positions 0 and 1 set a code. Any other position leaves the previous value in
            // place.
            switch (position) {
                case 0: // indonesia
                    kodenegaraspin = Konstan.TAG_BAHASAINDONESIA;
                    break;
                case 1:
                    kodenegaraspin = Konstan.TAG_BAHASAINGGRIS;
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    View.OnClickListener listenertombol = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            sembunyikeyboard(SetelanAplikasi.this, view);
            switch (view.getId()){

                case R.id.tombolsimpan :
                    // Save is blocked only when both flags are true. With the service running but
                    // tracking off, the settings are still written.
                    if(isServisJalan && isServisLacakJalan){
                        Toast.makeText(SetelanAplikasi.this,
                        R.string.toast_setelan_servislacakjalangagal, Toast.LENGTH_LONG).show();
                    } else {
                        simpanDatabase();
                    }
                    break;

                case R.id.tombolbatal :
                    finish();
                    break;

                default:
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        boolean keys = false;
        // tombolsimpan is used only as a source of the window token.
        sembunyikeyboard(this, tombolsimpan);

        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                keys = true;
                break;
            default:
                break;
        }
        return keys;
    }



    /**
     * Uses only the first RMSetelan row. The layout is filled only if both the language and the
     * interval are non-empty; otherwise the fields keep their layout defaults.
     */
    private void ambilDatabase(){
        mRealmQuerySetelan = mRealm.where(RMSetelan.class);
        mRealmResultsSetelan = mRealmQuerySetelan.findAll();
        if(mRealmResultsSetelan.size() > 0){
            RMSetelan mrmSetelan = mRealmResultsSetelan.first();
            kodenegaradatabase = mrmSetelan.getSetelan_bahasa();
            strdurasi = mrmSetelan.getSetelan_jedawaktucatat();
        }

        if(kodenegaradatabase.length()>0 && strdurasi.length()>0){
            tampilkanKeLayout(kodenegaradatabase, strdurasi);
        }

        mRealmQueryStatServis = mRealm.where(RMStatusServis.class);
        realmResultsStatusServis = mRealmQueryStatServis.findAll();
        if(realmResultsStatusServis.size() > 0) {
            RMStatusServis mrmStatusServis = realmResultsStatusServis.first();
            isServisJalan = mrmStatusServis.isStatus_service();
            isServisLacakJalan = mrmStatusServis.isStatus_lacak();
        } else {
            isServisJalan = false;
            isServisLacakJalan = false;
        }

    }

    /**
     * Any code other than the Indonesian one selects position 1.
     */
    private void tampilkanKeLayout(String strkodenegara, String durasistring) {

        editrentangwaktu.setText(durasistring);
        if(strkodenegara.contentEquals(Konstan.TAG_BAHASAINDONESIA)){
            spinbahasa.setSelection(0);
        } else {
            spinbahasa.setSelection(1);
        }
    }


    /**
     * The interval must parse as a whole number of at least 10. For example, "5" shows the failure
     * toast and "10" is saved. An empty field is rejected before parsing, but non-numeric text
     * makes Long.valueOf throw NumberFormatException.
     */
    private void simpanDatabase() {
        strdurasibaru = editrentangwaktu.getText().toString();

        if(strdurasibaru.length() > 0) {
            intdurasi = Long.valueOf(strdurasibaru);
            if(intdurasi !=0 && intdurasi >= 10){
                mRealmQuerySetelan = mRealm.where(RMSetelan.class);
                mRealmResultsSetelan = mRealmQuerySetelan.findAll();
                // Only an existing row is updated. With no RMSetelan row, nothing is written, no
                // toast appears and the locale stays unchanged.
                if(mRealmResultsSetelan.size() > 0){
                    RMSetelan mrmSetelan = mRealmResultsSetelan.first();
                    // Changes to a Realm-managed object must happen inside a write transaction.
                    // Both fields are committed together.
                    mRealm.beginTransaction();
                    mrmSetelan.setSetelan_bahasa(kodenegaraspin);
                    mrmSetelan.setSetelan_jedawaktucatat(""+ intdurasi);
                    mRealm.commitTransaction();

                    Log.w("WAKTU DURASI DAN NEGARA", "kode negara "+ kodenegaraspin + " durasi baru catat " + intdurasi);
                    Toast.makeText(this, R.string.toastsimpansukses, Toast.LENGTH_SHORT).show();
                    // Reached only after a successful commit, so a rejected save never restarts
                    // the app.
                    setLocale(kodenegaraspin,getApplicationContext(),getBaseContext());
                }
            } else {
                Toast.makeText(this, R.string.toastgagalsimpanwaktu, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, R.string.toastgagalsimpanwaktu, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds a Locale from the code, makes it the JVM default, and pushes it into the base,
     * application and activity resources. It then stops ServisAPILokasiCatat, launches Loading in
     * a new task and finishes this screen, so the following screens load strings in the new
     * language.
     */
    private void setLocale(String localeCode, final Context appcontext, final Context basecontex) {
        Log.w("GANTI SETELAN ", "SETELAN APLIKASI BERUBAH : "+localeCode);
        Locale locale = new Locale(localeCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        basecontex.getResources().updateConfiguration(config, basecontex.getResources().getDisplayMetrics());
        appcontext.getResources().updateConfiguration(config, basecontex.getResources().getDisplayMetrics());
        getResources().updateConfiguration(config, basecontex.getResources().getDisplayMetrics());

        Intent intentmatikanservis = new Intent(this, ServisAPILokasiCatat.class);
        stopService(intentmatikanservis);

        startActivity(intentsetelan);
        finish();
    }


    /**
     * Forces overflow menu items into the action bar by setting ViewConfiguration's private
     * sHasPermanentMenuKey flag to false. A missing field throws and only prints a stack trace.
     */
    private void munculMenuAction(Context context){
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
     * Hides the soft keyboard of the window that the given view belongs to.
     */
    private static void sembunyikeyboard(Context context, View view) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }






}
