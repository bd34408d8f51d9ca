/*
 * Concrete rating-dialog binding. The constructor finds rbRate and tvRate by id in the inflated
 * root, stores them in the base fields and tags the root. The layout declares no variables or
 * observed fields, so every binding hook is a no-op and nothing is pending.
 */
package com.view.android.test.compass2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.view.android.test.compass2.R;

public class DialogRateBindingImpl extends DialogRateBinding {
  public DialogRateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.rbRate),
        root.findViewById(R.id.tvRate));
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
