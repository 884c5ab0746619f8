/*
 * Main screen that switches between an idle layout and an active-tracking layout, based on a
 * status record read from Realm. onCreate inflates and binds the views, sets up the toolbar, opens
 * Realm and attaches one shared click listener. Each onResume registers with EventBus and rereads
 * the status record. In the tracking state it posts code 207, and the activity expects replies of
 * type MsgServisAkt with code 777 carrying coordinates, average speed and distance. Every 777
 * reply updates the text views and starts a background geocoder lookup, whose address replaces the
 * coordinate text on the UI thread. onPause unregisters from EventBus, and onDestroy closes Realm
 * and posts code 778.
 */
package ixdalor.jejak.aktivitas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import ixdalor.jejak.Konstan;
import ixdalor.jejak.R;
import ixdalor.jejak.aktivitaslacak.KonversiLacak;
import ixdalor.jejak.database.RMStatusServis;
import ixdalor.jejak.modelbus.MsgAktServis;
import ixdalor.jejak.modelbus.MsgHasilGeocoder;
import ixdalor.jejak.modelbus.MsgServisAkt;
import ixdalor.jejak.parseran.ParsersUtilan;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * The location and permission helpers called here (jalanLocationServiceAPI,
 * hentikanListenerLokasi, cekPermissionLokasiAmbilLoks) come from the base class.
 */
public class HalamanUtama extends BaseActivityLocationPlayService {

    @Bind(R.id.tombolmulaicatatlokasi)
    Button tombolcatatlokasi;
    @Bind(R.id.tombolriwayatjejak)
    Button tombolriwayatjejak;
    @Bind(R.id.tombolpanggilorang)
    Button tombolpanggilkontak;
    @Bind(R.id.tombol_konversicatatan)
    Button tombolkonversijson;

	@Bind(R.id.toolbar)
	Toolbar tolbars;

    @Bind(R.id.teksketeranganlacakberhenti)
    TextView teksketerangan_lacakgajalan;
    @Bind(R.id.tekskordinat)
    TextView tekskoordinat_lacakjalan;
    @Bind(R.id.layoutcatatberjalan)
    LinearLayout layoutlacakjalan;
    @Bind(R.id.tombolcekstatuscatat)
    Button tombolceklacaklokasi;

    @Bind(R.id.layoutjarakcepat)
    LinearLayout layoutratarata;
    @Bind(R.id.tekskecepetanratarata)
    TextView tekskecepatan;
    @Bind(R.id.teksjarakditempuh)
    TextView teksjaraktempuh;
    @Bind(R.id.gambarheaderpeta)
	ImageView gambarheaderpeta;

    // Realm instance
    private Realm mRealm;
    /**
     * Both the query and its results are rebuilt on every onResume, so each resume reads the
     * current contents of the table.
     */
    private RealmQuery<RMStatusServis> mRealmQueryStatServis;
    private RealmResults<RMStatusServis> mRealmResultsStatusServis;

    private Intent intent;

    /**
     * Defaults of false keep the idle layout until a status record reports that both the service
     * and tracking are on.
     */
    private boolean isServisJalan=false;
    private boolean isServisLacakJalan=false;
    private String namalintasanlacak="";

    /**
     * These fields are static, so their values are shared by all instances of this activity and
     * outlive a single instance within the process.
     */
    private static String strlatitude = "";
    private static String strlongitude = "";
	private static String kecepatanrata = "0";
    private static String jaraktempuhrata = "0";

    private ParsersUtilan mParsersUtilan;
    private String alamatgabungan="";

