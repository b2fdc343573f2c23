/*
 * Screen for reporting illegal parking: the user writes a description of up to 150 characters, may
 * pick or shoot one cropped photo, may scan or type a device code, and then submits. onCreate
 * inflates the layout and binds the views. The click handler opens the image selector (request 26)
 * or the scan screen (request 3), and onActivityResult stores the chosen path in mPic and the code
 * in mImei. Submitting sends mImei, type 3, the compressed image and the text to reportError,
 * shows progress until the call ends, and closes the screen when a result item arrives.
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

import com.norrolio.arad.utils.ImageUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l2_imageselector.GlideLoader;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.ui.unlock.ScanUnlockActivity;
import com.bumptech.glide.Glide;
import com.norrolio.l4_clean.util.Constants;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.yancy.imageselector.ImageSelectorActivity;

import java.util.List;

import rx.Subscriber;

public class HelpWarningActivity extends BaseActivity {
    @BindView(R.id.tv_help_title)
    TextView tvHelpTitle;
    @BindView(R.id.iv_help_upload)
    ImageView ivHelpUpload;
    @BindView(R.id.et_help_add_question)
    EditText etHelpAddQuestion;
    @BindView(R.id.btn_help_use)
    TextView btnHelp;
    @BindView(R.id.ll_help_scan_QR)
    LinearLayout llHelpScanQR;
    @BindView(R.id.tv_help_limit)
    TextView tvHelpLimit;
    @BindView(R.id.tv_help_imei_code)
    TextView tvHelpImeiCode;
    /**
     * Local path of the chosen image, set only from the selector result; it stays null until the
     * user picks one.
     */
    private String mPic;
    /**
     * Compressed form of mPic that is sent as the picture. It changes only when a path exists, so
     * it is null on a report without a photo.
     */
    private String mPic64;
    private String mContent;
    /**
     * Code returned by the scan screen. It can still be null at submit time, because submitting
     * does not require a scan.
     */
    private String mImei;
    private int mSize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_warning);
        // Binding must follow setContentView because it looks the ids up in the inflated layout,
        // and initData then uses the bound fields.
        ButterKnife.bind(this);
        disableSlideBack();
        initData();
    }

    private void initData() {
        //设置标题
        tvHelpTitle.setText("举报违停，加信用分");
        etHelpAddQuestion.addTextChangedListener(etWatcher);
    }

    /**
     * edittext 监听方法
     */
    private TextWatcher etWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mSize = etHelpAddQuestion.getText().length();
            // With 40 characters the hint shows 150 - 40 = 110. A length above 150 matches neither
            // branch, so the previous hint stays.
            if (mSize > 0 && mSize <= 150) {
                tvHelpLimit.setText("还可以输入" + (150 - mSize) + "个字");
            } else if (mSize == 0) {
                tvHelpLimit.setText("最多可输入150字");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 调起相册
     */
    private void clickPic() {
        // Single selection with cropping and a camera entry. Request code 26 must match the check
        // in onActivityResult, or the chosen path is ignored.
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.black))
                .titleBgColor(getResources().getColor(R.color.black))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()
                .crop()
                .filePath("/ImageSelector/Pictures")
                .showCamera()
                .requestCode(26)
                .build();

        ImageSelector.open(this, imageConfig);   // 开启图片选择器
    }

    /**
     * 调起举报接口
     */
    private void httpReport(String imei, int type, String pic,
                            String checkbox_val, String content) {
        showProgress();
        // Compression happens only when a path exists; otherwise the previous mPic64 is sent
        // unchanged.
        if (!TextUtils.isEmpty(pic)) {
            mPic64 = ImageUtil.compressImage(pic);
        }
        APIFactory.getApiInstance()
                .reportError(imei, type, mPic64, checkbox_val, content)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<Object>() {

                    @Override
                    public void onCompleted() {
                        hideProgress();
                        MessageUtils.showShortToast(HelpWarningActivity.this, "提交成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(HelpWarningActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The screen is closed when a result item arrives; the success toast comes
                        // afterwards from onCompleted.
                        finish();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //相册返回的结果
        if (requestCode == 26 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra(ImageSelectorActivity.EXTRA_RESULT);
            if (pathList.size() > 0) {
                mPic = pathList.get(0);
                if (!TextUtils.isEmpty(mPic)) {
                    Glide.with(this).load(mPic).into(ivHelpUpload);
                }
            }
        }
        //扫描结果
        if (requestCode == 3) {
            // Both SCAN_LOCK and MANUAL_LOCK carry the code under the "code" extra. Any other
            // result code leaves mImei as it was, so the label shows the earlier code or the
            // prompt.
            if (resultCode == Constants.SCAN_LOCK) {
                mImei = data.getStringExtra("code");
            } else if (resultCode == Constants.MANUAL_LOCK) {
                mImei = data.getStringExtra("code");
            }

            if (!TextUtils.isEmpty(mImei)) {
                tvHelpImeiCode.setText(mImei);
            } else {
                tvHelpImeiCode.setText("扫描二维码或手动输入编码");
            }
        }
    }

    @OnClick({R.id.iv_help_upload, R.id.btn_help_use, R.id.ll_help_scan_QR})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_help_upload:
                //调起相册
                clickPic();
                break;
            case R.id.btn_help_use:
                //调起举报接口
                mContent = etHelpAddQuestion.getText().toString();
                // Trimming makes a description of only spaces count as empty, so it is not sent.
                if (mContent.trim().length() == 0) {
                    MessageUtils.showShortToast(this, "请输入问题描述");
                } else {
                    // Passes the raw path rather than mPic64, because httpReport does the
                    // compression; checkbox_val is null on this screen.
                    httpReport(mImei, 3, mPic, null, mContent);
                }
                break;
            case R.id.ll_help_scan_QR:
                //调起扫描二维码页面
                Bundle bundle = new Bundle();
                // Passed under "key" to the scan screen. Request code 3 is the value
                // onActivityResult checks for the scan result.
                bundle.putInt("key", Constants.HELP);

                startActivityForResult(ScanUnlockActivity.class, bundle, 3); //key=3 举报违停扫码
                break;
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "客服帮助";
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        ((ImageView) leftButton).setImageResource(R.drawable.arad_ic_back_yellow);
        // Routes the toolbar back arrow through onBackPressed, the same path as the system back
        // key.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }
}
