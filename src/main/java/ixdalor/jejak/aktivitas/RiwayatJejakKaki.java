/*
 * Lists saved tracks from Realm and lets the user open one or delete them. isiDatabase reloads the
 * list, sets isDataAda, picks the item listener and invalidates the menu. onPrepareOptionsMenu
 * then shows either the delete action or the confirm and cancel pair, and swaps the list for the
 * empty text when there is no data. The delete action opens a context menu anchored on viewumpan;
 * deleting one switches the adapter into checkbox mode through isHapusSatu, while deleting all
 * shows DialogHapusSemua. hapusSemuaLintasan and taskHapusDatabaseCentang are public and are not
 * called from this class itself; the second deletes on a background thread and reloads on the UI
 * thread.
 */
package ixdalor.jejak.aktivitas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import ixdalor.jejak.Konstan;
import ixdalor.jejak.R;
import ixdalor.jejak.adapter.ListAdapterRealms;
import ixdalor.jejak.database.RMLokasiRiwayat;
import ixdalor.jejak.dialog.DialogHapusCentang;
import ixdalor.jejak.dialog.DialogHapusSemua;
import ixdalor.jejak.parseran.ParsersUtilan;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

public class RiwayatJejakKaki extends AppCompatActivity
{
@Bind(R.id.toolbar) Toolbar  tolbars;
@Bind(R.id.listriwayat) ListView  listriwayat;
@Bind(R.id.teks_tidakadadata) TextView   teks_tidakadadata;
@Bind(R.id.viewumpan) View  viewumpan;
    private Intent intent = null;
    private ListAdapterRealms mListAdapterRealms;
    private Realm mRealm;
    private RealmQuery<RMLokasiRiwayat> mRealmQueryRiwayat;
    private RealmResults<RMLokasiRiwayat> mRealmResultsRiwayat;
    private ActionBar aksibar;
    private String judulintas;
    private String strjsonlintasan = null;
    /**
     * isDataAda is set by isiDatabase and read by onPrepareOptionsMenu; isHapusSatu marks
     * checkbox-delete mode and is reset after a confirmed or cancelled delete.
     */
    private boolean isDataAda = false,isHapusSatu=false;
    private  RealmConfiguration mRealmConfiguration;
    private  List<Boolean> itemCheckeds;
    /**
     * Static, so these keep the values of the last opened track across instances of this activity;
     * they start as "0".
     */
    private static String kecepatanrata="0";
    private static String jaraktempuhrata="0";
    private DialogHapusCentang dialogHapuscentang;
    private DialogHapusSemua dialogHapusemua;
    private FragmentTransaction ft;

