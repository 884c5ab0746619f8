/*
 * Caches the child views of one inflated list row so adapters avoid repeated lookups. The three
 * adapters in the package use this one class, each calling only the getters that match its own
 * layout. Each getter searches the row on first use and stores the result. Because the cache test
 * is a null check, a view absent from a layout is searched again on every call and comes back as
 * null each time.
 */
package ixdalor.jejak.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import ixdalor.jejak.R;

/**
 *
 * Kelas Viholder sebagai perwakilan desain xml baris daftar
 *
 */
public class ViewHolders {
    //initial of import variable and list of variable
    //inisialisasi variabel penting dan daftar variabel
    private TextView tekskordinatlati, tekskoordinatlongi, teksnomorurut;
    private TextView teksjudulriwayat, teks_tanggalriwayat;
    private TextView teksjudulopsi;
    private CheckBox cekboxhapus;
    private TextView mTextViewNamaKontak, mTextViewNomorKontak;
    private CheckBox mCheckBoxKontak;

    /**
     * The row root: every lookup searches only inside this view.
     */
    private View base = null;
    public ViewHolders(View vb) {
        base = vb;

    }

    public TextView getTekskordinatlati(){
        // Null doubles as "not looked up yet". A null result from findViewById is not remembered,
        // so the search repeats on every call.
        if(tekskordinatlati == null){
            tekskordinatlati = (TextView) base.findViewById(R.id.tekslatitude);
        }
        return tekskordinatlati;
    }

    public TextView getTekskoordinatlongi(){
        if (tekskoordinatlongi == null) {
            tekskoordinatlongi = (TextView) base.findViewById(R.id.tekslongitude);
        }
        return tekskoordinatlongi;
    }

    /**
     * Used for the 1-based sequence number written by ListAdapterLokasi.
     */
    public TextView getTeksnomorurut(){
        if (teksnomorurut == null) {
            teksnomorurut = (TextView) base.findViewById(R.id.teksurutanlangkah);
        }
        return teksnomorurut;
    }

    public TextView getTeksjudulriwayat(){
        if (teksjudulriwayat == null) {
            teksjudulriwayat = (TextView) base.findViewById(R.id.teksjudulintasan);
        }
        return teksjudulriwayat;
    }
    /**
     * Receives the date text produced by ListAdapterRealms from each saved time.
     */
    public TextView getTeks_tanggalriwayat(){
        if (teks_tanggalriwayat == null) {
            teks_tanggalriwayat = (TextView) base.findViewById(R.id.teks_tanggallintasan);
        }
        return teks_tanggalriwayat;
    }

    public TextView getTeksjudulopsi(){
        if (teksjudulopsi == null) {
            teksjudulopsi = (TextView) base.findViewById(R.id.teksjudulopsi);
        }
        return teksjudulopsi;
    }

    /**
     * Looks up the id cekboxhapus, the same id the ListAdapterRealms click listener resolves, so
     * both refer to the same checkbox.
     */
    public CheckBox getCekboxhapus(){
        if (cekboxhapus == null) {
            cekboxhapus = (CheckBox) base.findViewById(R.id.cekboxhapus);
        }
        return cekboxhapus;
    }

    //kontakpenting
    public TextView getTextViewNamaKontak() {
        if (mTextViewNamaKontak == null) {
            mTextViewNamaKontak = (TextView) base.findViewById(R.id.teks_namakontak);
        }
        return mTextViewNamaKontak;
    }

    public TextView getTextViewNomorKontak() {
        if (mTextViewNomorKontak == null) {
            mTextViewNomorKontak = (TextView) base.findViewById(R.id.teks_nomorkontak);
        }
        return  mTextViewNomorKontak;
    }

    /**
     * Uses cekbox_centanghapus, the id that ListAdapterRealmsKontak's listener resolves on click.
     */
    public CheckBox getCheckBoxKontak() {
        if (mCheckBoxKontak == null) {
            mCheckBoxKontak = (CheckBox) base.findViewById(R.id.cekbox_centanghapus);
        }
        return mCheckBoxKontak;
    }
}
