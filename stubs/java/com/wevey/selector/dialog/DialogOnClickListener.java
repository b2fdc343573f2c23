// Stand-in for the Wevey selector library: the two buttons of a NormalAlertDialog.
package com.wevey.selector.dialog;

import android.view.View;

public interface DialogOnClickListener {

    void clickLeftButton(View view);

    void clickRightButton(View view);
}
