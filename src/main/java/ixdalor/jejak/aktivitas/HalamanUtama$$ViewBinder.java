/*
 * Binds each view field of HalamanUtama to the layout view with the matching id, and clears those
 * fields again when unbound. bind looks up each view through the supplied Finder, casts it to the
 * field's type and assigns it. unbind sets the same thirteen fields back to null. Several fields
 * carry names that differ from their ids, for example tombolcatatlokasi is bound to
 * R.id.tombolmulaicatatlokasi.
 */
package ixdalor.jejak.aktivitas;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixdalor.jejak.R;

/**
 * The type bound T extends HalamanUtama, so the binder can write that activity's package-private
 * fields directly, and also those of any subclass.
 */
public class HalamanUtama$$ViewBinder<T extends ixdalor.jejak.aktivitas.HalamanUtama> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up once and then cast, in a fixed order. The quoted description string
   * only labels the field in the error that ButterKnife raises when the id is missing or the view
   * has an unexpected type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so a layout without this id stops binding
    // before any later field is set.
    view = finder.findRequiredView(source, R.id.tombolmulaicatatlokasi, "field 'tombolcatatlokasi'");
    target.tombolcatatlokasi = finder.castView(view, R.id.tombolmulaicatatlokasi, "field 'tombolcatatlokasi'");
    view = finder.findRequiredView(source, R.id.tombolriwayatjejak, "field 'tombolriwayatjejak'");
    target.tombolriwayatjejak = finder.castView(view, R.id.tombolriwayatjejak, "field 'tombolriwayatjejak'");
    view = finder.findRequiredView(source, R.id.tombolpanggilorang, "field 'tombolpanggilkontak'");
    target.tombolpanggilkontak = finder.castView(view, R.id.tombolpanggilorang, "field 'tombolpanggilkontak'");
    view = finder.findRequiredView(source, R.id.tombol_konversicatatan, "field 'tombolkonversijson'");
    target.tombolkonversijson = finder.castView(view, R.id.tombol_konversicatatan, "field 'tombolkonversijson'");
    // The view with id toolbar is cast to the support Toolbar type declared on the field. A layout
    // that uses a different toolbar class would fail in castView here.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'tolbars'");
    target.tolbars = finder.castView(view, R.id.toolbar, "field 'tolbars'");
    view = finder.findRequiredView(source, R.id.teksketeranganlacakberhenti, "field 'teksketerangan_lacakgajalan'");
    target.teksketerangan_lacakgajalan = finder.castView(view, R.id.teksketeranganlacakberhenti, "field 'teksketerangan_lacakgajalan'");
    view = finder.findRequiredView(source, R.id.tekskordinat, "field 'tekskoordinat_lacakjalan'");
    target.tekskoordinat_lacakjalan = finder.castView(view, R.id.tekskordinat, "field 'tekskoordinat_lacakjalan'");
    view = finder.findRequiredView(source, R.id.layoutcatatberjalan, "field 'layoutlacakjalan'");
    target.layoutlacakjalan = finder.castView(view, R.id.layoutcatatberjalan, "field 'layoutlacakjalan'");
    view = finder.findRequiredView(source, R.id.tombolcekstatuscatat, "field 'tombolceklacaklokasi'");
    target.tombolceklacaklokasi = finder.castView(view, R.id.tombolcekstatuscatat, "field 'tombolceklacaklokasi'");
    view = finder.findRequiredView(source, R.id.layoutjarakcepat, "field 'layoutratarata'");
    target.layoutratarata = finder.castView(view, R.id.layoutjarakcepat, "field 'layoutratarata'");
    view = finder.findRequiredView(source, R.id.tekskecepetanratarata, "field 'tekskecepatan'");
    target.tekskecepatan = finder.castView(view, R.id.tekskecepetanratarata, "field 'tekskecepatan'");
    view = finder.findRequiredView(source, R.id.teksjarakditempuh, "field 'teksjaraktempuh'");
    target.teksjaraktempuh = finder.castView(view, R.id.teksjarakditempuh, "field 'teksjaraktempuh'");
    view = finder.findRequiredView(source, R.id.gambarheaderpeta, "field 'gambarheaderpeta'");
    target.gambarheaderpeta = finder.castView(view, R.id.gambarheaderpeta, "field 'gambarheaderpeta'");
  }

  /**
   * Clears exactly the fields set in bind, so the activity drops its references to the views. Any
   * use of these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.tombolcatatlokasi = null;
    target.tombolriwayatjejak = null;
    target.tombolpanggilkontak = null;
    target.tombolkonversijson = null;
    target.tolbars = null;
    target.teksketerangan_lacakgajalan = null;
    target.tekskoordinat_lacakjalan = null;
    target.layoutlacakjalan = null;
    target.tombolceklacaklokasi = null;
    target.layoutratarata = null;
    target.tekskecepatan = null;
    target.teksjaraktempuh = null;
    target.gambarheaderpeta = null;
  }
}
