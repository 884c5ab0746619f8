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

/**
 * Lokasi atau jaringan mati: membuka setelan lokasi sistem atau menutup dialog.
 */
public class DialogGagalGpsLokasi extends DialogFragment {

    DialogInterface.OnClickListener listenersetelanlokasi = new DialogInterface.OnClickListener() { //Klik setel akses lokasi
        @Override
        public void onClick(DialogInterface dialog, int which) { //Klik setel lokasi
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
            dismiss();
        }
    };

    DialogInterface.OnClickListener mListenerBatal = new DialogInterface.OnClickListener() { //Klik batal
        @Override
        public void onClick(DialogInterface dialog, int which) { //Klik dialog Batal
            getDialog().dismiss(); //Dismiss dialog
        }
    };

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) { //Dialog
        super.onCreateDialog(savedInstanceState); //Super
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()); //AlertDialog
        builder.setMessage(R.string.dialog_gagallokasi_isi); //Set pesan dialog
        builder.setPositiveButton(R.string.teks_setelanlokasi, listenersetelanlokasi); //Set tombol setelan lokasi
        builder.setNegativeButton(R.string.teks_batal, mListenerBatal); //Set tombol batal
        return builder.create(); //Buat dialog
    }
}
