/*
 * Binds the pdf_play_setting layout: a ConstraintLayout holding two SeekBars, two RecyclerViews, a
 * constraint Layer, a close ImageFilterView and six TextViews. The inflate overloads create the
 * tree from the resource and defer to bind. bind resolves twelve child IDs in declaration order
 * and either returns the binding or throws with the first missing ID's resource name. It sets no
 * adapters, listeners or ranges; it only gathers references.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** 乐谱播放设置视图布局的视图绑定类。 */
public final class PdfPlaySettingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SeekBar speedSeek;

  public final SeekBar volumeSeek;

  /**
   * Layer extends View through ConstraintHelper, which is why the generic child lookup can return
   * it like any other view.
   */
  public final Layer checkLayout;

  /**
   * This field is a RecyclerView found by R.id.instrument; it is unrelated to the RelativeLayout
   * field of the same name in MusicInstrumentItemBinding.
   */
  public final RecyclerView instrument;

  public final RecyclerView volumeList;

  public final ImageFilterView close;

  public final TextView innerText;

  public final TextView midiText;

  public final TextView outerText;

  public final TextView tvList;

  public final TextView tvSpeed;

  public final TextView tvVolume;

  /**
   * Parameter order mirrors the lookup order in bind. Swapping two arguments of the same type,
   * such as the two SeekBars, would compile and wire the wrong views.
   */
  public PdfPlaySettingBinding(
      ConstraintLayout rootView,
      SeekBar speedSeek,
      SeekBar volumeSeek,
      Layer checkLayout,
      RecyclerView instrument,
      RecyclerView volumeList,
      ImageFilterView close,
      TextView innerText,
      TextView midiText,
      TextView outerText,
      TextView tvList,
      TextView tvSpeed,
      TextView tvVolume) {
    this.rootView = rootView;
    this.speedSeek = speedSeek;
    this.volumeSeek = volumeSeek;
    this.checkLayout = checkLayout;
    this.instrument = instrument;
    this.volumeList = volumeList;
    this.close = close;
    this.innerText = innerText;
    this.midiText = midiText;
    this.outerText = outerText;
    this.tvList = tvList;
    this.tvSpeed = tvSpeed;
    this.tvVolume = tvVolume;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PdfPlaySettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater itself never attaches the root. With attachToParent true the root is added to
   * parent, which must then be non-null.
   */
  public static PdfPlaySettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_play_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PdfPlaySettingBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The IDs here are camelCase resource names, so a failure message ends in id/speedSeek and
      // similar.
      id = R.id.speedSeek;
      SeekBar speedSeek = ViewBindings.findChildViewById(rootView, id);
      if (speedSeek == null) {
        break missingId;
      }

      id = R.id.volumeSeek;
      SeekBar volumeSeek = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeek == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      Layer checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.instrument;
      RecyclerView instrument = ViewBindings.findChildViewById(rootView, id);
      if (instrument == null) {
        break missingId;
      }

      id = R.id.volumeList;
      RecyclerView volumeList = ViewBindings.findChildViewById(rootView, id);
      if (volumeList == null) {
        break missingId;
      }

      id = R.id.close;
      ImageFilterView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.innerText;
      TextView innerText = ViewBindings.findChildViewById(rootView, id);
      if (innerText == null) {
        break missingId;
      }

      id = R.id.midiText;
      TextView midiText = ViewBindings.findChildViewById(rootView, id);
      if (midiText == null) {
        break missingId;
      }

      id = R.id.outerText;
      TextView outerText = ViewBindings.findChildViewById(rootView, id);
      if (outerText == null) {
        break missingId;
      }

      id = R.id.tvList;
      TextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // All twelve lookups have succeeded to get here; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new PdfPlaySettingBinding((ConstraintLayout) rootView, speedSeek, volumeSeek,
          checkLayout, instrument, volumeList, close, innerText, midiText, outerText, tvList,
          tvSpeed, tvVolume);
    }
    // The views already found are dropped. The exception is a NullPointerException carrying the
    // resource name, not the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
