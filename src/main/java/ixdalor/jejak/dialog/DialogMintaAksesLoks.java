package ixdalor.jejak.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import ixdalor.jejak.Konstan;
import ixdalor.jejak.R;
import ixdalor.jejak.aktivitas.BaseActivityLocationPlayService;

/**
 * Menjelaskan alasan aplikasi perlu akses lokasi, lalu meminta izinnya dengan kode request dari
 * argumen "kodereqs" (221 atau 223). The host must be a BaseActivityLocationPlayService.
 */
public class DialogMintaAksesLoks extends DialogFragment {
    private BaseActivityLocationPlayService mBaseActivity; //BaseActivityLocationPlayService

    DialogInterface.OnClickListener mListenerOk = new DialogInterface.OnClickListener() { //Listener Ok
        @Override
        public void onClick(DialogInterface dialog, int which) { //Klik ok
            mBaseActivity.mintaLokasi(getArguments().getInt(Konstan.TAG_INTENT_REQUESTLOKASI)); //Minta izin lokasi
            getDialog().dismiss(); //Dismiss
        }
    };

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) { //onCreateDialog
        super.onCreateDialog(savedInstanceState); //Super
        mBaseActivity = (BaseActivityLocationPlayService) getActivity(); //BaseActivityLocationPlayService
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()); //Builder
        builder.setTitle(R.string.dialog_mintalokasi_judul); //Judul
        builder.setMessage(R.string.dialog_mintalokasi_isi); //Pesan
        builder.setPositiveButton(R.string.teks_ok, mListenerOk); //Tombol Ok
        return builder.create(); //Return builder
    }
}
