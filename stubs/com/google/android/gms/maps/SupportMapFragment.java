// Stand-in for Google Play services (maps) so the app runs under Robolectric; not the real library.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment with a blank view that holds one GoogleMap. It can be inflated from a layout's
 * fragment tag.
 */
public class SupportMapFragment extends Fragment {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            // Without a view the callbacks wait for onViewCreated.
            if (getView() == null) {
                return;
            }
            if (map == null) {
                map = new GoogleMap();
            }
            List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
            pending.clear();
            for (OnMapReadyCallback callback : callbacks) {
                callback.onMapReady(map);
            }
        }
    };

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!pending.isEmpty()) {
            post();
        }
    }

    /**
     * Hands this fragment's map to the callback from the main looper, once the view exists.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        pending.add(callback);
        if (getView() != null) {
            post();
        }
    }

    private void post() {
        mainHandler.removeCallbacks(deliver);
        mainHandler.post(deliver);
    }
}
