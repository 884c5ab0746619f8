/*
 * Stand-in for the Realm library, not the real library: a small in-memory store so the app can
 * run on the JVM under Robolectric.
 */
package io.realm;

import android.content.Context;
import android.widget.BaseAdapter;

/**
 * List adapter over RealmResults; subclasses supply getView. automaticUpdate is accepted but no
 * change listener is registered: the results are live, so notifyDataSetChanged() shows new data.
 */
public abstract class RealmBaseAdapter<T extends RealmObject> extends BaseAdapter {
    protected RealmResults<T> realmResults;

    public RealmBaseAdapter(Context context, RealmResults<T> realmResults, boolean automaticUpdate) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        this.realmResults = realmResults;
    }

    @Override
    public int getCount() {
        return realmResults == null ? 0 : realmResults.size();
    }

    @Override
    public T getItem(int position) {
        return realmResults == null ? null : realmResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
