/*
 * Abstract binding for a theme list item. It holds the theme image and a background view as final
 * fields, which the Impl subclass fills from the inflated root.
 */
package com.view.android.test.compass2.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTheme2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTheme;

  @NonNull
  public final View viewBG;

  protected ItemTheme2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTheme, View viewBG) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTheme = imgTheme;
    this.viewBG = viewBG;
  }
}
