/*
 * Runs the real-name verification step: the user enters a name and an ID number, and on submit the
 * app checks the ID format, calls the realName API, then refetches the user with the stored token
 * and secret. One TextWatcher serves both fields. It shows each field's clear icon when that field
 * has text, and enables the submit button when both fields hold text. On a successful fetch the
 * user is stored in AppHolder, a ChangeUserInfoEvent is posted, Register4Activity opens with
 * title, content and button text extras, and this screen finishes. A pulsing animation on the step
 * indicator starts in onCreate and is cancelled in onDestroy.
 */
package com.norrolio.l4_clean.ui.register;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.norrolio.l4_clean.util.Constants;
import com.norrolio.l4_clean.util.FormatUtil;

import rx.Subscriber;

/**
 * 实名认证
 */
public class Register3Activity extends BaseActivity {


    /**
     * The view fields are filled by ButterKnife.bind in onCreate and stay null before it.
     */
    @BindView(R.id.et_register_name)
    EditText etRegisterName;
    @BindView(R.id.et_register_id)
    EditText etRegisterId;
    @BindView(R.id.iv_register_delete_name)
    ImageView ivRegisterDeleteName;
    @BindView(R.id.iv_register_delete_id)
    ImageView ivRegisterDeleteId;
    @BindView(R.id.btn_register_step2)
    Button btnRegisterStep2;
    @BindView(R.id.iv_register_step3)
    ImageView ivRegisterStep3;
    /**
     * Holds the name and ID read at the moment submit was clicked.
     */
    private String mName;
    private String mId;
    /**
     * Kept as a field so onDestroy can cancel the repeating animation; it is created in
     * setAnimation, which runs from onCreate.
     */
    private AnimatorSet point;

    /**
     * Reads both fields directly and ignores s, so one instance can be attached to both EditTexts
     * and always reflects their combined state.
     */
    private TextWatcher etWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(etRegisterName.getText())) {
                ivRegisterDeleteName.setVisibility(View.VISIBLE);
            } else {
                ivRegisterDeleteName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(etRegisterId.getText())) {
                ivRegisterDeleteId.setVisibility(View.VISIBLE);
            } else {
                ivRegisterDeleteId.setVisibility(View.GONE);
            }
            // The enabled state and the background drawable change together; e.g. name "a" with an
            // empty ID disables the button and shows the off shape.
            if (!TextUtils.isEmpty(etRegisterName.getText()) && !TextUtils.isEmpty(etRegisterId.getText())) {
                btnRegisterStep2.setEnabled(true);
                btnRegisterStep2.setBackgroundResource(R.drawable.orange_btn_shape_on);
            } else {
                btnRegisterStep2.setEnabled(false);
                btnRegisterStep2.setBackgroundResource(R.drawable.orange_btn_shape_off);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step3);
        // Must run before initData, which attaches listeners to and animates the bound views.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the long repeating pulse when the activity is destroyed.
        point.cancel();
    }

    private void initData(){

        etRegisterName.addTextChangedListener(etWatcher);
        etRegisterId.addTextChangedListener(etWatcher);



        setAnimation();


    }

    /**
     * layout动画
     * */
    private void setAnimation(){
        // The keyframes 1 → 1.5 → 1 make each pass grow and shrink back, so the icon ends every
        // cycle at normal size.
        ObjectAnimator pointScaleX = ObjectAnimator.ofFloat(ivRegisterStep3, "scaleX", 1f, 1.5f, 1f);
        ObjectAnimator pointScaleY = ObjectAnimator.ofFloat(ivRegisterStep3, "scaleY", 1f, 1.5f, 1f);
        // A repeat count of 1000 gives 1001 passes; at 2000 ms each, the pulse lasts about 2002
        // seconds.
        pointScaleX.setRepeatCount(1000);
        pointScaleY.setRepeatCount(1000);

        point = new AnimatorSet();
        point.play(pointScaleX).with(pointScaleY);
        // Duration set on the AnimatorSet applies to both child animators, keeping X and Y in
        // step.
        point.setDuration(2000);
        point.start();
    }


    /**
     * 实名认证
     *
     * */
    private void httpRealName(String name, String id){

        // The progress indicator stays up across both requests. It is hidden by an error in either
        // request or by completion of httpGetUser.
        showProgress();
        APIFactory.getApiInstance()
                .realName(name,id)
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // The user fetch is chained on completion, so it only runs after realName
                        // ends without error; onNext values are ignored.
                        httpGetUser();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(Register3Activity.this,e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    private void httpGetUser(){
        // Token and secret are read from preferences at call time and sent as credentials for
        // userInfo.
        String token = Arad.preferences.getString(Constants.USER_TOKEN);
        String secret = Arad.preferences.getString(Constants.USER_SECRET);

        APIFactory.getApiInstance()
                .userInfo(token, secret)
                .compose(RxHelper.<User>handleResult())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();

                        MessageUtils.showShortToast(Register3Activity.this, "恭喜您！认证成功");

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The user stays here and may submit again, which fetches the user anew.
                        hideProgress();
                        MessageUtils.showShortToast(Register3Activity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(User user) {

                        // The user is stored before the event is posted, so listeners reacting to
                        // the event see the updated user.
                        AppHolder.getInstance().setUser(user);

                        Log.i("registeraa","register2:"+user.getRegister_step());

                        Arad.bus.post(new EventModel.ChangeUserInfoEvent());

                        // These keys match the ones Register4Activity reads, which otherwise falls
                        // back to its own defaults.
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "注册完成");
                        bundle.putString("content", "注册成功");
                        bundle.putString("btn_text","注册完成");
                        startActivity(Register4Activity.class, bundle);
                        // Finishing removes this step, so going back from the success screen does
                        // not return to the form.
                        finish();


                    }
                });

    }

    @Override
    public String setupToolBarTitle() {
        return "实名认证";
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {

        ((ImageView) leftButton).setImageResource(R.drawable.arad_ic_back_yellow);
        // The toolbar back icon goes through onBackPressed, so it behaves like the system back
        // key.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        return true;
    }

    @OnClick({R.id.iv_register_delete_name, R.id.iv_register_delete_id,R.id.btn_register_step2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_register_delete_name:
                // Setting empty text fires the watcher, which hides this icon and disables submit.
                etRegisterName.setText("");
                break;
            case R.id.iv_register_delete_id:
                etRegisterId.setText("");
                break;
            case R.id.btn_register_step2:
                mName = etRegisterName.getText().toString();
                mId = etRegisterId.getText().toString();

                // Only the ID format is checked here; the watcher keeps the button disabled while
                // the name is empty.
                if (FormatUtil.isIDCardFormat(mId)) {
                    //请求实名认证
                    httpRealName(mName, mId);
                } else {
                    MessageUtils.showShortToast(this, "请输入有效的身份证");
                }

                break;
        }
    }



}
