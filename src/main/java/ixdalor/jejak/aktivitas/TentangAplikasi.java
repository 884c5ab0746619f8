/*
 * Static "about" screen that only inflates its layout, installs the toolbar as an action bar with
 * an up arrow and a title, and closes when that arrow is pressed. munculMenuAction runs before the
 * toolbar is installed, so the action bar is built with the device's hardware menu key treated as
 * absent.
 */
package ixdalor.jejak.aktivitas;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewConfiguration;

import ixdalor.jejak.R;

import java.lang.reflect.Field;

public class TentangAplikasi extends AppCompatActivity {

    private Toolbar tolbars;
    private ActionBar aksibar;

    @Override
    public void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        setContentView(R.layout.tentangapl);
        munculMenuAction(this);
        // Looked up by hand because this activity does not use ButterKnife.
        tolbars = (Toolbar) findViewById(R.id.toolbar);
        if(tolbars!=null){
            setSupportActionBar(tolbars);
        }
        aksibar = getSupportActionBar();
        // The title and up-arrow calls below assume the toolbar was installed as the support
        // action bar.
        assert aksibar!=null;
        aksibar.setDisplayHomeAsUpEnabled(true);
        aksibar.setTitle(R.string.judultentangaplikasi);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        boolean keys = false;

        // Only the up arrow is reported as handled, by finishing the activity. Other items return
        // false.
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
     * Uses reflection to set ViewConfiguration's private static sHasPermanentMenuKey to false so
     * overflow items show in the action bar. Any reflection failure is printed and ignored.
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
