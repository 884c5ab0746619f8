// Stand-in for the Google Maps clustering utility (with Play services maps) so the app runs under Robolectric; not the real library.
package com.google.maps.android.clustering.view;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Set;

/**
 * Draws the clusters a ClusterManager made.
 */
public interface ClusterRenderer<T extends ClusterItem> {

    /** Replaces what was drawn before with these clusters. */
    void onClustersChanged(Set<? extends Cluster<T>> clusters);
}
