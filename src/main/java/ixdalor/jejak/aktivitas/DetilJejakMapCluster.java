/*
 * Shows a recorded track on a map, either as clustered point markers or as one polyline, and lets
 * the user jump to their own position or hand navigation to the selected point over to the Maps
 * app. onCreate reads the track JSON and the selected index from the intent, then requests the map
 * asynchronously. Location messages arrive through EventBus and refresh the user's coordinates and
 * internet flag. The first such message starts a one-time background parse of the JSON. Points are
 * then built off the UI thread and drawn on it through Bolts continuations. The map field must be
 * set by onMapReady before any drawing or view switch, and point and line modes both read the same
 * parsed list.
 */
package ixdalor.jejak.aktivitas;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewConfiguration;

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
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import de.greenrobot.event.EventBus;

import ixdalor.jejak.Konstan;
import ixdalor.jejak.R;
import ixdalor.jejak.dialog.DialogGantiMaps;
import ixdalor.jejak.dialog.DialogNoGPSInternet;
import ixdalor.jejak.modelbus.MessageBusAktAkt;
import ixdalor.jejak.modelokasi.LokasiTercatat;
import ixdalor.jejak.modelokasi.ModelClusters;
import ixdalor.jejak.parseran.ParsersUtilan;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/*
* menampilkan detil riwayat lintasan rekam jejak pada peta,
* dalam bentuk titik cluster atau garis polyline.*/

public class DetilJejakMapCluster extends BaseActivityLocationPlayService
{
	// deklarasi gps dan internet
	private static double latitudenav = 0.0, longitudenav = 0.0;
	/**
	 * Refreshed on every location event; if it is false when the first parse finishes, the
	 * no-internet dialog is shown.
	 */
	private boolean isInternet = false;
	
	// deklarasi json
	private String strjsonlintasan = null;
	private Bundle bundels = null;
	
	// deklarasi gps lokasi
	private double latitude = 0.0, longitude = 0.0;
	
	/**
	 * Rebuilt from the parsed list on each switch to point mode; the item built from list index i
	 * carries i as its marker position.
	 */
	private List<ModelClusters> mClustersList;
	private ClusterManager<ModelClusters> mClusterManager;
	/**
	 * mLatLngAwal is the camera target at first load and mLatLngTitik the target when point mode
	 * is chosen again; both stay null if the selected index matches no recorded point.
	 */
	private LatLng mLatLngAwal, mLatLngTitik ;
	
	// deklarasi array dan model 
	private ArrayList<LokasiTercatat> arraylistlokasi = null;
	
	// deklarasi parser json
	private ParsersUtilan mJsonparse = null;
	
	// deklarasi navigasi peta alamat
	private String alamatURLmap = "";
	/**
	 * Explicit intent for the Maps app and a plain fallback, both built from the same URI in
	 * navigasiKeTitikGoogleMaps.
	 */
	private Intent intentmap = null, intentmapbatal = null;
	private String posisipengguna = "";	
	private String posisitujuan = "";
	
	// deklarasi variable map posisi
	private GoogleMap map;
	/**
	 * Static, kept from the last setelPosisiSaya call so that call can remove the previous marker
	 * before placing a new one.
	 */
	private static Marker markersaya = null;
	private String strposisisekarang = null, strposisisaya = null;
	/**
	 * Index, taken from the intent, of the selected point in the recorded list; it picks the
	 * camera target, the navigation destination and the highlighted marker icon.
	 */
	private int posisilokasipilih = 0;
	
	// deklarasi default ui async
	private boolean isTelahTermuat = false;
	
	// deklarasi view ui 
	@Bind (R.id.toolbar) Toolbar tolbars;
	
	// deklarasi fragment
	private SupportMapFragment supportmapfragment;
	private DialogGantiMaps dialogGantimaps;
	private DialogNoGPSInternet dialogNoGpsinternet;
	private FragmentTransaction ft;
	
	// deklarasi action bar
	private ActionBar aksibar;
	
