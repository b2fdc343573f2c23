/*
 * Binds RealSchoolActivity's seven view fields from a source view. Clicks on the delete icon, the
 * school-name field and the submit button all go to the activity's onClick(View). unbind() nulls
 * every field, detaches the three listeners and clears the target, and throws if it is run a
 * second time.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.arad.widget.LinearLayoutForListView;
import com.norrolio.l4_clean.R;

public class RealSchoolActivity_ViewBinding<T extends RealSchoolActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach the click listeners.
   */
  private View deleteIdView;
  private View schoolNameView;
  private View realSchoolView;

  @UiThread
  public RealSchoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etSchoolId = Utils.findRequiredViewAsType(source, R.id.et_school_id, "field 'etSchoolId'", EditText.class);
    View view;
    // This view is both a field and a click source. It is found once, kept untyped for the
    // listener and cast separately. castView throws if the layout's view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_school_delete_id, "field 'ivSchoolDeleteId' and method 'onClick'");
    target.ivSchoolDeleteId = Utils.castView(view, R.id.iv_school_delete_id, "field 'ivSchoolDeleteId'", ImageView.class);
    deleteIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name field is an EditText yet gets a click listener; that listener is how tapping it
    // opens the school list.
    view = Utils.findRequiredView(source, R.id.et_school_name, "field 'etSchoolName' and method 'onClick'");
    target.etSchoolName = Utils.castView(view, R.id.et_school_name, "field 'etSchoolName'", EditText.class);
    schoolNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSchoolName = Utils.findRequiredViewAsType(source, R.id.iv_school_name, "field 'ivSchoolName'", ImageView.class);
    target.llSchoolList = Utils.findRequiredViewAsType(source, R.id.ll_school_list, "field 'llSchoolList'", LinearLayoutForListView.class);
    view = Utils.findRequiredView(source, R.id.btn_real_school, "field 'btnRealSchool' and method 'onClick'");
    target.btnRealSchool = Utils.castView(view, R.id.btn_real_school, "field 'btnRealSchool'", Button.class);
    realSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svSchoolList = Utils.findRequiredViewAsType(source, R.id.sv_school_list, "field 'svSchoolList'", ScrollView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSchoolId = null;
    target.ivSchoolDeleteId = null;
    target.etSchoolName = null;
    target.ivSchoolName = null;
    target.llSchoolList = null;
    target.btnRealSchool = null;
    target.svSchoolList = null;

    // Removing the listeners stops the debounced wrappers from calling onClick on an activity that
    // is no longer bound.
    deleteIdView.setOnClickListener(null);
    deleteIdView = null;
    schoolNameView.setOnClickListener(null);
    schoolNameView = null;
    realSchoolView.setOnClickListener(null);
    realSchoolView = null;

    this.target = null;
  }
}
