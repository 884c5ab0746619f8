/*
 * Connects the recording screen's three view fields to their layout views in bind, then sets them
 * to null in unbind so the target holds no view references afterwards.
 */
package ixdalor.jejak.aktivitas;

import android.view.View;

import ixdalor.jejak.R;

public class CatatGaMapsServis$$ViewBinder<T extends ixdalor.jejak.aktivitas.CatatGaMapsServis> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'tolbars'");
    target.tolbars = finder.castView(view, R.id.toolbar, "field 'tolbars'");
    view = finder.findRequiredView(source, R.id.tekslokasisekarang, "field 'tekslokasisekarang'");
    target.tekslokasisekarang = finder.castView(view, R.id.tekslokasisekarang, "field 'tekslokasisekarang'");
    // The listlokasi field is bound to the listkoordinat id, so the field name and the id differ.
    view = finder.findRequiredView(source, R.id.listkoordinat, "field 'listlokasi'");
    target.listlokasi = finder.castView(view, R.id.listkoordinat, "field 'listlokasi'");
  }

  @Override public void unbind(T target) {
    target.tolbars = null;
    target.tekslokasisekarang = null;
    target.listlokasi = null;
  }
}