	/**
	 * Order matters: the layout must be set before ButterKnife binds the toolbar, and the toolbar
	 * must be installed before getSupportActionBar is read.
	 */
	@Override
	public void onCreate(Bundle savedInstance)
	{
		super.onCreate(savedInstance);    
	    setContentView(R.layout.fragmentdetiljejakmap); 
	    ButterKnife.bind(this);
	    
	    // Runs before the options menu is built, so the overflow button can appear even on devices
	    // with a hardware menu key.
	    munculMenuAction(this);
	    
	    // ambil bundle
	    bundels = getIntent().getExtras();
	    // The JSON track is only stored here; parsing waits for the first location event.
	    strjsonlintasan = bundels.getString(Konstan.TAG_INTENT_JSONLINTASAN);
	    posisilokasipilih = bundels.getInt(Konstan.TAG_INTENT_POSISIPILIHAN);
	    // Cached for the cluster marker titles and for the title of the user's own marker.
	    strposisisekarang = getResources().getString(R.string.posisisekarang);
		strposisisaya = getResources().getString(R.string.posisisaya);

		// setel actionbar dan aktifkan tombol back
		if (tolbars != null) 
		{
			setSupportActionBar(tolbars);
		}    
	    aksibar = getSupportActionBar();
	    assert aksibar != null;
	    aksibar.setDisplayHomeAsUpEnabled(true);
		aksibar.setTitle(R.string.juduldetiljejakpeta);
	    
	    // inisialisasi parser json
	    mJsonparse = new ParsersUtilan();
	    
	    // muat google maps
	    supportmapfragment = (SupportMapFragment) getSupportFragmentManager()
        .findFragmentById(R.id.mapsupportfragment);
	    // The map arrives later in mOnMapReadyCallback; until then map is null and no drawing
	    // method may run.
	    supportmapfragment.getMapAsync(mOnMapReadyCallback);
	}
	
	// memperbagarui posisi gps dan internet, terus menerus
	@Override protected void onResume()
	{
		super.onResume();
		// Guarded so the same subscriber is never registered twice, which EventBus rejects.
		if(!EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().register(this);
		}
		// Starts location updates, whose results come back to this screen as onEvent messages.
		jalanLocationServiceAPI();
	}
		
	@Override protected void onPause() 
	{
		super.onPause();
		// Unregistering together with stopping the location listener means no events reach the
		// screen while paused; onResume restarts both.
		if(EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().unregister(this);
		}
		hentikanListenerLokasi();
	} 
	
	@Override public boolean onCreateOptionsMenu(Menu menu) 
	{
		super.onCreateOptionsMenu(menu);
		MenuInflater mfa = getMenuInflater();
		mfa.inflate(R.menu.riwayatmapmenu, menu);
		return true;
	}
	
	/**
	 * Returns false only for items this screen does not handle, leaving them to other handlers.
	 */
	@Override public boolean onOptionsItemSelected(MenuItem item)
	{
		super.onOptionsItemSelected(item);
		switch(item.getItemId()) 
		{
			case android.R.id.home:
		    {
				finish();
				break;
		    }
			case R.id.action_editmaps : 
			{
				tampilDialogOpsi();
				break;
			}
			case R.id.action_lokasisaya : 
			{  
				// Uses the last stored coordinates, which are still 0.0, 0.0 until a location
				// event has arrived.
				setelPosisiSaya(); 
				break;
			}
			default : return false;
		}
	    return true;
	}
	
