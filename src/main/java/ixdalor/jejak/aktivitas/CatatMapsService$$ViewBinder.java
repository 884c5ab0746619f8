/*
 * Connects the CatatMapsService activity's toolbar and current-location text view to their layout
 * views by id, and sets both fields back to null on unbind. Each lookup is required, so a missing
 * view makes binding fail with a message naming the field.
 */
package ixdalor.jejak.aktivitas;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixdalor.jejak.R;

public class CatatMapsService$$ViewBinder<T extends CatatMapsService> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'tolbars'");
    target.tolbars = finder.<Toolbar>castView(view, R.id.toolbar, "field 'tolbars'");
    view = finder.findRequiredView(source, R.id.tekslokasisekarang, "field 'tekslokasisekarang'");
    target.tekslokasisekarang = finder.<TextView>castView(view, R.id.tekslokasisekarang, "field 'tekslokasisekarang'");
  }

  @Override public void unbind(T target) {
    target.tolbars = null;
    target.tekslokasisekarang = null;
  }
}
