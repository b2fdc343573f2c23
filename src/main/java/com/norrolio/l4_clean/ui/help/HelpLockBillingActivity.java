/*
 * Files a problem report for a bike whose number arrives in the "deviceno" extra. The user may
 * attach one cropped photo or camera shot through ImageSelector under request code 26. The user
 * types a description with a live 150-character counter. Submitting a non-blank description sends
 * report type 4, an empty checkbox string and the compressed picture. The first server response
 * closes the screen.
 */
package com.norrolio.l4_clean.ui.help;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.bumptech.glide.Glide;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.yancy.imageselector.ImageSelectorActivity;

import java.util.List;

import rx.Subscriber;

public class HelpLockBillingActivity extends BaseActivity {
    @BindView(R.id.et_help_add_question)
    EditText etHelpAddQuestion;
    @BindView(R.id.tv_help_limit)
    TextView tvHelpLimit;
    @BindView(R.id.tv_bike_imei)
    TextView tvBikeImei;
    @BindView(R.id.iv_help_upload)
    ImageView ivHelpUpload;
    /**
     * TYPE is the report type sent with every submission from this screen, while HelpLockActivity
     * sends 1.
     */
    private final int TYPE = 4;
    private int mSize=0;
    /**
     * mPic holds the local path of the chosen image, and mPic64 holds the compressed form that is
     * actually sent.
     */
    private String mContent,mImei,mPic,mPic64;//问题描述，单车编号，图片

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_lock_billing);
        ButterKnife.bind(this);
        disableSlideBack();

        initData();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // If there are no extras, mImei stays null and the report is submitted without a bike
        // number.
        if (bundle != null && !bundle.isEmpty()) {
            mImei = bundle.getString("deviceno");
            tvBikeImei.setText("单车编号："+ mImei);
        } else {
            tvBikeImei.setText("单车编号：无法获取单车编号");
        }
        etHelpAddQuestion.addTextChangedListener(etWatcher);
    }

    private TextWatcher etWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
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

    private void clickPic() {
        //1.设置主题
        //2.显示相机
        //3.设置裁剪（只有选择为单选，才有的裁剪）
        ImageConfig imageConfig
                = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.black))
                .titleBgColor(getResources().getColor(R.color.black))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()
                .crop()//裁剪功能,只有单选可以用
                .filePath("/ImageSelector/Pictures")
                .showCamera()
                .requestCode(26)
                .build();
        ImageSelector.open(this, imageConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This matches the requestCode 26 set in clickPic and ignores cancelled or empty results.
        if (requestCode == 26 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra(ImageSelectorActivity.EXTRA_RESULT);
            // 推荐单选使用,避免错乱
            if (pathList.size() > 0) {
                // Only the first returned path is kept, and a later pick replaces the earlier
                // image and its preview.
                mPic = pathList.get(0);
                if (!TextUtils.isEmpty(mPic)) {
                    Glide.with(this).load(mPic).into(ivHelpUpload);
                }
            }
        }
    }

    private void httpReport(String imei, int type, String pic, String checkbox_val, String content) {
        showProgress();
        //对图片进行base64编码
        if (!TextUtils.isEmpty(pic)) {
            // With no picture chosen, mPic64 keeps its prior value, which is null until a picture
            // has been compressed, and that value is what the request sends.
            mPic64 = ImageUtil.compressImage(pic);
        }

        APIFactory.getApiInstance().reportError(
                imei,
                type,
                mPic64,
                checkbox_val,
                content)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                        Log.i("weikaisuo","imei:"+imei+" type:"+type+" pic:"+mPic64+
                                " checkbox_val:"+checkbox_val+" content:"+content);
                        MessageUtils.showShortToast(HelpLockBillingActivity.this,"提交成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(HelpLockBillingActivity.this,e.getMessage());
                    }

                    @Override
                    public void onNext(Object objc) {
                        // finish runs on the first response, before onCompleted hides the
                        // progress, logs the submitted values and shows the success toast.
                        Log.i("weikaisuo","Object:"+objc.toString());
                        HelpLockBillingActivity.this.finish();
                    }
                });

    }
    @OnClick({R.id.iv_help_upload, R.id.btn_help_use})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_help_upload:
                // Tapping the preview image opens the selector again, so the photo can be replaced
                // before submitting.
                clickPic();
                break;
            case R.id.btn_help_use://确定按钮上传信息
                mContent = etHelpAddQuestion.getText().toString();
                // Whitespace-only descriptions are refused, while the picture stays optional.
                if (mContent.trim().length() == 0){
                    MessageUtils.showShortToast(HelpLockBillingActivity.this,"请输入问题描述");
                }else {
                    httpReport(mImei,TYPE,mPic,"",mContent);
                }
                break;
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "客户服务";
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