	/**
	 * Only the instance coordinates are reset; the static navigation target and marker keep their
	 * values.
	 */
	@Override public void onDestroy()
	{
		super.onDestroy();
		try
		{
			// reset nilai lokasi
			latitude = 0.0;
			longitude = 0.0;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	// initialize clustering
	private void inisialisasiKlusterMaps()
	{
		// A new manager is created on each call, replacing the previous one; it becomes both the
		// marker-click and the camera-change listener, so it can recluster when the zoom changes.
		mClusterManager = new ClusterManager<>(this, map);
		ClusterRenderers clusterRenderers = new ClusterRenderers(this, map, mClusterManager);
		
		mClusterManager.setRenderer(clusterRenderers);
		map.setOnMarkerClickListener(mClusterManager);
		map.setOnCameraChangeListener(mClusterManager);
	}
	
	/*
	 * 566 : memuat titik posisi pengguna asal dimuat maps awal kali
	 * 567 : titik posisi pengguna berubah, bila pengguna berpindah */
	public void onEvent(MessageBusAktAkt messageBusAktAkt)
	{
		// Both known codes only refresh the coordinates and internet flag; any other code changes
		// nothing but still reaches the first-load check below.
		int kodepesan = messageBusAktAkt.getKode();
		    switch (kodepesan) 
		    {
		    	
		    	case Konstan.KODE_LOKASIAWAL :
		    	{
		    		ambilLokasiPenggunaAwal();
		    		break;
		    	}
		    	case Konstan.KODE_LOKASIBARU :
		    	{
		    		ambilLokasiPenggunaUpdate();
		    		break;
		    	}
		    }
		// Whatever the code, only the first event starts parsing, because parseJSONArrayLokasi
		// sets the flag at once.
		if(!isTelahTermuat)
		{
			// parsing json lintasan lokasi
			parseJSONArrayLokasi();
		}
	}
	
  // awal menangkap posisi pengguna, ambil lokasi lintang bujurnya
	private void ambilLokasiPenggunaAwal() 
	{
		// jika gps tercatat akan ambil lokasi sekarang
		latitude = getLatitudesaya();
		longitude = getLongitudesaya();
		// cek internet tersedia atau tidak
		isInternet = isInternet();
	}
	
  // saat posisi pengguna berubah
	private void ambilLokasiPenggunaUpdate() 
	{
		// jika gps tercatat akan ambil lokasi sekarang
		latitude = getLatitudesaya();
		longitude = getLongitudesaya();
		// cek internet tersedia atau tidak
		isInternet = isInternet();
	}
	
	// parsing json di background thread terpisah dari ui thread
	private void parseJSONArrayLokasi()
	{
		// Set before the background work starts, so events that arrive while parsing is still
		// running do not start a second parse.
		isTelahTermuat = true;
				
		Task.callInBackground(new Callable<Object>()
		{
			@Override
			public Object call() throws Exception
			{
				// Runs on a background thread; the UI-thread continuation below reads the field
				// afterwards.
				arraylistlokasi = mJsonparse.parseGsonArrListJSONLoksParcel(strjsonlintasan);
				return null;
			}
		}).continueWith(new Continuation<Object, Object>()
		{
			@Override
			public Object then(Task<Object> task) throws Exception 
			{
				// Bolts continueWith runs even when the background call threw; in that case the
				// list stays null and drawing is skipped, but the internet check below still
				// happens.
				if(arraylistlokasi != null)
				{
					setelPosisiPenggunaAwals();
				}
				// Uses the isInternet value stored by the event that triggered parsing.
				if(!isInternet)
				{
					tampilDialogPeta();
				}
				return null;
			}
		}, Task.UI_THREAD_EXECUTOR);
	}
  
  // menyetel posisi pengguna awal kali saat maps dibuka
  public void setelPosisiPenggunaAwals()
  {
	  // hapus titik marker sebelumnya, agar tidak terlihat lagi
	  map.clear();
	  
	  // A fresh list on each call, so items from an earlier build are not added twice.
	  mClustersList = new ArrayList<>();
	  
	  Task.callInBackground(new Callable<Object>()
	  {
			@Override
			public Object call() throws Exception
			{				
				  // lokasi khusus array lokasi tercatat
				  int panjangarraylokasi = arraylistlokasi.size();
				  for(int i = 0; i < panjangarraylokasi; i++)
				  {
					  LokasiTercatat daftarlokasititik = arraylistlokasi.get(i);
					  
					  // Coordinates are stored as text and converted here; a value that does not
					  // parse throws NumberFormatException and ends the loop early.
					  double latsetel = Double.valueOf(daftarlokasititik.getLatitudecatat());
					  double longsetel = Double.valueOf(daftarlokasititik.getLongitudecatat());					  					 
					  LatLng latLng = new LatLng(latsetel, longsetel);
					  
					  // For example, with posisilokasipilih 2 the third recorded point becomes the
					  // first camera target and, through the static fields, the navigation
					  // destination.
					  if(i == posisilokasipilih)
					  {
						  mLatLngAwal = latLng;
						  latitudenav = latsetel;
						  longitudenav = longsetel;
					  }
					  
					  ModelClusters modelClusters = new ModelClusters();
					  modelClusters.setLatLng(latLng);
					  modelClusters.setPosisimarker(i);
					  modelClusters.setNamalokasi("");
			  
					  mClustersList.add(modelClusters);
				  }		  
				return null;
			}
		}).continueWith(new Continuation<Object, Object>()
		{
			@Override
			public Object then(Task<Object> task) throws Exception 
			{
				// Clustering is set up only when at least one point was built; with an empty list
				// this call creates no manager.
				if (mClustersList.size() > 0)
				{
					inisialisasiKlusterMaps();
					mClusterManager.addItems(mClustersList);
					mClusterManager.cluster();
				}
				// pindahkan kamera posisi sekarang
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLngAwal, 17));
				// Marks point mode in the subtitle; gantiMapPolyLine and gantiMapTitik later
				// switch between the two subtitles.
				aksibar.setSubtitle(R.string.teks_lintasanjudulpeta_bentuktitik);
				return null;
			}
		}, Task.UI_THREAD_EXECUTOR);
  }
  
