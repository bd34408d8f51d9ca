package com.view.android.test.compass2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Switch swMagnetic;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, Switch swMagnetic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.swMagnetic = swMagnetic;
  }
}
