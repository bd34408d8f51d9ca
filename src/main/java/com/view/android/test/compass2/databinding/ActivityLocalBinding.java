package com.view.android.test.compass2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLocalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMagnetic;

  @NonNull
  public final TextView tvPosition;

  protected ActivityLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvAddress, TextView tvMagnetic, TextView tvPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvAddress = tvAddress;
    this.tvMagnetic = tvMagnetic;
    this.tvPosition = tvPosition;
  }
}
