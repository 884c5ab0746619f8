/*
 * Shows a dialog with one text field for a name and, on the positive button, passes the text to
 * the hosting DetilJejakKonversi activity's simpanDataCatatanLokasi when it is longer than three
 * characters, otherwise shows a short toast. Both buttons hide the soft keyboard first, and the
 * dialog is dismissed after either outcome.
 */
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import ixdalor.jejak.R;
import ixdalor.jejak.aktivitaslacak.DetilJejakKonversi;

public class DialogSimpanJejakKonversi extends DialogFragment {

    private View mView;
    private EditText mEditTextNamaLintasan;

    private String strnamalintasan="";

    private DetilJejakKonversi mDetilJejakKonversi;


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        super.onCreateDialog(savedInstanceState);
        // Casts the host activity, so this dialog can only be shown from a DetilJejakKonversi; any
        // other host throws ClassCastException here.
        mDetilJejakKonversi=(DetilJejakKonversi) getActivity();

        mView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_simpancatatanlokasi,null,false);

        mEditTextNamaLintasan=(EditText) mView.findViewById(R.id.edit_namajejak);

        AlertDialog.Builder buildersimpanjejak = new AlertDialog.Builder(getActivity());

        buildersimpanjejak.setView(mView);

        // The listener fields are set when the fragment is constructed, so they already exist here
        // even though they are declared further down.
        buildersimpanjejak.setPositiveButton(R.string.simpan, listenerok);
        buildersimpanjejak.setNegativeButton(R.string.teks_batal,listenerbatal);

        AlertDialog dialogsimpanjejak = buildersimpanjejak.create();

        // Asks for the soft keyboard to be shown as the dialog window appears, so the name can be
        // typed at once; the button listeners hide it again.
        dialogsimpanjejak.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        return dialogsimpanjejak;
    }

    // listener yang di set ke nilai kembali negatif positif alert dialog
    DialogInterface.OnClickListener listenerok=new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {

            // sembunyikan keyboard soft
            sembunyikeyboard(getActivity(),mEditTextNamaLintasan);

            ambilDataIsian();

        }
    };

    // listener yang di set ke nilai kembali negatif positif alert dialog
    DialogInterface.OnClickListener listenerbatal=new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {

            // sembunyikan keyboard soft
            sembunyikeyboard(getActivity(),mEditTextNamaLintasan);

            // tutup dialog ini
            getDialog().dismiss();
        }
    };


    private void ambilDataIsian(){

        strnamalintasan=mEditTextNamaLintasan.getText().toString();

        // Needs at least four characters: "Rute" (4) is saved, while "abc" (3) only shows the
        // toast.
        if (strnamalintasan.length() > 3) {
            mDetilJejakKonversi.simpanDataCatatanLokasi(strnamalintasan);
        } else {
            Toast.makeText(
                    getActivity(),
                    R.string.konversijejak_toastgagalsimpancatatankonversi,
                    Toast.LENGTH_SHORT).show();
        }
        getDialog().dismiss();
    }


    private static void sembunyikeyboard(Context context, View view) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the text field's window token, so the field must still be attached to a window when
        // this runs.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
