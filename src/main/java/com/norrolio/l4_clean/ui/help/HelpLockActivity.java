/*
 * Lets the user report a lock that will not open. The bike code comes back from
 * ScanUnlockActivity, by scan or manual entry, under request code 3. A text watcher keeps a
 * 150-character counter for the description. Submission requires a non-blank description and sends
 * report type 1 with no picture or checkbox value. The first server response closes the screen,
 * and the end of the request hides the progress and confirms.
 */
package com.norrolio.l4_clean.ui.help;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.ui.unlock.ScanUnlockActivity;
import com.norrolio.l4_clean.util.Constants;

import rx.Subscriber;

public class HelpLockActivity extends BaseActivity {

//添加问题描述，限定150个字
    @BindView(R.id.tv_help_title)
    TextView tvHelpTitle;
    @BindView(R.id.ll_help_scan_QR)
    LinearLayout llHelpScanQR;
    @BindView(R.id.et_help_add_question)
    EditText etHelpAddQuestion;
    @BindView(R.id.btn_help_use)
    TextView btnHelp;
    @BindView(R.id.tv_help_limit)
    TextView tvHelpLimit;
    @BindView(R.id.tv_help_imei_code)
    TextView tvHelpImeiCode;
    /**
     * mSize is the last measured description length; it is read only inside the watcher.
     */
    private int mSize=0;
    /**
     * mImei stays null until a scan result delivers a code, and it is submitted as it is.
     */
    private String mImei,mContent;//单车编号，问题描述

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_lock);
        ButterKnife.bind(this);
        disableSlideBack();

        initData();
    }

    private void initData() {
        tvHelpTitle.setText("开不了锁");
        etHelpAddQuestion.addTextChangedListener(etWatcher);
    }

    private TextWatcher etWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The length is read from the editor, not from s. For 40 characters the label reads
            // "还可以输入110个字"; above 150 neither branch runs, so the label keeps its last text.
            mSize = etHelpAddQuestion.getText().length();
            if (mSize>0&&mSize<=150) {
                tvHelpLimit.setText("还可以输入" + (150 - mSize) + "个字");
            }else if (mSize == 0){
                tvHelpLimit.setText("最多可输入150字");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void httpReport(String imei, int type, String pic, String checkbox_val, String content){
        showProgress();
        APIFactory.getApiInstance().reportError(imei,type,pic,checkbox_val,content)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                        MessageUtils.showShortToast(HelpLockActivity.this,"提交成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(HelpLockActivity.this,e.getMessage());
                    }

                    @Override
                    public void onNext(Object objc) {
                        HelpLockActivity.this.finish();
                    }
                });
    }

    //处理扫描结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3 is the request code sent in onClick. Result codes SCAN_LOCK and MANUAL_LOCK both
        // return the bike code under "code". Any other result leaves mImei as it was before the
        // label is refreshed.
        if(requestCode == 3){
            if (resultCode == Constants.SCAN_LOCK){//33手动输入
                 mImei = data.getStringExtra("code");
            }else if (resultCode == Constants.MANUAL_LOCK) {//处理扫描结果（在界面上显示）
                 mImei = data.getStringExtra("code");
            }
            // An empty or still-null code puts the prompt text back in place of a stale label.
            if (!TextUtils.isEmpty(mImei)) {
                tvHelpImeiCode.setText(mImei);
            }else {
                tvHelpImeiCode.setText("扫描二维码或手动输入编码");
            }
        }
    }
    @OnClick({R.id.ll_help_scan_QR, R.id.btn_help_use})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_help_scan_QR://扫描二维码,手动输入编码
                Bundle bundle = new Bundle();
                // Constants.HELP is passed under "key", so ScanUnlockActivity receives it as the
                // caller type and returns the code with this screen's request code 3.
                bundle.putInt("key", Constants.HELP);
                startActivityForResult(ScanUnlockActivity.class, bundle, 3);
                break;
            case R.id.btn_help_use://确定按钮上传信息
                mContent = etHelpAddQuestion.getText().toString();
                // Whitespace-only text is rejected, but accepted text is sent untrimmed.
                if (mContent.trim().length() == 0){
                    MessageUtils.showShortToast(HelpLockActivity.this,"请输入问题描述");
                }else {
                    //问题提交接口(e码开不了锁)
                    httpReport(mImei,1,null,null,mContent);
                }
                break;
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "客服帮助";
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        ((ImageView)leftButton).setImageResource(R.drawable.arad_ic_back_yellow);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拦截返回键逻辑
                onBackPressed();
            }
        });
        return true;
    }
}
