/*
 * Routes data-binding lookups for this module's single layout to its binding class, and exposes
 * the id and tag tables the binding framework queries. getDataBinder turns a layout resource id
 * into an internal number, checks the root view's tag and constructs
 * VbmpActivityScreenRecordingBindingImpl. The other methods translate between tag strings, layout
 * ids and variable ids. collectDependencies names the mappers of libraries whose layouts are
 * included here.
 */
package com.pribevia.mediaprojectionlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribevia.mediaprojectionlibrary.databinding.VbmpActivityScreenRecordingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_VBMPACTIVITYSCREENRECORDING = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbmp_activity_screen_recording, LAYOUT_VBMPACTIVITYSCREENRECORDING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for unknown layouts, so the > 0 test leaves layouts of other
    // modules to their own mappers, and this method returns null for them.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VBMPACTIVITYSCREENRECORDING: {
          // The tag must name this layout exactly. A root tagged for another layout gets an
          // IllegalArgumentException instead of a wrong binding.
          if ("layout/vbmp_activity_screen_recording_0".equals(tag)) {
            return new VbmpActivityScreenRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbmp_activity_screen_recording is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check: the root tag string maps to the layout resource id, and an unknown
    // tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 and 1 match BindingIds.ALL and ON_CLICK_LISTENER; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The common module's mapper is needed for the included view_toolbar binding.
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickListener");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/vbmp_activity_screen_recording_0", R.layout.vbmp_activity_screen_recording);
    }
  }
}
