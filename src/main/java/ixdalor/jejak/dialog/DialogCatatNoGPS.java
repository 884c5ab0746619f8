package ixdalor.jejak.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import ixdalor.jejak.R;
import ixdalor.jejak.aktivitas.SetelPencatatJejak;

/**
 * Offers to start recording in network mode or to open the system location settings. The host must
 * be a SetelPencatatJejak.
 */
public class DialogCatatNoGPS extends DialogFragment {
    private SetelPencatatJejak mSetelPencatatJejak; //SetelPencatatJejak

    DialogInterface.OnClickListener mListenerOk = new DialogInterface.OnClickListener() { //Klik OK
        @Override
        public void onClick(DialogInterface dialog, int which) { //Klik dialog OK
            // Network-mode recording starts before the dialog is dismissed.
            mSetelPencatatJejak.mulaiCatatModeJaringan(); //Mulai catat mode jaringan
            getDialog().dismiss(); //Dismiss
        }
    };

    DialogInterface.OnClickListener mListenerBatal = new DialogInterface.OnClickListener() { //Klik batal
        @Override
        public void onClick(DialogInterface dialog, int which) { //Klik dialog Batal
            getDialog().dismiss(); //Dismiss dialog
        }
    };

    DialogInterface.OnClickListener listenersetelanlokasi = new DialogInterface.OnClickListener() { //Klik setel akses lokasi
        @Override
        public void onClick(DialogInterface dialog, int which) { //Klik setel lokasi
            // Opens the system location settings screen and closes without starting any recording.
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
            dismiss();
        }
    };

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) { //Dialog
        super.onCreateDialog(savedInstanceState); //Super
        // Any host of another type throws ClassCastException here, when the dialog is built.
        mSetelPencatatJejak = (SetelPencatatJejak) getActivity(); //SetelPencatatJejak
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()); //AlertDialog
        builder.setMessage(R.string.toastdialog_gpsaktifnetaktif); //Set pesan dialog
        builder.setPositiveButton(R.string.mulaicatat, mListenerOk); //Set tombol OK
        builder.setNeutralButton(R.string.teks_setelanlokasi, listenersetelanlokasi); //Set tombol setelan lokasi
        return builder.create(); //Buat dialog
    }
}
