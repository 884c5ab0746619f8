/*
 * Binds the three view fields of CekGaMapsServis to the views found by id in the source, and sets
 * them back to null on unbind.
 */
package ixdalor.jejak.aktivitas;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixdalor.jejak.R;

public class CekGaMapsServis$$ViewBinder<T extends CekGaMapsServis> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error if the id is absent, and castView converts to the field's
   * declared type; the quoted field description is used in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'tolbars'");
    target.tolbars = finder.castView(view, R.id.toolbar, "field 'tolbars'");
    view = finder.findRequiredView(source, R.id.tekslokasisekarang, "field 'tekslokasisekarang'");
    target.tekslokasisekarang = finder.castView(view, R.id.tekslokasisekarang, "field 'tekslokasisekarang'");
    view = finder.findRequiredView(source, R.id.listkoordinat, "field 'listlokasi'");
    target.listlokasi = finder.castView(view, R.id.listkoordinat, "field 'listlokasi'");
  }

  @Override public void unbind(T target) {
    target.tolbars = null;
    target.tekslokasisekarang = null;
    target.listlokasi = null;
  }
}
