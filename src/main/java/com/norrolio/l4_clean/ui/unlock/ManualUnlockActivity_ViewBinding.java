/*
 * Wires a ManualUnlockActivity to its layout: the unlock text field and flashlight icon are looked
 * up under the root view and stored in the activity, and the manual-key container forwards taps to
 * the activity's onClick with the tapped view. unbind clears both fields and the listener, and
 * throws if called again.
 */
package com.norrolio.l4_clean.ui.unlock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrolio.l4_clean.R;

public class ManualUnlockActivity_ViewBinding<T extends ManualUnlockActivity> implements Unbinder {
  protected T target;

  private View viewLlManualKey;

  @UiThread
  public ManualUnlockActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etManualUnlock = Utils.findRequiredViewAsType(source, R.id.et_manual_unlock, "field 'etManualUnlock'", EditText.class);
    target.ivManualUnlockFlashlight = Utils.findRequiredViewAsType(source, R.id.iv_manual_unlock_flashlight, "field 'ivManualUnlockFlashlight'", ImageView.class);
    // The key container is wired for clicks only, so the activity has no field for it; keeping it
    // here is what lets unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_manual_key, "method 'onClick'");
    viewLlManualKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etManualUnlock = null;
    target.ivManualUnlockFlashlight = null;

    viewLlManualKey.setOnClickListener(null);
    viewLlManualKey = null;

    this.target = null;
  }
}
