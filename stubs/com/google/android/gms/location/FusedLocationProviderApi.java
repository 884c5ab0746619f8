// Stand-in for Google Play services (location) so the app runs under Robolectric; not the real library.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands location calls on to the framework LocationManager of the client's Context. High accuracy
 * requests use both the GPS and the network provider, every other priority the network provider
 * alone. Fixes arrive on the main looper. Every call needs a connected client.
 */
public class FusedLocationProviderApi {

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    /** The framework listeners, one per provider, registered for each app listener. */
    private final Map<LocationListener, List<Forwarder>> forwarders = new HashMap<>();

    FusedLocationProviderApi() {
    }

    /**
     * The newest (by getTime) last known fix among the enabled GPS and network providers, or null
     * if there is none.
     */
    public Location getLastLocation(GoogleApiClient client) {
        LocationManager manager = locationManager(client);
        Location newest = null;
        for (String provider : PROVIDERS) {
            if (!manager.isProviderEnabled(provider)) {
                continue;
            }
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    /**
     * Registers the listener with the LocationManager, once per provider, using the request's
     * interval and smallest displacement. Requesting again with the same listener replaces its
     * earlier request.
     */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                       LocationListener listener) {
        LocationManager manager = locationManager(client);
        removeLocationUpdates(client, listener);
        String[] providers = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? PROVIDERS
                : new String[]{LocationManager.NETWORK_PROVIDER};
        List<Forwarder> registered = new ArrayList<>();
        for (String provider : providers) {
            Forwarder forwarder = new Forwarder(manager, listener);
            manager.requestLocationUpdates(provider, request.getInterval(),
                    request.getSmallestDisplacement(), forwarder, Looper.getMainLooper());
            registered.add(forwarder);
        }
        forwarders.put(listener, registered);
    }

    /**
     * Unregisters the listener from every provider; does nothing for a listener that is not
     * registered.
     */
    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        checkConnected(client);
        List<Forwarder> registered = forwarders.remove(listener);
        if (registered != null) {
            for (Forwarder forwarder : registered) {
                forwarder.manager.removeUpdates(forwarder);
            }
        }
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        checkConnected(client);
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private static void checkConnected(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }

    /**
     * Passes framework fixes to the app's listener. The provider callbacks keep the framework's
     * empty defaults (API 30 and up).
     */
    private static final class Forwarder implements android.location.LocationListener {

        final LocationManager manager;
        final LocationListener listener;

        Forwarder(LocationManager manager, LocationListener listener) {
            this.manager = manager;
            this.listener = listener;
        }

        @Override
        public void onLocationChanged(Location location) {
            listener.onLocationChanged(location);
        }
    }
}
