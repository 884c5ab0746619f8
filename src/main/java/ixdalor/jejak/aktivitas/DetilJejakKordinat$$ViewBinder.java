/*
 * Connects the views of the DetilJejakKordinat layout to the activity's fields. bind looks up the
 * location list, toolbar and the two summary text views by resource id in source and casts each
 * one to its field type. unbind sets those four fields back to null so the activity keeps no view
 * references afterwards.
 */
package ixdalor.jejak.aktivitas;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixdalor.jejak.R;

public class DetilJejakKordinat$$ViewBinder<T extends DetilJejakKordinat> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listkoordinat, "field 'listlokasi'");
    target.listlokasi = finder.castView(view, R.id.listkoordinat, "field 'listlokasi'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'tolbars'");
    target.tolbars = finder.castView(view, R.id.toolbar, "field 'tolbars'");
    view = finder.findRequiredView(source, R.id.tekskecepetanratarata, "field 'tekskecepatan'");
    target.tekskecepatan = finder.castView(view, R.id.tekskecepetanratarata, "field 'tekskecepatan'");
    view = finder.findRequiredView(source, R.id.teksjarakditempuh, "field 'teksjaraktempuh'");
    target.teksjaraktempuh = finder.castView(view, R.id.teksjarakditempuh, "field 'teksjaraktempuh'");
  }

  @Override public void unbind(T target) {
    target.listlokasi = null;
    target.tolbars = null;
    target.tekskecepatan = null;
    target.teksjaraktempuh = null;
  }
}
