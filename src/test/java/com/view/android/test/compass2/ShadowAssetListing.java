/*
 * Cuts each asset folder listing down to its direct children: every returned name is cut at its
 * first slash, and repeats are dropped in first-seen order. For example, thumb/a.webp,
 * thumb/b.webp and x.webp become thumb and x.webp.
 */
package com.view.android.test.compass2;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Makes Robolectric's AssetManager.list answer as Android does: the folder's own entries. Its zip
 * reader also names every file below the folder ("Compass/thumb/a.webp"), which the app's
 * template lists would take for folders. Registered in robolectric.properties.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class ShadowAssetListing extends ShadowArscAssetManager14 {
  @Implementation(minSdk = 34)
  protected static String[] nativeList(long ptr, String path) throws IOException {
    String[] all = ShadowArscAssetManager10.nativeList(ptr, path);
    if (all == null) {
      // A path with no listing stays null rather than becoming an empty array.
      return null;
    }
    Set<String> children = new LinkedHashSet<>();
    for (String name : all) {
      children.add(name.split("/")[0]);
    }
    return children.toArray(new String[0]);
  }
}
