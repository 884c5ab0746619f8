package ixdalor.jejak.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ixdalor.jejak.R;
import ixdalor.jejak.adapter.ViewHolders;
import ixdalor.jejak.aktivitas.DetilJejakMapCluster;

/**
 * Dialog opsi peta
 */
public class DialogGantiMaps extends DialogFragment {
    private String[] arrayopsipeta = null; //Array opsi peta
    private DetilJejakMapCluster detilRiwayatJejakUtamaAct; //DetilJejakMapCluster
    private LayoutInflater inflaterlist; //Inflater list
    private LayoutInflater inflaterdialog; //Inflater dialog
    private View viewdialog; //View
    private ListView listopsis; //List opsi

    DialogInterface.OnClickListener listenerbatal = new DialogInterface.OnClickListener(){ //Listener batal
        @Override
        public void onClick(DialogInterface dialog, int which) { //Klik batal
            getDialog().dismiss(); //Dismiss
        }
    };

    AdapterView.OnItemClickListener listenerlistopsi = new AdapterView.OnItemClickListener() { //Listener list opsi peta
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) { //Klik list item
            // The row position is passed on unchanged, so it follows the order of
            // R.array.arrmaptipeopsi. Reordering that array changes which map option each row
            // selects.
            detilRiwayatJejakUtamaAct.opsiPetaPilihanKlik(position); //Ganti opsi peta
            getDialog().dismiss(); //Dismiss dialog
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) { //onCreate
        super.onCreate(savedInstanceState); //Super
        // Host and options array are set in onCreate, so both are ready before onCreateDialog
        // builds the adapter. A host other than DetilJejakMapCluster throws ClassCastException.
        detilRiwayatJejakUtamaAct = (DetilJejakMapCluster) getActivity(); //Ambil DetilJejakMapCluster
        arrayopsipeta = getResources().getStringArray(R.array.arrmaptipeopsi); //Ambil array opsi peta
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) { //Dialog
        super.onCreateDialog(savedInstanceState); //Super
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()); //AlertDialog builder
        inflaterdialog = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE); //Inflater
        viewdialog = inflaterdialog.inflate(R.layout.layoutopsipeta,null); //Set inflater
        listopsis = (ListView)viewdialog.findViewById(R.id.listopsi); //List opsis
        listopsis.setAdapter(new AdapterListOpsi()); //Set adapter
        listopsis.setOnItemClickListener(listenerlistopsi); //Set listener
        // The cancel action sits in the positive button slot and only dismisses.
        builder.setView(viewdialog) //Set view
                .setPositiveButton(R.string.dialogbatal,listenerbatal) //Set tombol batal
                .setTitle(R.string.juduldialogopsi); //Set judul dialog
        return builder.create(); //Build dialog
    }

    /**
     * Non-static inner class, so it can reach getActivity() and the options array of this
     * fragment.
     */
    public class AdapterListOpsi extends ArrayAdapter<String> { //Adapter list opsi peta
        public AdapterListOpsi() { //KOnstruktor
            super(getActivity(), R.layout.desainrowopsi, arrayopsipeta); //Super
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) { //getView
            ViewHolders holder; //ViewHolders
            // Rows are recycled: a new view gets a ViewHolders kept in its tag, and a reused one
            // reads it back. Every row therefore has to come from desainrowopsi.
            if(convertView == null){
                inflaterlist = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE); //Inflater
                convertView = inflaterlist.inflate(R.layout.desainrowopsi,parent,false); //Inflater
                holder = new ViewHolders(convertView); //ViewHolders
                convertView.setTag(holder); //Simpan tag
            } else {
                holder = (ViewHolders)convertView.getTag(); //Ambil tag
            }
            // Text is set on every call because a recycled row still shows the title of its
            // earlier position.
            holder.getTeksjudulopsi().setText(arrayopsipeta[position]); //Ambil item judul opsi
            return convertView; //Return convertView
        }
    }
}
