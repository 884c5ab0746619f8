package ixdalor.jejak;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.google.common.util.concurrent.MoreExecutors;

import de.greenrobot.event.EventBus;

import ixdalor.jejak.aktivitas.Loading;
import ixdalor.jejak.database.RMStatusServis;
import ixdalor.jejak.modelbus.MsgAktServis;
import ixdalor.jejak.parseran.ParsersUtilan;
import ixdalor.jejak.servis.ServisAPILokasiCatat;

import io.realm.Realm;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the device's state (permissions, providers, network), waiting for the app's
 * background tasks, and a fresh EventBus for each test.
 */
public final class Bantu {

    private Bantu() {}

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void izinkanLokasi() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Location providers on or off, and internet (the active network) there or not. */
    public static void perangkat(boolean gps, boolean lokasiJaringan, boolean internet) {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, lokasiJaringan);
        if (!internet) {
            ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    /** A fix from the GPS provider, delivered to the listeners registered on it. */
    public static void kirimLokasi(double latitude, double longitude) {
        Location lokasi = new Location(LocationManager.GPS_PROVIDER);
        lokasi.setLatitude(latitude);
        lokasi.setLongitude(longitude);
        lokasi.setTime(System.currentTimeMillis());
        lokasi.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime()));
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(lokasi);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the app's background tasks and their continuations are done. */
    public static void tunggu(BooleanSupplier kondisi) {
        for (int i = 0; i < 500; i++) {
            idle();
            if (kondisi.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not reached");
    }

    public static Realm realm() {
        return Realm.getInstance(ParsersUtilan.getRealmConfigs(app()));
    }

    /**
     * Runs Loading's first start, which writes the first-run rows; closing it drops its delayed
     * start (code 200 to the service, the main screen).
     */
    public static void isiDatabaseAwal() {
        izinkanLokasi();
        Robolectric.buildActivity(Loading.class).setup().pause().stop().destroy();
        shadowOf(app()).clearNextStartedActivities();
        shadowOf(app()).clearStartedServices();
    }

    /** The service created from the intent that the app sent, as Android would. */
    public static ServiceController<ServisAPILokasiCatat> jalankanServis() {
        Intent servis = new Intent(app(), ServisAPILokasiCatat.class);
        return Robolectric.buildService(ServisAPILokasiCatat.class, servis).create().startCommand(0, 1);
    }

    /** Lets the main looper's clock run on, as time passes on a device. */
    public static void maju(int detik) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(detik));
    }

    /** Gives a background record that should not happen the time to land. */
    public static void tungguSebentar() {
        for (int i = 0; i < 30; i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Posts a message from the app to the service. */
    public static void kirimPesan(int kode, String tambahan) {
        MsgAktServis pesan = new MsgAktServis();
        pesan.setKodepesan(kode);
        pesan.setStrpesantambahan(tambahan);
        EventBus.getDefault().post(pesan);
    }

    /** The stored points of the recording (status row). */
    public static String catatan() {
        Realm realm = realm();
        String json = realm.where(RMStatusServis.class).findAll().first().getSementara_catatanlokasi();
        realm.close();
        return json;
    }

    /**
     * Starts the service, records under the name at -6.2,106.8, then after one interval at
     * -6.201,106.801, as a walk would. Needs the first-run rows and location on.
     */
    public static ServiceController<ServisAPILokasiCatat> rekamDuaTitik(String nama) {
        kirimLokasi(-6.2, 106.8);
        ServiceController<ServisAPILokasiCatat> servis = jalankanServis();
        kirimPesan(202, nama);
        // the first point's notification: its record is done and the timer runs
        tunggu(() -> shadowOf(app().getSystemService(NotificationManager.class)).getNotification(441) != null);
        kirimLokasi(-6.201, 106.801);
        maju(10);
        tunggu(() -> catatan().contains("-6.201"));
        return servis;
    }

    @SuppressWarnings("unchecked")
    public static <T extends DialogFragment> T dialog(FragmentActivity aktivitas, String tag) {
        idle();
        return (T) aktivitas.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Presses a button of a shown dialog fragment's AlertDialog, as the user would. */
    public static void tekan(DialogFragment dialog, int tombol) {
        ((AlertDialog) dialog.getDialog()).getButton(tombol).performClick();
        idle();
    }

    /** Drops every subscriber left by an earlier test: the app's EventBus is the process default. */
    public static void busBaru() {
        try {
            Field bawaan = EventBus.class.getDeclaredField("defaultInstance");
            bawaan.setAccessible(true);
            bawaan.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A fresh Glide that decodes on the calling thread, so that no load left running by an earlier
     * test can hold a picture back and each picture shows once the main looper has run.
     */
    public static void glideBaru() {
        try {
            Method tutup = Glide.class.getDeclaredMethod("tearDown");
            tutup.setAccessible(true);
            tutup.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ExecutorService langsung = MoreExecutors.newDirectExecutorService();
        Glide.setup(new GlideBuilder(app()).setDiskCacheService(langsung).setResizeService(langsung));
    }
}
