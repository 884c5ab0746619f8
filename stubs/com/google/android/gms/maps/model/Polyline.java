// Stand-in for Google Play services (maps) so the app runs under Robolectric; not the real library.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A polyline on a GoogleMap, made by GoogleMap.addPolyline from a copy of its options' points.
 */
public final class Polyline {

    private final List<LatLng> points;

    /**
     * Used by GoogleMap.addPolyline.
     */
    public Polyline(PolylineOptions options) {
        points = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
