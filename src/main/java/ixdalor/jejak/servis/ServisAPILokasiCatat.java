package ixdalor.jejak.servis;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import de.greenrobot.event.EventBus;

import ixdalor.jejak.Konstan;
import ixdalor.jejak.R;
import ixdalor.jejak.aktivitas.Loading;
import ixdalor.jejak.database.RMSetelan;
import ixdalor.jejak.database.RMStatusServis;
import ixdalor.jejak.modelbus.MsgAktServis;
import ixdalor.jejak.modelbus.MsgServisAkt;
import ixdalor.jejak.modelokasi.LokasiTercatat;
import ixdalor.jejak.parseran.CekGPSNet;
import ixdalor.jejak.parseran.GoogleLocationApiKlien;
import ixdalor.jejak.parseran.ParsersUtilan;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * A started service that records a track while the app may be closed. It talks to the app through
 * EventBus and mirrors its state into the first RMStatusServis row, so tracking survives a restart
 * and the app can read progress.
 */
public class ServisAPILokasiCatat extends Service
{

    //variabel awal konstanta
    public static final int KODE_PESANKLIEN_REGISTER = 200;
    public static final int KODE_PESANKLIEN_LACAKJALANGAPAKEMAP = 202;
    public static final int KODE_PESANKLIEN_LACAKBERHENTI = 203;
    public static final int KODE_PESANKLIEN_MINTADATATERKINI = 207;//meminta data ke appservice
    public static final int KODE_PESANKLIEN_KELUARAPPSERVICEJALAN = 778;

    public static final int KODE_PESANSERVIS_HASILCATAT = 777;//jejak berhasil dicatat

/////------------ VARIABEL SERVICE YANG REALM----------------------//////////////////

    public boolean isServisJalan = false;
    /**
     * Set true by the REGISTER and LACAKJALAN messages and cleared by KELUARAPPSERVICEJALAN and
     * onDestroy. It decides whether a record triggers a message to the app or only a notification.
     */
    public boolean isAplikasiJalan = false;//defaultnya service startfirst dan app belakangan start
    public boolean isCatatLokasi = false;
    private RealmConfiguration mRealmConfiguration;
    private RealmQuery<RMSetelan> mRealmQuerySetelan;
    private RealmResults<RMSetelan> mRealmResultsSetelan;

/////------------ VARIABEL JEJAK TELOCATION ----------------------//////////////////

    private NotificationManager notifmanagerbersih;

    //variabel global jejak
    private boolean isInternet = false;
    private boolean isNetworkNyala = false;
    private boolean isGPSNyala = false;
    private boolean isGPSNetwork = false;
    private boolean isPemissionLokasiOK = false;

    private CekGPSNet cekGpsNet = null;

    private GoogleApiClient mGoogleApiClient;
    /**
     * True from a suspension until the reconnect's onConnected.
     */
    private boolean isSambungUlang = false;
    /**
     * Non-null after the first fix. The continuation sends messages and notifications only when it
     * is set.
     */
    private Location lokasifinal;
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * The last recorded point, compared in the timer's onFinish.
     */
    private double latitudelama = 0.0;
    private double longitudelama = 0.0;

    private String strlatitude = "";
    private String strlongitude = "";

    //durasi catat
    private ListenerLokasi mListenerLokasi = null;
    private CountDownTimer timerlokasi = null;
    /**
     * The recording interval in milliseconds. The setting is stored in seconds, for example "5"
     * becomes 5000, and 10000 is used when no settings row exists. Being static, it is shared by
     * every instance.
     */
    private static long longdurasi = Konstan.INT_JEDAWAKTU;

    //saat background catat di servis baca JSON
    private ParsersUtilan mJsonparse = null;
    private LokasiTercatat lokasiTercatat;
    private String strarrayjsonlokasimasuk = "";
    private String strjsonarraylokasikirim = "";

    //notifikasi
    private String judulnotifikasi = "";
    private String isinotifikasi = "";
    private String isinotifikasi1 = "";
    private String isinotifikasi2 = "";
    private String isinotifikasi2sat = "";
    private String namalintasanjejak = "";


    //ambil database
    private String stringjsonarraylokasi = "";

    //bawaan dari database variabel
    private String latitudestrsementara = "0";
    private String longitudestrsementara = "0";
    private String jaraktempuhsementara = "0";
    private String kecepatantotal_sementara = "0";

    private String strwaktusekarangmilidetik = "0";
    private String strwaktumulaimilidetik = "0";

    /**
     * Values computed at the last record; these are what the notifications show.
     */
    private String jaraktempuhhabishitung = "0";
    private String kecepatantotal_hitung = "0";

