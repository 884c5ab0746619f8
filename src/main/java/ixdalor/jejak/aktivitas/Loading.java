/*
 * Shows a splash image, opens the local Realm database and then waits for a MessageBusAktAkt event
 * carrying the location permission result before going further. ambilDatabase reads or seeds the
 * settings row and applies its language as the locale. It also seeds a service-status row and the
 * default important contacts when they are absent, then starts ServisAPILokasiCatat. One second
 * after that, the splash Runnable posts a register message and opens HalamanUtama as a fresh task.
 * EventBus registration follows onResume and onPause, so events are only handled while the
 * activity is in the foreground.
 */
package ixdalor.jejak.aktivitas;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import ixdalor.jejak.Konstan;
import ixdalor.jejak.R;
import ixdalor.jejak.database.RMKontakPenting;
import ixdalor.jejak.database.RMSetelan;
import ixdalor.jejak.database.RMStatusServis;
import ixdalor.jejak.modelbus.MessageBusAktAkt;
import ixdalor.jejak.modelbus.MsgAktServis;
import ixdalor.jejak.parseran.ParsersUtilan;
import ixdalor.jejak.servis.ServisAPILokasiCatat;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Locale;

public class Loading extends BaseActivityLocationPlayService {

    @Bind(R.id.gambarsplaser)
    ImageView gambarsplash;

    /**
     * Created only when a permission event arrives; before that it stays null, which is why
     * onDestroy checks it.
     */
    private Handler handler;
    private Intent intent;
    /**
     * Language code taken from the settings row; it is empty until ambilDatabase runs, and an
     * empty value skips setLocale.
     */
    private String kodenegaradatabase = "";
    private Realm mRealm;
    private RealmConfiguration mRealmConfiguration;
    private RealmResults<RMSetelan> mRealmResultsSetelan;
    private RealmQuery<RMSetelan> mRealmQuerySetelan;
    private RealmQuery<RMStatusServis> mRealmQueryStatusServis;
    private RealmResults<RMStatusServis> mRealmResultsStatusServis;
    /**
     * Read from the stored service status; in this class it is only written to the log.
     */
    private boolean isServisJalan = false;

    private String[] arraynamatelponpenting;
    private String[] arraynotelponpenting;
    private RealmQuery<RMKontakPenting> mRealmQueryTelpon;
    private RealmResults<RMKontakPenting> mRealmResultsTelpon;

