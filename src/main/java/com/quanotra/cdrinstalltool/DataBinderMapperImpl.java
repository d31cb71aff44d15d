/*
 * Maps the app's twelve layout resources to their data-binding classes and back. getDataBinder
 * turns a layout resource id into a local index 1 to 12 through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * the root view's tag against the exact "layout/<name>_0" string and builds the matching binding.
 * getLayoutId goes the other way, from tag to resource id, through InnerLayoutIdLookup.
 * convertBrIdToString names the four binding variable ids, and collectDependencies returns the
 * mappers of two other modules. Adding a layout needs an index constant, an entry in both lookup
 * tables and a switch case, all kept in step.
 */
package com.quanotra.cdrinstalltool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanotra.cdrinstalltool.databinding.ActivityMainBindingImpl;
import com.quanotra.cdrinstalltool.databinding.AdapterDeviceSettingListItemDialogBindingImpl;
import com.quanotra.cdrinstalltool.databinding.AdapterScanDeviceListItemBindingImpl;
import com.quanotra.cdrinstalltool.databinding.FragmentCameraBindingImpl;
import com.quanotra.cdrinstalltool.databinding.FragmentDashcamBindingImpl;
import com.quanotra.cdrinstalltool.databinding.FragmentDriverLocationBindingImpl;
import com.quanotra.cdrinstalltool.databinding.FragmentFirstBindingImpl;
import com.quanotra.cdrinstalltool.databinding.FragmentFlipCameraBindingImpl;
import com.quanotra.cdrinstalltool.databinding.FragmentLoginBindingImpl;
import com.quanotra.cdrinstalltool.databinding.FragmentScanDeviceBindingImpl;
import com.quanotra.cdrinstalltool.databinding.FragmentSearchDashcamBindingImpl;
import com.quanotra.cdrinstalltool.databinding.FragmentWebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key. That makes 0
   * mean "not a layout of this module", and getDataBinder's greater-than-zero test depends on it.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ADAPTERDEVICESETTINGLISTITEMDIALOG = 2;

  private static final int LAYOUT_ADAPTERSCANDEVICELISTITEM = 3;

  private static final int LAYOUT_FRAGMENTCAMERA = 4;

  private static final int LAYOUT_FRAGMENTDASHCAM = 5;

  private static final int LAYOUT_FRAGMENTDRIVERLOCATION = 6;

  private static final int LAYOUT_FRAGMENTFIRST = 7;

  private static final int LAYOUT_FRAGMENTFLIPCAMERA = 8;

  private static final int LAYOUT_FRAGMENTLOGIN = 9;

  private static final int LAYOUT_FRAGMENTSCANDEVICE = 10;

  private static final int LAYOUT_FRAGMENTSEARCHDASHCAM = 11;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 12;

  /**
   * Keys are R.layout resource ids and values are the local indices above; the capacity of 12
   * matches the twelve puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_device_setting_list_item_dialog, LAYOUT_ADAPTERDEVICESETTINGLISTITEMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_scan_device_list_item, LAYOUT_ADAPTERSCANDEVICELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashcam, LAYOUT_FRAGMENTDASHCAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_location, LAYOUT_FRAGMENTDRIVERLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first, LAYOUT_FRAGMENTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flip_camera, LAYOUT_FRAGMENTFLIPCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_device, LAYOUT_FRAGMENTSCANDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_dashcam, LAYOUT_FRAGMENTSEARCHDASHCAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table comes back as 0, skips the whole block and ends in
    // the null return at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a tagless root view of a known layout throws even
      // though its layout id matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 12 has a case that either returns or throws, so the final null
      // return is reached only for unknown layout ids. For example, layoutId
      // R.layout.fragment_login with tag "layout/fragment_login_0" maps to 9 and yields
      // FragmentLoginBindingImpl, while any other tag throws with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDEVICESETTINGLISTITEMDIALOG: {
          if ("layout/adapter_device_setting_list_item_dialog_0".equals(tag)) {
            return new AdapterDeviceSettingListItemDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_device_setting_list_item_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSCANDEVICELISTITEM: {
          if ("layout/adapter_scan_device_list_item_0".equals(tag)) {
            return new AdapterScanDeviceListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_scan_device_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERA: {
          if ("layout/fragment_camera_0".equals(tag)) {
            return new FragmentCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHCAM: {
          if ("layout/fragment_dashcam_0".equals(tag)) {
            return new FragmentDashcamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashcam is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERLOCATION: {
          if ("layout/fragment_driver_location_0".equals(tag)) {
            return new FragmentDriverLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRST: {
          if ("layout/fragment_first_0".equals(tag)) {
            return new FragmentFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLIPCAMERA: {
          if ("layout/fragment_flip_camera_0".equals(tag)) {
            return new FragmentFlipCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flip_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANDEVICE: {
          if ("layout/fragment_scan_device_0".equals(tag)) {
            return new FragmentScanDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHDASHCAM: {
          if ("layout/fragment_search_dashcam_0".equals(tag)) {
            return new FragmentSearchDashcamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_dashcam is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout the array form only enforces a non-null tag
      // on the first view and then returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the "not found" answer for both a null tag and a tag missing from the map, where
    // HashMap.get returns null before unboxing.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id other than 0 to 3 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is built fresh on every call, with the base-adapters mapper first and the
    // com.quanotra.base mapper second.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quanotra.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids 0 to 3 mapped to their names. Being a nested class, the table is built
   * only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "listener");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * The reverse of the tag checks in getDataBinder: each tag string here must match the literal
   * tested in the switch, or getLayoutId and getDataBinder will disagree about the same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/adapter_device_setting_list_item_dialog_0", R.layout.adapter_device_setting_list_item_dialog);
      sKeys.put("layout/adapter_scan_device_list_item_0", R.layout.adapter_scan_device_list_item);
      sKeys.put("layout/fragment_camera_0", R.layout.fragment_camera);
      sKeys.put("layout/fragment_dashcam_0", R.layout.fragment_dashcam);
      sKeys.put("layout/fragment_driver_location_0", R.layout.fragment_driver_location);
      sKeys.put("layout/fragment_first_0", R.layout.fragment_first);
      sKeys.put("layout/fragment_flip_camera_0", R.layout.fragment_flip_camera);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_scan_device_0", R.layout.fragment_scan_device);
      sKeys.put("layout/fragment_search_dashcam_0", R.layout.fragment_search_dashcam);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
    }
  }
}
