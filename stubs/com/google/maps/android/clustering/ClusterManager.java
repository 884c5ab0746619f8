// Stand-in for the Google Maps clustering utility (with Play services maps) so the app runs under Robolectric; not the real library.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds items and has its renderer draw them. This stand-in does no grouping by distance: each
 * item is its own one-item cluster, and cluster() runs at once on the calling thread. Set as the
 * map's camera listener, it clusters again when the zoom level changes.
 */
public class ClusterManager<T extends ClusterItem>
        implements GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraChangeListener {

    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private ClusterRenderer<T> renderer;
    private Float clusteredZoom = null;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(ClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public void addItems(Collection<T> newItems) {
        items.addAll(newItems);
    }

    /**
     * Hands the renderer one cluster per item, in the order the items were added. The renderer
     * replaces the markers it drew before.
     */
    public void cluster() {
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        for (T item : items) {
            clusters.add(new SingleItemCluster<>(item));
        }
        clusteredZoom = map.getCameraPosition().zoom;
        renderer.onClustersChanged(clusters);
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        if (clusteredZoom != null && clusteredZoom != position.zoom) {
            cluster();
        }
    }

    /** Nothing is done with clicks; false lets the map show the marker's info window. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    private static final class SingleItemCluster<T extends ClusterItem> implements Cluster<T> {

        private final T item;

        SingleItemCluster(T item) {
            this.item = item;
        }

        @Override
        public LatLng getPosition() {
            return item.getPosition();
        }

        @Override
        public Collection<T> getItems() {
            return Collections.singletonList(item);
        }

        @Override
        public int getSize() {
            return 1;
        }
    }
}
