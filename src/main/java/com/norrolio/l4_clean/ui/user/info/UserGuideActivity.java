/*
 * Shows the user guide screen as a menu of rows, each opening a help screen. onClick switches on
 * the id of the clicked view. Four rows start dedicated help activities, and the
 * operation-instructions row opens WebActivity with Constants.CZSM under the "web" key. The
 * toolbar's left button calls onBackPressed.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.ui.help.HelpLockActivity;
import com.norrolio.l4_clean.ui.help.HelpOthersActivity;
import com.norrolio.l4_clean.ui.help.HelpToolActivity;
import com.norrolio.l4_clean.ui.help.HelpWarningActivity;
import com.norrolio.l4_clean.ui.web.WebActivity;
import com.norrolio.l4_clean.util.Constants;

public class UserGuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide);
        // ButterKnife.bind connects the @OnClick handler to the five rows. Without it, taps on the
        // rows do nothing.
        ButterKnife.bind(this);
    }

    @Override
    public String setupToolBarTitle() {
        return "用户指南";
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        ((ImageView) leftButton).setImageResource(R.drawable.arad_ic_back_yellow);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }

    /**
     * All five row ids share this one handler. The view id, not the view object, picks the
     * destination.
     */
    @OnClick({R.id.rl_user_guide_lock, R.id.rl_user_guide_tools, R.id.rl_user_guide_czsm, R.id.rl_user_guide_jbwt, R.id.rl_user_guide_all})
    public void onClick(View view) {
        // The bundle is built on every click, but only the CZSM row passes it on. The other rows
        // start their activities without extras.
        Bundle bundle = new Bundle();
        // An id outside the five listed falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.rl_user_guide_lock:
                //打开隐私柜帮助页面
                startActivity(HelpLockActivity.class);
                break;
            case R.id.rl_user_guide_tools:
                //打开工具帮助页面
                startActivity(HelpToolActivity.class);
                break;
            case R.id.rl_user_guide_czsm:
                //操作说明
                bundle.putInt("web", Constants.CZSM);
                startActivity(WebActivity.class, bundle);
                break;
            case R.id.rl_user_guide_jbwt:
                //经办问题
                startActivity(HelpWarningActivity.class);
                break;
            case R.id.rl_user_guide_all:
                //全部帮助页面
                startActivity(HelpOthersActivity.class);
                break;
        }
    }
}
