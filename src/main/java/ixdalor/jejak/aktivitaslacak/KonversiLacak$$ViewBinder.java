/*
 * Binds the toolbar, text input and two buttons of KonversiLacak to views found by id in its
 * layout, and sets the same four fields back to null on unbind.
 */
package ixdalor.jejak.aktivitaslacak;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import ixdalor.jejak.R;

// Generated code from Butter Knife. Do not modify!
public class KonversiLacak$$ViewBinder<T extends KonversiLacak> implements ButterKnife.ViewBinder<T> {
  /**
   * The layout must contain all four ids with matching view types, or binding fails here with the
   * quoted field name before onCreate can use them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.edit_tekskonversi, "field 'mEditTextSusunanKordinat'");
    target.mEditTextSusunanKordinat = finder.castView(view, R.id.edit_tekskonversi, "field 'mEditTextSusunanKordinat'");
    view = finder.findRequiredView(source, R.id.tombol_konversicatatan, "field 'mButtonKonversi'");
    target.mButtonKonversi = finder.castView(view, R.id.tombol_konversicatatan, "field 'mButtonKonversi'");
    view = finder.findRequiredView(source, R.id.tombol_bersihkan, "field 'mButtonBersihkan'");
    target.mButtonBersihkan = finder.castView(view, R.id.tombol_bersihkan, "field 'mButtonBersihkan'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mEditTextSusunanKordinat = null;
    target.mButtonKonversi = null;
    target.mButtonBersihkan = null;
  }
}
