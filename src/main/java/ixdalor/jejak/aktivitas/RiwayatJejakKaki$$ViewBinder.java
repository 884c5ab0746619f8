/*
 * Binds the four views of the history screen into RiwayatJejakKaki: the toolbar, the history list,
 * the empty-data text and a plain View used as the context-menu anchor. Each lookup uses
 * findRequiredView, so a missing id fails the binding, and castView checks the type. unbind nulls
 * all four fields.
 */
package ixdalor.jejak.aktivitas;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixdalor.jejak.R;

public class RiwayatJejakKaki$$ViewBinder<T extends RiwayatJejakKaki> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'tolbars'");
    target.tolbars = finder.castView(view, R.id.toolbar, "field 'tolbars'");
    view = finder.findRequiredView(source, R.id.listriwayat, "field 'listriwayat'");
    target.listriwayat = finder.castView(view, R.id.listriwayat, "field 'listriwayat'");
    view = finder.findRequiredView(source, R.id.teks_tidakadadata, "field 'teks_tidakadadata'");
    target.teks_tidakadadata = finder.castView(view, R.id.teks_tidakadadata, "field 'teks_tidakadadata'");
    view = finder.findRequiredView(source, R.id.viewumpan, "field 'viewumpan'");
    // viewumpan is a plain View field, so it is assigned without a cast.
    target.viewumpan = view;
  }

  @Override public void unbind(T target) {
    target.tolbars = null;
    target.listriwayat = null;
    target.teks_tidakadadata = null;
    target.viewumpan = null;
  }
}
