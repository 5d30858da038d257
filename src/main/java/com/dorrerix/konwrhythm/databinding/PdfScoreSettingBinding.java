/*
 * Binds the pdf_score_setting layout: a ConstraintLayout root holding a material switch, an
 * app-defined SwitcherView and two TextViews. Both inflate overloads finish in bind, which
 * resolves the four children in order and returns a binding only when all of them are present.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.view.SwitcherView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** 乐谱视图设置视图布局的视图绑定类。 */
public final class PdfScoreSettingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * SwitchMaterial comes from the Material Components library; bind requires the view under this
   * ID to be that class or a subclass.
   */
  public final SwitchMaterial continuousModelSw;

  /**
   * The lookup result is cast to SwitcherView, so the layout must declare this class or a subclass
   * under pageSwitcher.
   */
  public final SwitcherView pageSwitcher;

  public final TextView scrollModelText;

  public final TextView turnPageText;

  public PdfScoreSettingBinding(
      ConstraintLayout rootView,
      SwitchMaterial continuousModelSw,
      SwitcherView pageSwitcher,
      TextView scrollModelText,
      TextView turnPageText) {
    this.rootView = rootView;
    this.continuousModelSw = continuousModelSw;
    this.pageSwitcher = pageSwitcher;
    this.scrollModelText = scrollModelText;
    this.turnPageText = turnPageText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PdfScoreSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params to the inflater without attaching; addView runs only when
   * attachToParent is true.
   */
  public static PdfScoreSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_score_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PdfScoreSettingBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.continuousModelSw;
      SwitchMaterial continuousModelSw = ViewBindings.findChildViewById(rootView, id);
      if (continuousModelSw == null) {
        break missingId;
      }

      // Reached only after continuousModelSw was found. A missing pageSwitcher makes the exception
      // name pageSwitcher even if later IDs are missing too.
      id = R.id.pageSwitcher;
      SwitcherView pageSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (pageSwitcher == null) {
        break missingId;
      }

      id = R.id.scrollModelText;
      TextView scrollModelText = ViewBindings.findChildViewById(rootView, id);
      if (scrollModelText == null) {
        break missingId;
      }

      id = R.id.turnPageText;
      TextView turnPageText = ViewBindings.findChildViewById(rootView, id);
      if (turnPageText == null) {
        break missingId;
      }

      return new PdfScoreSettingBinding((ConstraintLayout) rootView, continuousModelSw,
          pageSwitcher, scrollModelText, turnPageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
