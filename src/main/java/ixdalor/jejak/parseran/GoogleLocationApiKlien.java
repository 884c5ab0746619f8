/*
 * Builds a GoogleApiClient wired with the caller's callbacks and the LocationServices API, plus
 * four LocationRequest presets that differ in interval, priority and minimum displacement. The two
 * plain presets ask for an update every 60 s, no faster than every 30 s, after at least 5 m of
 * movement; the two Service presets update faster and need 10 m. Each method returns a new object,
 * so a caller may adjust a request without affecting others.
 */
package ixdalor.jejak.parseran;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class GoogleLocationApiKlien {

    /**
     * Returns an unconnected client; the caller must connect it and receives results through the
     * callbacks passed in. Synchronized on the class, so concurrent builds run one at a time.
     */
    public static synchronized GoogleApiClient getLocationClient(Context context,
                                                                 GoogleApiClient.ConnectionCallbacks callbacks,
                                                                 GoogleApiClient.OnConnectionFailedListener failedListener){
        GoogleApiClient.Builder googleapiclientbuilder = new GoogleApiClient.Builder(context);
        googleapiclientbuilder.addConnectionCallbacks(callbacks);
        googleapiclientbuilder.addOnConnectionFailedListener(failedListener);
        googleapiclientbuilder.addApi(LocationServices.API);
        return  googleapiclientbuilder.build();
    }


    public static LocationRequest getLocationNetworkReq(){
        LocationRequest locationRequestNetw=new LocationRequest();
        locationRequestNetw.setInterval(60000);
        locationRequestNetw.setFastestInterval(30000);
        locationRequestNetw.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequestNetw.setSmallestDisplacement(5);
        return locationRequestNetw;
    }


    public static LocationRequest getLocationGPSReq(){
        LocationRequest locationRequestGps=new LocationRequest();
        locationRequestGps.setInterval(60000);
        locationRequestGps.setFastestInterval(30000);
        locationRequestGps.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequestGps.setSmallestDisplacement(5);
        return locationRequestGps;
    }


    public static LocationRequest getLocationNetworkReqService(){
        LocationRequest locationRequestNetw=new LocationRequest();
        // 15 s desired and 8 s fastest interval at balanced priority, against 10 s and 5 s at high
        // accuracy in getLocationGPSReqService.
        locationRequestNetw.setInterval(15000);
        locationRequestNetw.setFastestInterval(8000);
        locationRequestNetw.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequestNetw.setSmallestDisplacement(10); // jarak minimal dalam meter...
        return locationRequestNetw;
    }


    public static LocationRequest getLocationGPSReqService(){
        LocationRequest locationRequestGps=new LocationRequest();
        locationRequestGps.setInterval(10000);
        locationRequestGps.setFastestInterval(5000);
        locationRequestGps.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequestGps.setSmallestDisplacement(10);
        return locationRequestGps;
    }

}
