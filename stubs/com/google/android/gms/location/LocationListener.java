// Stand-in for Google Play services (location) so the app runs under Robolectric; not the real library.
package com.google.android.gms.location;

import android.location.Location;

/**
 * Receives fixes requested through FusedLocationProviderApi.
 */
public interface LocationListener {
    void onLocationChanged(Location location);
}
