/*
 * Shows the final success screen of registration. Title, content and button text come from intent
 * extras, each with a default, and the title is supplied to the toolbar. Creating the screen posts
 * a ChangeUserInfoEvent. The button only finishes the screen, while toolbar back and system back
 * first open UserCenterAlreadyLoginActivity.
 */
package com.norrolio.l4_clean.ui.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.EventModel;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.ui.user.UserCenterAlreadyLoginActivity;

public class Register4Activity extends BaseActivity {

    @BindView(R.id.tv_succeed_content)
    TextView tvSucceedContent;
    @BindView(R.id.btn_register_step3)
    TextView btnRegisterStep3;
    private String mTitle;
    private String mContent;
    private String mBtnText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step4);
        ButterKnife.bind(this);
        // Runs after bind because it writes to the bound views; it also sets mTitle, which
        // setupToolBarTitle returns.
        getIntentBundle();

        Arad.bus.post(new EventModel.ChangeUserInfoEvent());
    }

    /**
     * 获取上一个页面bundle
     * title:标题
     * content:显示内容
     * btn_text:button文字
     * */
    private void getIntentBundle(){
        Bundle bundle = getIntent().getExtras();
        // Each default applies only when its key is absent; Register3Activity supplies all three
        // keys.
        mTitle = bundle.getString("title", "完成");
        mContent = bundle.getString("content", "成功");
        mBtnText= bundle.getString("btn_text","完成");

        tvSucceedContent.setText(mContent);
        btnRegisterStep3.setText(mBtnText);
    }

    @OnClick(R.id.btn_register_step3)
    public void onClick() {
        // Calls finish directly and skips onBackPressed, so this path does not open the user
        // center.
        finish();
    }

    @Override
    public String setupToolBarTitle() {
        return mTitle;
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

    @Override
    public void onBackPressed() {
        // The user center is started before the default back handling finishes this activity.
        startActivity(UserCenterAlreadyLoginActivity.class);

        super.onBackPressed();
    }
}
