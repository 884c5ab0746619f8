/*
 * Shows saved route history from Realm results: each row gets the route title and a date formatted
 * from its saved time. When constructed in delete mode, every row also shows a checkbox. Its state
 * is kept in arrItemCeks, indexed by row position, rather than in the recycled views. The shared
 * click listener writes into that list, getView reads from it when rebinding a row, and the owner
 * reads the selections back through getArrItemCeks.
 */
package ixdalor.jejak.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import ixdalor.jejak.R;
import ixdalor.jejak.database.RMLokasiRiwayat;
import ixdalor.jejak.parseran.ParsersUtilan;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * kelas adapter untuk realm database
 *
 */
public class ListAdapterRealms extends RealmBaseAdapter<RMLokasiRiwayat> implements ListAdapter {
    private LayoutInflater mInflater;
    private RealmResults<RMLokasiRiwayat> mRealmResultsRiwayat;
    private Context mContext;
    private CheckBox mCheckBox;
    private List<Boolean> arrItemCeks;
    /**
     * Records the result count at construction only; rows that appear later are covered in
     * getView.
     */
    private int panjangkursor = 0;
    private boolean isModeHapusSatu = false;
    private ParsersUtilan mParsersUtilan;

    /**
     * auto is handed to RealmBaseAdapter unchanged; stat fixes whether checkboxes are shown for
     * the whole life of this adapter.
     */
    public ListAdapterRealms(Context context, RealmResults<RMLokasiRiwayat> lokriwayat, boolean auto, boolean stat) {
        super(context, lokriwayat, auto);
        mRealmResultsRiwayat = lokriwayat;
        mContext = context;
        isModeHapusSatu = stat;
        arrItemCeks = new ArrayList<Boolean>();

        // One false per row here; getView adds an entry for each position the auto-updating
        // results gain later.
        panjangkursor = mRealmResultsRiwayat.size();
        for (int i = 0; i < panjangkursor; i++) {
            arrItemCeks.add(i, false);
        }
        // Created once and reused for every row's date formatting.
        mParsersUtilan = new ParsersUtilan(mContext);
        setArrItemCeks(arrItemCeks);

    }

    @Override
    public View getView(int posisi, View mview, ViewGroup parent) {

        View hasil = mview;
        ViewHolders holders = null;

        if (hasil == null) {
            mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            hasil = mInflater.inflate(R.layout.desainrowriwayathapus, parent, false);
            holders = new ViewHolders(hasil);
            hasil.setTag(holders);
        } else {
            holders = (ViewHolders)hasil.getTag();
        }


        // Any exception while reading the record or formatting its time is printed and swallowed.
        // The row then keeps its previous texts, and the checkbox below is still set up.
        try {
            RMLokasiRiwayat riwayat = mRealmResultsRiwayat.get(posisi);
            String namalintasanjejak = riwayat.getTetap_judulintasan();
            //set judul intasan
            holders.getTeksjudulriwayat().setText(namalintasanjejak);

            String waktums = riwayat.getTetap_waktusimpan();

            // The stored save time is passed through ParsersUtilan.setelTanggal before it is
            // displayed.
            String waktuddmmyyy = mParsersUtilan.setelTanggal(waktums);

            //set tanggal intasan
            holders.getTeks_tanggalriwayat().setText(waktuddmmyyy);


        } catch(Exception excp) {
            excp.printStackTrace();
        }

        mCheckBox = holders.getCekboxhapus();
        //checkbox hanya tampil pada mode hapus
        if (isModeHapusSatu) {
            // Rows are recycled, so the position tag is rewritten on every bind. The shared
            // listener relies on it to find the right list entry.
            mCheckBox.setTag(posisi);
            mCheckBox.setOnClickListener(listenercheckbok);
            mCheckBox.setVisibility(View.VISIBLE);
            // Without this growth, get(posisi) would throw IndexOutOfBoundsException for any row
            // beyond the count taken at construction.
            while (arrItemCeks.size() <= posisi) {
                arrItemCeks.add(false);
            }

            // The checked state comes from the list, not from whatever the recycled checkbox last
            // showed.
            mCheckBox.setChecked(arrItemCeks.get(posisi));
        } else {
            mCheckBox.setVisibility(View.GONE);
            mCheckBox.setChecked(false);
        }

        return hasil;

    }

    /**
     * One listener is shared by every row; the position tag set in getView tells it which entry to
     * change.
     */
    View.OnClickListener listenercheckbok = new View.OnClickListener() {
        @Override
        public void onClick(View mview) {
            // The clicked view is the checkbox itself. findViewById on a view returns that view
            // when the id matches, so cekbok is mview.
            CheckBox cekbok = (CheckBox)mview.findViewById(R.id.cekboxhapus);
            // The tag holds the Integer set in getView. For example, a tap on the fourth row reads
            // tag 3 and updates index 3.
            int posisiklikcek = Integer.valueOf(cekbok.getTag().toString());

            // CheckBox toggles before calling the click listener, so isChecked already gives the
            // new state.
            if (cekbok.isChecked()) {
                arrItemCeks.set(posisiklikcek, true);
                Log.w("DICENTANG", "dicentangs");
            } else {
                arrItemCeks.set(posisiklikcek, false);
            }

            setArrItemCeks(arrItemCeks);

        }
    };

    /**
     * @return centang cek
     * @see ListAdapterRealms#setArrItemCeks(List) setArrItemCeks
     */
    public List<Boolean> getArrItemCeks() {
        // Returns the live list the listener mutates, not a copy, so it reflects every click made
        // so far. Each index matches a position in the results.
        return arrItemCeks;
    }

    /**
     * @param arrayItemsCeks list checkbox disimpan
     * @see ListAdapterRealms#getArrItemCeks()
     */
    public void setArrItemCeks(List<Boolean> arrayItemsCeks) {
        // All later reads in getView and writes in the listener go to the list given here.
        this.arrItemCeks = arrayItemsCeks;
    }

}
