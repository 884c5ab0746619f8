/*
 * Screen where the user names a route and starts recording it. CekGPSNet supplies four connection
 * flags (internet, GSM network, GPS and network location), and these drive both the two status
 * icons and the start decision. The flags are read in onCreate, again in onResume, and again just
 * before each start attempt, so the decision uses the state at the moment of the tap. A name
 * longer than two characters plus a usable network path and GPS launches CatatGaMapsServis with
 * the name and closes this screen. With the network path but no GPS, DialogCatatNoGPS is shown
 * instead.
 */
package ixdalor.jejak.aktivitas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import ixdalor.jejak.Konstan;
import ixdalor.jejak.R;
import ixdalor.jejak.dialog.DialogCatatNoGPS;
import ixdalor.jejak.parseran.CekGPSNet;

import java.lang.reflect.Field;

public class SetelPencatatJejak extends BaseActivityLocationPlayService {

    @Bind(R.id.toolbar) Toolbar tolbars;
    private ActionBar aksibar;
    @Bind(R.id.tombolmulaicatatlokasi) Button tombolmulaicatat;
    @Bind(R.id.tombolbatal) Button tombolbatal;
    @Bind(R.id.editsetnamarute) EditText editnamapencatat;
    @Bind(R.id.gambarstatusgps) ImageView gambarstatusGPS;
    @Bind(R.id.gambarstatusinternet) ImageView gambarstatusInternet;

    private Intent intentcatat = null;

    /**
     * Written only by cekGPSInternet and read by cekStatusPakeMaps. They go stale between
     * refreshes.
     */
    private boolean isInternet = false, isNetworkNyala = false, isGPSNyala = false, isNetworkGPS = false;

    private CekGPSNet cekGpsNet = null;
    /**
     * namalintasanjejak holds the text from the last start attempt. mulaiCatatModeJaringan sends
     * whatever is stored here, so a start attempt must come before it is called.
     */
    private String namalintasanjejak = null, strdurasi = "";

    @Override
    public void onCreate (Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.setelpencatatanjejak);
        // Must precede the listener setup below, which dereferences the bound buttons.
        ButterKnife.bind(this);
        munculMenuAction(this);

