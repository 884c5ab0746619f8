/*
 * Binds the toolbar, the save and cancel buttons, the interval field and the language spinner from
 * the given source to a SetelanAplikasi activity, casting each to its field type. unbind nulls the
 * same five fields. The activity's listeners and database loading depend on these fields being set
 * by the bind call in onCreate.
 */
package ixdalor.jejak.aktivitas;

import android.view.View;

import butterknife.ButterKnife;

import ixdalor.jejak.R;

public class SetelanAplikasi$$ViewBinder<T extends SetelanAplikasi> implements ButterKnife.ViewBinder<T> {
  /**
   * A layout missing any of these ids makes findRequiredView fail with the quoted field
   * description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'tolbars'");
    target.tolbars = finder.castView(view, R.id.toolbar, "field 'tolbars'");
    view = finder.findRequiredView(source, R.id.tombolsimpan, "field 'tombolsimpan'");
    target.tombolsimpan = finder.castView(view, R.id.tombolsimpan, "field 'tombolsimpan'");
    view = finder.findRequiredView(source, R.id.tombolbatal, "field 'tombolbatal'");
    target.tombolbatal = finder.castView(view, R.id.tombolbatal, "field 'tombolbatal'");
    view = finder.findRequiredView(source, R.id.editrentangwaktu, "field 'editrentangwaktu'");
    target.editrentangwaktu = finder.castView(view, R.id.editrentangwaktu, "field 'editrentangwaktu'");
    view = finder.findRequiredView(source, R.id.spinbahasa, "field 'spinbahasa'");
    target.spinbahasa = finder.castView(view, R.id.spinbahasa, "field 'spinbahasa'");
  }

  /**
   * Drops the activity's references to all five bound views.
   */
  @Override public void unbind(T target) {
    target.tolbars = null;
    target.tombolsimpan = null;
    target.tombolbatal = null;
    target.editrentangwaktu = null;
    target.spinbahasa = null;
  }
}
