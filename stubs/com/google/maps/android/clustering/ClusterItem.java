// Stand-in for the Google Maps clustering utility (with Play services maps) so the app runs under Robolectric; not the real library.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

/**
 * Something the ClusterManager puts on the map.
 */
public interface ClusterItem {
    LatLng getPosition();
}