        if(tolbars!=null){
            setSupportActionBar(tolbars);
        }
        aksibar = getSupportActionBar();
        // The action bar calls below assume the toolbar was installed as the support action bar.
        assert aksibar!=null;
        aksibar.setDisplayHomeAsUpEnabled(true);
        aksibar.setTitle(R.string.judulaksibarseteljejak);
        aksibar.setSubtitle(R.string.judulseteljejak);
        tombolmulaicatat.setOnClickListener(listener);
        tombolbatal.setOnClickListener(listener);
        // Sets the status icons as soon as the screen is created.
        cekGPSInternet();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the connection state when the screen returns, for example after the user
        // changes location settings elsewhere.
        cekGPSInternet();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isInternet = false;
        isNetworkNyala = false;
        isGPSNyala = false;
        isNetworkGPS = false;
        cekGpsNet = null;

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // Only the up arrow (android.R.id.home) is reported as handled, by closing the screen.
        // Every other item returns false whatever super returned.
        boolean keys = false;
        // gambarstatusGPS is used here only to obtain the window token for hiding the keyboard.
        sembunyikeyboard(this, gambarstatusGPS);

        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                keys = true;
                break;
            default:
                break;
        }
        return keys;
    }


    /**
     * Shared by both buttons and dispatched by view id. The keyboard is hidden first so it does
     * not remain over the next screen or dialog.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            sembunyikeyboard(SetelPencatatJejak.this, view);
            switch (view.getId()){

                case R.id.tombolmulaicatatlokasi :
                    cekStatusPakeMaps();
                    break;

                case R.id.tombolbatal :
                    finish();
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Checks run in a fixed order: name length, then network path, then GPS. For example, "ab"
     * (length 2) only shows the name toast. "abc" with internet off, GSM on, network location on
     * and GPS off shows the GPS toast and the no-GPS dialog.
     */
    private void cekStatusPakeMaps() {
        namalintasanjejak = editnamapencatat.getText().toString();
        if(namalintasanjejak.length() > 2){
            // Refreshes the flags so the branch below does not act on values read at onResume.
            cekGPSInternet();
            // Network location is required in both alternatives; internet and GSM are
            // interchangeable as the second condition.
            if((isInternet && isNetworkGPS) || (isNetworkNyala && isNetworkGPS)){
                    if(isGPSNyala){
                        intentcatat = new Intent(this, CatatGaMapsServis.class);
                        intentcatat.putExtra(Konstan.TAG_INTENT_NAMALINTASAN, namalintasanjejak);
                        startActivity(intentcatat);
                        finish();
                    } else {
                        Toast.makeText(this, R.string.toastgagalgps, Toast.LENGTH_LONG).show();
                        tampilDialogNoGPS();
                    }
            } else {
                Toast.makeText(this, R.string.toastgagalinternetsetelpencatat, Toast.LENGTH_LONG).show();
                tampilDialogGagalLokasi();
            }
        } else {
            Toast.makeText(this, R.string.toastgagalnama, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens DialogCatatNoGPS in a fresh fragment transaction under the tag "dialog no gps".
     */
    private void tampilDialogNoGPS() {
        android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        DialogCatatNoGPS dCatatnonGPS = new DialogCatatNoGPS();
        dCatatnonGPS.show(fragmentTransaction, "dialog no gps");
    }

    /**
     * Performs the same launch as the successful branch of cekStatusPakeMaps but skips every
     * connection check.
     */
    public void mulaiCatatModeJaringan(){
        intentcatat = new Intent(this, CatatGaMapsServis.class);
        intentcatat.putExtra(Konstan.TAG_INTENT_NAMALINTASAN, namalintasanjejak);
        startActivity(intentcatat);
        finish();
    }




    /**
     * A new CekGPSNet is created on each call, and all four flags are overwritten together.
     */
    private void cekGPSInternet() {

        cekGpsNet = new CekGPSNet(this);
        isInternet = cekGpsNet.cekStatusInternet();
        isNetworkNyala = cekGpsNet.cekStatusNetworkGSM();
        isGPSNyala = cekGpsNet.cekStatusGPS();
        isNetworkGPS = cekGpsNet.cekStatusNetwork();

        Log.w("STATUS KONEKSI AKT", "INTERNET "+ isInternet + " NETWORK " + isNetworkNyala + " GPS STATS "
                + isGPSNyala + " NETWORK GPS STATS "+ isNetworkGPS);

        // For any combination of flags, exactly one of the three internet-icon conditions below
        // holds. Full internet takes priority, then GSM without internet, and anything missing
        // network location falls to the "no" icon.
        if(isInternet && isNetworkGPS) {
            Glide.with(this).load(R.drawable.ikoninternetya).into(gambarstatusInternet);

        }if (!isInternet && isNetworkNyala && isNetworkGPS) {
            Glide.with(this).load(R.drawable.ic_ikon_networkok_internetno).into(gambarstatusInternet);
        }
        // && binds tighter than ||. For example, internet on with network location off evaluates
        // (false && …) || true, which gives the "no" icon.
        if (!isInternet && !isNetworkNyala || !isNetworkGPS) {
            Glide.with(this).load(R.drawable.ikoninternetno).into(gambarstatusInternet);
        }
        if (isGPSNyala) {
            Glide.with(this).load(R.drawable.ikonlokasiya).into(gambarstatusGPS);
        } else {
            Glide.with(this).load(R.drawable.ikonlokasino).into(gambarstatusGPS);
        }

        // Replaces the "no location" icon with the network-location icon whenever GPS is off but
        // the network path that cekStatusPakeMaps accepts is present.
        if (!isGPSNyala && ((isInternet && isNetworkGPS) || (isNetworkNyala && isNetworkGPS))) {
            Glide.with(this).load(R.drawable.ic_ikonlokasinetwork).into(gambarstatusGPS);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        super.onKeyDown(keyCode, event);
        boolean keys = false;

        // Back closes the screen and is consumed. Any other key returns false even after super has
        // run.
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK :
                finish();
                keys = true;
                break;

            default:
                break;
        }
        return keys;
    }


    /**
     * Any view attached to the window works, because only its window token is used.
     */
    private static void sembunyikeyboard(Context context, View view) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    /**
     * Uses reflection to set the private static flag sHasPermanentMenuKey in ViewConfiguration to
     * false, so overflow items appear in the action bar on devices with a hardware menu key. If
     * the field does not exist, getDeclaredField throws and the stack trace is printed; the screen
     * still opens.
     */
    private void munculMenuAction(Context context){
        try {
            ViewConfiguration config = ViewConfiguration.get(context);
            Field menuKeyField = ViewConfiguration.class
                    .getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
