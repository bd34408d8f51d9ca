/*
 * Concrete binding for the theme item. The constructor finds the img_theme and viewBG views by id
 * and hands them to the base fields, then tags the root. The layout has no variables or observed
 * fields, so every binding hook returns false or is empty.
 */
package com.view.android.test.compass2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.view.android.test.compass2.R;

public class ItemTheme2BindingImpl extends ItemTheme2Binding {
  public ItemTheme2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.img_theme),
        root.findViewById(R.id.viewBG));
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
