/*
 * Lists saved important contacts from Realm results, putting each contact's name and number into a
 * desainrow_kontakpenting row. In delete mode each row also shows a checkbox. Its state lives in
 * arrItemCeks, indexed by position, so recycled views cannot carry one row's tick onto another.
 * getView restores each box from that list, the shared listener updates it on every tap, and the
 * owner reads it through getArrItemCeks.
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
import ixdalor.jejak.database.RMKontakPenting;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ListAdapterRealmsKontak extends RealmBaseAdapter<RMKontakPenting> implements ListAdapter {
    private LayoutInflater mInflater;
    private RealmResults<RMKontakPenting> mRealmResultsKontak;
    private Context mContext;

    private CheckBox mCheckBox;
    private List<Boolean> arrItemCeks;

    /**
     * The contact count at construction; later rows are added to the list lazily in getView.
     */
    private int panjangkursor = 0;

    private boolean isModeHapusSatu = false;


    /**
     * auto goes straight to RealmBaseAdapter; stat decides once whether checkboxes appear.
     */
    public ListAdapterRealmsKontak(Context context, RealmResults<RMKontakPenting> kontakpentings, boolean auto, boolean stat) {
        super(context, kontakpentings, auto);

        mRealmResultsKontak = kontakpentings;
        mContext = context;
        isModeHapusSatu = stat;

        arrItemCeks = new ArrayList<Boolean>();
        // One false entry per contact at construction; getView adds one for each row the
        // auto-updating results gain afterwards.
        panjangkursor = mRealmResultsKontak.size();

        for(int i = 0; i <panjangkursor; i++) {
            arrItemCeks.add(i, false);
        }
        setArrItemCeks(arrItemCeks);
    }


    @Override
    public View getView(int posisi, View mview, ViewGroup parent) {
        View hasil = mview;
        ViewHolders holders = null;

        // A new row is inflated only when nothing is recycled. The holder stored as its tag keeps
        // later binds from searching the view tree again.
        if(hasil == null){
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            hasil = mInflater.inflate(R.layout.desainrow_kontakpenting, parent, false);
            holders = new ViewHolders(hasil);
            hasil.setTag(holders);
        } else {
            holders = (ViewHolders) hasil.getTag();
        }

        // A failure reading the contact is printed and ignored. The row keeps its old name and
        // number, and the checkbox is still handled below.
        try {
            RMKontakPenting kontak = mRealmResultsKontak.get(posisi);
            String namakon = kontak.getNamakontak();
            String nomorkon = kontak.getNomorkontak();

            //set nama kontak
            holders.getTextViewNamaKontak().setText(namakon);
            //set nomor kontak
            holders.getTextViewNomorKontak().setText(nomorkon);

        } catch(Exception excp) {
            excp.printStackTrace();
        }

        mCheckBox = holders.getCheckBoxKontak();

        if (isModeHapusSatu) {
            // The position tag is refreshed on each bind because the view may have shown a
            // different contact before.
            mCheckBox.setTag(posisi);
            mCheckBox.setOnClickListener(listenercheckbok);
            mCheckBox.setVisibility(View.VISIBLE);
            // Pads the list with false so get(posisi) cannot go out of range after new contacts
            // appear.
            while (arrItemCeks.size() <= posisi) {
                arrItemCeks.add(false);
            }

            mCheckBox.setChecked(arrItemCeks.get(posisi));
        } else {
            // Outside delete mode the box is hidden and cleared, so no leftover tick shows if the
            // view is reused.
            mCheckBox.setVisibility(View.GONE);
            mCheckBox.setChecked(false);
        }

        return hasil;
    }

    View.OnClickListener listenercheckbok = new View.OnClickListener() {
        @Override
        public void onClick(View mview) {
            // findViewById returns the clicked view itself, because its id is cekbox_centanghapus.
            CheckBox cekbok = (CheckBox) mview.findViewById(R.id.cekbox_centanghapus);
            // The tag is parsed back from its string form; a tag of 0 refers to the first
            // contact's entry.
            int posisiklikcek = Integer.valueOf(cekbok.getTag().toString());

            // The toggle happens before onClick runs, so this reads the state after the tap.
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
     * @see ListAdapterRealmsKontak#setArrItemCeks(List) setArrItemCeks
     */
    public List<Boolean> getArrItemCeks() {
        // Returns the same list that the listener updates, so the owner sees current selections by
        // position.
        return arrItemCeks;
    }

    /**
     * @param arrayItemsCeks list checkbox disimpan
     * @see ListAdapterRealmsKontak#getArrItemCeks()
     */
    public void setArrItemCeks(List<Boolean> arrayItemsCeks) {
        this.arrItemCeks = arrayItemsCeks;
    }
}
