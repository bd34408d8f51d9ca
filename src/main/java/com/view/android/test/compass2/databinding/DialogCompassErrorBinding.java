/*
 * Abstract binding for the compass-error layout. It holds the checkbox and OK text view as final
 * fields, each set once in the constructor. The Impl subclass finds them in the inflated root.
 */
package com.view.android.test.compass2.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCompassErrorBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbNotShow;

  @NonNull
  public final TextView tvOk;

  protected DialogCompassErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbNotShow, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbNotShow = cbNotShow;
    this.tvOk = tvOk;
  }
}
