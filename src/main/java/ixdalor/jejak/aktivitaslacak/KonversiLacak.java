/*
 * Takes pasted JSON location text, checks that it parses into at least one location, and then
 * opens DetilJejakKonversi with the raw text. The convert button reads the input in
 * ambilTeksIsian, which rejects text of one character or less and otherwise starts
 * taskParseJsonLokasi. That task disables both buttons and parses in the background. Back on the
 * UI thread, it either starts the detail screen or shows a failure toast, then re-enables the
 * buttons. The clear button empties the input, and the help menu item opens a help dialog.
 */
package ixdalor.jejak.aktivitaslacak;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import ixdalor.jejak.Konstan;
import ixdalor.jejak.R;
import ixdalor.jejak.dialog.DialogBantuanKonversi;
import ixdalor.jejak.modelokasi.LokasiTercatat;
import ixdalor.jejak.parseran.ParsersUtilan;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class KonversiLacak extends AppCompatActivity {

    /**
     * Last text submitted for conversion; both the background parse and the outgoing intent read
     * it.
     */
    private String mString_tekskonversi = "";
    private ParsersUtilan mParsersUtilan;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.edit_tekskonversi)
    EditText mEditTextSusunanKordinat;
    @Bind(R.id.tombol_konversicatatan)
    Button mButtonKonversi;
    @Bind(R.id.tombol_bersihkan)
    Button mButtonBersihkan;

    private ActionBar mActionBar;


    /**
     * One listener serves both buttons, which are told apart by view id.
     */
    View.OnClickListener mListenerTombol = new View.OnClickListener() {
        @Override
        public void onClick(View pView) {
            switch (pView.getId()){

                case R.id.tombol_konversicatatan:{
                    ambilTeksIsian();
                    break;
                }
                case R.id.tombol_bersihkan:{
                    mEditTextSusunanKordinat.setText("");
                    break;
                }
                default:{}
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_konversijejak);

        ButterKnife.bind(this);
        munculMenuAction(this);

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        mActionBar = getSupportActionBar();
        assert mActionBar != null;
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setTitle(R.string.konversijejak_judul);

        // Created before the listeners are attached, because a convert click uses it.
        mParsersUtilan = new ParsersUtilan(this);

        mButtonKonversi.setOnClickListener(mListenerTombol);
        mButtonBersihkan.setOnClickListener(mListenerTombol);

    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_konversi, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){

            case android.R.id.home: {
                finish();
                return true;
            }

            case R.id.action_bantuan:{
                tampilDialogBantuanKonversi();
                return true;
            }

            default:{
                // Items not handled here go to the superclass.
                return super.onOptionsItemSelected(item);
            }
        }

    }

    //mengurai teks json menjadi daftar lokasi, null kalau gagal
    private List<LokasiTercatat> parseJSONArrayLokasi(final String strjson){
        // The starting empty list is always replaced, either by the parser's result or by null
        // when parsing throws. Callers therefore get null for bad input rather than an exception.
        List<LokasiTercatat> aListParsel = new ArrayList<>();
        try {
            aListParsel = mParsersUtilan.parseGsonArrListJSONLoksParcel(strjson);
        } catch (Exception pE) {
            pE.printStackTrace();
            aListParsel = null;
        }
        return aListParsel;
    }

    private void taskParseJsonLokasi(){
        //ui button mechanic
        mButtonKonversi.setEnabled(false);
        mButtonBersihkan.setEnabled(false);

        Task.callInBackground(new Callable<List<LokasiTercatat>>() {
            @Override
            public List<LokasiTercatat> call() throws Exception {

                return parseJSONArrayLokasi(mString_tekskonversi);
            }
        }).continueWith(new Continuation<List<LokasiTercatat>, Object>() {
            @Override
            public Object then(Task<List<LokasiTercatat>> pTask) throws Exception {

                // getResult is null when parsing failed; a list that parsed but is empty is
                // treated the same way and shows the failure toast.
                List<LokasiTercatat> aListLokasi = pTask.getResult();
                if (aListLokasi != null && aListLokasi.size() > 0){
                    Log.w("KONVERSI BERHASIL", "KONVERSI BERHASIL DAN JADI ARRAY LIST");
                    Intent intentdaftarlokasi = new Intent(KonversiLacak.this, DetilJejakKonversi.class);
                    // Only the raw text is passed on, not the parsed list, so the detail screen
                    // parses it again.
                    intentdaftarlokasi.putExtra(Konstan.TAG_INTENT_JSONLOKASIKONVERSI, mString_tekskonversi);
                    startActivity(intentdaftarlokasi);
                }
                else {
                    Toast.makeText(KonversiLacak.this, R.string.konversijejak_toastgagalparse, Toast.LENGTH_LONG).show();
                    mEditTextSusunanKordinat.requestFocus();
                    // Focus returns to the input with the cursor at its start, so the text can be
                    // corrected.
                    mEditTextSusunanKordinat.setSelection(0);
                }
                //ui button enabled
                mButtonKonversi.setEnabled(true);
                mButtonBersihkan.setEnabled(true);

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private void ambilTeksIsian(){

        mString_tekskonversi = mEditTextSusunanKordinat.getText().toString();
        // Text of one character or less never reaches the parser: "[" is rejected here, while "[]"
        // passes this check and then fails later if it yields no locations.
        if (mString_tekskonversi.length() > 1 ){
            taskParseJsonLokasi();
        }
        else{
            Toast.makeText(KonversiLacak.this, R.string.konversijejak_toastgagalisian, Toast.LENGTH_SHORT).show();
            mEditTextSusunanKordinat.requestFocus();
            mEditTextSusunanKordinat.setSelection(0);
        }
    }

    private void tampilDialogBantuanKonversi(){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        DialogBantuanKonversi dialogbantuankonversi = new DialogBantuanKonversi();
        dialogbantuankonversi.show(ft, "dialog bantuan konversi");
    }

    /**
     * Uses the same reflection as the list screen to clear the permanent-menu-key flag so the
     * overflow menu shows; failures are printed and otherwise ignored.
     */
    private void munculMenuAction(Context context) {
        try {
            ViewConfiguration config = ViewConfiguration.get(context);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
