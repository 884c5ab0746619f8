/*
 * An abstract activity base that checks location permission, connects a Google Play services
 * location client and reports every outcome as an integer code posted on the default EventBus. A
 * subclass calls cekPermissionLokasiAmbilLoks (or cekPermissionUntukLokasi to check permission
 * only). Once permission is held, sambungPlayServiceLokasi builds and connects the client.
 * onConnected reads the last known location and publishes KODE_LOKASIAWAL, then
 * cekGpsInternetAPILoc checks connectivity and registers ListenerLokasi, whose updates publish
 * KODE_LOKASIBARU. The latest coordinates sit in shared fields read through getters, and
 * hentikanListenerLokasi removes updates and disconnects.
 */
package ixdalor.jejak.aktivitas;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import de.greenrobot.event.EventBus;

import ixdalor.jejak.Konstan;
import ixdalor.jejak.R;
import ixdalor.jejak.dialog.DialogGagalGpsLokasi;
import ixdalor.jejak.dialog.DialogMintaAksesLoks;
import ixdalor.jejak.modelbus.MessageBusAktAkt;
import ixdalor.jejak.parseran.CekGPSNet;
import ixdalor.jejak.parseran.GoogleLocationApiKlien;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public abstract class BaseActivityLocationPlayService extends AppCompatActivity {

    /**
     * Null until sambungPlayServiceLokasi runs, and each call of that method replaces it with a
     * new client. The callbacks below and cekGpsInternetAPILoc use it directly, so they assume a
     * client has been built.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * The four connectivity flags are refreshed together by cekGpsInternetAPILoc from CekGPSNet;
     * isInternet alone is also refreshed by cekInternet.
     */
    private boolean isInternet = false;
    private boolean isNetworkNyala = false;
    private boolean isGPSNyala = false;
    private boolean isNetworkGPS = false;
    private CekGPSNet cekGpsNet = null;
    /**
     * Starts as the last known location taken in onConnected, then follows listener updates
     * through updateDataLokasi.
     */
    private Location lokasisaya;
    /**
     * Coordinates stay 0 until the first non-null location arrives.
     */
    private double latitudesaya = 0;
    private double longitudesaya = 0;
    private ListenerLokasi lokasilistenerGps = null;
    /**
     * Set by the permission checks and by onRequestPermissionsResult; updateDataLokasi and
     * hentikanListenerLokasi only touch the listener while it is true.
     */
    private boolean isPemissionLokasiOK = false;

    //variabel menuntun options
    private boolean mResolvingError = false;
    /**
     * One request code serves startResolutionForResult, the Play services error dialog and
     * onActivityResult, so all three resolution paths meet in the same place.
     */
    private static final int REQUEST_RESOLVE_ERROR = 1001;
    private static final String DIALOG_ERROR = "dialog_error";

    /**
     * Copies each non-null fix into its own fields and then calls the outer updateDataLokasi. That
     * method reads the fix back through getLocation, so setLocation must run before it.
     */
    protected class ListenerLokasi implements LocationListener {

        public Location location;
        public double latitudes = 0;
        public double longitudes = 0;

        public ListenerLokasi() {}

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                latitudes = location.getLatitude();
                longitudes = location.getLongitude();
                setLocation(location);
                setLatitudes(latitudes);
                setLongitudes(longitudes);
                updateDataLokasi();
            }
        }

        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public double getLatitudes() {
            return latitudes;
        }

        public void setLatitudes(double latitudes) {
            this.latitudes = latitudes;
        }

        public double getLongitudes() {
            return longitudes;
        }

        public void setLongitudes(double longitudes) {
            this.longitudes = longitudes;
        }
    }

    /**
     * Callbacks for the client built in sambungPlayServiceLokasi.
     */
    GoogleApiClient.ConnectionCallbacks mConnectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {

        @Override
        public void onConnected(@Nullable Bundle bundle) {
            //berisi last location nya
            lokasisaya = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            // getLastLocation yields null when no provider has a fix yet; then only the log runs,
            // but cekGpsInternetAPILoc still follows, so live updates are still requested.
            if (lokasisaya != null) {
                cekInternet();
                ambilKordinatLokasiAwal(lokasisaya);
                Log.w("API LOC", "API LOKASI TERSAMBUNG DAN AMBIL LOKASI");
            } else {
                Log.w("LOKASI TIDAK AKTIF", "LOKASI TIDAK AKTIF , GPS/NETWORK PROVIDER MATI");
            }
            // Runs only after connecting, because requestLocationUpdates needs a connected client.
            cekGpsInternetAPILoc();
        }

        @Override
        public void onConnectionSuspended(int i) {
            Log.w("API LOC", "API LOKASI SUSPENDS");
            // Reconnects at once after a suspension without resetting any state.
            mGoogleApiClient.connect(); //SAMBUNGKAN kembali otomatis
        }
    };

    GoogleApiClient.OnConnectionFailedListener mOnConnectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
            Log.w("API LOC", "API LOKASI GAGAL FAILED");
            // While a resolution or error dialog is pending, later failures are only logged. The
            // guard is cleared in onActivityResult or onDialogDismissed.
            if (mResolvingError) {
                Log.w("API LOC", "ERROR SUDAH DIATASI");
            } else if (connectionResult.hasResolution()) {
                try {
                    mResolvingError = true;
                    connectionResult.startResolutionForResult(BaseActivityLocationPlayService.this, REQUEST_RESOLVE_ERROR);
                } catch (Exception e) {
                    // mResolvingError was already set true above, so after this retry any further
                    // failures are only logged until the guard is cleared.
                    mGoogleApiClient.connect(); //SAMBUNGKAN KEMBALI OTOMATIS
                }
            } else {
                // With no resolution available, Play services shows its own error dialog; its
                // dismissal clears the guard through onDialogDismissed.
                showErrorDialog(connectionResult.getErrorCode());
                mResolvingError = true;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Checks permission without connecting anything. When either permission is held it posts
     * KODE_IJINLOKASIOK; otherwise it shows the rationale dialog tagged with
     * REQUEST_CODE_PERMISILOKASI.
     */
    public void cekPermissionUntukLokasi() {
        Log.w("CEK PERMISI", "CEK PERMISI LOKASI AJA SEBELUM JALAN");

        int intKodeFineLokasiOK = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int intkodeCoarseLokOK = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Either permission is enough: the request counts as missing only when fine and coarse are
        // both denied.
        if (intKodeFineLokasiOK != PERMISSION_GRANTED && intkodeCoarseLokOK != PERMISSION_GRANTED) {
            // Both branches show the same dialog with the same code; only the else branch also
            // clears the permission flag.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    && ActivityCompat.shouldShowRequestPermissionRationale
                    (this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                Log.w("CEK RASIONAL", "CEK PERMISI RASIONAL true");
                tampilDialogLokasiRasional(Konstan.REQUEST_CODE_PERMISILOKASI);
            } else {
                isPemissionLokasiOK = false;
                tampilDialogLokasiRasional(Konstan.REQUEST_CODE_PERMISILOKASI);
                Log.w("CEK RASIONAL", "CEK PERMISI RASIONAL false");
            }
        } else {
            isPemissionLokasiOK = true;
            kirimPesanLokasiJalanOK(Konstan.KODE_IJINLOKASIOK); //kode lokasi ok
        }
    }

    /**
     * Same check as cekPermissionUntukLokasi, but when permission is held it connects the location
     * client. When permission is missing it shows the dialog tagged with REQUEST_CODE_LOCATION.
     */
    public void cekPermissionLokasiAmbilLoks() {
        Log.w("CEK PERMISI", "CEK PERMISI DULU SEBELUM JALAN");
        int intKodeFineLokasiOK = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int intkodeCoarseLokOK = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        if (intKodeFineLokasiOK != PERMISSION_GRANTED && intkodeCoarseLokOK != PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    && ActivityCompat.shouldShowRequestPermissionRationale
                    (this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                Log.w("CEK RASIONAL", "CEK PERMISI RASIONAL true");
                //jelaskan disini alasanya lokasi
                tampilDialogLokasiRasional(Konstan.REQUEST_CODE_LOCATION);
            } else {
                isPemissionLokasiOK = false;
                tampilDialogLokasiRasional(Konstan.REQUEST_CODE_LOCATION);
                Log.w("CEK RASIONAL", "CEK PERMISI RASIONAL false");
            }
        } else {
            isPemissionLokasiOK = true;
            sambungPlayServiceLokasi();
        }
    }

    /**
     * Asks for fine and coarse together; koderequest picks which case of
     * onRequestPermissionsResult handles the answer.
     */
    public void mintaLokasi(int koderequest) {
        String[] permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        ActivityCompat.requestPermissions(this, permission, koderequest);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case Konstan.REQUEST_CODE_LOCATION: { //request Lokasi
                // Only grantResults[0] is read, which is fine location given the order used in
                // mintaLokasi. An empty array, as returned for an interrupted request, counts as
                // denied.
                isPemissionLokasiOK = (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED);
                Log.w("LOG REQUEST", "LOG REQUEST KODE LOKASI " + isPemissionLokasiOK);
                if (isPemissionLokasiOK) {
                    sambungPlayServiceLokasi();
                } else {
                    Toast.makeText(this, "Aplikasi memerlukan akses lokasi", Toast.LENGTH_SHORT).show();
                }
            }
            break;

            case Konstan.REQUEST_CODE_PERMISILOKASI: { //request Lokasi
                // Unlike the case above, this path never connects; it only posts
                // KODE_IJINLOKASIGAGAL or KODE_IJINLOKASIOK for subscribers to act on.
                isPemissionLokasiOK = (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED);
                Log.w("LOG REQUEST", "LOG REQUEST KODE LOKASI AJA " + isPemissionLokasiOK);
                if (!isPemissionLokasiOK) {
                    Toast.makeText(this, R.string.teks_isimintalokasi, Toast.LENGTH_SHORT).show();
                    kirimPesanLokasiJalanOK(Konstan.KODE_IJINLOKASIGAGAL); //kode lokasi gagal dan minta permissionnya
                } else {
                    kirimPesanLokasiJalanOK(Konstan.KODE_IJINLOKASIOK); //kode lokasi ok
                }
            }
            break;
        }
    }

    /**
     * Builds a fresh client bound to this activity's callbacks and starts connecting it.
     */
    public void sambungPlayServiceLokasi() {
        mGoogleApiClient = GoogleLocationApiKlien.getLocationClient
                (this, mConnectionCallbacks, mOnConnectionFailedListener);
        Log.w("API LOC", "API LOC SERVICE DISAMBUNGKAN");
        jalanLocationServiceAPI();
    }

    public void jalanLocationServiceAPI() {
        // Skips connect when there is no client or it is already connected; a client that is still
        // connecting is asked again.
        if (mGoogleApiClient != null && ! mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }
    }

    public void matikanGoogleApiKlien() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    /* Creates a dialog for an error message */
    private void showErrorDialog(int errorCode) {
        // Create a fragment for the error dialog
        ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
        // Pass the error that should be displayed
        Bundle args = new Bundle();
        // The code travels in the fragment arguments, so it survives the dialog being recreated.
        args.putInt(DIALOG_ERROR, errorCode);
        dialogFragment.setArguments(args);
        dialogFragment.show(getSupportFragmentManager(), "errordialog");
    }

    /* Called from ErrorDialogFragment when the dialog is dismissed. */
    public void onDialogDismissed() {
        // Reopens the failure handler for new resolution attempts.
        mResolvingError = false;
    }

    /* A fragment to display an error dialog */
    public static class ErrorDialogFragment extends DialogFragment {
        public ErrorDialogFragment() {}

        @Override
        @NonNull
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Get the error code and retrieve the appropriate dialog
            int errorCode = this.getArguments().getInt(DIALOG_ERROR);
            // The dialog reports back with REQUEST_RESOLVE_ERROR, so its result lands in
            // onActivityResult.
            return GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), errorCode, REQUEST_RESOLVE_ERROR);
        }

        /**
         * Casts the host activity, so this fragment must be shown from a subclass of this class.
         */
        @Override
        public void onDismiss(DialogInterface dialog) {
            ((BaseActivityLocationPlayService) getActivity()).onDialogDismissed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The guard is cleared for every result of a resolution. Reconnection happens only on
        // RESULT_OK and only if the client is neither connecting nor connected, which avoids a
        // duplicate connect.
        if (requestCode == REQUEST_RESOLVE_ERROR) {
            mResolvingError = false;
            if (resultCode == Activity.RESULT_OK) {
                // Make sure the app is not already connected or attempting to connect
                if (! mGoogleApiClient.isConnecting() && ! mGoogleApiClient.isConnected()) {
                    Log.w("API LOC", "SAMBUNG ULANG API SERVICE");
                    mGoogleApiClient.connect();
                }
            }
        }
    }

    //method untuk cek koneksi
    public void cekGpsInternetAPILoc() {
        //cek gps internet
        lokasilistenerGps = new ListenerLokasi();
        // Each call creates a fresh listener and overwrites the field, so hentikanListenerLokasi
        // can only remove the listener from the most recent call.
        cekGpsNet = new CekGPSNet(this);

        //untuk gps status
        isInternet = cekGpsNet.cekStatusInternet();
        isNetworkNyala = cekGpsNet.cekStatusNetworkGSM();
        isGPSNyala = cekGpsNet.cekStatusGPS();
        isNetworkGPS = cekGpsNet.cekStatusNetwork();

        Log.w("STATUS KONEKSI BASE", "INTERNET " + isInternet
                + " NETWORK " + isNetworkNyala + " NETWORK GPS " + isNetworkGPS
                + " STATUS GPS " + isGPSNyala);

        // Updates are requested when the network location provider is on and either internet or
        // the GSM network is up. For example internet true, GSM false and network provider true
        // requests updates. isGPSNyala is only logged.
        if ((isInternet && isNetworkGPS) || (isNetworkNyala && isNetworkGPS)) {
            LocationRequest locationRequestGps = GoogleLocationApiKlien.getLocationGPSReq();
            LocationServices.FusedLocationApi.requestLocationUpdates
                    (mGoogleApiClient, locationRequestGps, lokasilistenerGps);
        }
        //jika keduanya tidak di aktifkan tampilkan dialog
        if ((isInternet || isNetworkNyala) && isNetworkGPS) {
            return;
        }
        tampilDialogGagalLokasi();
    }

    public void tampilDialogGagalLokasi() {
        // The failure dialog is made non-cancelable, so it closes only through its own controls.
        DialogGagalGpsLokasi dialogGagalGpsLokasi = new DialogGagalGpsLokasi();
        FragmentTransaction fts = getSupportFragmentManager().beginTransaction();
        dialogGagalGpsLokasi.show(fts, "dialog gagal lokasi");
        dialogGagalGpsLokasi.setCancelable(false);
    }

    private void tampilDialogLokasiRasional(int kodelokasi) {
        // The request code is carried in the dialog arguments under TAG_INTENT_REQUESTLOKASI, and
        // the dialog cannot be cancelled by back or an outside tap.
        Bundle bundle = new Bundle();
        bundle.putInt(Konstan.TAG_INTENT_REQUESTLOKASI, kodelokasi);
        DialogMintaAksesLoks dialogMintaAksesLoks = new DialogMintaAksesLoks();
        FragmentTransaction fts = getSupportFragmentManager().beginTransaction();
        dialogMintaAksesLoks.setCancelable(false);
        dialogMintaAksesLoks.setArguments(bundle);
        dialogMintaAksesLoks.show(fts, "dialog minta lokasi rasional");
    }

    /**
     * When the permission flag is false, lokasisaya keeps its previous value and that value is
     * published again if it is non-null.
     */
    private void updateDataLokasi() {
        if (isPemissionLokasiOK) {
            lokasisaya = lokasilistenerGps.getLocation();
        }
        if (lokasisaya != null) {
            cekInternet();
            ambilKordinatLokasiSekarang(lokasisaya);
        }
    }

    /**
     * Publishes KODE_LOKASIAWAL; the copying is the same as in ambilKordinatLokasiSekarang, and
     * the two differ only in the code posted.
     */
    private void ambilKordinatLokasiAwal(Location location) {
        if (location != null) {
            latitudesaya = location.getLatitude();
            longitudesaya = location.getLongitude();
            kirimPesanLokasiJalanOK(Konstan.KODE_LOKASIAWAL);
        }
    }

    private void ambilKordinatLokasiSekarang(Location location) {
        if (location != null) {
            latitudesaya = location.getLatitude();
            longitudesaya = location.getLongitude();
            kirimPesanLokasiJalanOK(Konstan.KODE_LOKASIBARU);
        }
    }

    /**
     * Listener removal is attempted only when permission is flagged, and any exception is printed
     * rather than thrown.
     */
    public void hentikanListenerLokasi() {
        if (isPemissionLokasiOK) {
            try {
                if (lokasilistenerGps != null)
                    LocationServices.FusedLocationApi.removeLocationUpdates
                            (mGoogleApiClient, lokasilistenerGps);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Kept in a separate try so the disconnect is still attempted when listener removal
        // failed.
        try {
            matikanGoogleApiKlien();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * @return the latitudesaya
     */
    public double getLatitudesaya() {
        return latitudesaya;
    }

    /**
     * @return the longitudesaya
     */
    public double getLongitudesaya() {
        return longitudesaya;
    }

    /**
     * @return the lokasisaya
     */
    public Location getLokasisaya() {
        return lokasisaya;
    }

    /**
     * @param isInternet the isInternet to set
     */
    public void setIsInternet(boolean isInternet) {
        this.isInternet = isInternet;
    }

    public boolean isInternet() {
        return isInternet;
    }

    /**
     * Every notification in this class goes through here; subscribers tell the events apart only
     * by the integer code in MessageBusAktAkt.
     */
    private void kirimPesanLokasiJalanOK(int kodepesans) {
        MessageBusAktAkt messageBusAktAkt = new MessageBusAktAkt();
        messageBusAktAkt.setKode(kodepesans);
        EventBus.getDefault().post(messageBusAktAkt);
    }

    /**
     * Refreshes only the internet flag, leaving the other connectivity flags as
     * cekGpsInternetAPILoc last set them.
     */
    public void cekInternet() {
        CekGPSNet cekinternet = new CekGPSNet(this);
        isInternet = cekinternet.cekStatusInternet();
        setIsInternet(isInternet);
    }
}
