/*
 * Abstract binding for the screenshot-share layout. It exposes the close icon, the preview image
 * and the Share and View text views. ShareImageDialog loads the preview and attaches click
 * handlers to the other three.
 */
package com.view.android.test.compass2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogShareImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvView;

  protected DialogShareImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivImage, TextView tvShare, TextView tvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvShare = tvShare;
    this.tvView = tvView;
  }
}
