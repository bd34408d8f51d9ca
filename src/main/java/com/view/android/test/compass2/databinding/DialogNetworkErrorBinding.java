/*
 * Abstract binding for the network-error layout. Its one field, tvOk, is set in the constructor
 * and later given a dismiss handler by InternetDialog.
 */
package com.view.android.test.compass2.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNetworkErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOk;

  protected DialogNetworkErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOk = tvOk;
  }
}
