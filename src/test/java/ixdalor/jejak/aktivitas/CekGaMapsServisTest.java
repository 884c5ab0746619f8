package ixdalor.jejak.aktivitas;

import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import ixdalor.jejak.Bantu;
import ixdalor.jejak.R;
import ixdalor.jejak.database.RMLokasiRiwayat;
import ixdalor.jejak.database.RMStatusServis;
import ixdalor.jejak.dialog.DialogFragmentSimpanCek;
import ixdalor.jejak.modelbus.MsgAktServis;
import ixdalor.jejak.servis.ServisAPILokasiCatat;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CekGaMapsServisTest {

    private static final String DUA = "[{\"lat\":\"-6.2\",\"longi\":\"106.8\"},{\"lat\":\"-6.201\",\"longi\":\"106.801\"}]";

    private ServiceController<ServisAPILokasiCatat> servis;
    private ActivityController<CekGaMapsServis> layar;

    @Before
    public void setUp() {
        Bantu.busBaru();
        Bantu.isiDatabaseAwal();
        Bantu.perangkat(true, true, true);
    }

    @After
    public void tearDown() {
        if (layar != null) {
            layar.pause().stop().destroy();
        }
        if (servis != null) {
            servis.destroy();
        }
    }

    @Test
    public void checkingARunningRecordingListsItsPointsAndSavesIt() {
        Bantu.kirimLokasi(-6.2, 106.8);
        servis = Bantu.jalankanServis();
        MsgAktServis mulai = new MsgAktServis();
        mulai.setKodepesan(202);
        mulai.setStrpesantambahan("Sore");
        EventBus.getDefault().post(mulai);
        // the first point's notification: its record is done and the timer runs
        Bantu.tunggu(() -> shadowOf(Bantu.app().getSystemService(NotificationManager.class)).getNotification(441) != null);
        Bantu.kirimLokasi(-6.201, 106.801);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Bantu.tunggu(() -> DUA.equals(catatan()));

        Intent intent = new Intent(Bantu.app(), CekGaMapsServis.class).putExtra("namalintasan", "Sore");
        layar = Robolectric.buildActivity(CekGaMapsServis.class, intent).setup();
        CekGaMapsServis aktivitas = layar.get();
        ListView daftar = (ListView) aktivitas.findViewById(R.id.listkoordinat);
        Bantu.tunggu(() -> daftar.getAdapter() != null);

        assertEquals(2, daftar.getAdapter().getCount());
        View baris = daftar.getAdapter().getView(1, null, daftar);
        assertEquals("2", ((TextView) baris.findViewById(R.id.teksurutanlangkah)).getText().toString());
        assertEquals(" -6.201", ((TextView) baris.findViewById(R.id.tekslatitude)).getText().toString());
        assertEquals(" 106.801", ((TextView) baris.findViewById(R.id.tekslongitude)).getText().toString());
        assertEquals("-6.201 / 106.801",
                ((TextView) aktivitas.findViewById(R.id.tekslokasisekarang)).getText().toString());

        shadowOf(aktivitas).clickMenuItem(R.id.action_simpans);
        DialogFragmentSimpanCek dialog = Bantu.dialog(aktivitas, "dialog_simpan");
        Bantu.tekan(dialog, DialogInterface.BUTTON_POSITIVE);

        assertTrue(aktivitas.isFinishing());
        assertEquals("[]", catatan());
        Realm realm = Bantu.realm();
        RMLokasiRiwayat riwayat = realm.where(RMLokasiRiwayat.class).findAll().first();
        assertEquals("Sore", riwayat.getTetap_judulintasan());
        assertEquals(DUA, riwayat.getTetap_jsonlokasi());
        assertFalse(riwayat.isHapusStat());
        assertFalse(realm.where(RMStatusServis.class).findAll().first().isStatus_lacak());
        realm.close();
    }

    private static String catatan() {
        Realm realm = Bantu.realm();
        String json = realm.where(RMStatusServis.class).findAll().first().getSementara_catatanlokasi();
        realm.close();
        return json;
    }
}