  // menyetel posisi peta garis pembentukan poliline
  public void gantiMapPolyLine()
  {
  	// hapus titik marker sebelumnya, agar tidak terlihat lagi
	map.clear();
	
	// Swapping the cluster manager for an empty listener stops reclustering on camera moves while
	// only the line is shown; gantiMapTitik puts the manager back.
	map.setOnCameraChangeListener(mCameraChangeListener);
	
	// atur polyline options saat nilai dan warna asal
	final PolylineOptions  polyopsi = new PolylineOptions().color(getResources().
		getColor(R.color.warnatekskartumenu)) .geodesic(true).width(7);
	  
	Task.callInBackground(new Callable<Object>()
	{
		@Override
		public Object call() throws Exception
		{				
			 
		  // lokasi khusus array lokasi tercatat
		  int panjangarraylokasi = arraylistlokasi.size();
		  for(int i = 0; i < panjangarraylokasi; i++)
		  {
			  LokasiTercatat daftarlokasipoly = arraylistlokasi.get(i);
			  double latsetel = Double.valueOf(daftarlokasipoly.getLatitudecatat());
			  double longsetel = Double.valueOf(daftarlokasipoly.getLongitudecatat());
			  LatLng kordinatawal = new LatLng(latsetel, longsetel);
			  polyopsi.add(kordinatawal);
		  }		  
			return null;
		}
	  }).continueWith(new Continuation<Object, Object>()
	  {
		 @Override
		 public Object then(Task<Object> task) throws Exception 
		 {
			 // The camera is not moved in line mode, so the view stays where the user left it.
			 map.addPolyline(polyopsi);
			 aksibar.setSubtitle(R.string.teks_lintasanjudulpeta_bentukgaris);
			return null;
		 }
	  }, Task.UI_THREAD_EXECUTOR);
  }
  
