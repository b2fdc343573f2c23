/*
 * Binds the one TextView of an OtherQuestionContentAdapter item holder to tv_other_question, the
 * same id the category list uses, and nulls it in unbind.
 */
package com.norrolio.l4_clean.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class OtherQuestionContentAdapter$ItemViewHolder_ViewBinding<T extends OtherQuestionContentAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OtherQuestionContentAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    // Throws at bind time if the id is missing or the view is not a TextView.
    target.tvOtherQuestion = Utils.findRequiredViewAsType(source, R.id.tv_other_question, "field 'tvOtherQuestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOtherQuestion = null;

    this.target = null;
  }
}
