package com.view.android.test.compass2.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final com.view.android.test.compass2.congcu.AccelerometerView AccelerometerView;

  @NonNull
  public final View animPhoto;

  @NonNull
  public final ImageView btnBackRemoveAds;

  @NonNull
  public final TextView btnLocal;

  @NonNull
  public final CheckBox cbLock;

  @NonNull
  public final ImageView clockFace;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView icBtnCamera;

  @NonNull
  public final ImageView icBtnCompass;

  @NonNull
  public final ImageView icBtnKey;

  @NonNull
  public final ImageView icBtnMap;

  @NonNull
  public final ImageView icLocationMain;

  @NonNull
  public final ImageView icRmAds;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgPro;

  @NonNull
  public final ImageView imgProNew;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final FrameLayout layoutMap;

  @NonNull
  public final TextView mPositionTextView;

  @NonNull
  public final ImageView needle;

  @NonNull
  public final LinearLayout removeAds;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView txtUt;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.view.android.test.compass2.congcu.AccelerometerView AccelerometerView, View animPhoto,
      ImageView btnBackRemoveAds, TextView btnLocal, CheckBox cbLock, ImageView clockFace,
      FrameLayout frAds, ImageView icBtnCamera, ImageView icBtnCompass, ImageView icBtnKey,
      ImageView icBtnMap, ImageView icLocationMain, ImageView icRmAds, ImageView imgBackground,
      ImageView imgPro, ImageView imgProNew, ImageView imgSetting, ImageView ivSetting,
      FrameLayout layoutMap, TextView mPositionTextView, ImageView needle, LinearLayout removeAds,
      TextView tvLabel, TextView tvLabelName, TextView txtUt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AccelerometerView = AccelerometerView;
    this.animPhoto = animPhoto;
    this.btnBackRemoveAds = btnBackRemoveAds;
    this.btnLocal = btnLocal;
    this.cbLock = cbLock;
    this.clockFace = clockFace;
    this.frAds = frAds;
    this.icBtnCamera = icBtnCamera;
    this.icBtnCompass = icBtnCompass;
    this.icBtnKey = icBtnKey;
    this.icBtnMap = icBtnMap;
    this.icLocationMain = icLocationMain;
    this.icRmAds = icRmAds;
    this.imgBackground = imgBackground;
    this.imgPro = imgPro;
    this.imgProNew = imgProNew;
    this.imgSetting = imgSetting;
    this.ivSetting = ivSetting;
    this.layoutMap = layoutMap;
    this.mPositionTextView = mPositionTextView;
    this.needle = needle;
    this.removeAds = removeAds;
    this.tvLabel = tvLabel;
    this.tvLabelName = tvLabelName;
    this.txtUt = txtUt;
  }
}
