/*
 * Binds the splash layout's image view into Loading.gambarsplash through ButterKnife's Finder.
 * findRequiredView fails when the id is absent and castView checks the type. unbind clears the
 * field again.
 */
package ixdalor.jejak.aktivitas;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import ixdalor.jejak.R;

public class Loading$$ViewBinder<T extends Loading> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gambarsplaser, "field 'gambarsplash'");
    target.gambarsplash = finder.castView(view, R.id.gambarsplaser, "field 'gambarsplash'");
  }

  @Override public void unbind(T target) {
    target.gambarsplash = null;
  }
}
