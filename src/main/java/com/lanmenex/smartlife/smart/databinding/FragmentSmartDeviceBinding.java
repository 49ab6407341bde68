// The view binding of layout fragment_smart_device, in the form the Android build generates it
// (no view binding generator runs in this build).
package com.lanmenex.smartlife.smart.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmenex.smartlife.smart.R;

/**
 * Holds the FrameLayout root of fragment_smart_device and its two child views, looked up once by
 * bind so callers reach them as fields.
 */
public final class FragmentSmartDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyDevice;

  @NonNull
  public final RecyclerView rvDevices;

  private FragmentSmartDeviceBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyDevice,
      @NonNull RecyclerView rvDevices) {
    this.rootView = rootView;
    this.emptyDevice = emptyDevice;
    this.rvDevices = rvDevices;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each required child by id in turn, and fails if either one is absent from the inflated
   * layout.
   */
  @NonNull
  public static FragmentSmartDeviceBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block on the first child not found skips the constructor, and id
    // still holds that child's id for the message below.
    missingId: {
      id = R.id.empty_device;
      TextView emptyDevice = ViewBindings.findChildViewById(rootView, id);
      if (emptyDevice == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSmartDeviceBinding((FrameLayout) rootView, emptyDevice, rvDevices);
    }
    // getResourceName turns the numeric id back into its resource name, such as one ending in
    // id/rv_devices, so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
