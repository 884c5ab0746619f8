/*
 * Shows the saved important contacts from a Realm database and lets the user dial one, add one
 * through a dialog, and delete either all contacts or only the ticked ones. onResume, adding,
 * cancelling and every delete path all go through ambilDatabaseRealms. That method reloads the
 * contacts sorted by name, rebuilds the adapter, picks the row click listener and invalidates the
 * options menu. onPrepareOptionsMenu then reads the flags isDataAda and isHapusSatu to decide
 * which actions and which of the list or the empty text are shown. Deleting ticked contacts runs
 * on a background thread with its own Realm instance, then reloads on the UI thread.
 */
package ixdalor.jejak.aktivitas;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import ixdalor.jejak.adapter.ListAdapterRealmsKontak;
import ixdalor.jejak.database.RMKontakPenting;
import ixdalor.jejak.dialog.DialogHapusKontakCentang;
import ixdalor.jejak.dialog.DialogHapusKontakSemua;
import ixdalor.jejak.dialog.DialogKontakTambah;
import ixdalor.jejak.parseran.ParsersUtilan;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

/****
 * Menampilkan daftar telepon penting
 */

@SuppressWarnings("ConstantConditions")
public class DaftarKontakPenting extends AppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.listelpon)
    ListView mListView;

    @Bind(R.id.teks_tidakadadata)
    TextView mTextViewTidakData;

    /**
     * Anchor view registered for the context menu in onCreate; the delete action opens that menu
     * on it instead of on a list row.
     */
    @Bind(R.id.viewumpan)
    View mView;

    private ActionBar mActionBar;

    /**
     * True when the last reload found at least one contact; onPrepareOptionsMenu uses it to choose
     * between the list and the empty text.
     */
    private boolean isDataAda = false;

    /**
     * True while rows can be ticked for deletion. It is passed to the adapter, swaps the row click
     * listener, and replaces add/delete with OK/cancel in the menu. It is cleared by cancel and
     * after a ticked delete.
     */
    private boolean isHapusSatu = false;

    /**
     * Limits the dial hint toast to once per activity instance, on the first reload that finds
     * contacts.
     */
    private boolean isMuatAwal = false;

    private RealmResults<RMKontakPenting> mResultsKontak;

    private RealmQuery<RMKontakPenting> mRealmQueryKontak;

    private Realm mRealm;

    private RealmConfiguration mRealmConfiguration;

    private ListAdapterRealmsKontak mListAdapterRealmsKontak;

    /**
     * Tick state per row as reported by the adapter, indexed by row position in the name-sorted
     * order.
     */
    private List<Boolean> mBooleanListHapus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_telponpenting);

        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        munculMenuAction(this);

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        mActionBar = getSupportActionBar();
        assert mActionBar != null;
        mActionBar.setTitle(R.string.kontakpenting_judul);
        mActionBar.setDisplayHomeAsUpEnabled(true);

        mRealmConfiguration = ParsersUtilan.getRealmConfigs(this);
        // This Realm is tied to the UI thread and shared by every method that runs there;
        // onDestroy closes it.
        mRealm = Realm.getInstance(mRealmConfiguration);
        mListView.setVisibility(View.VISIBLE);
        mTextViewTidakData.setVisibility(View.GONE);
        registerForContextMenu(mView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current when the user returns from the dialer
        // or another screen.
        ambilDatabaseRealms();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem itemtambah = menu.findItem(R.id.action_tambahkontak);
        MenuItem itemhapus = menu.findItem(R.id.action_hapus);
        MenuItem itemokhapus = menu.findItem(R.id.action_oke);
        MenuItem itembatalhapus = menu.findItem(R.id.action_batal);

        // When there is data, normal mode shows add and delete. Tick mode then overrides this to
        // show only OK and cancel. With no data, only add is offered.
        if (isDataAda) {
            mListView.setVisibility(View.VISIBLE);
            mTextViewTidakData.setVisibility(View.GONE);
            itemtambah.setVisible(true).setEnabled(true);
            itemhapus.setVisible(true).setEnabled(true);
            itemokhapus.setVisible(false).setEnabled(false);
            itembatalhapus.setVisible(false).setEnabled(false);
            if (isHapusSatu) {
                itemtambah.setVisible(false).setEnabled(false);
                itemhapus.setVisible(false).setEnabled(false);
                itemokhapus.setVisible(true).setEnabled(true);
                itembatalhapus.setVisible(true).setEnabled(true);
            }
        } else {
            mListView.setVisibility(View.GONE);
            mTextViewTidakData.setVisibility(View.VISIBLE);
            itemtambah.setVisible(true).setEnabled(true);
            itemhapus.setVisible(false).setEnabled(false);
            itemokhapus.setVisible(false).setEnabled(false);
            itembatalhapus.setVisible(false).setEnabled(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_kontakpenting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean hasil = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_tambahkontak:
                tampilDialogTambahKontak();
                break;
            case R.id.action_hapus:
                // Opens the context menu on the anchor view, so the user chooses between deleting
                // by ticking and deleting everything.
                openContextMenu(mView);
                break;
            case R.id.action_oke:
                tampilDialogHapusKontakCentang();
                break;
            case R.id.action_batal:
                // Leaving tick mode and reloading rebuilds the adapter without tick mode and
                // restores the dial listener and the normal menu.
                isHapusSatu = false;
                ambilDatabaseRealms();
                break;
            default:
                hasil = super.onOptionsItemSelected(item);
                break;
        }
        return hasil;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuinfo) {
        super.onCreateContextMenu(menu, v, menuinfo);
        // Item ids come from Konstan and are matched again in onContextItemSelected.
        menu.add(0, Konstan.ID_HAPUS1, 0, R.string.context_hapuskontaksatu);
        menu.add(0, Konstan.ID_HAPUSEMUA, 0, R.string.context_hapuskontaksemua);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean hasil = true;
        switch (item.getItemId()) {
            case Konstan.ID_HAPUS1:
                // Enters tick mode; the reload rebuilds the adapter with isHapusSatu set and swaps
                // in the no-op row listener.
                isHapusSatu = true;
                ambilDatabaseRealms();
                break;
            case Konstan.ID_HAPUSEMUA:
                tampilDialoghapusSemuaKontak();
                break;
            default:
                hasil = super.onContextItemSelected(item);
                break;
        }
        return hasil;
    }


    /**
     * Dials the tapped contact. position indexes mResultsKontak, the same results the adapter was
     * built from. Uri.encode escapes characters such as '#' so they survive inside the tel: URI.
     * ACTION_DIAL only opens the dialer with the number filled in.
     */
    AdapterView.OnItemClickListener mListenerList = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long l) {
            try {
                RMKontakPenting rmkontakpenting = mResultsKontak.get(position);
                String nomortelpon = rmkontakpenting.getNomorkontak();

                String nomortelponpanggil = "tel:" + Uri.encode(nomortelpon);

                Intent intenttelpon = new Intent(Intent.ACTION_DIAL);
                intenttelpon.setData(Uri.parse(nomortelponpanggil));
                startActivity(intenttelpon);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Used in tick mode so that tapping a row does not dial.
     */
    AdapterView.OnItemClickListener mListenerListHapus = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        }
    };


    /**
     * Queries all contacts again instead of keeping old results, then sets the UI state from the
     * count. For example, 3 contacts give isDataAda = true and a new sorted adapter, while 0
     * contacts hide the list.
     */
    private void ambilDatabaseRealms() {

        mRealmQueryKontak = mRealm.where(RMKontakPenting.class);
        mResultsKontak = mRealmQueryKontak.findAll();

        if (mResultsKontak.size() > 0) {
            isDataAda = true;

            // hapusDatabaseCentang applies the same name sort, so tick positions there line up
            // with the rows shown here.
            mResultsKontak.sort("namakontak", Sort.ASCENDING);
            // A new adapter is built on every reload so that a change to isHapusSatu takes effect.
            mListAdapterRealmsKontak = new ListAdapterRealmsKontak(this, mResultsKontak, true, isHapusSatu);
            mListView.setAdapter(mListAdapterRealmsKontak);

            if (isHapusSatu) {
                mListView.setOnItemClickListener(mListenerListHapus);
            } else {
                mListView.setOnItemClickListener(mListenerList);
            }

            if (!isMuatAwal) {
                Toast.makeText(DaftarKontakPenting.this, R.string.toast_panggiltelpon, Toast.LENGTH_SHORT)
                        .show();
                isMuatAwal = true;
            }

            mListView.setVisibility(View.VISIBLE);

        } else {
            // Only the list is hidden here; the empty text is shown by onPrepareOptionsMenu, which
            // the invalidate below triggers.
            isDataAda = false;
            mListView.setVisibility(View.GONE);
        }

        // Causes onPrepareOptionsMenu to run again, which applies the flags just set to the menu
        // items and to list visibility.
        supportInvalidateOptionsMenu();

    }

    /**
     * Deletes every contact in a single transaction. The transaction is skipped when nothing is
     * stored, but the toast and the reload still happen, so an empty database also shows the
     * deleted message.
     */
    public void hapusSemuaData() {
        mRealmQueryKontak = mRealm.where(RMKontakPenting.class);
        mResultsKontak = mRealmQueryKontak.findAll();

        if (mResultsKontak.size() > 0) {
            mRealm.beginTransaction();
            mResultsKontak.clear(); // hapus semua data
            mRealm.commitTransaction();
        }
        Toast.makeText(DaftarKontakPenting.this, R.string.toast_datadihapusok, Toast.LENGTH_SHORT)
                .show();
        ambilDatabaseRealms();
    }

    /**
     * Runs on a background thread from taskHapusDataCentang, so it opens and closes its own Realm,
     * since Realm instances are tied to their thread. It works in two phases: first it flags each
     * ticked record with isHapus, then it deletes everything flagged in one transaction. For
     * example, ticks [true, false, true] over A, B, C flag and delete A and C.
     */
    private void hapusDatabaseCentang() {

        mBooleanListHapus = mListAdapterRealmsKontak.getArrItemCeks();
        Realm realmhapus = Realm.getInstance(mRealmConfiguration);
        RealmQuery<RMKontakPenting> realmQueryKontakHapus = realmhapus.where(RMKontakPenting.class);
        RealmResults<RMKontakPenting> realmResultsKontakHapus = realmQueryKontakHapus.findAll();
        realmResultsKontakHapus.sort("namakontak", Sort.ASCENDING);

        // The tick list needs an entry for every stored record, or get(i) throws.
        final int panjangarray = realmResultsKontakHapus.size();
        for (int i = 0; i < panjangarray; i++) {
            if (mBooleanListHapus.get(i)) {
                RMKontakPenting rmKontakPenting = realmResultsKontakHapus.get(i);
                // Each ticked record is flagged in its own short transaction.
                realmhapus.beginTransaction();
                rmKontakPenting.setIsHapus(true);
                realmhapus.commitTransaction();
            }
        }
        realmResultsKontakHapus = realmhapus.where(RMKontakPenting.class)
                .equalTo("isHapus", true)
                .findAll();
        if (realmResultsKontakHapus.size() > 0) {
            realmhapus.beginTransaction();
            realmResultsKontakHapus.clear(); // hapus semua data
            realmhapus.commitTransaction();
        }
        // Clears tick mode so the reload that follows shows the normal list and menu.
        isHapusSatu = false;
        realmhapus.close();
    }

    /**
     * Deletes on a background thread, then shows the toast and reloads on the UI thread. The
     * reload must run there because it touches views and mRealm. continueWith runs whether or not
     * the background step threw.
     */
    public void taskHapusDataCentang() {
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                hapusDatabaseCentang();
                return null;
            }
        }).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) throws Exception {
                Toast.makeText(DaftarKontakPenting.this, R.string.toast_datadihapusok, Toast.LENGTH_SHORT)
                        .show();
                ambilDatabaseRealms();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }


    /**
     * Saves only when both the name and the number are longer than 2 characters, and the name is
     * checked first. For example, name "Ani" with number "11" shows the number-failure toast and
     * saves nothing. The list is reloaded in every case.
     */
    public void simpanDataKontak(String namakontak, String nomorkontak) {

        if (namakontak.length() > 2) {
            if (nomorkontak.length() > 2) {
                RMKontakPenting rmkontakpenting = new RMKontakPenting();
                rmkontakpenting.setIsHapus(false);
                rmkontakpenting.setNamakontak(namakontak);
                rmkontakpenting.setNomorkontak(nomorkontak);
                mRealm.beginTransaction();
                // Copies the unmanaged object into Realm inside the open transaction.
                mRealm.copyToRealm(rmkontakpenting);
                mRealm.commitTransaction();
                Toast.makeText(this, R.string.toast_kontaksimpan, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, R.string.toast_gagaltambahkontak_nomor, Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            Toast.makeText(this, R.string.toast_gagaltambahkontak_nama, Toast.LENGTH_SHORT).show();
        }

        ambilDatabaseRealms();
    }

    private void tampilDialogTambahKontak() {
        FragmentTransaction fts = getSupportFragmentManager().beginTransaction();
        DialogKontakTambah dialogTambahKontak = new DialogKontakTambah();
        // Non-cancelable, so the back key and taps outside do not dismiss the dialog.
        dialogTambahKontak.setCancelable(false);
        dialogTambahKontak.show(fts, "tambah kontak");

    }

    private void tampilDialoghapusSemuaKontak() {
        FragmentTransaction fts = getSupportFragmentManager().beginTransaction();
        DialogHapusKontakSemua dialogHapusSemua = new DialogHapusKontakSemua();
        dialogHapusSemua.setCancelable(false);
        dialogHapusSemua.show(fts, "hapus semua");
    }

    private void tampilDialogHapusKontakCentang() {
        FragmentTransaction fts = getSupportFragmentManager().beginTransaction();
        DialogHapusKontakCentang dialogHapusKontakCentang = new DialogHapusKontakCentang();
        dialogHapusKontakCentang.setCancelable(false);
        dialogHapusKontakCentang.show(fts, "hapus centang");
    }

    /**
     * Uses reflection to set ViewConfiguration's static sHasPermanentMenuKey to false, so overflow
     * actions appear in the action bar even on devices with a hardware menu key. If the field is
     * absent, the exception is only printed and the menu behaves as normal.
     */
    private void munculMenuAction(Context context) {
        try {
            // get ViewConfiguration
            ViewConfiguration config = ViewConfiguration.get(context);
            Field menuKey = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            // force this key to false
            if (menuKey != null) {
                menuKey.setAccessible(true);
                menuKey.setBoolean(config, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