    private ActionBar aksibar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainmenu);
        // Must follow setContentView so the views exist, and must precede the setOnClickListener
        // calls below, which rely on these fields being non-null.
        ButterKnife.bind(this);
		// Runs before the options menu is created, so the overflow-menu setting is already in
		// place when the toolbar builds its menu.
		munculMenuAction(this);

		String judulapp=getResources().getString(R.string.app_name);
		// Sets the Toolbar to act as the ActionBar for this Activity window.
		// Make sure the toolbar exists in the activity and is not null
		if (tolbars != null) {
			setSupportActionBar(tolbars);
		}

		assert tolbars != null;
		tolbars.setLogo(R.drawable.ic_app_home);

		// Set the app name as title of the toolbar
		// Get a support ActionBar corresponding to this toolbar
		aksibar = getSupportActionBar();

		assert aksibar != null;
		aksibar.setTitle("  "+judulapp);

        // Realm
        RealmConfiguration realmConfiguration = ParsersUtilan.getRealmConfigs(this);
        // Stays open for the whole life of the activity; ambilDatabaseStatServisAwal queries it on
        // each resume, and onDestroy closes it.
        mRealm = Realm.getInstance(realmConfiguration);
        mParsersUtilan=new ParsersUtilan(this);

        // All five buttons share one listener, which branches on the clicked view's id.
        tombolcatatlokasi.setOnClickListener(listener);
        tombolceklacaklokasi.setOnClickListener(listener);
        tombolpanggilkontak.setOnClickListener(listener);
        tombolkonversijson.setOnClickListener(listener);
        tombolriwayatjejak.setOnClickListener(listener);

		Glide.with(this).load(R.drawable.headerpeta).into(gambarheaderpeta);

        // Cek izin akses lokasi saat app pertamakali dibuka
        cekPermissionLokasiAmbilLoks();

    }

    @Override
    public void onResume(){
        super.onResume();
        // The isRegistered check keeps repeated resumes from registering this activity a second
        // time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        jalanLocationServiceAPI();
        // Reads the status record after registering, so the 207 request that cekStatusServis may
        // post can be answered through onEvent.
        ambilDatabaseStatServisAwal();
    }

    @Override
    public void onPause(){
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Memberhentikan listener update lokasi
        hentikanListenerLokasi();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        // Menutup koneksi dengan realm db
        mRealm.close();

        // Any exception from posting is printed and swallowed, so onDestroy still finishes
        // normally.
        try {
			kirimPesanAppBerhentiLacakJalan();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mainmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored. Only the three menu ids below return true, and any
        // other id returns false.
        super.onOptionsItemSelected(item);

        boolean retorno=true;
        Intent intentelpon;
        Intent intentsetapp;
		Intent intentset;
        switch(item.getItemId()){

            case R.id.action_telponpenting:
                intentelpon=new Intent(this,DaftarKontakPenting.class);
                startActivity(intentelpon);
                break;
			case R.id.action_setelanapp:
				intentsetapp=new Intent(this,SetelanAplikasi.class);
				startActivity(intentsetapp);
				break;
			case R.id.action_settings:
				intentset=new Intent(this,TentangAplikasi.class);
				startActivity(intentset);
				break;
            default:
                retorno=false;
                break;
        }

        return retorno;
	}

	private void pindahHalamanCekStatus(){
		Intent intentbukanmap = new Intent(this,CekGaMapsServis.class);
		// namalintasanlacak holds the route name last read from the status record, or "" if no
		// record has been read yet.
		intentbukanmap.putExtra(Konstan.TAG_INTENT_NAMALINTASAN, namalintasanlacak);
		startActivity(intentbukanmap);
	}

    View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intentkonversi;
            Intent intentelpon;
            switch (view.getId()){
                case R.id.tombolmulaicatatlokasi:
                    intent=new Intent(HalamanUtama.this,SetelPencatatJejak.class);
                    startActivity(intent);
                    break;
                case R.id.tombolriwayatjejak:
                    intent=new Intent(HalamanUtama.this,RiwayatJejakKaki.class);
                    startActivity(intent);

                    break;
                case R.id.tombolpanggilorang:

                    intentelpon=new Intent(HalamanUtama.this,DaftarKontakPenting.class);
                    startActivity(intentelpon);
                    break;

                case R.id.tombol_konversicatatan:
                    intentkonversi=new Intent(HalamanUtama.this,KonversiLacak.class);
                    startActivity(intentkonversi);

                    break;
                case R.id.tombolcekstatuscatat:
					pindahHalamanCekStatus();

                    break;
                default:
                    break;
            }
        }
    };

	/**
	 * Uses reflection to set ViewConfiguration's private field sHasPermanentMenuKey to false. With
	 * that field false, the toolbar shows its overflow menu even on devices that report a hardware
	 * menu key. Any failure, such as the field not being found, is printed and ignored.
	 */
	private void munculMenuAction(Context context){
		try {
			ViewConfiguration config = ViewConfiguration.get(context);
			Field menuKey = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
			if(menuKey != null) {
				menuKey.setAccessible(true);
				menuKey.setBoolean(config, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Mengambil database dari status servis awal.
     */
    private void ambilDatabaseStatServisAwal(){
		// Construct the data source
		mRealmQueryStatServis = mRealm.where(RMStatusServis.class);
		// Execute the query:
		mRealmResultsStatusServis = mRealmQueryStatServis.findAll();
		// Menghitung jumlah record dari database
		if(mRealmResultsStatusServis.size() > 0){
			// Only the first record is used. When the table is empty, the flags keep their earlier
			// values and cekStatusServis is skipped, so the views keep their current visibility.
			RMStatusServis rmStatusServis=mRealmResultsStatusServis.first();
			isServisJalan=rmStatusServis.isStatus_service();
			isServisLacakJalan=rmStatusServis.isStatus_lacak();
			namalintasanlacak=rmStatusServis.getSementara_namalintasan();

			cekStatusServis();
		}
    }

    private void cekStatusServis(){

        // Both flags must be true. For example, status_service true with status_lacak false still
        // selects the idle layout.
        if(isServisJalan && isServisLacakJalan){
            teksketerangan_lacakgajalan.setVisibility(View.GONE);
            tombolcatatlokasi.setVisibility(View.GONE);

            tombolceklacaklokasi.setVisibility(View.VISIBLE);
            layoutlacakjalan.setVisibility(View.VISIBLE);

            tombolpanggilkontak.setVisibility(View.VISIBLE);
            layoutratarata.setVisibility(View.VISIBLE);

            // Both branches reset distance and speed to "0"; the active branch shows real values
            // only after a 777 reply arrives.
            teksjaraktempuh.setText("0");
            tekskecepatan.setText("0");
            gambarheaderpeta.setVisibility(View.GONE);
        }else{
            teksketerangan_lacakgajalan.setVisibility(View.VISIBLE);
            tombolcatatlokasi.setVisibility(View.VISIBLE);

            tombolceklacaklokasi.setVisibility(View.GONE);
            layoutlacakjalan.setVisibility(View.GONE);

            tombolpanggilkontak.setVisibility(View.GONE);
            layoutratarata.setVisibility(View.GONE);

            teksjaraktempuh.setText("0");
            tekskecepatan.setText("0");
            gambarheaderpeta.setVisibility(View.VISIBLE);
        }

        // The 207 request is posted only in the active state. This happens after the layout
        // switch, so a reply finds the tracking views already visible.
        if(isServisJalan && isServisLacakJalan){

            mintaDataTerkiniKeServis();
        }
    }


    /**
     * Untuk komunikasi antara activity dan service.
     */
    private void kirimPesanAppBerhentiLacakJalan(){
        MsgAktServis msgAktServis=new MsgAktServis();
        // Code 778 is posted only from onDestroy.
        msgAktServis.setKodepesan(778);
        EventBus.getDefault().post(msgAktServis);
    }

    private void mintaDataTerkiniKeServis(){

        MsgAktServis msgAktServis=new MsgAktServis();
        // Code 207 is posted only from cekStatusServis when both flags are true.
        msgAktServis.setKodepesan(207);
        EventBus.getDefault().post(msgAktServis);
    }

    /**
     * EventBus calls onEvent on the thread that posted the message, so the setText calls below
     * assume the sender posts on the main thread. Codes other than 777 are ignored.
     */
    public void onEvent(final MsgServisAkt msgServisAkt){
        int kodepesan=msgServisAkt.getKodepesan();

        switch (kodepesan){
            case 777:
                strlatitude=msgServisAkt.getStrlatitude();
                strlongitude=msgServisAkt.getStrlongitude();
                kecepatanrata=msgServisAkt.getStrkecepatanrata();
                jaraktempuhrata=msgServisAkt.getStrjaraktempuhrata();

                // Coordinates are joined with a slash; for example, latitude "-6.2" and longitude
                // "106.8" display as "-6.2/106.8" until the geocoded address replaces them.
                String kordinat=strlatitude+"/"+strlongitude;

                tekskoordinat_lacakjalan.setText(kordinat);
                teksjaraktempuh.setText(jaraktempuhrata);
                tekskecepatan.setText(kecepatanrata);

                // Ambil Alamat Lokasi User/Pengguna dari geocoder
                taskAmbilGeocoderPengguna();

                break;
        }
    }


    /**
     * Method menjalankan task geocoder alamat pengguna
     */
    private void taskAmbilGeocoderPengguna(){
        // Copied on the UI thread, so a later update cannot mix into this lookup.
        final String latitudegeocoder = strlatitude;
        final String longitudegeocoder = strlongitude;
        Callable<MsgHasilGeocoder> callHasilParsersRecentlyPlace = new Callable<MsgHasilGeocoder>() {
            @Override
            public MsgHasilGeocoder call() throws Exception {
                return mParsersUtilan.ambilGeocoderPengguna(latitudegeocoder, longitudegeocoder);
            }
        };

        // The Callable runs on a Bolts background executor. The continuation runs on
        // Task.UI_THREAD_EXECUTOR, which is what allows the setText call inside it.
        Task.callInBackground(callHasilParsersRecentlyPlace).continueWith(new Continuation<MsgHasilGeocoder, Object>() {
            @Override
            public Object then(Task<MsgHasilGeocoder> task) throws Exception {
                MsgHasilGeocoder msgHasilGeocoder = task.getResult();
                alamatgabungan=msgHasilGeocoder.getAlamatgabungan();
                // An address of two characters or fewer leaves the "lat/long" text in place. For
                // example, an empty address keeps the coordinates showing.
                if(alamatgabungan.length()>2){
                    tekskoordinat_lacakjalan.setText(alamatgabungan);
                }

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }


}
