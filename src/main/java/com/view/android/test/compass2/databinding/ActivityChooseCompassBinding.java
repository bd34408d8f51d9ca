package com.view.android.test.compass2.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityChooseCompassBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final TextView ivDone;

  @NonNull
  public final RecyclerView rvCompass;

  protected ActivityChooseCompassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frAds, TextView ivDone, RecyclerView rvCompass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAds = frAds;
    this.ivDone = ivDone;
    this.rvCompass = rvCompass;
  }
}
