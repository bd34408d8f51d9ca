/*
 * Abstract binding for the rating dialog layout. It exposes the RatingBar and the confirm text
 * view that RateDialog reads and wires.
 */
package com.view.android.test.compass2.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRateBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar rbRate;

  @NonNull
  public final TextView tvRate;

  protected DialogRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar rbRate, TextView tvRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbRate = rbRate;
    this.tvRate = tvRate;
  }
}
