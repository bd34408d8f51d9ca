package com.view.android.test.compass2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.view.android.test.compass2.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.AccelerometerView),
        root.findViewById(R.id.animPhoto),
        root.findViewById(R.id.btn_back_remove_ads),
        root.findViewById(R.id.btn_local),
        root.findViewById(R.id.cbLock),
        root.findViewById(R.id.clockFace),
        root.findViewById(R.id.frAds),
        root.findViewById(R.id.ic_btn_camera),
        root.findViewById(R.id.ic_btn_compass),
        root.findViewById(R.id.ic_btn_key),
        root.findViewById(R.id.ic_btn_map),
        root.findViewById(R.id.icLocationMain),
        root.findViewById(R.id.icRmAds),
        root.findViewById(R.id.imgBackground),
        root.findViewById(R.id.imgPro),
        root.findViewById(R.id.imgProNew),
        root.findViewById(R.id.imgSetting),
        root.findViewById(R.id.ivSetting),
        root.findViewById(R.id.layoutMap),
        root.findViewById(R.id.mPositionTextView),
        root.findViewById(R.id.needle),
        root.findViewById(R.id.removeAds),
        root.findViewById(R.id.tvLabel),
        root.findViewById(R.id.tvLabelName),
        root.findViewById(R.id.txtUt));
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
