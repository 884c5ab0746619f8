/*
 * Shows one message that the map needs internet, with a single OK button that only closes the
 * dialog and starts nothing.
 */
package ixdalor.jejak.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import ixdalor.jejak.R;

/**
 * Peta memerlukan internet; tombolnya hanya menutup dialog.
 */
public class DialogNoGPSInternet extends DialogFragment {

    DialogInterface.OnClickListener mListener = new DialogInterface.OnClickListener() { //Klik dialog
        @Override
        public void onClick(DialogInterface dialog, int which) { //onClick
            // Only closes the dialog; nothing else happens on OK.
            getDialog().dismiss(); //Dismiss dialog
        }
    };

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) { //Dialog
        super.onCreateDialog(savedInstanceState); //Super
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()); //Builder
        builder.setMessage(R.string.dialog_petatanpainternet_isi); //Pesan
        // Only a positive button is set, so there is no cancel choice to handle.
        builder.setPositiveButton(R.string.teks_ok, mListener); //Klik ok
        return builder.create(); //Build dialog
    }
}
