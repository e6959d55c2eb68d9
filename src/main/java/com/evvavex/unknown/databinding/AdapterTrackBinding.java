/*
 * Inflates the adapter_track row layout, whose root must be a TextView; the binding keeps no view
 * references.
 */
package com.evvavex.unknown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvavex.unknown.R;

import io.nn.lpop.ViewBinding;

public final class AdapterTrackBinding implements ViewBinding {

  public static AdapterTrackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterTrackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterTrackBinding bind(View rootView) {
    // A null root fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast only checks the root's type: a root that is not a TextView throws a
    // ClassCastException.
    TextView rootView2 = (TextView) rootView;
    return new AdapterTrackBinding();
  }
}
