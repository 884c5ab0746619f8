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
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import ixdalor.jejak.R;
import ixdalor.jejak.aktivitas.DaftarKontakPenting;

/**
 * Collects a name and a number and hands them to DaftarKontakPenting to store. The host must be
 * that activity.
 */
public class DialogKontakTambah extends DialogFragment {
    private LayoutInflater mInflater; //LayoutInflater
    private View mView; //View
    private EditText mEditText_namakontak; //EditText nama kontak
    private EditText mEditText_nomorkontak; //EditText nomor kontak
    private DaftarKontakPenting mDaftarKontakPenting; //DaftarKontakPenting

    /**
     * Both start empty and are overwritten on every save.
     */
    private String str_namakontak="";
    private String str_nomorkontak="";

    DialogInterface.OnClickListener listenerkliksimpan = new DialogInterface.OnClickListener() { //Listener simpan
        @Override
        public void onClick(DialogInterface dialog, int which) { //Klik simpan
            // The keyboard is hidden first, using the name field's window token, before the values
            // are read and the dialog closes.
            sembunyikeyboard(getActivity(),mEditText_namakontak); //Sembunyikan keyboard
            ambilKontakNomor();
        }
    };

    DialogInterface.OnClickListener listenerbatal = new DialogInterface.OnClickListener() { //Listener batal
        @Override
        public void onClick(DialogInterface dialog, int which) { //Klik batal
            sembunyikeyboard(getActivity(),mEditText_namakontak); //Sembunyikan keyboard
            getDialog().dismiss(); //Dismiss dialog
        }
    };

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) { //onCreateDialog
        super.onCreateDialog(savedInstanceState); //Super
        mDaftarKontakPenting = (DaftarKontakPenting) getActivity(); //DaftarKontakPenting
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()); //Builder
        mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE); //LayoutInflater
        mView = mInflater.inflate(R.layout.layout_dialog_tambahkontak,null,false); //Inflater layout
        mEditText_namakontak = (EditText) mView.findViewById(R.id.edit_namakontak); //EditText nama kontak
        mEditText_nomorkontak = (EditText) mView.findViewById(R.id.edit_nomorkontak); //EditText nomor kontak
        builder.setView(mView); //View
        builder.setPositiveButton(R.string.teks_dialog_simpan,listenerkliksimpan); //Set tombol Simpan
        builder.setNegativeButton(R.string.teks_dialog_batal,listenerbatal); //Set tombol Batal
        Dialog dialog = builder.create(); //Create dialog
        Window window = dialog.getWindow(); //Ambil window
        // Asks for the soft keyboard to show as soon as the dialog opens, so typing can start at
        // once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE); //SoftInputMode
        return dialog; //Return dialog
    }

    /**
     * Values are passed exactly as typed. Empty or blank input is not filtered here, so
     * simpanDataKontak receives it unchanged.
     */
    private void ambilKontakNomor(){
        str_namakontak = mEditText_namakontak.getText().toString(); //Ambil nama kontak
        str_nomorkontak = mEditText_nomorkontak.getText().toString(); //Ambil nomor kontak
        mDaftarKontakPenting.simpanDataKontak(str_namakontak,str_nomorkontak); //Simpan kontak
        getDialog().dismiss(); //Dismiss dialog
    }
    //Method untuk menyembunyikan keyboard
    private static void sembunyikeyboard(Context context, View view) { //Method sembunyikeyboard
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE); //imm
        imm.hideSoftInputFromWindow(view.getWindowToken(),0); //Sembunyikan keyboard
    }
}
