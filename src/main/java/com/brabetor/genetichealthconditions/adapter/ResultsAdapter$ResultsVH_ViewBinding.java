/*
 * Links a result row's holder to its name TextView and clears that link again on unbind. The
 * constructor fails if the row layout has no txtResultName view.
 */
package com.brabetor.genetichealthconditions.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabetor.genetichealthconditions.R;

public class ResultsAdapter$ResultsVH_ViewBinding implements Unbinder {
  private ResultsAdapter.ResultsVH target;

  @UiThread
  public ResultsAdapter$ResultsVH_ViewBinding(ResultsAdapter.ResultsVH target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtResultName, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultsAdapter.ResultsVH target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
  }
}
