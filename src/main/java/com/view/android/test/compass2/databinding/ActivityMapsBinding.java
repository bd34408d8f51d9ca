package com.view.android.test.compass2.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class ActivityMapsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MapView mapView;

  protected ActivityMapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.mapView = mapView;
  }
}
