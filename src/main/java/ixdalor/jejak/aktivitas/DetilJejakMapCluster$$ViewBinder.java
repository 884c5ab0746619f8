/*
 * Looks up the required toolbar view by its id in the source and stores it in the target's tolbars
 * field, failing when the view is absent; unbind clears that field to null.
 */
package ixdalor.jejak.aktivitas;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import ixdalor.jejak.R;

public class DetilJejakMapCluster$$ViewBinder<T extends ixdalor.jejak.aktivitas.DetilJejakMapCluster> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'tolbars'");
    target.tolbars = finder.castView(view, R.id.toolbar, "field 'tolbars'");
  }

  @Override public void unbind(T target) {
    target.tolbars = null;
  }
}
