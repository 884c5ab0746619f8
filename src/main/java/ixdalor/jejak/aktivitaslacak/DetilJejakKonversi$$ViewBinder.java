/*
 * Binds the list and toolbar fields of DetilJejakKonversi to views found by id in the layout, and
 * sets both fields back to null on unbind.
 */
package ixdalor.jejak.aktivitaslacak;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import ixdalor.jejak.R;

// Generated code from Butter Knife. Do not modify!
public class DetilJejakKonversi$$ViewBinder<T extends DetilJejakKonversi> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required and cast to its field's type, so a missing id or a view of the wrong
   * type fails here with the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listkoordinat, "field 'listlokasi'");
    target.listlokasi = finder.castView(view, R.id.listkoordinat, "field 'listlokasi'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'tolbars'");
    target.tolbars = finder.castView(view, R.id.toolbar, "field 'tolbars'");
  }

  @Override public void unbind(T target) {
    target.listlokasi = null;
    target.tolbars = null;
  }
}
