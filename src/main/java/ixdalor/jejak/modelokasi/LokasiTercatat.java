/*
 * Holds one recorded position as latitude and longitude strings, which Gson maps to the JSON keys
 * lat and longi and which can cross Android component boundaries as a Parcelable. writeToParcel
 * writes latitude then longitude, and the Parcel constructor reads them back in that same order.
 */
package ixdalor.jejak.modelokasi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LokasiTercatat implements Parcelable {

    @SerializedName("lat")
    public String latitudecatat;

    @SerializedName("longi")
    public String longitudecatat;

    public LokasiTercatat(){}

    /**
     * Reads in the order writeToParcel writes; changing the order on only one side would swap
     * latitude and longitude.
     */
    public LokasiTercatat(Parcel parcelin){
        latitudecatat=parcelin.readString();
        longitudecatat=parcelin.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(latitudecatat);
        dest.writeString(longitudecatat);
    }

    /**
     * The Parcelable mechanism looks up this static field named CREATOR to rebuild single
     * instances and arrays.
     */
    public static final Parcelable.Creator<LokasiTercatat> CREATOR
            =new Parcelable.Creator<LokasiTercatat>(){

        @Override
        public LokasiTercatat createFromParcel(Parcel source) {
            return new LokasiTercatat(source);
        }

        @Override
        public LokasiTercatat[] newArray(int size) {
            return new LokasiTercatat[size];
        }
    };


    public String getLatitudecatat() {
        return latitudecatat;
    }

    public void setLatitudecatat(String latitudecatat) {
        this.latitudecatat = latitudecatat;
    }

    public String getLongitudecatat() {
        return longitudecatat;
    }

    public void setLongitudecatat(String longitudecatat) {
        this.longitudecatat = longitudecatat;
    }
}
