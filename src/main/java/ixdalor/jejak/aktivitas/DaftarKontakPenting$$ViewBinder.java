/*
 * Connects the views of the DaftarKontakPenting layout to the activity's fields. bind looks up
 * each required view by its resource id in source and casts it to the field's type. unbind sets
 * the same four fields back to null, so the activity keeps no view references afterwards.
 */
package ixdalor.jejak.aktivitas;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixdalor.jejak.R;

public class DaftarKontakPenting$$ViewBinder<T extends DaftarKontakPenting> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.listelpon, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listelpon, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.teks_tidakadadata, "field 'mTextViewTidakData'");
    target.mTextViewTidakData = finder.castView(view, R.id.teks_tidakadadata, "field 'mTextViewTidakData'");
    // mView is kept as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.viewumpan, "field 'mView'");
    target.mView = view;
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mListView = null;
    target.mTextViewTidakData = null;
    target.mView = null;
  }
}
