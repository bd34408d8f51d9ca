/*
 * Abstract binding base for a layout without child-view fields. It only forwards the root and
 * field count to ViewDataBinding.
 */
package com.view.android.test.compass2.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogExitAppBinding extends ViewDataBinding {
  protected DialogExitAppBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
