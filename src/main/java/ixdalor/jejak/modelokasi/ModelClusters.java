/*
 * Adapts a named map position to the clustering library's ClusterItem, whose getPosition returns
 * mLatLng; that stays null until setLatLng is called, so the position must be set before the item
 * is handed to the clustering code.
 */
package ixdalor.jejak.modelokasi;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class ModelClusters implements ClusterItem {
    public LatLng mLatLng;
    public String namalokasi;
    public int posisimarker;

    public String getNamalokasi() {
        return namalokasi;
    }

    public void setNamalokasi(String namalokasi) {
        this.namalokasi = namalokasi;
    }

    public void setLatLng(LatLng mLatLng) {
        this.mLatLng = mLatLng;
    }

    @Override
    public LatLng getPosition() {
        return this.mLatLng;
    }

    public int getPosisimarker() {
        return posisimarker;
    }

    public void setPosisimarker(int posisimarker) {
        this.posisimarker = posisimarker;
    }
}
