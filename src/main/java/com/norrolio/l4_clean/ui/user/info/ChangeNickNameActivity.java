/*
 * Lets the user edit their nickname. The current nickname is shown as the edit box's hint, and a
 * clear icon is visible only while the box holds text. The toolbar save button sends the trimmed
 * text to the server. On success the returned User replaces the globally held user, a change event
 * goes out on the bus, a toast confirms the change and the screen closes.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.EventModel;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.util.AppHolder;

import rx.Subscriber;

public class ChangeNickNameActivity extends BaseActivity {

    @BindView(R.id.et_change_nick_name)
    EditText etChangeNickName;
    @BindView(R.id.iv_change_nick_name)
    ImageView ivChangeNickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nick_name);
        ButterKnife.bind(this);
        // Requires the starting intent to carry an extras bundle, because getExtras returns null
        // when there is none and this line would then throw. The old nickname is only a hint, so
        // the box starts empty.
        etChangeNickName.setHint(getIntent().getExtras().getString("nickname"));
        etChangeNickName.addTextChangedListener(etWatcher);
    }

    /**
     * Created along with the activity object, so it already exists when onCreate registers it.
     */
    private TextWatcher etWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Checks the whole field rather than the changed slice, so typing, deleting and
            // clearing all end in the right state: empty hides the icon and any character shows
            // it.
            if (!TextUtils.isEmpty(etChangeNickName.getText())) {
                ivChangeNickName.setVisibility(View.VISIBLE);
            } else {
                ivChangeNickName.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 修改昵称
     */
    private void httpChangeNick(String unickname) {
        // Subscriber callbacks arrive as onNext and then onCompleted, so the new user is stored
        // and announced before the toast and finish.
        APIFactory.getApiInstance()
                .userNickname(unickname)
                .compose(RxHelper.<User>handleResult())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                        MessageUtils.showShortToast(ChangeNickNameActivity.this, "昵称修改成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open with the typed text kept, so saving can
                        // be tried again.
                        MessageUtils.showShortToast(ChangeNickNameActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(User user) {
                        // Other subscribers on Arad.bus are notified through ChangeUserInfoEvent
                        // only after the shared user has been replaced.
                        AppHolder.getInstance().user = user;
                        Arad.bus.post(new EventModel.ChangeUserInfoEvent());
                    }
                });
    }

    @OnClick(R.id.iv_change_nick_name)
    public void onClick() {
        // Setting empty text fires the watcher, which then hides this icon.
        etChangeNickName.setText("");
    }

    @Override
    public String setupToolBarTitle() {
        return "昵称";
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
    public boolean setupToolBarRightButton(View rightButton) {
        ((ImageView) rightButton).setImageResource(R.drawable.baocun);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or blank input only shows a toast, and no request is sent.
                if (!TextUtils.isEmpty(etChangeNickName.getText().toString().trim())) {
                    // The same trimmed text is what gets sent, so leading and trailing spaces
                    // never reach the server.
                    httpChangeNick(etChangeNickName.getText().toString().trim());
                } else {
                    MessageUtils.showShortToast(ChangeNickNameActivity.this, "请输入昵称");
                }
            }

        });
        return true;
    }
}
