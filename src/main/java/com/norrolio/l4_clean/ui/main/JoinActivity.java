/*
 * Collects a join application (name, ID number, car number, three picked and cropped images, and a
 * yes/no trust choice), posts it, then refreshes the stored user. One shared TextWatcher enables
 * the submit button only while all three text fields have text. onViewClicked then checks the
 * network and that all three image paths are set before it compresses them and calls httpPostJoin.
 * httpPostJoin and httpGetUser share the haveMoney flag: the join reply may clear it and open the
 * recharge screen, and httpGetUser opens the completion page only while it is still true. Image
 * picks and the recharge screen both return through onActivityResult, told apart by request code.
 */
package com.norrolio.l4_clean.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.ImageUtil;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l2_imageselector.GlideLoader;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.JsonHelper;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.PayMyCar;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.support.dialog.ClaimOkDialog;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.ui.register.Register4Activity;
import com.norrolio.l4_clean.ui.user.info.MoneyRechargeActivity;
import com.norrolio.l4_clean.ui.web.Web2Activity;
import com.norrolio.l4_clean.util.AppHolder;
import com.norrolio.l4_clean.util.Constants;
import com.norrolio.l4_clean.util.NetworkAvailableUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.yancy.imageselector.ImageSelectorActivity;

import java.util.List;

import rx.Subscriber;

/**
 * 加入合作设置信息
 */
public class JoinActivity extends BaseActivity {


    @BindView(R.id.rb_join_yes)
    RadioButton rbJoinYes;
    @BindView(R.id.rb_join_no)
    RadioButton rbJoinNo;
    @BindView(R.id.rg_join)
    RadioGroup rgJoin;


    @BindView(R.id.iv_register_delete_name)
    ImageView ivRegisterDeleteName;
    @BindView(R.id.et_register_name)
    EditText etRegisterName;
    /**
     * Read from etRegisterName only when the submit button is clicked, not on each edit; mId and
     * mCarnum work the same way.
     */
    private String mName;
    @BindView(R.id.iv_register_delete_id)
    ImageView ivRegisterDeleteId;
    @BindView(R.id.et_register_id)
    EditText etRegisterId;
    private String mId;

    @BindView(R.id.join_p1)
    ImageView joinP1;
    @BindView(R.id.join_p2)
    ImageView joinP2;
    @BindView(R.id.join_p3)
    ImageView joinP3;
    @BindView(R.id.iv_join_car)
    ImageView ivJoinCar;
    @BindView(R.id.et_join_car)
    EditText etJoinCar;


    @BindView(R.id.btn_register_step2)
    Button btnRegisterStep2;

