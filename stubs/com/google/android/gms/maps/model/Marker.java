// Stand-in for Google Play services (maps) so the app runs under Robolectric; not the real library.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * A marker on a GoogleMap, made by GoogleMap.addMarker. It copies position, title and icon from
 * its options. getIcon is not in the real API; it lets tests read the icon the marker was given.
 */
public final class Marker {

    private final List<Marker> mapMarkers;
    private final LatLng position;
    private final String title;
    private final BitmapDescriptor icon;

    /**
     * Used by GoogleMap.addMarker; mapMarkers is the map's own list of markers.
     */
    public Marker(MarkerOptions options, List<Marker> mapMarkers) {
        this.mapMarkers = mapMarkers;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
    }

    /** Takes the marker off its map. */
    public void remove() {
        mapMarkers.remove(this);
    }

    /** Accepted: the blank map draws no info window. */
    public void showInfoWindow() {
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