    /**
     * Posts a MsgAktServis with code 200 for the service started in ambilDatabase, then opens
     * HalamanUtama and ends this activity.
     */
    private Runnable splash = new Runnable() {
        @Override
        public void run() {
            kirimPesanServisRegister();
            startActivity(intent);
            finish();
        }
    };
    /**
     * True only when opening Realm threw and deleteRealm then removed the files; it triggers a
     * second open.
     */
    private boolean isRealmUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading);
        ButterKnife.bind(this);

        Glide.with(this)
                .load(R.drawable.splasher)
                .into(gambarsplash);

        // CLEAR_TASK together with NEW_TASK makes HalamanUtama the root of a new task, discarding
        // this activity and anything beneath it.
        intent = new Intent(Loading.this, HalamanUtama.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        mRealmConfiguration = ParsersUtilan.getRealmConfigs(this);
        // If the stored database cannot be opened, its files are deleted and a fresh instance is
        // opened; if the deletion fails, mRealm is left null.
        try {
            mRealm = Realm.getInstance(mRealmConfiguration);
        } catch (Exception e) {
            e.printStackTrace();
            isRealmUpdate = Realm.deleteRealm(mRealmConfiguration);
        }//akhir trycatch
        if (isRealmUpdate) {
            mRealm = Realm.getInstance(mRealmConfiguration);
        }

    }//akhir oncreate

    @Override
    protected void onResume() {
        super.onResume();
        // The check stops a repeated onResume from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // onEvent expects the permission outcome as a MessageBusAktAkt event.
        cekPermissionUntukLokasi();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a splash that is still pending, so a destroyed activity does not start
        // HalamanUtama.
        if (handler != null) {
            handler.removeCallbacks(splash);
        }
        if (mRealm != null) {
            mRealm.close();
        }
    }

    /**
     * Both permission outcomes continue to the database step; a refusal only adds a toast first.
     * Any other code is ignored.
     */
    public void onEvent(MessageBusAktAkt messageBusAktAkt) {
        int kodepesan = messageBusAktAkt.getKode();
        switch (kodepesan) {
            case Konstan.KODE_IJINLOKASIOK:
                ambilJedaDb();
                break;
            case Konstan.KODE_IJINLOKASIGAGAL:
                Toast.makeText(this, R.string.teks_isimintalokasi, Toast.LENGTH_SHORT).show();
                ambilJedaDb();
                break;
            default:
                break;
        }
    }

    /**
     * The database work runs synchronously on the main thread before the delay is posted, so the
     * one second counts from when seeding finishes.
     */
    private void ambilJedaDb() {
        ambilDatabase();
        handler = new Handler();
        handler.postDelayed(splash, 1000);
    }

    /**
     * Builds a Locale from the stored code, makes it the JVM default and pushes it into the
     * resources of both passed contexts and of this activity; ambilDatabase passes this activity
     * for both.
     */
    private void setLocale(String lang, Context appcontext, Context basecontex) {
        Log.w("GANTI LOKASI ", "set location function: " + lang);

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        basecontex.getResources().updateConfiguration(config,
                basecontex.getResources().getDisplayMetrics());
        appcontext.getResources().updateConfiguration(config,
                basecontex.getResources().getDisplayMetrics());

        this.getResources().updateConfiguration(config,
                basecontex.getResources().getDisplayMetrics());

    }

    /**
     * Reads only the first row of settings and of service status, and seeds each table that has no
     * data; every insert runs in its own transaction.
     */
    private void ambilDatabase() {
        mRealmQuerySetelan = mRealm.where(RMSetelan.class);
        mRealmResultsSetelan = mRealmQuerySetelan.findAll();
        if (mRealmResultsSetelan.size() > 0) {
            RMSetelan rmSetelan = mRealmResultsSetelan.first();
            kodenegaradatabase = rmSetelan.getSetelan_bahasa();
        } else {
            RMSetelan rmSetelan = new RMSetelan();
            rmSetelan.setSetelan_jedawaktucatat(Konstan.STR_WAKTUAWAL);
            rmSetelan.setSetelan_bahasa(Konstan.TAG_BAHASAINDONESIA);
            mRealm.beginTransaction();
            mRealm.copyToRealm(rmSetelan);
            mRealm.commitTransaction();
            kodenegaradatabase = Konstan.TAG_BAHASAINDONESIA;
        }//akhir if else
        //pastikan locale update
        if (kodenegaradatabase.length() > 0) {
            setLocale(kodenegaradatabase, this, this);
        }

        //cek apakah ada data sisa
        mRealmQueryStatusServis = mRealm.where(RMStatusServis.class);
        mRealmResultsStatusServis = mRealmQueryStatusServis.findAll();
        // An existing row keeps its saved state; a missing one is created with the service and
        // tracking off, an empty JSON array of locations and "0" in the text fields.
        if (mRealmResultsStatusServis.size() > 0) {
            RMStatusServis rmStatusServis = mRealmResultsStatusServis.first();
            isServisJalan = rmStatusServis.isStatus_service();
        } else {
            RMStatusServis rmStatusServis = new RMStatusServis();
            rmStatusServis.setStatus_service(false);
            rmStatusServis.setStatus_lacak(false);
            rmStatusServis.setSementara_namalintasan(Konstan.STATUS_SERVICE_AWAL);
            rmStatusServis.setSementara_catatanlokasi("[]");
            rmStatusServis.setSementara_latitude("0");
            rmStatusServis.setSementara_longitude("0");
            rmStatusServis.setSementara_kecepatanrata("0");
            rmStatusServis.setSementara_jarak("0");
            rmStatusServis.setSementara_waktumulai("0");
            rmStatusServis.setSementara_waktusekarang("0");
            mRealm.beginTransaction();
            mRealm.copyToRealm(rmStatusServis);
            mRealm.commitTransaction();
            isServisJalan = false;
        }//akhir if else
        //isi data awal telpon penting kalau belum ada
        mRealmQueryTelpon = mRealm.where(RMKontakPenting.class);
        mRealmResultsTelpon = mRealmQueryTelpon.findAll();
        // Seeds contacts only when the table is empty. The two string arrays are paired by index
        // and the loop runs over the names array's length, so the numbers array must be at least
        // as long.
        if (mRealmResultsTelpon.size() == 0) {
            arraynamatelponpenting = getResources().getStringArray(R.array.arr_namateleponpenting);
            arraynotelponpenting = getResources().getStringArray(R.array.arr_noteleponpenting);
            int panjangarraynya = arraynamatelponpenting.length;
            for (int i = 0; i < panjangarraynya; i++) {
                String namatelpon = arraynamatelponpenting[i];
                String nomortelpon = arraynotelponpenting[i];
                RMKontakPenting rmKontakPenting = new RMKontakPenting();
                rmKontakPenting.setIsHapus(false);
                rmKontakPenting.setNamakontak(namatelpon);
                rmKontakPenting.setNomorkontak(nomortelpon);
                mRealm.beginTransaction();
                mRealm.copyToRealm(rmKontakPenting);
                mRealm.commitTransaction();
            }//akhir for
        }//akhir if

        Log.w("STATUS SERVIS", "STATUS " + isServisJalan);
        // The service is started on every launch, whatever isServisJalan holds.
        jalankanService();
    }//akhir awal database

    private void jalankanService() {
        Intent intentservis = new Intent(this, ServisAPILokasiCatat.class);
        startService(intentservis);
    }

    private void kirimPesanServisRegister() {
        MsgAktServis msgAktServis = new MsgAktServis();
        msgAktServis.setKodepesan(200);
        EventBus.getDefault().post(msgAktServis);
    }

}//ahir activity
