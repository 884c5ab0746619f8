/*
 * Answers four yes-or-no questions about the device from Android system services: any active
 * connected network, a connected mobile network, and whether the GPS and network location
 * providers are enabled. Every method fetches its service anew at call time, so each answer is the
 * state at that moment and nothing is cached.
 */
package ixdalor.jejak.parseran;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Memeriksa status internet, jaringan seluler, GPS dan lokasi jaringan dari layanan sistem.
 */
public class CekGPSNet {

    /**
     * Held for this object's whole life and used only to look up system services.
     */
    private Context mContext;

    public CekGPSNet(Context context) {
        mContext = context;
    }

    //ada jaringan aktif yang tersambung
    public boolean cekStatusInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, which counts as no internet;
        // a network still connecting also returns false.
        return networkInfo != null && networkInfo.isConnected();
    }

    //jaringan seluler (GSM) tersambung
    public boolean cekStatusNetworkGSM() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // null when the device has no mobile network type at all, which is treated as not
        // connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    //penyedia lokasi GPS nyala
    public boolean cekStatusGPS() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // True when the provider is switched on in settings, even if no fix has been received yet.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    //penyedia lokasi jaringan nyala
    public boolean cekStatusNetwork() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
