/*
 * Binds a list of LokasiTercatat entries to rows of the desainrowcatatlok layout. getView either
 * inflates a new row and attaches a ViewHolders to it as its tag, or reuses a recycled row and its
 * tag. It then writes the entry's latitude, its longitude and a 1-based sequence number into that
 * row's text views.
 */
package ixdalor.jejak.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import ixdalor.jejak.R;
import ixdalor.jejak.modelokasi.LokasiTercatat;

import java.util.ArrayList;

/**
 *
 * Kelas Adapter digunakan untuk menghubungkan antara sumber data arraylist
 * dengan tampilan
 *
 */
public class ListAdapterLokasi extends ArrayAdapter<LokasiTercatat> {

    //inisialisasi variabel
    private ArrayList<LokasiTercatat> arraylistlokasis;
    /**
     * Fetched from the context each time a new row has to be inflated, then kept in this field.
     */
    private LayoutInflater inflaterlist;
    private Context mContext;

    /**
     * @param context            context tampilan
     * @param arraylist          data arraylist disimpan variabel lokal
     */
    public ListAdapterLokasi(Context context, ArrayList<LokasiTercatat> arraylist) {
        // The list goes to ArrayAdapter, which uses it for the item count, and the same reference
        // is kept below so that getView reads the very list the count comes from.
        super(context, R.layout.desainrowcatatlok,arraylist);
        //set data arraylist lokasi
        arraylistlokasis = arraylist;
        mContext = context;
        Log.w("SET DAFTAR LOKASI", "set daftar lokasi adapter");
    }

    @Override
    public View getView(int posisi, View mview, ViewGroup parent) {
        View view = mview;
        ViewHolders holder = null;

        // A null view means no recycled row is available. The row is inflated against the parent
        // with attachToRoot false, so it gets the parent's layout params and is left for the list
        // to attach.
        if (view == null) {
            // inisialisasi
            inflaterlist = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflaterlist.inflate(R.layout.desainrowcatatlok, parent, false);

            holder = new ViewHolders(view);
            view.setTag(holder);
        } else {
            // A recycled row already carries the holder stored on it when it was first inflated,
            // so its child views are not searched again.
            holder = (ViewHolders)view.getTag();
        }

        //mendapatkan data berdasarkan posisi
        LokasiTercatat daftarlokasi = arraylistlokasis.get(posisi);

        // A null entry skips all three setters, so a recycled row keeps the text of whichever item
        // it last showed.
        if (daftarlokasi != null) {
            //mengatur data
            String latits = " "+daftarlokasi.latitudecatat;
            String longitus = " "+daftarlokasi.longitudecatat;
            // Positions start at 0, so the first entry shows "1".
            String nomorurut = ""+(posisi+1);


            holder.getTekskordinatlati().setText(latits);
            holder.getTekskoordinatlongi().setText(longitus);
            holder.getTeksnomorurut().setText(nomorurut);
        }
        return  view;
    }
}
