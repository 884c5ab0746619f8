package ixdalor.jejak.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import ixdalor.jejak.R;
import ixdalor.jejak.aktivitas.RiwayatJejakKaki;

/**
 * Confirms deleting the checked tracks. The host must be RiwayatJejakKaki. DialogHapusSemua
 * asks the same for all tracks.
 */
public class DialogHapusCentang extends DialogFragment {
    private RiwayatJejakKaki mRiwayatJejakKaki; //RiwayatJejakKaki

    DialogInterface.OnClickListener mListenerOk = new DialogInterface.OnClickListener() { //Listener Ok
        @Override
        public void onClick(DialogInterface dialog, int which) { //Klik ok
            //Proses hapus data
            hapus(mRiwayatJejakKaki);
            getDialog().dismiss(); //Dismiss
        }
    };

    DialogInterface.OnClickListener mListenerBatal = new DialogInterface.OnClickListener() { //Listener batal
        @Override
        public void onClick(DialogInterface dialog, int which) { //Klik Batal
            getDialog().dismiss(); //Dismiss
        }
    };

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) { //onCreateDialog
        super.onCreateDialog(savedInstanceState); //Super
        mRiwayatJejakKaki = (RiwayatJejakKaki) getActivity(); //RiwayatJejakKaki
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()); //Builder
        builder.setMessage(pesan()); //Pesan
        builder.setPositiveButton(R.string.teks_ok,mListenerOk); //Tombol Ok
        builder.setNegativeButton(R.string.teks_batal,mListenerBatal); //Tombol Batal
        return builder.create(); //Return builder
    }

    protected int pesan() {
        return R.string.dialog_hapusriwayatcentangket;
    }

    protected void hapus(RiwayatJejakKaki riwayatJejakKaki) {
        riwayatJejakKaki.taskHapusDatabaseCentang();
    }
}