    //bawaan variabel jejak lain
    private String kodenegaradatabase = Konstan.TAG_BAHASAINDONESIA;
    private boolean isLacakDb = false;
    private boolean isServisMatiPaksa = false;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }//this is a started service

    @Override
    public void onCreate()
    {
        super.onCreate();
        Log.w("SERVIS ON CREATE", "servis dimulai dari kode onCreate");

        // Guarded because registering a subscriber twice throws. onStartCommand registers as well,
        // since it runs on every startService call.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }//end kalau belum terisi event buss

        mRealmConfiguration = ParsersUtilan.getRealmConfigs(this);


        /////------------ deklarasi VARIABEL SERVICE YANG REALM----------------------//////////////////
        mJsonparse= new ParsersUtilan();
        isServisJalan = true;
        isCatatLokasi = false;
        isServisMatiPaksa = false;
        /////------------ deklarasi VARIABEL JEJAK TELOCATION ----------------------//////////////////
        judulnotifikasi = getResources().getString(R.string.judulnotifikasi);
        isinotifikasi = getResources().getString(R.string.isinotifikasi);
        isinotifikasi1 = getResources().getString(R.string.isinotifikasi1);
        isinotifikasi2 = getResources().getString(R.string.isinotifikasi2);
        isinotifikasi2sat = getResources().getString(R.string.isinotifikasi2satuan);

        mListenerLokasi = new ListenerLokasi();

        ambilDatabaseSetelan();//mencari setelan aplikasi

        // A stored status_lacak of true means tracking was still on when the previous instance
        // ended without onDestroy resetting the row. Tracking resumes from the saved JSON array
        // and start time, without waiting for a message from the app.
        isLacakDb = ambilStatusLacakServis();//mencari status lacak
        if(isLacakDb)
        {
            Log.w("JALAN ULANG","JALANKAN ULANG SI PELACAK KARENA TADI DIMATIKAN PAKSA PENGGUNA" );
            stringjsonarraylokasi = ambilJsonSementaraDb();
            // Removes a notification left by the previous instance before tracking resumes.
            hapusNotifikasiLacakJejak();
            isCatatLokasi = true;
            if(timerlokasi != null)
            {
                timerlokasi.cancel();
            }
            isServisMatiPaksa = true;
            cekPermisiLokasi();//direstart dan berjalan sendiri
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Log.w("SERVIS DIMULAI COMMAND", "servis posisi onStartCommand");

        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }//end kalau gak terdaftar
        isServisJalan = true;
        // START_STICKY lets the system recreate the service after killing it. The recreated
        // instance runs onCreate again, which is what triggers the resume path above.
        return START_STICKY;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Log.w("SERVIS DIMATIKAN", "servis posisi mati");
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }//end kalau terdaftar

        isServisJalan = false;
        isAplikasiJalan = false;
        isCatatLokasi = false;
        isServisMatiPaksa = false;
        try{
            // This resets status_lacak to false along with the rest of the row. After a normal
            // destroy the next onCreate therefore does not resume tracking. Each step here has its
            // own try so one failure does not skip the others.
            setAwalDatabaseServis();//set database awal supaya tidak ada error di tampilan utama
        }catch (Exception e)
        {e.printStackTrace();}
        try {
            matikanListenerLokasi();//matikan dan bebaskan Servis
        }catch (Exception e)
        {e.printStackTrace();}
        matikanGoogleApiKlien();//disconnect API CLIENT
        try{
            // This compacts the Realm built from the default builder, not mRealmConfiguration.
            // Compaction needs every instance of that file closed, and each helper in this class
            // closes its own instance before returning.
            RealmConfiguration conf = new RealmConfiguration.Builder(this).build();
            Realm.compactRealm(conf);
        }catch (Exception e)
        {e.printStackTrace();}
    }

    //terima pesan dari aplikasi lewat EventBus
    public void onEvent(MsgAktServis msgAktServis)
    {
        int intkodepesan = msgAktServis.getKodepesan();///ambil pesan dari aplikasi ke service
        switch (intkodepesan)
        {
            case KODE_PESANKLIEN_REGISTER:
                Log.w("REGISTER KE SERVIS", "registrasi hubungan servis dari app");
                isAplikasiJalan = true;
                gantiStatusServisJalan(true);//set status database true service
                break;

            case KODE_PESANKLIEN_LACAKJALANGAPAKEMAP:
                isCatatLokasi = true;
                isAplikasiJalan = true;//karena ini dijalankan dari app
                ambilDatabaseSetelan();
                namalintasanjejak = msgAktServis.getStrpesantambahan();//ambil nama lintasan
                cekPermisiLokasi();//periksa sudah permisinya atau belum lalu jalankan
                break;

            // Clears the stored points and numbers and sets status_lacak to false so a restart
            // does not resume. The start time, current time and track name stay in the row, and the
            // next start writes a new start time even after a resume.
            case KODE_PESANKLIEN_LACAKBERHENTI:
                isCatatLokasi = false;
                isServisMatiPaksa = false;
                try{
                    if(timerlokasi != null){
                        timerlokasi.cancel();
                    }
                }catch (Exception e)
                {e.printStackTrace();}

                try {
                    matikanListenerLokasi();
                }catch (Exception e)
                {e.printStackTrace();}
                gantiStatusLacakJalan(false);//set status database lacak
                // The same defaults setAwalDatabaseServis writes for these fields.
                simpanJSONDataSementara("[]", "0", "0", "0", "0");//kosongkan data sementara
                break;

            case KODE_PESANKLIEN_KELUARAPPSERVICEJALAN:
                isAplikasiJalan= false;
                matikanKeluarServis();
                break;

            case KODE_PESANKLIEN_MINTADATATERKINI:
                kirimPesanDataKeAppUtama();
                kirimNotifikasiIntentKosong(this);
                break;
            default:
                break;
        }//end switch kode pesan

    }


    /////--------------FUNGSI SERVICE TELEMETRY JEJAK------------------------//////////////////////////////////

    //fungsi servis jalan geo-location
    private void cekPermisiLokasi()
    {
        isPemissionLokasiOK = false;
        //cek permisi lokasi dan sambungPlayServiceLokasi
        int intKodeFineLokasiOK = ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION);
        int intkodeCoarseLokOK = ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION);

        // Either fine or coarse location permission is enough to proceed.
        if((intKodeFineLokasiOK != PackageManager.PERMISSION_GRANTED) && (intkodeCoarseLokOK != PackageManager.PERMISSION_GRANTED))
        {//permisi banyak belum OK
            isPemissionLokasiOK = false;
        }//end banyak

        else
        {//permisi banyak OK
            isPemissionLokasiOK = true;
        }//end else banyak

        //variabel map dan googleClien jalan------------------------------
        if (isPemissionLokasiOK)
        {
            sambungPlayServiceLokasi();
        }// end if permission

        else
        {//jika permisi tidak ada
            Toast.makeText(this, R.string.toast_gagalokasiservis, Toast.LENGTH_LONG).show();
            // Nothing was started, so only the flag needs clearing.
            isCatatLokasi = false;
        }//end else lokasi permission
    }//end fungsi


    public void sambungPlayServiceLokasi()
    {
        matikanGoogleApiKlien();
        isSambungUlang = false;
        mGoogleApiClient = GoogleLocationApiKlien.getLocationClient(this, mConnectionCallbacks, mOnConnectionFailedListener);
        jalanLocationServiceAPI();
    }//end clien google apli lokasi

    public void jalanLocationServiceAPI()
    {
        if (mGoogleApiClient !=null)
        {
            if(!mGoogleApiClient.isConnected())
            {
                mGoogleApiClient.connect();
                Log.w("API LOC SERVIS", "API LOC SERVICE DISAMBUNGKAN");
            }//end if belum connected API client
        }//end kalau tidak null
    }//end fungsi google API client


    GoogleApiClient.ConnectionCallbacks mConnectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle bundle)
        {
            Log.w("API LOC SERVIS", "API LOKASI TERSAMBUNG DAN AMBIL LOKASI");
            // getLastLocation may return null; ambilKordinatLokasiSekarang ignores null, so the
            // coordinates keep their previous values.
            lokasifinal = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            ambilKordinatLokasiSekarang(lokasifinal);
            // Only the connect from sambungPlayServiceLokasi starts a track. A reconnect after a
            // suspension leaves a running or stopped track as it is.
            if (!isSambungUlang)
            {
                cekGPSInternetAPIService();//cek GPS dan internet lalu ret LocationClien
            }
            isSambungUlang = false;
        }//end fungsi connected

        @Override
        public void onConnectionSuspended(int i) {
            Log.w("API LOC SERVIS", "API LOKASI SUSPENDS");
            // Reconnects straight away after a suspension; onConnected then skips the track setup.
            isSambungUlang = true;
            mGoogleApiClient.connect();
        }//end fungsi suspende
    };//end call backs connected

    GoogleApiClient.OnConnectionFailedListener mOnConnectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(ConnectionResult result)
        {
            // A reconnect is attempted only if no connection is already in progress or
            // established, which avoids stacking connect calls.
            if (!mGoogleApiClient.isConnecting() && !mGoogleApiClient.isConnected())
            {
                Log.w("API LOC SERVIS", "SAMBUNG ULANG API SERVICE");
                mGoogleApiClient.connect();
            }//end kalau belum connecting dan belum connected location  client
        }//end onConnectionFail
    };//end fungsi ConnectionFailed

    private void cekGPSInternetAPIService()
    {
        //inisialisasi var global
        cekGpsNet = new CekGPSNet(this);
        isInternet = cekGpsNet.cekStatusInternet();
        isNetworkNyala = cekGpsNet.cekStatusNetworkGSM();
        isGPSNyala = cekGpsNet.cekStatusGPS();//cuma lokasi apa adanya
        isGPSNetwork = cekGpsNet.cekStatusNetwork();//lokasi durasi

        //---- ada internet atau jaringan GSM, dan lokasi network nyala
        if ((isInternet && isGPSNetwork) || (isNetworkNyala && isGPSNetwork) )
        {
            //cek gpsnya nyala apa tidak
            if(isGPSNyala){
                //pakai lokasi GPS dan Network
                LocationRequest locationRequestGPSNetHybrid = GoogleLocationApiKlien.getLocationGPSReqService();
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequestGPSNetHybrid, mListenerLokasi);
            }//end gps nyala

            else
            {//kalau tidak nyala cuma pakai lokasi dari network alias cuma dari positon apa adanya
                LocationRequest locationRequestNetw = GoogleLocationApiKlien.getLocationNetworkReqService();
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequestNetw, mListenerLokasi);
            }//end gps mati

        }//end ada gps

        //----------------------------------------CATAAAATTTT JALAN SERVICEEE-----------------------------------------------------///
        if ((isInternet && isGPSNetwork) || (isNetworkNyala && isGPSNetwork))
        {
            gantiStatusLacakJalan(true);//update ke database
            // This must run before taskAmbilSusunLokasi. ambilJsonSementaraDb reloads
            // namalintasanjejak from the stored row, which would replace the track name received
            // from the app if the row had not been updated first.
            gantiNamaLintasanDb(namalintasanjejak);

            // isServisMatiPaksa is true only on the resume path in onCreate. That path keeps the
            // stored start time, so the average speed still covers the whole track after the
            // system restarts the service.
            if (!isServisMatiPaksa)
            {/////do this if not restart service
                Calendar calendar = Calendar.getInstance();
                gantiWaktuMulai(calendar.getTimeInMillis());//update milidetik mulai ke databse
                gantiWaktuSekarang(0);//update waktu sekarang ke milidetik database
            }//end if tidak restar

            // The timer is created here. longdurasi is read when the timer is built, so a changed
            // interval takes effect only on the next call.
            inisialisasiTimerJalan();//mulai hitung timer
            // With a fix held, the first point is recorded immediately and the continuation in
            // taskAmbilSusunLokasi starts the timer. Without one the timer starts here and records
            // the first point once an update has arrived.
            if (lokasifinal != null)
            {
                taskAmbilSusunLokasi();//register lacak untuk kirim
            }
            else
            {
                timerlokasi.start();
            }

        }//end jalankan jejak

        else
        {//kalau tidak ada internet atau gps
            // Failure path: tracking stops and the row goes back to its initial values, so the app
            // does not show a track as running.
            Toast.makeText(this, R.string.toastdialog_servicegagalokasi, Toast.LENGTH_LONG).show();
            isCatatLokasi = false;
            isServisMatiPaksa = false;
            try {
                if(timerlokasi != null){
                    timerlokasi.cancel();
                }//kalau timer tidak null matikan timer
            }catch (Exception e)
            {e.printStackTrace();}
            try {
                matikanListenerLokasi();
            }catch (Exception e)
            {e.printStackTrace();}

            setAwalDatabaseServis();//set database awal false lagi
        }//end else apabila tidak internet dan gps tidak nyala3

    }//end fungsi periksa GPs dan Internet service telemetry


    //fungsi ambil lokasi
    private void updateDataLokasi()
    {
        lokasifinal = mListenerLokasi.getLocation();
        if (lokasifinal != null)
        {
            ambilKordinatLokasiSekarang(lokasifinal);
        }//end kalau tidak null
    }//end fungsi update dataLokasi

    private void ambilKordinatLokasiSekarang(Location lokasi)
    {
        if (lokasi != null)
        {
            latitude = lokasi.getLatitude();
            longitude = lokasi.getLongitude();
            lokasifinal = lokasi;//variabel global
        }//end if tidak null
    }//end fungsi ambilKordinatPosisiAkurat


    private void inisialisasiTimerJalan()
    {
        // Only onFinish matters. The one-second tick does nothing, so each round simply waits
        // longdurasi.
        timerlokasi = new CountDownTimer(longdurasi,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }//end on tick ya gak ngapa2 sik

            @Override
            public void onFinish() {
                Log.w("TIMER SELESAI", "durasi milidetik "+longdurasi);
                // Clearing isCatatLokasi anywhere ends the timer chain at the next finish instead
                // of cancelling it immediately.
                if(isCatatLokasi)
                {
                    // A point is recorded only when both latitude and longitude differ from the
                    // last recorded point. A change in just one of them counts as no movement: the
                    // timer restarts without writing anything.
                    if( (latitude != latitudelama) && (longitude != longitudelama) )
                    {
                        //jika ada perubahan berarti berubah lokasi panggil fungsi ini lalu mulai lacak lg
                        Calendar calendar = Calendar.getInstance();
                        // The current time is written before the background read so the speed
                        // calculation sees it. On the first record it is still 0, or the stored
                        // value after a resume.
                        gantiWaktuSekarang(calendar.getTimeInMillis());//update waktu sekarang ke milidetik database
                        taskAmbilSusunLokasi();//memanggil alokasi lalu di baca jika main sudah selesai lalu jalan lg
                        //mulai jalan lagi lacak lintasan

                    }else{//kalau sama lokasi sehingga tidak menyimpan lintasan ke database lokal JSON

                        // No record is written, but polling continues at the same interval.
                        timerlokasi.start();
                    }//end else tidak berubah tidak mencatat
                }//end if aktif lacak

                else
                {
                    timerlokasi.cancel();
                }//end if lacak lintasan
            }//end on finish
        };//end inisialisasi timer lintasan

    }//end fungsi inisialisasi timer


    private void ambilLokasiCatat()
    {
        // Set first so the next timer round compares against the point being recorded now.
        latitudelama = latitude;
        longitudelama = longitude;

        strlatitude = ""+latitude;
        strlongitude = ""+longitude;

        // Besides returning the array, this reloads the start and current millisecond strings from
        // the row. It must come before cariKecepatanTempuh, which uses them.
        stringjsonarraylokasi = ambilJsonSementaraDb();

        lokasiTercatat = mJsonparse.susunObjekLokasi(strlatitude, strlongitude);
        strarrayjsonlokasimasuk = mJsonparse.susunStrGsonArrayLokasi(stringjsonarraylokasi, lokasiTercatat);
        stringjsonarraylokasi = strarrayjsonlokasimasuk;

        jaraktempuhhabishitung = mJsonparse.hitungJarakTempuh(stringjsonarraylokasi);//hitung dan return string
        kecepatantotal_hitung = mJsonparse.cariKecepatanTempuh(strwaktumulaimilidetik, strwaktusekarangmilidetik, jaraktempuhhabishitung);//hitung kecepatan rata2, return string

        //simpan data ke database setelah hitung jarak
        simpanJSONDataSementara(stringjsonarraylokasi, strlatitude, strlongitude, kecepatantotal_hitung, jaraktempuhhabishitung);
    }//end fungsi ambil JSON register

    private void taskAmbilSusunLokasi()
    {
        //catat lokasi di background, lalu update tampilan di UI thread
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                ambilLokasiCatat();
                return null;
            }
        }).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) throws Exception {
                if(lokasifinal != null)
                {//kalau tidak null kode lokasi Final yang diambil di fun variabel global
                    if(isAplikasiJalan)
                    {//kalau aplikasi aktif kirim pesan
                        kirimPesanDataKeAppUtama();
                        kirimNotifikasiIntentKosong(ServisAPILokasiCatat.this);
                    }//end kalau app aktif

                    else
                    {//kalau aplikasi belum aktif
                        kirimNotifikasiIntentIsi(ServisAPILokasiCatat.this);
                    }//end else
                }//end kalau lokasi tidak null
                // continueWith runs whether or not the background call threw, so the timer is
                // restarted even after a failed write. Starting it only here means at most one
                // record is in progress at a time.
                timerlokasi.start();//aktifin timer lagi lg jika sudah selesai catat
                return null;
            }//end then task
        },Task.UI_THREAD_EXECUTOR);
    }//end fungsi background ambil kordinat

    /**
     * Receives fused location updates and keeps the latest fix. The service reads it through
     * getLocation in updateDataLokasi.
     */
    protected class ListenerLokasi implements LocationListener
    {
        public Location location;
        public double latitudes = 0.0;
        public double longitudes = 0.0;

        public ListenerLokasi(){} //default constructor

        // GET dan SETTER ------------- get and set function --------
        public Location getLocation() {//POJO
            return location;
        }

        public void setLocation(Location location) {//pojo
            this.location = location;
        }

        public double getLatitudes() {//pojo
            return latitudes;
        }

        public void setLatitudes(double latitudes) {//pojo
            this.latitudes = latitudes;
        }

        public double getLongitudes() {//pojo
            return longitudes;
        }

        public void setLongitudes(double longitudes) {//pojo
            this.longitudes = longitudes;
        }

        @Override
        public void onLocationChanged(Location location)
        {
            if (location != null)
            {// Getting Latitude and Longitude
                latitudes = location.getLatitude();
                longitudes = location.getLongitude();
                setLocation(location);
                setLatitudes(latitudes);
                setLongitudes(longitudes);
                // This copies the fix into the service fields only while the client is connected.
                // The listener keeps its own copy regardless.
                if ( mGoogleApiClient.isConnected() )
                {
                    updateDataLokasi();
                }//end kalau sudah konek
            }//end kalau lokasi tidak null
        }//end on location changed

    }/*end  CLASS ListenerLokasi*/





    private void matikanListenerLokasi()
    {
        // Updates are removed only when permission was granted and the client is connected. The
        // notification is cleared in every case.
        if(isPemissionLokasiOK)
        {//kalau permission ok
            try {
                if ( (mListenerLokasi != null) && (mGoogleApiClient.isConnected()) ) {
                    LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, mListenerLokasi);///remmove update listener location
                }//end if listener GPS tidak null
            }catch (Exception e)
            {e.printStackTrace();}
        }//end if permission ok

        try {
            hapusNotifikasiLacakJejak();//matikan notifikasi
        }catch (Exception e)
        {e.printStackTrace();}
    }//end fun mati notif


    public void matikanGoogleApiKlien(){
        if ( (mGoogleApiClient != null)&&(mGoogleApiClient.isConnected()) ){
            mGoogleApiClient.disconnect();
        }
    }//end fungsi mati googApiClient



    //--------------FUNGSI JEJAK TELOCATION------------------------//////////////////////////////

    private void matikanKeluarServis()
    {
        // The service stops itself only when it is not recording, the app is not running and
        // isServisJalan is true. Otherwise it keeps running with a notification that reopens the
        // app. The KELUAR message clears isAplikasiJalan just before this call.
        if(isCatatLokasi ||  isAplikasiJalan ||  !isServisJalan)
        {//kalau servis lacak lintasan atau app nyala jalan maka bijimanah
            kirimNotifikasiIntentIsi(this);
        }//end
        else
        {//matikan service
            stopSelf();//mandiri sendiri
        }
    }//matikan service

    /**
     * Used while the app is open: an empty intent, so tapping the notification opens nothing.
     */
    private void kirimNotifikasiIntentKosong(Context konteks)
    {
        Intent intentbuka = new Intent();
        PendingIntent intentnotif = PendingIntent.getActivity(konteks,0,intentbuka,PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notif  = new NotificationCompat.Builder(konteks)
                .setContentTitle(judulnotifikasi)
                .setContentText(isinotifikasi)
                .setSmallIcon(R.drawable.ic_stat_ikon_notifikasikecil)
                .setColor(getResources().getColor(R.color.lataractionbar))
                .setContentIntent(intentnotif)
                .setAutoCancel(false)
                .setOngoing(true);
        //.setOngoing() must be true atau gk di dismiss

        NotificationCompat.InboxStyle teksbesarStyle = new NotificationCompat.InboxStyle();
        teksbesarStyle.setBigContentTitle(judulnotifikasi);
        teksbesarStyle.addLine(isinotifikasi1);
        // strlatitude and strlongitude are set only when a point is recorded; they are empty
        // before the first record.
        teksbesarStyle.addLine("latitude : " + strlatitude);
        teksbesarStyle.addLine("longitude : " + strlongitude);
        teksbesarStyle.addLine(isinotifikasi2 + " " + jaraktempuhhabishitung + " " + isinotifikasi2sat);
        notif.setStyle(teksbesarStyle);

        NotificationManager notifmanager = (NotificationManager) konteks.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both notification builders and hapusNotifikasiLacakJejak share id 441. Posting replaces
        // the current notification rather than adding another.
        notifmanager.notify(Konstan.NOTIFIKASI_CATAT, notif.build());

    }//end kirim NOTIFIKASI

/////----------------FUNGSI NOTIFIKASI  ---------------////////////////////////////////////////////////////

    private void kirimNotifikasiIntentIsi(Context konteks)
    {
        //intent ini sebagai respons notifikasi jalan
        Intent intentbuka = new Intent(this, Loading.class);
        intentbuka.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent intentnotif = PendingIntent.getActivity(konteks,0,intentbuka,PendingIntent.FLAG_UPDATE_CURRENT);

        //hasil jalan
        NotificationCompat.Builder notif  = new NotificationCompat.Builder(konteks)
                .setContentTitle(judulnotifikasi)
                .setContentText(isinotifikasi)
                .setSmallIcon(R.drawable.ic_stat_ikon_notifikasikecil)
                .setColor(getResources().getColor(R.color.lataractionbar))
                .setContentIntent(intentnotif)
                .setAutoCancel(false)
                .setOngoing(true);

        NotificationCompat.InboxStyle teksbesarStyle = new NotificationCompat.InboxStyle();
        teksbesarStyle.setBigContentTitle(judulnotifikasi);
        teksbesarStyle.addLine(isinotifikasi1);
        teksbesarStyle.addLine("latitude : "+strlatitude);
        teksbesarStyle.addLine("longitude : "+strlongitude);
        teksbesarStyle.addLine(isinotifikasi2+" "+jaraktempuhhabishitung+" "+isinotifikasi2sat);
        notif.setStyle(teksbesarStyle);

        NotificationManager notifmanager = (NotificationManager) konteks.getSystemService(Context.NOTIFICATION_SERVICE);
        notifmanager.notify(Konstan.NOTIFIKASI_CATAT, notif.build());

    }//end kirim NOTIFIKASI

    private void hapusNotifikasiLacakJejak()
    {
        notifmanagerbersih = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notifmanagerbersih.cancel(Konstan.NOTIFIKASI_CATAT);
    }//end fungsi hapus notifikasi ke mematikan


    /**
     * ambilJsonSementaraDb also refreshes the stored latitude, longitude, speed and distance
     * fields sent below. The message therefore reflects the last saved record, not the latest
     * unrecorded fix. Exceptions are caught and the message is dropped.
     */
    private void kirimPesanDataKeAppUtama()
    {
        try{
            strjsonarraylokasikirim = ambilJsonSementaraDb();
            MsgServisAkt msgServisAkt = new MsgServisAkt();
            msgServisAkt.setKodepesan(KODE_PESANSERVIS_HASILCATAT);
            msgServisAkt.setStrjsonarraylokasi(strjsonarraylokasikirim);
            msgServisAkt.setStrlatitude(latitudestrsementara);
            msgServisAkt.setStrlongitude(longitudestrsementara);
            msgServisAkt.setStrkecepatanrata(kecepatantotal_sementara);
            msgServisAkt.setStrjaraktempuhrata(jaraktempuhsementara);
            EventBus.getDefault().post(msgServisAkt);

        }catch (Exception e)
        {e.printStackTrace();}
    }//end fungsi kirim pesan data ke App utama


    /**
     * This and the following Realm helpers change only the first RMStatusServis row. When the
     * table is empty nothing is written and no row is created.
     */
    private void gantiStatusServisJalan(boolean statusjalan)
    {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmQuery<RMStatusServis> realmQueryStatusServis = realm.where(RMStatusServis.class);
        RealmResults<RMStatusServis> realmResultsStatusServis = realmQueryStatusServis.findAll();

        if ( realmResultsStatusServis.size() > 0 )
        {//kalau tidak kosong database
            RMStatusServis rmStatusServis = realmResultsStatusServis.first();
            realm.beginTransaction();
            rmStatusServis.setStatus_service(statusjalan);
            realm.commitTransaction();
        }//end kalau database tidak kosong
        realm.close();
    }//end ganti status servis jalan

    private void gantiStatusLacakJalan(boolean statusjalan)
    {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmQuery<RMStatusServis> realmQueryStatusServis = realm.where(RMStatusServis.class);
        RealmResults<RMStatusServis> realmResultsStatusServis = realmQueryStatusServis.findAll();

        if ( realmResultsStatusServis.size() > 0 )
        {//kalau tidak kosong database
            RMStatusServis rmStatusServis = realmResultsStatusServis.first();
            realm.beginTransaction();
            rmStatusServis.setStatus_lacak(statusjalan);
            realm.commitTransaction();
        }//end kalau database tidak kosong
        realm.close();
    }//end ganti status lacak jalan

    private void gantiWaktuMulai(long waktumulaims)
    {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmQuery<RMStatusServis> realmQueryStatusServis = realm.where(RMStatusServis.class);
        RealmResults<RMStatusServis> realmResultsStatusServis = realmQueryStatusServis.findAll();

        if ( realmResultsStatusServis.size() > 0 )
        {//kalau tidak kosong database
            RMStatusServis rmStatusServis = realmResultsStatusServis.first();
            realm.beginTransaction();
            rmStatusServis.setSementara_waktumulai(""+waktumulaims);
            realm.commitTransaction();
        }//end kalau database tidak kosong
        realm.close();
    }//end ganti waktu mulai

    private void gantiWaktuSekarang(long waktusekarang)
    {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmQuery<RMStatusServis> realmQueryStatusServis = realm.where(RMStatusServis.class);
        RealmResults<RMStatusServis> realmResultsStatusServis = realmQueryStatusServis.findAll();

        if ( realmResultsStatusServis.size() > 0 )
        {//kalau tidak kosong database
            RMStatusServis rmStatusServis = realmResultsStatusServis.first();
            realm.beginTransaction();
            rmStatusServis.setSementara_waktusekarang(""+waktusekarang);
            realm.commitTransaction();
        }//end kalau database tidak kosong
        realm.close();
    }//end ganti waktu sekarang

    private void gantiNamaLintasanDb(String namalintasandb)
    {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmQuery<RMStatusServis> realmQueryStatusServis = realm.where(RMStatusServis.class);
        RealmResults<RMStatusServis> realmResultsStatusServis = realmQueryStatusServis.findAll();

        if ( realmResultsStatusServis.size() > 0 )
        {//kalau tidak kosong database
            RMStatusServis rmStatusServis = realmResultsStatusServis.first();
            realm.beginTransaction();
            rmStatusServis.setSementara_namalintasan(namalintasandb);
            realm.commitTransaction();
        }//end kalau database tidak kosong
        realm.close();
    }//end


    /**
     * Restores the initial values the main screen expects when no service is running.
     * "statusawalservice" is the stored initial track name.
     */
    private void setAwalDatabaseServis()
    {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmQuery<RMStatusServis> realmQueryStatusServis = realm.where(RMStatusServis.class);
        RealmResults<RMStatusServis> realmResultsStatusServis = realmQueryStatusServis.findAll();

        if ( realmResultsStatusServis.size() > 0 )
        {//kalau tidak kosong database
            RMStatusServis rmStatusServis = realmResultsStatusServis.first();
            realm.beginTransaction();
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
            realm.commitTransaction();
        }//end kalau database tidak kosong
        realm.close();
    }//end fungsi setelan awal database penyimpan


    private void ambilDatabaseSetelan()
    {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        mRealmQuerySetelan = realm.where(RMSetelan.class);
        mRealmResultsSetelan = mRealmQuerySetelan.findAll();

        if (mRealmResultsSetelan.size() > 0)
        {//database tidak kosong
            RMSetelan rmSetelan = mRealmResultsSetelan.first();
            // Long.valueOf throws on a non-numeric setting string, which would escape this method.
            longdurasi = Konstan.INT_PENGALIJEDAWAKTU * Long.valueOf(rmSetelan.getSetelan_jedawaktucatat());
            kodenegaradatabase = rmSetelan.getSetelan_bahasa();
        }//end kalau database tidak kosong
        else
        {
            longdurasi = Konstan.INT_JEDAWAKTU;//10 detik
            kodenegaradatabase = Konstan.TAG_BAHASAINDONESIA;
        }//end kalau database kosong pakai yang default
        realm.close();

        // setLocale also changes the process-wide default Locale, not just this service's
        // resources.
        if(kodenegaradatabase.length() > 0)
        {
            setLocale(kodenegaradatabase, this);//set bahasa ke servis
        }//end kalau sudah punya bahasa
    }//end fungsi ambil database

    private boolean ambilStatusLacakServis()
    {
        boolean statusServis = false;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmQuery<RMStatusServis> realmQueryStatusServis = realm.where(RMStatusServis.class);
        RealmResults<RMStatusServis> realmResultsStatusServis = realmQueryStatusServis.findAll();

        if (realmResultsStatusServis.size() > 0)
        {//database tidak kosong
            RMStatusServis rmStatusServis = realmResultsStatusServis.first();
            statusServis = rmStatusServis.isStatus_lacak();
        }//end kalau database tidak kosong

        //close
        realm.close();
        //return nilai boolean status Servis
        return statusServis;
    }//end fungsi ambil database

    /**
     * Returns "[]" when no row exists. It also overwrites the track name, the stored numbers and
     * both millisecond strings, which later steps rely on.
     */
    private String ambilJsonSementaraDb()
    {
        String jsonarraysementaralokasi = "[]";
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmQuery<RMStatusServis> realmQueryStatusServis = realm.where(RMStatusServis.class);
        RealmResults<RMStatusServis> realmResultsStatusServis = realmQueryStatusServis.findAll();

        if ( realmResultsStatusServis.size() > 0 )
        {//kalau tidak kosong database
            RMStatusServis rmStatusServis = realmResultsStatusServis.first();
            jsonarraysementaralokasi = rmStatusServis.getSementara_catatanlokasi();
            namalintasanjejak = rmStatusServis.getSementara_namalintasan();
            latitudestrsementara = rmStatusServis.getSementara_latitude();
            longitudestrsementara = rmStatusServis.getSementara_longitude();
            jaraktempuhsementara = rmStatusServis.getSementara_jarak();
            kecepatantotal_sementara = rmStatusServis.getSementara_kecepatanrata();
            strwaktumulaimilidetik = rmStatusServis.getSementara_waktumulai();//milidetik saat mulai lacak
            strwaktusekarangmilidetik = rmStatusServis.getSementara_waktusekarang();//milidetik waktu sekarang
        }//end kalau database tidak kosong

        realm.close();
        //return string json array lokasi sementara
        return jsonarraysementaralokasi;
    }//end fungsi ambil database

    //fungsi save data jejak sementara sebelum lacak dimatiin
    private void simpanJSONDataSementara(String jsonarraysimpan, String latstr, String longistr, String kecepatansemantarata, String jaraksementarajauh)
    {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmQuery<RMStatusServis> realmQueryStatusServis = realm.where(RMStatusServis.class);
        RealmResults<RMStatusServis> realmResultsStatusServis = realmQueryStatusServis.findAll();

        if ( realmResultsStatusServis.size() > 0 )
        {
            //kalau tidak kosong database
            RMStatusServis rmStatusServis = realmResultsStatusServis.first();
            realm.beginTransaction();
            rmStatusServis.setSementara_catatanlokasi(jsonarraysimpan);
            rmStatusServis.setSementara_latitude(latstr);
            rmStatusServis.setSementara_longitude(longistr);
            rmStatusServis.setSementara_kecepatanrata(kecepatansemantarata);
            rmStatusServis.setSementara_jarak(jaraksementarajauh);
            realm.commitTransaction();
        }//end kalau database tidak kosong

        realm.close();
    }//end fungsi simpan data sementara


    private void setLocale(String localeCode, Context basecontex)
    {
        Locale locale = new Locale(localeCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        basecontex.getResources().updateConfiguration(config, basecontex.getResources().getDisplayMetrics());
        // Both calls update the same resources when basecontex is this service.
        getResources().updateConfiguration(config, basecontex.getResources().getDisplayMetrics());
    }
}//end kelas
