/*
 * Binds a SummaryFragment's description, synonyms and inheritance text views from the given root
 * view into its fields; unbind() nulls them and throws if the binding was already cleared.
 */
package com.brabetor.genetichealthconditions.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetor.genetichealthconditions.R;

public class SummaryFragment_ViewBinding implements Unbinder {
  private SummaryFragment target;

  @UiThread
  public SummaryFragment_ViewBinding(SummaryFragment target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView throws here, with the field name in the
    // message.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtSynonyms = Utils.findRequiredViewAsType(source, R.id.txtSynonyms, "field 'txtSynonyms'", TextView.class);
    target.txtInheritance = Utils.findRequiredViewAsType(source, R.id.txtInheritance, "field 'txtInheritance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryFragment target = this.target;
    // A second unbind() fails here before any field changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.txtSynonyms = null;
    target.txtInheritance = null;
  }
}
