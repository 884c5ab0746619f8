// Stand-in for the Google Maps clustering utility (with Play services maps) so the app runs under Robolectric; not the real library.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Draws every item of every cluster as its own marker: options at the item's position go through
 * onBeforeClusterItemRendered, the marker is added to the map, then onClusterItemRendered is
 * called. The markers drawn the previous time are removed first. The cluster hooks are there for
 * subclasses but are not called, since nothing is drawn as a group.
 */
public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {

    private final GoogleMap map;
    private final List<Marker> markers = new ArrayList<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        for (Cluster<T> cluster : clusters) {
            for (T item : cluster.getItems()) {
                MarkerOptions options = new MarkerOptions().position(item.getPosition());
                onBeforeClusterItemRendered(item, options);
                Marker marker = map.addMarker(options);
                markers.add(marker);
                onClusterItemRendered(item, marker);
            }
        }
    }

    /** Called before an item's marker is added; subclasses set title and icon here. */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    /** Called before a cluster's marker would be added. */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    /** Called after an item's marker was added. */
    protected void onClusterItemRendered(T clusterItem, Marker marker) {
    }

    /** Called after a cluster's marker would be added. */
    protected void onClusterRendered(Cluster<T> cluster, Marker marker) {
    }
}
