/*
 * Save prompt for the checking screen with the same three choices. Yes asks the host to store the
 * location in the database, No asks it to exit the recorder without saving, and Cancel just closes
 * the prompt. The host is captured in onCreate, before onCreateDialog builds the buttons, so the
 * fragment must be hosted by a CekGaMapsServis.
 */
package ixdalor.jejak.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import ixdalor.jejak.R;
import ixdalor.jejak.aktivitas.CekGaMapsServis;

/**
 * Dialog simpan lokasi ke database
 */
public class DialogFragmentSimpanCek extends DialogFragment{
    private AlertDialog.Builder builder = null; //Builder
    /**
     * Null until onCreate assigns it, and the Yes and No listeners call it without any check.
     */
    private CekGaMapsServis cekGaPakeMapsAct = null; //CekGaMapsServis

    DialogInterface.OnClickListener listenerya = new DialogInterface.OnClickListener(){ //Listener OK
        @Override
        public void onClick(DialogInterface dialog, int which) { //klik ok
            // The host's save method runs before the dialog is closed.
            cekGaPakeMapsAct.simpanLokasiDatabase();
            getDialog().dismiss();
        }
    };

    DialogInterface.OnClickListener listenertidak = new DialogInterface.OnClickListener(){ //Listener tidak
        @Override
        public void onClick(DialogInterface dialog, int which) { //klik tidak
            // The exit-without-saving call runs before the dialog is closed.
            cekGaPakeMapsAct.keluarPencatatTakSimpan(); //keluar tanpa simpan
            getDialog().dismiss();
        }
    };

    DialogInterface.OnClickListener listenerbatal = new DialogInterface.OnClickListener(){ //Listener batal
        @Override
        public void onClick(DialogInterface dialog, int which) { //klik batal
            getDialog().dismiss(); //dismiss
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); //Super
        // A host of any other type causes a ClassCastException here.
        cekGaPakeMapsAct = (CekGaMapsServis)getActivity(); //CekGaMapsServis
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) { //Dialog
        super.onCreateDialog(savedInstanceState); //Super
        builder = new AlertDialog.Builder(getActivity()); //AlertDialog builder
        // Yes is positive, No is negative and Cancel is neutral, so all three buttons close the
        // dialog.
        builder.setTitle(R.string.juduldialogsimpan).setMessage(R.string.isidialogsimpan) //Konfigurasi
                .setPositiveButton(R.string.tombolsimpanya,listenerya)
                .setNegativeButton(R.string.tombolsimpantidak,listenertidak)
                .setNeutralButton(R.string.tombolsimpanbatal,listenerbatal);
        return builder.create(); //Builder
    }
}
