/*
 * Maps Android layout resource ids and tag strings to binding classes for 22 layouts, acting as a
 * DataBinderMapper. A caller passes a layout resource id and a root view to getDataBinder. The id
 * is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then the view's tag
 * is checked against the one tag string that layout expects, and only then is the matching binding
 * class built. getLayoutId goes the other way, from a tag string back to the resource id, through
 * the InnerLayoutIdLookup table. All tables are static and filled once in static initializers, and
 * this class only reads them afterwards; collectDependencies returns two further mappers to the
 * caller.
 */
package com.view.android.test.compass2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.view.android.test.compass2.databinding.ActivityChooseCompassBindingImpl;
import com.view.android.test.compass2.databinding.ActivityLocalBindingImpl;
import com.view.android.test.compass2.databinding.ActivityMainBindingImpl;
import com.view.android.test.compass2.databinding.ActivityMapsBindingImpl;
import com.view.android.test.compass2.databinding.ActivitySettingBindingImpl;
import com.view.android.test.compass2.databinding.ActivitySplashBindingImpl;
import com.view.android.test.compass2.databinding.ActivityTutorialBindingImpl;
import com.view.android.test.compass2.databinding.BackgroundFragmentBindingImpl;
import com.view.android.test.compass2.databinding.CompassFragmentBindingImpl;
import com.view.android.test.compass2.databinding.DialogCheckUpdateBindingImpl;
import com.view.android.test.compass2.databinding.DialogChooseMapBindingImpl;
import com.view.android.test.compass2.databinding.DialogCompassErrorBindingImpl;
import com.view.android.test.compass2.databinding.DialogExitAppBindingImpl;
import com.view.android.test.compass2.databinding.DialogGpsBindingImpl;
import com.view.android.test.compass2.databinding.DialogNetworkErrorBindingImpl;
import com.view.android.test.compass2.databinding.DialogRateBindingImpl;
import com.view.android.test.compass2.databinding.DialogShareImgBindingImpl;
import com.view.android.test.compass2.databinding.FragmentTutorialBindingImpl;
import com.view.android.test.compass2.databinding.ItemTheme2BindingImpl;
import com.view.android.test.compass2.databinding.ItemThemeBindingImpl;
import com.view.android.test.compass2.databinding.PointerFragmentBindingImpl;
import com.view.android.test.compass2.databinding.ThemeFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a local constant below, a put in the static
 * block, a case in getDataBinder and a tag entry in InnerLayoutIdLookup. Adding or renaming a
 * layout means touching all four, or its lookups fall through to null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYCHOOSECOMPASS = 1;

  private static final int LAYOUT_ACTIVITYLOCAL = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMAPS = 4;

  private static final int LAYOUT_ACTIVITYSETTING = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 7;

  private static final int LAYOUT_BACKGROUNDFRAGMENT = 8;

  private static final int LAYOUT_COMPASSFRAGMENT = 9;

  private static final int LAYOUT_DIALOGCHECKUPDATE = 10;

  private static final int LAYOUT_DIALOGCHOOSEMAP = 11;

  private static final int LAYOUT_DIALOGCOMPASSERROR = 12;

  private static final int LAYOUT_DIALOGEXITAPP = 13;

  private static final int LAYOUT_DIALOGGPS = 14;

  private static final int LAYOUT_DIALOGNETWORKERROR = 15;

  private static final int LAYOUT_DIALOGRATE = 16;

  private static final int LAYOUT_DIALOGSHAREIMG = 17;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 18;

  private static final int LAYOUT_ITEMTHEME = 19;

  private static final int LAYOUT_ITEMTHEME2 = 20;

  private static final int LAYOUT_POINTERFRAGMENT = 21;

  private static final int LAYOUT_THEMEFRAGMENT = 22;

  /**
   * The initial capacity of 22 matches the number of entries put below. Keys are R.layout resource
   * ids and values are the local numbers declared above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Registration order does not matter. A resource id registered twice would silently overwrite
    // its earlier local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_compass, LAYOUT_ACTIVITYCHOOSECOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local, LAYOUT_ACTIVITYLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maps, LAYOUT_ACTIVITYMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.background_fragment, LAYOUT_BACKGROUNDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compass_fragment, LAYOUT_COMPASSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_update, LAYOUT_DIALOGCHECKUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_map, LAYOUT_DIALOGCHOOSEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_compass_error, LAYOUT_DIALOGCOMPASSERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_app, LAYOUT_DIALOGEXITAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gps, LAYOUT_DIALOGGPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_network_error, LAYOUT_DIALOGNETWORKERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate, LAYOUT_DIALOGRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_img, LAYOUT_DIALOGSHAREIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme, LAYOUT_ITEMTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme2, LAYOUT_ITEMTHEME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pointer_fragment, LAYOUT_POINTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_fragment, LAYOUT_THEMEFRAGMENT);
  }

  /**
   * Returns a binding only when the resource id and the root view's tag both belong to the same
   * registered layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_gps gives 14 and reaches the LAYOUT_DIALOGGPS case. An id not
    // registered in the static block gives 0, which skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A registered layout must have a tagged root view. A missing tag ends in a RuntimeException
      // rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with equals on the tag object. A tag that is not a String, or is the
      // String of another layout, throws IllegalArgumentException naming the expected layout and
      // the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHOOSECOMPASS: {
          if("layout/activity_choose_compass_0".equals(tag)) {
            return new ActivityChooseCompassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCAL: {
          if("layout/activity_local_0".equals(tag)) {
            return new ActivityLocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPS: {
          if("layout/activity_maps_0".equals(tag)) {
            return new ActivityMapsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIAL: {
          if("layout/activity_tutorial_0".equals(tag)) {
            return new ActivityTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_BACKGROUNDFRAGMENT: {
          if("layout/background_fragment_0".equals(tag)) {
            return new BackgroundFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for background_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPASSFRAGMENT: {
          if("layout/compass_fragment_0".equals(tag)) {
            return new CompassFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compass_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKUPDATE: {
          if("layout/dialog_check_update_0".equals(tag)) {
            return new DialogCheckUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEMAP: {
          if("layout/dialog_choose_map_0".equals(tag)) {
            return new DialogChooseMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_map is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMPASSERROR: {
          if("layout/dialog_compass_error_0".equals(tag)) {
            return new DialogCompassErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_compass_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITAPP: {
          if("layout/dialog_exit_app_0".equals(tag)) {
            return new DialogExitAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGPS: {
          if("layout/dialog_gps_0".equals(tag)) {
            return new DialogGpsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gps is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNETWORKERROR: {
          if("layout/dialog_network_error_0".equals(tag)) {
            return new DialogNetworkErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_network_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATE: {
          if("layout/dialog_rate_0".equals(tag)) {
            return new DialogRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREIMG: {
          if("layout/dialog_share_img_0".equals(tag)) {
            return new DialogShareImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_img is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIAL: {
          if("layout/fragment_tutorial_0".equals(tag)) {
            return new FragmentTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEME: {
          if("layout/item_theme_0".equals(tag)) {
            return new ItemThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEME2: {
          if("layout/item_theme2_0".equals(tag)) {
            return new ItemTheme2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theme2 is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTERFRAGMENT: {
          if("layout/pointer_fragment_0".equals(tag)) {
            return new PointerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pointer_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEFRAGMENT: {
          if("layout/theme_fragment_0".equals(tag)) {
            return new ThemeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for theme_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are not in INTERNAL_LAYOUT_ID_LOOKUP. Every registered id maps to
    // a value from 1 to 22, each of which has a case that either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 without touching the table. No null key is ever stored, so the map
    // could only miss on it anyway.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/dialog_gps_0" gives R.layout.dialog_gps. A tag absent from
    // InnerLayoutIdLookup, including one with a suffix other than _0, gives null here. The check
    // below turns that into 0 instead of unboxing null into a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapping to "_all". SparseArray.get returns null for every other id,
    // and that null is passed back to the caller as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added. Each call builds a new list holding new
    // mapper instances, so callers share no state through the result.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.admob.control.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is built on first access to sKeys rather than when the outer
   * class loads, as the Java class initialization rules require.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. These tags must stay identical to
   * the ones tested in getDataBinder, or getLayoutId and getDataBinder will disagree on which tags
   * are valid. Capacity 22 matches the entries below.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Values are the R.layout resource ids themselves, not the local numbers from 1 to 22. The
      // id getLayoutId returns is therefore a key INTERNAL_LAYOUT_ID_LOOKUP accepts, and
      // getDataBinder can take it directly.
      sKeys.put("layout/activity_choose_compass_0", com.view.android.test.compass2.R.layout.activity_choose_compass);
      sKeys.put("layout/activity_local_0", com.view.android.test.compass2.R.layout.activity_local);
      sKeys.put("layout/activity_main_0", com.view.android.test.compass2.R.layout.activity_main);
      sKeys.put("layout/activity_maps_0", com.view.android.test.compass2.R.layout.activity_maps);
      sKeys.put("layout/activity_setting_0", com.view.android.test.compass2.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.view.android.test.compass2.R.layout.activity_splash);
      sKeys.put("layout/activity_tutorial_0", com.view.android.test.compass2.R.layout.activity_tutorial);
      sKeys.put("layout/background_fragment_0", com.view.android.test.compass2.R.layout.background_fragment);
      sKeys.put("layout/compass_fragment_0", com.view.android.test.compass2.R.layout.compass_fragment);
      sKeys.put("layout/dialog_check_update_0", com.view.android.test.compass2.R.layout.dialog_check_update);
      sKeys.put("layout/dialog_choose_map_0", com.view.android.test.compass2.R.layout.dialog_choose_map);
      sKeys.put("layout/dialog_compass_error_0", com.view.android.test.compass2.R.layout.dialog_compass_error);
      sKeys.put("layout/dialog_exit_app_0", com.view.android.test.compass2.R.layout.dialog_exit_app);
      sKeys.put("layout/dialog_gps_0", com.view.android.test.compass2.R.layout.dialog_gps);
      sKeys.put("layout/dialog_network_error_0", com.view.android.test.compass2.R.layout.dialog_network_error);
      sKeys.put("layout/dialog_rate_0", com.view.android.test.compass2.R.layout.dialog_rate);
      sKeys.put("layout/dialog_share_img_0", com.view.android.test.compass2.R.layout.dialog_share_img);
      sKeys.put("layout/fragment_tutorial_0", com.view.android.test.compass2.R.layout.fragment_tutorial);
      sKeys.put("layout/item_theme_0", com.view.android.test.compass2.R.layout.item_theme);
      sKeys.put("layout/item_theme2_0", com.view.android.test.compass2.R.layout.item_theme2);
      sKeys.put("layout/pointer_fragment_0", com.view.android.test.compass2.R.layout.pointer_fragment);
      sKeys.put("layout/theme_fragment_0", com.view.android.test.compass2.R.layout.theme_fragment);
    }
  }
}
