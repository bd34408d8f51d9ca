/*
 * Abstract binding for the theme screen. It exposes the close icon, the RecyclerView listing
 * themes, and three text views for the background, compass and pointer choices. All five are final
 * fields set once in the constructor, in the same order as its parameters, and the Impl subclass
 * supplies them from the inflated root.
 */
package com.view.android.test.compass2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ThemeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvTheme;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvCompass;

  @NonNull
  public final TextView tvPointer;

  protected ThemeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvTheme, TextView tvBackground, TextView tvCompass,
      TextView tvPointer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvTheme = rvTheme;
    this.tvBackground = tvBackground;
    this.tvCompass = tvCompass;
    this.tvPointer = tvPointer;
  }
}
