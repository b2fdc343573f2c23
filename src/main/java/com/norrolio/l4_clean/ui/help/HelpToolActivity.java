/*
 * Collects a vehicle fault report and submits it. The user gets a vehicle code from the scan
 * screen (request 3), ticks any of twelve fault checkboxes, and types text with a live
 * remaining-count label. They can also attach one cropped photo through the image selector
 * (request Constants.HELP_TOOL). onActivityResult stores the photo path in mPic and the code in
 * mImei. On submit, onClick reads the text, joins the checked labels and calls httpReport.
 * httpReport compresses the photo and sends everything with type 2, closing the screen when the
 * server emits a result.
 */
package com.norrolio.l4_clean.ui.help;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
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

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class HelpToolActivity extends BaseActivity {
    @BindView(R.id.tv_help_title)
    TextView tvHelpTitle;
    @BindView(R.id.tv_help_imei_code)
    TextView tvHelpImeiCode;
    @BindView(R.id.ll_help_scan_QR)
    LinearLayout llHelpScanQR;
    @BindView(R.id.cb_help_tool_1)
    CheckBox cbHelpTool1;
    @BindView(R.id.cb_help_tool_2)
    CheckBox cbHelpTool2;
    @BindView(R.id.cb_help_tool_3)
    CheckBox cbHelpTool3;
    @BindView(R.id.cb_help_tool_4)
    CheckBox cbHelpTool4;
    @BindView(R.id.cb_help_tool_5)
    CheckBox cbHelpTool5;
    @BindView(R.id.cb_help_tool_6)
    CheckBox cbHelpTool6;
    @BindView(R.id.cb_help_tool_7)
    CheckBox cbHelpTool7;
    @BindView(R.id.cb_help_tool_8)
    CheckBox cbHelpTool8;
    @BindView(R.id.cb_help_tool_9)
    CheckBox cbHelpTool9;
    @BindView(R.id.cb_help_tool_10)
    CheckBox cbHelpTool10;
    @BindView(R.id.cb_help_tool_11)
    CheckBox cbHelpTool11;
    @BindView(R.id.cb_help_tool_12)
    CheckBox cbHelpTool12;
    @BindView(R.id.et_help_add_question)
    EditText etHelpAddQuestion;
    @BindView(R.id.tv_help_limit)
    TextView tvHelpLimit;
    @BindView(R.id.iv_help_upload)
    ImageView ivHelpUpload;
    @BindView(R.id.btn_help_use)
    TextView btnHelp;


    /**
     * Current text length, updated on every edit.
     */
    private int mSize = 0;
    /**
     * Set only from scan-screen results, so it is null until a scan or manual entry returns, and
     * it is sent as is.
     */
    private String mImei;
    private String mPic;
    /**
     * Written only when mPic is non-empty, so with no photo chosen it stays null and null is sent.
     */
    private String mPic64;
    private String mContent;
    /**
     * Comma-joined labels of the checked boxes; getCheckState rebuilds it on each submit.
     */
    private String mCheckbox_val = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_tool);
        ButterKnife.bind(this);
        disableSlideBack();
        initData();
    }

    private void initData() {
        tvHelpTitle.setText("发现车辆故障");
        // The watcher is a field initializer, so it exists before initData runs.
        etHelpAddQuestion.addTextChangedListener(etWatcher);
    }

    private TextWatcher etWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: 40 characters gives 150 minus 40, so the label shows 110 left. At 0 it
            // shows the default prompt. Above 150 neither branch runs and the label keeps its last
            // text.
            mSize = etHelpAddQuestion.getText().length();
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
     * One handler serves three views. A view whose id is in the annotation but matches no case is
     * silently ignored.
     */
    @OnClick({R.id.iv_help_upload, R.id.btn_help_use, R.id.ll_help_scan_QR})
    public void onClick(View view) {
        switch (view.getId()) {
            //拍照上传
            case R.id.iv_help_upload:
                clickPic();
                break;
            //提交
            case R.id.btn_help_use:
                // The text and checkbox string are read at tap time, so the request carries the
                // current form state.
                mContent = etHelpAddQuestion.getText().toString();
                getCheckState();
                // The literal 2 is passed as the report type for every submission from this
                // screen.
                httpReport(mImei, 2, mPic, mCheckbox_val, mContent);
                break;
            //点击扫描二维码
            case R.id.ll_help_scan_QR:
                Bundle bundle = new Bundle();
                bundle.putInt("key", Constants.HELP);
                // Request code 3 must match the literal that onActivityResult checks before it
                // reads the scanned code.
                startActivityForResult(ScanUnlockActivity.class, bundle, 3);
                break;
        }
    }

    private void clickPic() {
        // Single selection with cropping and a camera option. Constants.HELP_TOOL is the request
        // code that onActivityResult matches to read the chosen path.
        ImageConfig imageConfig
                = new ImageConfig.Builder(
                // GlideLoader 可用自己用的缓存库
                new GlideLoader())
                // 状态栏的颜色
                .steepToolBarColor(getResources().getColor(R.color.black))
                // 标题的背景颜色
                .titleBgColor(getResources().getColor(R.color.black))
                // 提交按钮字体的颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                // 标题颜色
                .titleTextColor(getResources().getColor(R.color.white))
                // 开启单选
                .singleSelect()
                // 开启裁剪
                .crop()
                // 拍照后存放的图片路径
                .filePath("/ImageSelector/Pictures")
                // 开启拍照功能
                .showCamera()
                .requestCode(Constants.HELP_TOOL)
                .build();

        // The chosen image does not come back here; it arrives later in onActivityResult.
        ImageSelector.open(this, imageConfig);   // 开启图片选择器
    }

    /**
     * Collects checked labels in box order 1 to 12, then joins them with commas. Example: boxes 2
     * and 5 checked with labels A and B give "A,B"; no boxes checked gives an empty string.
     */
    private void getCheckState() {
        mCheckbox_val = "";
        List<String> checkbox_val = new ArrayList<>();
        if (cbHelpTool1.isChecked()) {
            checkbox_val.add(cbHelpTool1.getText().toString());
        }
        if (cbHelpTool2.isChecked()) {
            checkbox_val.add(cbHelpTool2.getText().toString());
        }
        if (cbHelpTool3.isChecked()) {
            checkbox_val.add(cbHelpTool3.getText().toString());
        }
        if (cbHelpTool4.isChecked()) {
            checkbox_val.add(cbHelpTool4.getText().toString());
        }
        if (cbHelpTool5.isChecked()) {
            checkbox_val.add(cbHelpTool5.getText().toString());
        }
        if (cbHelpTool6.isChecked()) {
            checkbox_val.add(cbHelpTool6.getText().toString());
        }
        if (cbHelpTool7.isChecked()) {
            checkbox_val.add(cbHelpTool7.getText().toString());
        }
        if (cbHelpTool8.isChecked()) {
            checkbox_val.add(cbHelpTool8.getText().toString());
        }
        if (cbHelpTool9.isChecked()) {
            checkbox_val.add(cbHelpTool9.getText().toString());
        }
        if (cbHelpTool10.isChecked()) {
            checkbox_val.add(cbHelpTool10.getText().toString());
        }
        if (cbHelpTool11.isChecked()) {
            checkbox_val.add(cbHelpTool11.getText().toString());
        }
        if (cbHelpTool12.isChecked()) {
            checkbox_val.add(cbHelpTool12.getText().toString());
        }

        for (int i = 0; i < checkbox_val.size(); i++) {
            Log.i("checkbox_val", "list:" + checkbox_val.get(i));
            // The last element gets no comma, so the result never ends with a separator.
            if (i == checkbox_val.size() - 1) {
                mCheckbox_val = mCheckbox_val + checkbox_val.get(i);
            } else {
                mCheckbox_val = mCheckbox_val + checkbox_val.get(i) + ",";
            }
        }
        Log.i("checkbox_val", "String:" + mCheckbox_val);

    }

    private void httpReport(String imei, int type, String pic, String checkbox_val, String content) {
        showProgress();
        // The server receives the compressed result of ImageUtil.compressImage, not the file path.
        if(!TextUtils.isEmpty(pic)) {
            mPic64 = ImageUtil.compressImage(pic);
        }
        // handleResult is called without a type argument here, so the subscriber receives a plain
        // Object.
        APIFactory.getApiInstance().reportError(imei, type, mPic64, checkbox_val, content)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // onNext has already called finish by this point, so the success toast
                        // shows while the screen closes.
                        hideProgress();
                        MessageUtils.showShortToast(HelpToolActivity.this, "提交成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(HelpToolActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // Any emitted value closes the screen, before onCompleted runs.
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo branch runs only for a successful image-selector result with data.
        if (requestCode == Constants.HELP_TOOL && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra(ImageSelectorActivity.EXTRA_RESULT);
            // Only the first path is used, in line with singleSelect.
            if (pathList.size() > 0) {
                mPic = pathList.get(0);
                if(!TextUtils.isEmpty(mPic)) {
                    Glide.with(this).load(mPic).into(ivHelpUpload);
                }
            }
        }
        //get imei by qr Code
        if (requestCode == 3) {

            // Result codes SCAN_LOCK and MANUAL_LOCK both carry the code under "code". Any other
            // result leaves mImei unchanged, and the label is just refreshed from it.
            if (resultCode == Constants.SCAN_LOCK) {
                mImei = data.getStringExtra("code");
            } else if (resultCode == Constants.MANUAL_LOCK) {
                mImei = data.getStringExtra("code");
            }
            // The label shows the current mImei, or the prompt text when no code has been received
            // yet.
            if (!TextUtils.isEmpty(mImei)) {
                tvHelpImeiCode.setText(mImei);
            } else {
                tvHelpImeiCode.setText("扫描二维码或手动输入编码");
            }
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "客服帮助";
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        ((ImageView) leftButton).setImageResource(R.drawable.arad_ic_back_yellow);
        // The back arrow runs onBackPressed, just like the system back key.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }
}
