/*
 * Shows recorded location points on a Google map and keeps them in step with a service through
 * EventBus messages. Once the map is ready, the map callback sets padding and checks connectivity
 * through the base class, then posts code 207. Each resume registers on the bus and posts code
 * 200. A reply with code 777 carries a JSON array of points plus the latest latitude and
 * longitude. setDataKePeta parses these off the UI thread and then draws them on it: more than
 * fifty points are clustered, fewer get plain numbered markers, and the newest point is centred at
 * zoom 17 before a geocoder lookup may replace the coordinate text with an address.
 */
package ixdalor.jejak.aktivitas;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import de.greenrobot.event.EventBus;

import ixdalor.jejak.R;
import ixdalor.jejak.dialog.DialogNoGPSInternet;
import ixdalor.jejak.modelbus.MsgAktServis;
import ixdalor.jejak.modelbus.MsgHasilGeocoder;
import ixdalor.jejak.modelbus.MsgServisAkt;
import ixdalor.jejak.modelokasi.LokasiTercatat;
import ixdalor.jejak.modelokasi.ModelClusters;
import ixdalor.jejak.parseran.ParsersUtilan;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CatatMapsService extends BaseActivityLocationPlayService {

    // Variabel
    private ActionBar aksibar;
    /**
     * Newest recorded point, set during background parsing to the last list element; it is the
     * camera target only in the clustering branch.
     */
    private LatLng mLatLngAwal;

    private String strjsonarraylokasi = "";

    private ArrayList<LokasiTercatat> arraylokasilist = null;
    /**
     * Static, so the latest coordinates are shared by every instance of this activity; onEvent
     * writes them and the geocoder task reads them.
     */
    private static String strlatitude = "";
    private static String strlongitude = "";
    private String strposisisekarang = null;
    private double latitudepeta = 0.0;
    private double longitudepeta = 0.0;
    private String alamatgabungan = "";
    /**
     * True when the parsed list has more than 50 points, which selects clustering over plain
     * markers.
     */
    private boolean isMarkerBanyaks = false;
    private int panjangarraymarker = 0;
    /**
     * Index of the newest point, list size minus one; stays 0 until the first parse.
     */
    private int posisilokasipilih = 0;
    private boolean isInternets = false;
    /**
     * Starts true so the first draw jumps the camera without animation; it is set false after the
     * first camera placement, so later updates animate.
     */
    private boolean isJalanAwal = true;

    // Atas dan Bawah
    private static final int paddingTop_dp = 125;
    /**
     * These dp values are converted to pixels only when the map becomes ready.
     */
    private static final int paddingBottom_dp = 0;
    private static int paddingTop_px = 0;
    private static int paddingBottom_px = 0;

    private List<ModelClusters> mClustersList;
    private ClusterManager<ModelClusters> mClusterManager;

    private ParsersUtilan mJsonparse;

    // Binding
    @Bind(R.id.toolbar)
    Toolbar tolbars;
    @Bind(R.id.tekslokasisekarang)
    TextView tekslokasisekarang;

    // Peta
    private SupportMapFragment mSupportMapFragment;
    private GoogleMap map;

    /**
     * Runs once the fragment delivers its map; until then map is null and setDataKePeta cannot
     * draw.
     */
    OnMapReadyCallback mOnMapReadyCallback =
            new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {

                    map = googleMap;
                    map.getUiSettings().setCompassEnabled(true);
                    map.getUiSettings().setZoomControlsEnabled(true);
                    map.setIndoorEnabled(true);

                    hitungSkalaAtasBawah();

                    // Top padding shifts the map's controls and visual centre down by the
                    // converted 125 dp.
                    map.setPadding(0, paddingTop_px, 0, paddingBottom_px);

                    cekInternet();
                    // The dialog is shown only when the base class reports no internet connection.
                    isInternets = isInternet();

                    if (!isInternets) {
                        tampilDialogPeta();
                    }

                    // Code 207 is posted only after map has been assigned.
                    kirimPesanBus(207, "");
                }
            };


    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        setContentView(R.layout.layout_catatpakemap);
        ButterKnife.bind(this);

        munculMenuAction(CatatMapsService.this);

        strposisisekarang = getResources().getString(R.string.posisisekarang);

        if (tolbars != null) {
            setSupportActionBar(tolbars);
        }

        aksibar = getSupportActionBar();
        // The assert is checked only when assertions are enabled; otherwise a missing action bar
        // fails on the next call.
        assert aksibar != null;
        aksibar.setDisplayHomeAsUpEnabled(true);
        aksibar.setTitle(R.string.judulcatatlokasi);
        aksibar.setSubtitle(R.string.subjudulcatatlokasi);

        // "-" stays shown until the first location update arrives.
        tekslokasisekarang.setText("-");

        mJsonparse = new ParsersUtilan(CatatMapsService.this);

        mSupportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Map setup continues asynchronously in mOnMapReadyCallback.
        mSupportMapFragment.getMapAsync(mOnMapReadyCallback);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The check avoids registering twice if the activity is resumed again without a matching
        // unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Code 200 is posted to the service on every resume, not only on the first start.
        kirimPesanBus(200, "");

    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused the activity is unregistered, so service replies posted during that time
        // are not delivered here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {

            // Exceptions while clearing are printed and ignored.
            strjsonarraylokasi = null;
            arraylokasilist = null;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The result of super is ignored: home finishes the activity and returns true, and every
        // other item returns false.
        super.onOptionsItemSelected(item);

        boolean ishasil = false;
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                ishasil = true;
                break;

        }

        return ishasil;

    }

    // Request Kirim Pesan EventBus ke Service
    private void kirimPesanBus(int kodepesan, String pesantambahan) {

        // Wraps the code and extra text in an MsgAktServis and posts it on the default EventBus
        // for the service side.
        MsgAktServis msgAktServis = new MsgAktServis();
        msgAktServis.setKodepesan(kodepesan);
        msgAktServis.setStrpesantambahan(pesantambahan);

        EventBus.getDefault().post(msgAktServis);

    }

    // Menerima Pesan EventBus dari Service
    public void onEvent(MsgServisAkt msgServisAkt) {

        // Only code 777 is acted on; every other code is ignored.
        int kodepesan = msgServisAkt.getKodepesan();

        switch (kodepesan) {

            case 777:

                strjsonarraylokasi = msgServisAkt.getStrjsonarraylokasi();

                strlatitude = msgServisAkt.getStrlatitude();
                strlongitude = msgServisAkt.getStrlongitude();

                // Setel ke Peta
                setDataKePeta();

                break;
        }

    }

    // Proses Lokasi
    private void setDataKePeta() {

        // Coordinates are shown as "lat / long" first, and a usable geocoder result replaces them
        // later.
        String lokasisekarang = strlatitude + " / " + strlongitude;
        tekslokasisekarang.setText(lokasisekarang);

        // Clearing removes markers from the previous update before the point list is rebuilt.
        map.clear();
        mClustersList = new ArrayList<>();

        Task.callInBackground(new Callable<Object>() {
                                  @Override
                                  public Object call() throws Exception {

                                      // Runs on a background thread; fields written here are read
                                      // afterwards by the UI-thread continuation.
                                      arraylokasilist = mJsonparse.parseGsonArrListJSONLoksParcel(strjsonarraylokasi);

                                      int panjangarraylokasi = arraylokasilist.size();
                                      // The last element is treated as the current position; for
                                      // example, 60 points give index 59.
                                      posisilokasipilih = panjangarraylokasi - 1;

                                      for (int i = 0; i < panjangarraylokasi; i++) {

                                          LokasiTercatat daftarlokasititik = arraylokasilist.get(i);

                                          // Coordinates arrive as strings and are parsed with
                                          // Double.valueOf; a malformed value throws and ends this
                                          // background step.
                                          double latsetel = Double.valueOf(daftarlokasititik.getLatitudecatat());
                                          double longsetel = Double.valueOf(daftarlokasititik.getLongitudecatat());
                                          LatLng latLng = new LatLng(latsetel, longsetel);

                                          if (i == posisilokasipilih) {
                                              // Posisi Terkini
                                              mLatLngAwal = latLng;
                                          }

                                          ModelClusters modelClusters = new ModelClusters();
                                          modelClusters.setLatLng(latLng);
                                          // The zero-based index is stored so the renderer can
                                          // title the marker with index plus one.
                                          modelClusters.setPosisimarker(i);
                                          modelClusters.setNamalokasi("");
                                          mClustersList.add(modelClusters);

                                      }

                                      return null;
                                  }
                              }
        ).continueWith(new Continuation<Object, Object>() {
                            @Override
                            public Object then(Task<Object> task) throws Exception {

                                // Runs on Task.UI_THREAD_EXECUTOR because it touches the map and
                                // views.
                                if (arraylokasilist != null) {

                                    // Set ukuran pelacakan lokasi berapa titik
                                    panjangarraymarker = arraylokasilist.size();
                                    // For example, 51 points are clustered, while 50 or fewer get
                                    // individual markers.
                                    isMarkerBanyaks = (panjangarraymarker > 50);

                                    if (isMarkerBanyaks) {

                                        // Cluster Marker
                                        // Initialize the manager with the context and the map.
                                        mClusterManager = new ClusterManager<ModelClusters>(CatatMapsService.this, map);
                                        // A new ClusterManager and renderer are built on every
                                        // update with more than 50 points.
                                        ClusterRenderers clusterRenderers = new ClusterRenderers(CatatMapsService.this, map, mClusterManager);
                                        mClusterManager.setRenderer(clusterRenderers);
                                        mClusterManager.addItems(mClustersList);
                                        // Point the map's listeners at the listeners implemented by the cluster
                                        // manager.
                                        map.setOnMarkerClickListener(mClusterManager);
                                        // Camera changes must reach the manager so clusters
                                        // regroup as the zoom changes.
                                        map.setOnCameraChangeListener(mClusterManager);

                                        // cluster() starts the first grouping and rendering of the
                                        // added items.
                                        mClusterManager.cluster();

                                        // Posisi Paling Akhir/Terkini
                                        if (isJalanAwal) {
                                            // On the first draw the camera jumps; later draws
                                            // animate to the same zoom 17, with bearing and tilt
                                            // reset to 0.
                                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLngAwal, 17));
                                        } else {
                                            CameraPosition posisikameraawal = new CameraPosition.Builder()
                                                    .target(mLatLngAwal)
                                                    .zoom(17)
                                                    .bearing(0)
                                                    .tilt(0)
                                                    .build();

                                            map.animateCamera(CameraUpdateFactory.newCameraPosition(posisikameraawal));
                                        }

                                        isJalanAwal = false;

                                    } else {

                                        // Setting the plain click listener replaces any cluster
                                        // manager listener set by an earlier update.
                                        map.setOnMarkerClickListener(listenermarkerbiasa);
                                        setelPosisiPengguna(arraylokasilist);

                                    }

                                    // Cari Nama Alamat
                                    taskAmbilGeocoderPengguna();

                                }

                                return null;
                            }
                        }, Task.UI_THREAD_EXECUTOR
        );


    }

    // Setel Posisi Pengguna ke Peta
    private void setelPosisiPengguna(ArrayList<LokasiTercatat> arraylokasi) {

        // Removes any earlier markers, clustered or plain, so only the markers added below remain.
        map.clear();
        int posisi;
        LatLng kordinat;
        try {

            // An empty list adds no markers and leaves the camera where it is; any exception is
            // printed and drawing stops at that point.
            int panjangarray = arraylokasi.size();
            int akhirpanjangarray = panjangarray - 1;
            for (int i = 0; i < panjangarray; i++) {

                LokasiTercatat lokasimarker = arraylokasi.get(i);

                // Titles count from 1, so the third point gets the label text followed by " 3".
                posisi = (i + 1);
                latitudepeta = Double.valueOf(lokasimarker.latitudecatat);
                longitudepeta = Double.valueOf(lokasimarker.longitudecatat);

                kordinat = new LatLng(latitudepeta, longitudepeta);

                MarkerOptions markeropsi = new MarkerOptions()
                        .position(kordinat)
                        .title(strposisisekarang + " " + posisi)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ikon_titiklokasipilih));

                map.addMarker(markeropsi);

                // Only the last point, the newest, moves the camera.
                if (i == akhirpanjangarray) {

                    // Akhir/Terkini
                    if (isJalanAwal) {

                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(kordinat, 17));

                    } else {

                        CameraPosition posisikameraawal = new CameraPosition.Builder()
                                .target(kordinat)
                                .zoom(17)
                                .bearing(0)
                                .tilt(0)
                                .build();

                        map.animateCamera(CameraUpdateFactory.newCameraPosition(posisikameraawal));

                    }

                    isJalanAwal = false;

                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    // Klik Marker Biasa (tanpa Cluster)
    GoogleMap.OnMarkerClickListener listenermarkerbiasa = new GoogleMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Returning true consumes the click so the map's default handling does not run; the
            // info window is opened here instead.
            marker.showInfoWindow();
            return true;
        }
    };

    // Hitung Skala Atas Bawah
    private void hitungSkalaAtasBawah() {

        // density is pixels per dp; for example, 2.0 gives 125 * 2 + 0.5 = 250.5, which truncates
        // to 250 px, and the 0.5 makes the cast round to the nearest pixel.
        final float scale = getResources().getDisplayMetrics().density;

        paddingTop_px = (int) (paddingTop_dp * scale + 0.5f);
        paddingBottom_px = (int) (paddingBottom_dp * scale + 0.5f);

    }

    // Task Geocoder
    private void taskAmbilGeocoderPengguna() {
        Task.callInBackground(new Callable<MsgHasilGeocoder>() {
            @Override
            public MsgHasilGeocoder call() throws Exception {

                // Geocodes the static latitude and longitude strings on a background thread.
                return mJsonparse.ambilGeocoderPengguna(strlatitude, strlongitude);

            }
        })
                .continueWith(new Continuation<MsgHasilGeocoder, Object>() {
                                  @Override
                                  public Object then(Task<MsgHasilGeocoder> task) throws Exception {

                                      // The address replaces the coordinate text only when it is
                                      // longer than two characters, so a short or empty result
                                      // leaves "lat / long" shown.
                                      MsgHasilGeocoder msgHasilGeocoder = task.getResult();

                                      alamatgabungan = msgHasilGeocoder.getAlamatgabungan();
                                      if (alamatgabungan.length() > 2) {
                                          tekslokasisekarang.setText(alamatgabungan);
                                      }

                                      return null;
                                  }
                              }, Task.UI_THREAD_EXECUTOR
                );
    }

    // Peringatan
    private void tampilDialogPeta() {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        DialogNoGPSInternet newFragment = new DialogNoGPSInternet();
        // Shown through a fragment transaction with a fixed tag.
        newFragment.show(ft, "dialog map tidak internet");

    }

    // No Menu Action Overflow
    private void munculMenuAction(Context context) {
        try {
            // Reflection sets ViewConfiguration's private sHasPermanentMenuKey to false, so
            // devices with a hardware menu key still show the action bar overflow button; any
            // failure is printed and ignored.
            ViewConfiguration config = ViewConfiguration.get(context);
            Field menuKey = ViewConfiguration.class
                    .getDeclaredField("sHasPermanentMenuKey");
            if (menuKey != null) {
                menuKey.setAccessible(true);
                menuKey.setBoolean(config, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Display Surface / Cluster
    protected class ClusterRenderers extends DefaultClusterRenderer<ModelClusters> {

        /**
         * Gives single clustered points the same icon and numbered title as plain markers; cluster
         * bubbles keep the default look.
         */
        public ClusterRenderers(Context context, GoogleMap map, ClusterManager<ModelClusters> clusterManager) {
            super(context, map, clusterManager);
        }

        @Override
        protected void onBeforeClusterItemRendered(ModelClusters item, MarkerOptions markerOptions) {
            super.onBeforeClusterItemRendered(item, markerOptions);
            int posisimarker = item.getPosisimarker();

            // posisimarker is zero-based, so index 0 is titled with " 1", which matches the
            // numbering in setelPosisiPengguna.
            markerOptions
                    .title(strposisisekarang + " " + (posisimarker + 1))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ikon_titiklokasipilih));

        }

        /**
         * This override and the two below only delegate to DefaultClusterRenderer.
         */
        @Override
        protected void onBeforeClusterRendered(Cluster<ModelClusters> cluster, MarkerOptions markerOptions) {
            super.onBeforeClusterRendered(cluster, markerOptions);
        }

        @Override
        protected void onClusterRendered(Cluster<ModelClusters> cluster, Marker marker) {
            super.onClusterRendered(cluster, marker);
        }

        @Override
        protected void onClusterItemRendered(ModelClusters clusterItem, Marker marker) {
            super.onClusterItemRendered(clusterItem, marker);
        }
    }

}