    @Override
    public void onCreate(Bundle savedInstance)
    {
        super.onCreate(savedInstance);
        setContentView(R.layout.daftarriwayatjejak);
        ButterKnife.bind(this);

        //paksa menu overflow tampil di actionbar
        munculMenuAction(this);
        if(tolbars != null)
        {
            setSupportActionBar(tolbars);
        }//akhir if
        aksibar = getSupportActionBar();
        assert aksibar != null;
        aksibar.setDisplayHomeAsUpEnabled(true);
        aksibar.setTitle(R.string.judulriwayatjejak);

        listriwayat.setVisibility(View.VISIBLE);
        teks_tidakadadata.setVisibility(View.GONE);
        // viewumpan only carries the context menu that the delete action opens.
        registerForContextMenu(viewumpan);

        mRealmConfiguration = ParsersUtilan.getRealmConfigs(this);
        mRealm = Realm.getInstance(mRealmConfiguration);
        // If the first load throws, isDataAda stays false and the first menu preparation shows the
        // empty text.
        try {
            isiDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }//akhir try catch

    }//akhir oncreate

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        mRealm.close();
    }

    /**
     * Runs after each supportInvalidateOptionsMenu. With data, checkbox mode replaces the delete
     * item with confirm and cancel; otherwise only delete shows. Without data all three items are
     * hidden and the empty text replaces the list.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        MenuItem menuitemHapus = menu.findItem(R.id.action_hapus);
        MenuItem menuitemOkehapus = menu.findItem(R.id.action_oke);
        MenuItem menuitemBatalhapus = menu.findItem(R.id.action_batal);

        if(isDataAda)
        {
                menuitemHapus.setEnabled(true).setVisible(true);
                menuitemOkehapus.setEnabled(false).setVisible(false);
                menuitemBatalhapus.setEnabled(false).setVisible(false);
            listriwayat.setVisibility(View.VISIBLE);
            teks_tidakadadata.setVisibility(View.GONE);

            if (isHapusSatu)
            {
                    menuitemHapus.setEnabled(false).setVisible(false);
                    menuitemOkehapus.setEnabled(true).setVisible(true);
                    menuitemBatalhapus.setEnabled(true).setVisible(true);

            } else
            {
                    menuitemHapus.setEnabled(true).setVisible(true);
                    menuitemOkehapus.setEnabled(false).setVisible(false);
                    menuitemBatalhapus.setEnabled(false).setVisible(false);

            }//akhir if else

        } else
        {

                menuitemHapus.setEnabled(false).setVisible(false);
                menuitemOkehapus.setEnabled(false).setVisible(false);
                menuitemBatalhapus.setEnabled(false).setVisible(false);

            listriwayat.setVisibility(View.GONE);
            teks_tidakadadata.setVisibility(View.VISIBLE);
        }//akhir else
        return super.onPrepareOptionsMenu(menu);
    }//END PREPARE MENU

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.riwayat, menu);
        return true;
    }//END OF CREATE MENU;

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Both items use group and order 0; their ids come from Konstan and are matched in
        // onContextItemSelected.
        menu.add(0,Konstan.ID_HAPUS1,0,R.string.action_konteks_hapus1);
        menu.add(0,Konstan.ID_HAPUSEMUA,0,R.string.action_konteks_hapusx);
    }//akhir context menu

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        boolean statusitem=false;
        super.onContextItemSelected(item);
        // Returns true only for the two handled items; any other item returns false.
        switch (item.getItemId())
        {
            // Enters checkbox mode: isiDatabase rebuilds the adapter with isHapusSatu true and
            // switches the list to listenerlisthapus.
            case Konstan.ID_HAPUS1:
                statusitem=true;
                isHapusSatu = true;
                supportInvalidateOptionsMenu();
                isiDatabase();
                break;
            case Konstan.ID_HAPUSEMUA:
                statusitem=true;
                tampilDialogHapusSemua();
                break;
            default:
                break;
        }//akhir switch
        return statusitem;
    }//akhir context item select

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean statusmenu=false;
        super.onOptionsItemSelected(item);
        switch (item.getItemId())
        {
            //supaya bisa panggil back aksibar
            case android.R.id.home:
                statusmenu=true;
                finish();
                break;
            // menu riwayat
            //menu menu hapus centang
            case R.id.action_hapus:
                statusmenu=true;
                    // Delete-one and delete-all are offered through the context menu registered on
                    // viewumpan in onCreate.
                    openContextMenu(viewumpan);
                break;
            //menu oke hapus centang
            case R.id.action_oke:
                statusmenu=true;
                tampilDialogHapusCentang();
                break;
            // Cancel leaves checkbox mode by building a new adapter without checkboxes, so the old
            // adapter's checked states are dropped.
            case R.id.action_batal:
                statusmenu=true;
                isHapusSatu = false;
                isiDatabase();
                break;
            default:
                break;
        }//akhir switch
        return statusmenu;
    }//akhir olcik item

    /**
     * Each call runs a new query and creates a new adapter, so the checkbox state starts over. It
     * calls sort on tetap_judulintasan before building the adapter; hapusDatabaseCentang makes the
     * same query and sort call so that its row positions can be matched with the adapter's checked
     * list.
     */
    private void isiDatabase()
    {
        mRealmQueryRiwayat = mRealm.where(RMLokasiRiwayat.class);
        mRealmResultsRiwayat = mRealmQueryRiwayat.findAll();
        if(mRealmResultsRiwayat.size()>0)
        {
            //utama tampilkan riwayat
            isDataAda = true;
            mRealmResultsRiwayat.sort("tetap_judulintasan", Sort.ASCENDING);
            mListAdapterRealms = new ListAdapterRealms(this,mRealmResultsRiwayat,true,isHapusSatu);
            listriwayat.setAdapter(mListAdapterRealms);
            if(isHapusSatu)
            {
                listriwayat.setOnItemClickListener(listenerlisthapus);
            }else
            {
                listriwayat.setOnItemClickListener(listenerlist);
            }//akhir if else

            listriwayat.setVisibility(View.VISIBLE);
        }else
        {
            isDataAda = false;
            listriwayat.setVisibility(View.GONE);
        }
        // Triggers onPrepareOptionsMenu, so the menu items and the list or empty-text visibility
        // follow isDataAda.
        supportInvalidateOptionsMenu();
    }//akhir fungsi isi database

    private void tampilDialogHapusSemua()
    {
        ft = getSupportFragmentManager().beginTransaction();
        dialogHapusemua = new DialogHapusSemua();
        dialogHapusemua.show(ft,"hapus semua dialog");
    }

    /**
     * Deletes every RMLokasiRiwayat row in one transaction on the main thread, then shows a toast
     * and reloads, which hides the list because no rows remain. If an exception occurs it is
     * printed, and the toast and reload are skipped.
     */
    public void hapusSemuaLintasan()
    {
        try
        {
            mRealmQueryRiwayat = mRealm.where(RMLokasiRiwayat.class);
            mRealmResultsRiwayat = mRealmQueryRiwayat.findAll();
                if(mRealmResultsRiwayat.size()>0)
                {
                    mRealm.beginTransaction();
                    mRealmResultsRiwayat.clear();
                    mRealm.commitTransaction();
                }//akhir if
            Toast.makeText(this,R.string.toast_datadihapusok,Toast.LENGTH_SHORT).show();
            isiDatabase();

        }catch (Exception e)
        {
            e.printStackTrace();
        }//akhir trcatch

    }//akhir  hapus semua

    private void tampilDialogHapusCentang()
    {
        ft = getSupportFragmentManager().beginTransaction();
        dialogHapuscentang = new DialogHapusCentang();
        dialogHapuscentang.show(ft,"hapus centang dialog");
    }


    /**
     * Runs on a background thread, so it opens and closes its own Realm instance instead of using
     * mRealm, because Realm instances are bound to the thread that opened them. It works in two
     * passes. First, each checked position i gets isHapusStat set to true on the i-th row, each in
     * its own transaction. Then all rows with isHapusStat true are deleted together. Example:
     * checks [false, true, true] mark rows 1 and 2, and the second query removes both.
     */
    private void hapusDatabaseCentang()
    {
        itemCheckeds = mListAdapterRealms.getArrItemCeks();
        final Realm realmhapus = Realm.getInstance(mRealmConfiguration);
        RealmQuery<RMLokasiRiwayat> realmQueryRiwayatHapus =realmhapus.where(RMLokasiRiwayat.class);
        RealmResults<RMLokasiRiwayat> realmResultsRiwayatHapus=realmQueryRiwayatHapus.findAll();
        realmResultsRiwayatHapus.sort("tetap_judulintasan",Sort.ASCENDING);
        int panjangcentangarray=itemCheckeds.size();

        for (int i = 0; i < panjangcentangarray; i++)
        {
            boolean isCentangan = itemCheckeds.get(i);
            if(isCentangan)
            {
                RMLokasiRiwayat rmLokasiRiwayat = realmResultsRiwayatHapus.get(i);
                realmhapus.beginTransaction();
                rmLokasiRiwayat.setIsHapusStat(true);
                realmhapus.commitTransaction();
            }//akhr if
        }//akhir perulangan

        realmResultsRiwayatHapus =realmhapus.where(RMLokasiRiwayat.class).equalTo("isHapusStat",true).findAll();
        if(realmResultsRiwayatHapus.size()>0)
        {
            realmhapus.beginTransaction();
            realmResultsRiwayatHapus.clear();
            realmhapus.commitTransaction();
        }//akhir if

        // Reset here so the reload in the continuation rebuilds the list without checkboxes.
        isHapusSatu = false;
        realmhapus.close();
    }//akhir hapus centang

    /**
     * Bolts runs the delete through callInBackground. continueWith then runs on the UI thread
     * whether the delete succeeded or threw, shows the toast and reloads the list.
     */
    public void taskHapusDatabaseCentang()
    {
        Task.callInBackground(new Callable<Object>()
        {
            @Override
            public Object call() throws Exception {
                hapusDatabaseCentang();
                return null;
            }
        }).continueWith(new Continuation<Object, Object>()
        {
            @Override
            public Object then(Task<Object> task) throws Exception
            {
                Toast.makeText(RiwayatJejakKaki.this,R.string.toast_datadihapusok,Toast.LENGTH_SHORT).show();
                isiDatabase();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    AdapterView.OnItemClickListener listenerlist = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id)
        {
            try
            {
                // pos indexes mRealmResultsRiwayat directly, so the adapter must show its rows in
                // the same order as these results.
                RMLokasiRiwayat riwayatlokasi = mRealmResultsRiwayat.get(pos);
                judulintas =riwayatlokasi.getTetap_judulintasan();
                strjsonlintasan=riwayatlokasi.getTetap_jsonlokasi();
                kecepatanrata = riwayatlokasi.getTetap_kecepatanrata();
                jaraktempuhrata=riwayatlokasi.getTetap_jaraktempuh();

            // Passes the track title, its JSON location list, average speed and distance as string
            // extras to DetilJejakKordinat.
            intent = new Intent(RiwayatJejakKaki.this,DetilJejakKordinat.class);
            intent.putExtra(Konstan.TAG_INTENT_NAMALINTASAN,judulintas);
            intent.putExtra(Konstan.TAG_INTENT_JSONLINTASAN,strjsonlintasan);
            intent.putExtra(Konstan.TAG_INTENT_KECEPATANRATA,kecepatanrata);
            intent.putExtra(Konstan.TAG_INTENT_JARAKTEMPUHRATA,jaraktempuhrata);
            startActivity(intent);
            }catch (Exception e)
            {
                e.printStackTrace();
            }//akhir try catch
        }//akhir on item click
    };//akhir event klik list item

    AdapterView.OnItemClickListener listenerlisthapus = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id)
        {

        }//akhir on item click
    };//akhir event klik list item

    /**
     * Uses reflection to set ViewConfiguration's private sHasPermanentMenuKey to false on the
     * current configuration, so the framework treats the device as having no hardware menu key and
     * keeps the overflow button. If the field cannot be found or set, the exception is only
     * printed and the menu behaves as usual.
     */
    private void munculMenuAction(Context context)
    {
        try
        {
            ViewConfiguration config = ViewConfiguration.get(context);
            Field menuKey = ViewConfiguration.class
                    .getDeclaredField("sHasPermanentMenuKey");
            if(menuKey != null)
            {
                menuKey.setAccessible(true);
                menuKey.setBoolean(config, false);
            }//akhir if

        }catch (Exception e)
        {
            e.printStackTrace();
        }//akhir trycatch

    }//akhir fungsi

    }//akhir activty