    /**
     * Reset to true at the start of every httpPostJoin and read in httpGetUser's onCompleted. Only
     * a "88" join reply with a non-null datainfo clears it.
     */
    private boolean haveMoney = true;
    /**
     * Paths of the picked images, set in onActivityResult by request code. Each stays null until
     * its slot is picked, and submission is refused while any of the three is empty.
     */
    private String mP1;
    private String mP2;
    private String mP3;
    private String mCarnum;
    /**
     * Copied from the radio group at submit. If neither button is checked, it keeps its last
     * value, which starts as false.
     */
    private boolean isCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jion);
        ButterKnife.bind(this);
        // The same watcher is attached to all three fields because the button state depends on all
        // of them together, not only on the field that changed.
        etRegisterName.addTextChangedListener(etWatcher);
        etRegisterId.addTextChangedListener(etWatcher);
        etJoinCar.addTextChangedListener(etWatcher);
        // Starts with the trust option on yes, so isCheck becomes true at submit unless the user
        // switches to no.
        rgJoin.check(R.id.rb_join_yes);
    }

    /**
     * Opens the image selector for one cropped image. The request code given here comes back
     * unchanged to onActivityResult, which uses it to pick the ImageView and path field that
     * receive the result.
     */
    private void choosePic(int where){
        ImageConfig imageConfig
                = new ImageConfig.Builder(new GlideLoader())
                // 状态栏颜色
                .steepToolBarColor(getResources().getColor(R.color.black))
                // 标题的背景颜色
                .titleBgColor(getResources().getColor(R.color.black))
                // 提交按钮字体的颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                // 标题字体的颜色
                .titleTextColor(getResources().getColor(R.color.white))
                // 开启单选
                .singleSelect()
                // 开启裁剪
                .crop()
                // 拍照后存放的图片路径
                .filePath("/ImageSelector/Pictures")
                .showCamera() // 显示拍照按钮
                .requestCode(where) // 请求码，用于区分是哪张图片
                .build();

        ImageSelector.open(this, imageConfig);   // 开启图片选择器
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one with no Intent, changes nothing: earlier image paths stay,
        // and no claim dialog is shown for the recharge screen.
        if (resultCode == RESULT_OK && null != data) {
            // JOIN_LESS is the request code for the recharge screen opened from httpPostJoin; the
            // other codes (JOIN_1, JOIN_2, JOIN_3) come from choosePic and carry a picked image
            // path.
            if (requestCode == Constants.JOIN_LESS) {
                showClaimDialog(getSupportFragmentManager());
            } else {
                // Single-select mode returns at most one path, so only the first entry is used,
                // and an empty list is ignored.
                List<String> pathList = data.getStringArrayListExtra(ImageSelectorActivity.EXTRA_RESULT);

                if (pathList.size() > 0) {
                    String path = pathList.get(0);
                    if (!TextUtils.isEmpty(path)) {
                        if (requestCode == Constants.JOIN_1) {
                            // Both Glide caches are skipped, so a new image saved at a path that
                            // was loaded before is read again rather than shown from cache.
                            Glide.with(this).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(joinP1);
                            mP1 = path;
                        } else if (requestCode == Constants.JOIN_2) {
                            Glide.with(this).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(joinP2);
                            mP2 = path;
                        } else if (requestCode == Constants.JOIN_3) {
                            Glide.with(this).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(joinP3);
                            mP3 = path;
                        }
                    }
                }
            }

        }
    }

    /**
     * Runs on every change in any of the three fields and re-evaluates all of them, so the UI
     * always matches the current contents.
     */
    private TextWatcher etWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each clear icon is visible only while its own field has text.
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

            if (!TextUtils.isEmpty(etJoinCar.getText())) {
                ivJoinCar.setVisibility(View.VISIBLE);
            } else {
                ivJoinCar.setVisibility(View.GONE);
            }

            // Images are not checked here; that happens at submit. Example: name "A", ID "1" and
            // car empty leaves the button disabled, with white text and the off background.
            if (!TextUtils.isEmpty(etRegisterName.getText()) && !TextUtils.isEmpty(etRegisterId.getText()) && !TextUtils.isEmpty(etJoinCar.getText())) {
                btnRegisterStep2.setEnabled(true);
                btnRegisterStep2.setTextColor(Color.BLACK);
                btnRegisterStep2.setBackgroundResource(R.drawable.orange_btn_shape_on);
            } else {
                btnRegisterStep2.setEnabled(false);
                btnRegisterStep2.setTextColor(Color.WHITE);
                btnRegisterStep2.setBackgroundResource(R.drawable.orange_btn_shape_off);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Handles the three clear icons, the three image slots, the submit button, and R.id.text,
     * which opens an agreement page.
     */
    @OnClick({R.id.iv_join_car, R.id.iv_register_delete_name, R.id.iv_register_delete_id,
            R.id.join_p1, R.id.join_p2, R.id.join_p3,
            R.id.btn_register_step2, R.id.text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_join_car:
                // Setting empty text fires etWatcher, which hides this icon and disables the
                // submit button.
                etJoinCar.setText("");
                break;
            case R.id.iv_register_delete_name:
                etRegisterName.setText("");
                break;
            case R.id.iv_register_delete_id:
                etRegisterId.setText("");
                break;
            case R.id.join_p1:
                choosePic(Constants.JOIN_1);
                break;
            case R.id.join_p2:
                choosePic(Constants.JOIN_2);
                break;
            case R.id.join_p3:
                choosePic(Constants.JOIN_3);
                break;
            case R.id.btn_register_step2:

                // The network is checked first, so nothing is read or compressed while offline.
                if (!NetworkAvailableUtil.isNetworkAvailable(this)) {
                    MessageUtils.showSingleLongToast(this, "请先连接网络");
                    return;
                }

                mCarnum = etJoinCar.getText().toString();
                mName = etRegisterName.getText().toString();
                mId = etRegisterId.getText().toString();
                if (rbJoinYes.isChecked()) {
                    isCheck = true;
                } else if (rbJoinNo.isChecked()) {
                    isCheck = false;
                }
                // Compression happens only once all three paths are set. The compressed results,
                // not the picked paths, are what httpPostJoin sends.
                if (!TextUtils.isEmpty(mP1) && !TextUtils.isEmpty(mP2) && !TextUtils.isEmpty(mP3)) {
                    String p1 = ImageUtil.compressImage(mP1);
                    String p2 = ImageUtil.compressImage(mP2);
                    String p3 = ImageUtil.compressImage(mP3);
                    httpPostJoin(mCarnum, mName, mId, p1, p2, p3, isCheck);
                    // The log line holds only the car number and the trust flag, not the name, ID
                    // or images.
                    Log.i("url", "Url:" + Constants.URL + "Agent/vtrue?"
                            + "carnum=" + mCarnum
                            + "&istrust=" + isCheck
                    );
                } else {
                    MessageUtils.showShortToast(this, "请上传图片");
                }
                break;


            case R.id.text:
                // Web2Activity receives the page title and address through this bundle under the
                // keys "title" and "url".
                Bundle bundle=new Bundle();
                bundle.putString("title","共营协议");
                bundle.putString("url","http://www.baidu.com");
                startActivity(Web2Activity.class,bundle);
                break;
        }
    }
    /**
     * Shows progress, which stays up until httpGetUser finishes or this call fails. onCompleted
     * calls httpGetUser whether or not onNext cleared haveMoney, so the user is refreshed even
     * when a recharge is needed.
     */
    private void httpPostJoin(String carnum, String truename, String idcard, String idcardpic1, String idcardpic2, String idcardpic3, boolean istrust) {

        // Without this reset, a low balance on an earlier attempt would keep suppressing the
        // completion page on later ones.
        haveMoney = true;
        showProgress();
        APIFactory.getApiInstance().postJoin(carnum, truename, idcard, idcardpic1, idcardpic2, idcardpic3, istrust)
                .compose(RxHelper.handleJsonResult())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {
                        httpGetUser();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the chain here: httpGetUser is not called, so no user
                        // refresh and no completion page follow.
                        hideProgress();
                        MessageUtils.showShortToast(JoinActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        JsonHelper jsonHelper = JsonHelper.from(jsonObject);
                        // "88" together with a non-null datainfo means the balance is too low. Any
                        // other reply leaves haveMoney true, as httpPostJoin set it, and onCompleted
                        // then goes on to the completion page.
                        if (!jsonHelper.isNull() && "88".equals(jsonHelper.getString("succeed"))) {
                            JsonHelper dataInfo= jsonHelper.getAsJsonHelper("datainfo");
                            if (!dataInfo.isNull()) {
                                // Clearing this flag makes httpGetUser skip the completion page of
                                // this submission.
                                haveMoney = false; //余额不足，进入充值页面
                                // The datainfo object is turned into a PayMyCar and passed to the
                                // recharge screen as a Parcelable under the key "pay".
                                PayMyCar payMyCar = dataInfo.as(PayMyCar.class);
                                Log.i("moneyNum", payMyCar + "");
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("pay", payMyCar);
                                MessageUtils.showShortToast(JoinActivity.this, "余额不足请先充值");
                                // Request code JOIN_LESS brings control back to onActivityResult,
                                // which shows the claim dialog on success.
                                startActivityForResult(MoneyRechargeActivity.class, bundle, Constants.JOIN_LESS);
                            }

                        }
                    }
                });
    }

    /**
     * Reads the token and secret from preferences and fetches the user. onNext stores the user in
     * AppHolder, and navigation waits for completion so it happens after the user is stored.
     */
    private void httpGetUser() {

        String token = Arad.preferences.getString(Constants.USER_TOKEN);
        String secret = Arad.preferences.getString(Constants.USER_SECRET);

        APIFactory.getApiInstance().userInfo(token, secret)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                        // Progress is hidden here rather than in httpPostJoin because this call
                        // ends the chain that httpPostJoin started.
                        hideProgress();
                        // When the join reply asked for a recharge, this is false. The activity
                        // then stays open, waiting for the JOIN_LESS result from the recharge
                        // screen.
                        if (haveMoney) {
                            //余额充足时才进入完成页面
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "认领完成");
                            bundle.putString("content", "您的申请已提交成功，请等待示例出行审核");
                            bundle.putString("btn_text", "完成");
                            startActivity(Register4Activity.class, bundle);
                            Toast.makeText(JoinActivity.this, "加入成功", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only after the join call has completed, so this toast reports
                        // the user refresh failing; no page is opened.
                        hideProgress();
                        Toast.makeText(JoinActivity.this, "认领失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(User user) {
                        AppHolder.getInstance().setUser(user);
                    }
                });
    }

    /**
     * Removes any dialog already attached under the "claimOkDialog" tag before showing a new one,
     * so a repeated recharge result does not stack two dialogs.
     */
    private void showClaimDialog(FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("claimOkDialog");
        if (prev != null) {
            ft.remove(prev);
        }

        // The removal is added to the back stack, so pressing back can reverse that transaction.
        ft.addToBackStack(null);
        ft.commit();

        ClaimOkDialog cod = new ClaimOkDialog();
        cod.show(fm, "claimOkDialog");
    }

    @Override
    public String setupToolBarTitle() {
        return "我要加入";
    }

    /**
     * Replaces the left toolbar icon and makes a click on it behave like the system back key.
     */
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
}
