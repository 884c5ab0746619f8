// Stand-in for the Google Maps clustering utility (with Play services maps) so the app runs under Robolectric; not the real library.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

/**
 * A group of items shown together.
 */
public interface Cluster<T extends ClusterItem> {

    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
