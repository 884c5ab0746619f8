/*
 * Launches the app from Loading with location allowed, starts the recording service from the
 * intent Loading sent, and lets one second of looper time pass. It then follows the chain of
 * started activities until a screen starts nothing more, and prints that screen's class, action
 * bar title and every visible non-empty text.
 */
package ixdalor.jejak;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ixdalor.jejak.aktivitas.Loading;
import ixdalor.jejak.servis.ServisAPILokasiCatat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: launches the app in its host (Robolectric) as Android would and
 * prints the screen it ends on. Not named *Test, so `mvn test` runs it only when asked.
 */
@RunWith(RobolectricTestRunner.class)
public class MulaiAplikasi {

    @Test
    public void mulai() {
        Application app = Bantu.app();
        Bantu.izinkanLokasi();

        Activity layar = Robolectric.buildActivity(Loading.class).setup().get();
        // The service intent that Loading queued during setup, so the service is built as Android
        // would build it.
        Intent servis = shadowOf(app).getNextStartedService();
        Robolectric.buildService(ServisAPILokasiCatat.class, servis).create().startCommand(0, 1);
        // One second of looper time lets Loading's delayed steps run and queue the next activity.
        Bantu.maju(1);

        Intent berikut;
        // Each new screen is set up and the looper idled so that any screen it starts is queued;
        // the loop ends on the first screen that starts none.
        while ((berikut = shadowOf(layar).getNextStartedActivity()) != null) {
            layar = Robolectric.buildActivity(classOf(berikut), berikut).setup().get();
            Bantu.idle();
        }

        System.out.println("Activity: " + layar.getClass().getName());
        // The final screen must be an AppCompatActivity with a support action bar.
        System.out.println("Title   : " + ((AppCompatActivity) layar).getSupportActionBar().getTitle());
        cetakTeks(layar.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The intent must name an explicit component; the class is loaded from that name.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void cetakTeks(View view) {
        // isShown is false for any view under a hidden parent, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup grup = (ViewGroup) view;
            for (int i = 0; i < grup.getChildCount(); i++) {
                cetakTeks(grup.getChildAt(i));
            }
        }
    }
}