  // menyetel posisi peta titik marker cluster
  public void gantiMapTitik()
  {
	  // hapus titik marker sebelumnya, agar tidak terlihat lagi
	  map.clear();
	  
	  // Re-hooks the existing manager at once; when there are points, inisialisasiKlusterMaps
	  // below replaces it with a new manager that takes over both listeners.
	  map.setOnCameraChangeListener(mClusterManager);
	  
	  mClustersList = new ArrayList<>();
	  
	  Task.callInBackground(new Callable<Object>()
	  {
			@Override
			public Object call() throws Exception
			{				
				  // lokasi khusus array lokasi tercatat
				  int panjangarraylokasi = arraylistlokasi.size();
				  for(int i = 0; i < panjangarraylokasi; i++)
				  {
					  LokasiTercatat daftarlokasititik = arraylistlokasi.get(i);
					  
					  double latsetel = Double.valueOf(daftarlokasititik.getLatitudecatat());
					  double longsetel = Double.valueOf(daftarlokasititik.getLongitudecatat());					  					 
					  LatLng latLng = new LatLng(latsetel, longsetel);
					  
					  // Only the camera target is taken here; the navigation destination set at
					  // first load is left unchanged.
					  if(i == posisilokasipilih)
					  {
						  mLatLngTitik = latLng;
					  }
					  
					  ModelClusters modelClusters = new ModelClusters();
					  modelClusters.setLatLng(latLng);
					  modelClusters.setPosisimarker(i);
					  modelClusters.setNamalokasi("");
			  
					  mClustersList.add(modelClusters);
				  }		  
				return null;
			}
		}).continueWith(new Continuation<Object, Object>()
		{
			@Override
			public Object then(Task<Object> task) throws Exception 
			{
				if (mClustersList.size() > 0)
				{
					inisialisasiKlusterMaps();
					mClusterManager.addItems(mClustersList);
					mClusterManager.cluster();
				}
				// pindahkan kamera posisi sekarang
				if (mLatLngTitik != null)
				{
					// Skipped when the selected index matched no point, so the camera then stays
					// where it was.
					map.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLngTitik, 17));
				}
				aksibar.setSubtitle(R.string.teks_lintasanjudulpeta_bentuktitik);
				return null;
			}
		}, Task.UI_THREAD_EXECUTOR);
  }
  
  // menyetel hybrid map type satellite
  public void gantiMapSatelit()
  {
	// Hybrid shows satellite imagery with roads and labels; any exception, such as a map that is
	// still null, is printed and ignored.
	try
	{
  	  // setel tipe peta topologi hybrid bisa : hybrid, satelite, terrain, none, normal
      map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
	}
	catch (Exception ex)
	{
	  ex.printStackTrace();
	}  
  }
  
  // menyetel maps normal map type peta
  public void gantiMapPeta()
  {
    // Switches back to the plain road map; drawn markers or lines stay, because the map is not
    // cleared.
    try
    {
   	 // setel tipe peta topologi normal bisa : hybrid, satelite, terrain, none, normal
     map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }
	catch (Exception ex)
	{
	 ex.printStackTrace();
	}
  }
  
  // menyetel marker posisi pengguna terkini
  public void setelPosisiSaya()
  {
  	// jika sebelumya pernah save titik lokasi, akan dihapus terlebih dahulu
  	if(markersaya != null)
  	{
  		// Removes only the marker from the previous call, so this method leaves at most one marker
  		// of its own on the map.
  		markersaya.remove();
  	}

  	// Before the first location event both values are still 0.0, so the marker and the camera go
  	// to 0,0.
  	LatLng kordinat = new LatLng(latitude, longitude);

  	// posisi kamera ke lokasi pengguna
  	CameraPosition posisikameraawal = new CameraPosition.Builder().target(kordinat)
  			.zoom(17).bearing(0).tilt(0).build();
  	
  	MarkerOptions markeropsi = new MarkerOptions().position(kordinat).title(strposisisaya);
  	markersaya = map.addMarker(markeropsi);
  	// The info window is opened right away, so the title shows without a tap.
  	markersaya.showInfoWindow();
  	map.animateCamera(CameraUpdateFactory.newCameraPosition(posisikameraawal));
  }  
  
  // navigasi arah titik tujuan google maps
  public void navigasiKeTitikGoogleMaps()
  {
      // memulai navigasi GPS lokasi set posisi tujuan
	  posisipengguna = String.valueOf(latitude) + ","
			+ String.valueOf(longitude);
	  
	  // The destination is the selected track point saved at first load; for example, latitude
	  // -6.2 and longitude 106.8 give the text -6.2,106.8.
	  posisitujuan = String.valueOf(latitudenav) + ","
			+ String.valueOf(longitudenav);
         
    // set params
    alamatURLmap = "http://maps.google.com/maps?"
    		+ "saddr=" + posisipengguna + "&daddr=" + posisitujuan + "&mode=driving";
    // Targets the Maps app activity directly; if starting it throws, for example because that app
    // is missing, the plain intent with the same URI lets any handler open the link.
    intentmap = new Intent(Intent.ACTION_VIEW);
    intentmap.setData(Uri.parse(alamatURLmap));
    intentmap.setClassName("com.google.android.apps.maps",
                   "com.google.android.maps.MapsActivity");
    intentmapbatal = new Intent(Intent.ACTION_VIEW);
    intentmapbatal.setData(Uri.parse(alamatURLmap));
    try 
    {
        // memulai google maps navigasi
        startActivity(intentmap);
    } 
    catch (Exception ex) 
    {
    	ex.printStackTrace();
        // batal start navigasi
    	startActivity(intentmapbatal);    	
    }
  }
 
  // dialog popup opsi tampilan peta
  private void tampilDialogOpsi()
  {
	  // panggilan seperti dengan fragment lainnya
	  ft = getSupportFragmentManager().beginTransaction();
      // popup dialog
	  dialogGantimaps = new DialogGantiMaps();
	  // A new dialog and transaction are created on each call; show commits the transaction.
	  dialogGantimaps.show(ft, "dialog opsi map");  	
  }
  
  // tampilkan dialog jika internet tidak tersedia
  private void tampilDialogPeta()
  {
   // panggilan seperti dengan fragment lainnya
   ft = getSupportFragmentManager().beginTransaction();
   // popup dialog
   dialogNoGpsinternet = new DialogNoGPSInternet();
   // Shown at most once per screen, after the first parse, when no internet was detected.
   dialogNoGpsinternet.show(ft, "dialog map tidak internet");  	
  }
  
  // method kelas opsi pilihan
  public void opsiPetaPilihanKlik(int posisi)
  {
	  // Values outside 0 to 4 are ignored. Values 0 and 1 change only the map type and keep what
	  // is drawn; 2 and 3 clear the map and redraw from the parsed list.
	  switch (posisi)
	  {
	    	case 0 :
	    	{
	    		gantiMapSatelit();
	    		break;
	    	}
	    	case 1 :
	    	{
	    		gantiMapPeta();
	    		break;
	    	}
	    	case 2 :
	    	{
	    		gantiMapPolyLine();
	    		break;
	    	}
	    	case 3:
	    	{
	    		gantiMapTitik();
	    		break;
	    	}
	    	case 4:
	    	{
	    		navigasiKeTitikGoogleMaps();
	    		break;
	    	}
	    }	  
  }
  
  OnMapReadyCallback mOnMapReadyCallback = new OnMapReadyCallback()
  {
		@Override
		public void onMapReady(GoogleMap googleMap)
		{
			// The map must be stored before cekPermissionLokasiAmbilLoks runs, because the event
			// handling that follows draws on it.
			map = googleMap;
			map.getUiSettings().setCompassEnabled(true);
			map.getUiSettings().setZoomControlsEnabled(true);
			map.setIndoorEnabled(true);
			
			cekPermissionLokasiAmbilLoks();
		}
  };
  
  // listener kamera kosong untuk mode garis polyline
  GoogleMap.OnCameraChangeListener mCameraChangeListener = new GoogleMap.OnCameraChangeListener()
  {
	  // Does nothing, so camera moves in line mode cause no reclustering.
	  @Override
	  public void onCameraChange(CameraPosition cameraPosition)
	  {
	  }
  };
  
  // munculkan menu action
  private void munculMenuAction(Context context)
  {
	  // Uses reflection to set the private sHasPermanentMenuKey flag of ViewConfiguration to
	  // false, so the action bar acts as if there were no hardware menu key and shows the overflow
	  // button; any failure is printed and ignored.
	  try
	  {
		ViewConfiguration config = ViewConfiguration.get(context);
		Field menuKey = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
		if(menuKey != null)
		{
			menuKey.setAccessible(true);
			menuKey.setBoolean(config, false);
		}
	  }
	  catch (Exception ex)
	  {
		  ex.printStackTrace();
	  }
  }
  
  /**
   * Draws each single point with a numbered title and picks its icon by whether it is the selected
   * point; clusters keep the default look.
   */
  protected class ClusterRenderers extends DefaultClusterRenderer<ModelClusters>
  {
	  public ClusterRenderers (Context context, GoogleMap map,
			  ClusterManager<ModelClusters> clusterManager)
	  {
		  super(context, map, clusterManager);
	  }
	  
	  @Override protected void onBeforeClusterItemRendered(ModelClusters item,
			  MarkerOptions markerOptions)
	  {
		  super.onBeforeClusterItemRendered(item, markerOptions);
		  
		  int posisimarker = item.getPosisimarker();
		  
		  // Titles count from 1, so index 0 gets the prefix followed by 1; the selected point
		  // differs from the others only by its icon.
		  if(posisimarker == posisilokasipilih)
		  {
			  markerOptions.title(strposisisekarang + " " + (posisimarker+1))
			  	   .icon(BitmapDescriptorFactory
			  			 .fromResource(R.drawable.ikon_titiklokasipilih));
		  }
		  else
		  {
			  markerOptions.title(strposisisekarang + " " + (posisimarker+1))
			  	   .icon(BitmapDescriptorFactory
			  			 .fromResource(R.drawable.ikon_titiklokasi));
		  }
	  }
	  
	    /**
	     * Passes straight through to the default renderer, as do the two overrides below.
	     */
	    @Override
		  protected void onBeforeClusterRendered(Cluster<ModelClusters> cluster, MarkerOptions markerOptions)
		  {
		      super.onBeforeClusterRendered(cluster, markerOptions);
		  }
	    
	    @Override protected void onClusterRendered(Cluster<ModelClusters> cluster, Marker marker)
	    {
	    	super.onClusterRendered(cluster, marker);
	    }
	    
	    @Override protected void onClusterItemRendered(ModelClusters clusterItem, Marker marker)
	    {
	    	super.onClusterItemRendered(clusterItem, marker);
	    	
	    }
  }
}
