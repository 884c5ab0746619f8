/*
 * Help dialog that shows the conversion-help layout inside an AlertDialog with a single OK button,
 * which only closes it.
 */
package ixdalor.jejak.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import ixdalor.jejak.R;

public class DialogBantuanKonversi extends DialogFragment {
    private View mView; //View

    /**
     * Clicking OK closes the dialog through getDialog(), which is the dialog built in
     * onCreateDialog.
     */
    DialogInterface.OnClickListener mListener = new DialogInterface.OnClickListener() { //Klik dialog
        @Override
        public void onClick(DialogInterface dialog, int which) { //onClick
            getDialog().dismiss(); //Dismiss dialog
        }
    };

    @Override
    @SuppressWarnings("all")
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) { //Dialog
        // The dialog returned by super is discarded, and the builder's dialog is returned instead.
        super.onCreateDialog(savedInstanceState); //Super
        // The layout is inflated with no parent and without attaching it, because setView on the
        // builder attaches the view itself.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_bantuankonversi, null, false); //Inflat layout
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()); //Builder
        builder.setView(mView); //View
        builder.setPositiveButton(R.string.teks_ok,mListener); //Klik ok
        return builder.create(); //Build dialog
    }
}
