/*
 * Binds the music_instrument_item layout, whose RelativeLayout root doubles as the instrument
 * container and holds a single title TextView. inflate produces the root, and bind casts it and
 * looks up the title, failing with the title's resource name if it is absent.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** 乐器项目视图布局的视图绑定类。 */
public final class MusicInstrumentItemBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; both constructor arguments come from one cast in bind.
   */
  public final RelativeLayout instrument;

  public final TextView title;

  public MusicInstrumentItemBinding(
      RelativeLayout rootView,
      RelativeLayout instrument,
      TextView title) {
    this.rootView = rootView;
    this.instrument = instrument;
    this.title = title;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MusicInstrumentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MusicInstrumentItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.music_instrument_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MusicInstrumentItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root view itself is the instrument layout.
      RelativeLayout instrument = (RelativeLayout) rootView;

      id = R.id.instrument_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MusicInstrumentItemBinding(instrument,
          instrument, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
