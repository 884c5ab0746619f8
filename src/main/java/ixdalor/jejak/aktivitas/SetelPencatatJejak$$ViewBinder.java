/*
 * Binds six required views from the given source to the matching fields of a SetelPencatatJejak
 * activity, casting each to the field's declared type, and unbind clears those same six fields
 * again. The activity reads these fields right after ButterKnife.bind(this), so bind has to run
 * before any listener or icon code touches them.
 */
package ixdalor.jejak.aktivitas;

import android.view.View;

import butterknife.ButterKnife;

import ixdalor.jejak.R;

public class SetelPencatatJejak$$ViewBinder<T extends SetelPencatatJejak> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id and then cast. findRequiredView fails with the quoted field
   * description when the id is missing from the layout, so a layout without one of these ids stops
   * the bind at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'tolbars'");
    target.tolbars = finder.castView(view, R.id.toolbar, "field 'tolbars'");
    view = finder.findRequiredView(source, R.id.tombolmulaicatatlokasi, "field 'tombolmulaicatat'");
    target.tombolmulaicatat = finder.castView(view, R.id.tombolmulaicatatlokasi, "field 'tombolmulaicatat'");
    view = finder.findRequiredView(source, R.id.tombolbatal, "field 'tombolbatal'");
    target.tombolbatal = finder.castView(view, R.id.tombolbatal, "field 'tombolbatal'");
    view = finder.findRequiredView(source, R.id.editsetnamarute, "field 'editnamapencatat'");
    target.editnamapencatat = finder.castView(view, R.id.editsetnamarute, "field 'editnamapencatat'");
    view = finder.findRequiredView(source, R.id.gambarstatusgps, "field 'gambarstatusGPS'");
    target.gambarstatusGPS = finder.castView(view, R.id.gambarstatusgps, "field 'gambarstatusGPS'");
    view = finder.findRequiredView(source, R.id.gambarstatusinternet, "field 'gambarstatusInternet'");
    target.gambarstatusInternet = finder.castView(view, R.id.gambarstatusinternet, "field 'gambarstatusInternet'");
  }

  /**
   * Nulls every field that bind set so the activity no longer holds references to its views.
   */
  @Override public void unbind(T target) {
    target.tolbars = null;
    target.tombolmulaicatat = null;
    target.tombolbatal = null;
    target.editnamapencatat = null;
    target.gambarstatusGPS = null;
    target.gambarstatusInternet = null;
  }
}
