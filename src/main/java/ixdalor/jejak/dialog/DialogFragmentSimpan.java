/*
 * Save prompt with three buttons for the recording screen. Yes asks the host to store the recorded
 * location in the database, No asks it to leave the recorder without saving, and Cancel only
 * closes the prompt. The host activity is captured in onCreate, so this dialog must be shown from
 * a CatatGaMapsServis.
 */
package ixdalor.jejak.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import ixdalor.jejak.R;
import ixdalor.jejak.aktivitas.CatatGaMapsServis;

public class DialogFragmentSimpan extends DialogFragment{
    private AlertDialog.Builder builder = null; //Builder
    /**
     * Stays null until onCreate runs, and both the Yes and No listeners depend on it being set.
     */
    private CatatGaMapsServis catatGaPakeMapsAct = null; //CatatGaMapsServis

    DialogInterface.OnClickListener listenerya = new DialogInterface.OnClickListener(){ //Listener OK
        @Override
        public void onClick(DialogInterface dialog, int which) { //klik ok
            // The save runs first, and the dialog is closed only after that call returns.
            catatGaPakeMapsAct.simpanLokasiDatabase();
            getDialog().dismiss();
        }
    };

    DialogInterface.OnClickListener listenertidak = new DialogInterface.OnClickListener(){ //Listener tidak
        @Override
        public void onClick(DialogInterface dialog, int which) { //klik tidak
            catatGaPakeMapsAct.keluarPencatatTakSimpan(); //keluar tanpa simpan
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
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        catatGaPakeMapsAct = (CatatGaMapsServis)getActivity(); //CatatGaMapsServis
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) { //Dialog
        super.onCreateDialog(savedInstanceState); //Super
        builder = new AlertDialog.Builder(getActivity()); //AlertDialog builder
        // Yes is the positive button, No the negative button and Cancel the neutral button.
        builder.setTitle(R.string.juduldialogsimpan).setMessage(R.string.isidialogsimpan) //Konfigurasi
                .setPositiveButton(R.string.tombolsimpanya,listenerya)
                .setNegativeButton(R.string.tombolsimpantidak,listenertidak)
                .setNeutralButton(R.string.tombolsimpanbatal,listenerbatal);
        return builder.create(); //Builder
    }
}
