/*
 * Shows the user's discounts and lets them redeem a code. On create it requests the list, attaches
 * an adapter built on the shared mDatas list to the RecyclerView, and sets the button label. The
 * first button press only reveals the input field and flips isInput; later presses send the
 * field's text for redemption. A finished redemption clears the field and calls httpMyDiscount
 * again, and that method is the only one that fills mDatas. Both requests show a progress
 * indicator and hide it on completion or error.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.adapter.UserDiscountAdapter;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.UserDiscount;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.ui.web.WebActivity;
import com.norrolio.l4_clean.util.Constants;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class UserDiscountActivity extends BaseActivity {
    @BindView(R.id.et_user_discount)
    EditText etUserDiscount;
    @BindView(R.id.btn_user_discount)
    Button btnUserDiscount;
    @BindView(R.id.rl_user_discount_no_data)
    RelativeLayout rlUserDiscountNoData;
    @BindView(R.id.rv_user_discount)
    RecyclerView rvUserDiscount;
    /**
     * Backing list shared with mAdapter by reference. It is refilled in place (clear, then
     * addAll), so the adapter keeps seeing the same object and notifyDataSetChanged picks up the
     * new rows.
     */
    List<UserDiscount> mDatas = new ArrayList<>();
    UserDiscountAdapter mAdapter;
    /**
     * False until the first button press. It decides whether a click reveals the input field or
     * submits its text.
     */
    boolean isInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_discount);
        ButterKnife.bind(this);

        //初始化
        httpMyDiscount();//我们的优惠
        // Each new instance starts in the reveal-field state, so the first click only shows the
        // EditText.
        isInput = false;
        // The adapter wraps mDatas itself, not a copy, so later changes to mDatas appear after a
        // notify call.
        mAdapter = new UserDiscountAdapter(this, mDatas);

        rvUserDiscount.setLayoutManager(new LinearLayoutManager(this));
        rvUserDiscount.setAdapter(mAdapter);

        btnUserDiscount.setText("优惠码兑换");
    }

    @OnClick(R.id.btn_user_discount)
    public void onClick() {
        // The button works in two steps. The first press shows the EditText and relabels the
        // button. Every later press submits whatever text is in the field, including an empty
        // string, because isInput is never set back to false.
        if (!isInput) {
            isInput = true;
            btnUserDiscount.setText("兑换");
            etUserDiscount.setVisibility(View.VISIBLE);
        } else {
            //兑换优惠码
            httpGetDiscount(etUserDiscount.getText().toString());
        }
    }
    /**
     * Fetches the discount list with a null argument and unwraps the response through
     * RxHelper.handleResult. onNext replaces the whole contents of mDatas with the result.
     */
    private void httpMyDiscount(){
        showProgress();
        APIFactory.getApiInstance()
                .userDiscount(null)
                .compose(RxHelper.<List<UserDiscount>>handleResult())
                .subscribe(new Subscriber<List<UserDiscount>>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(UserDiscountActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(List<UserDiscount> userDiscounts) {
                        mDatas.clear();
                        mDatas.addAll(userDiscounts);
                        // The no-data panel is hidden only when items arrive. An empty result
                        // leaves its visibility as it was.
                        if (mDatas.size() > 0) {
                            rlUserDiscountNoData.setVisibility(View.GONE);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });

    }
    /**
     * Sends the entered code for redemption. On completion it toasts, clears the field and reloads
     * the list through httpMyDiscount, because the single UserDiscount returned is not added to
     * mDatas here.
     */
    private void httpGetDiscount(String num) {
        //兑换优惠码
        showProgress();
        APIFactory.getApiInstance()
                .getDiscount(num)
                .compose(RxHelper.<UserDiscount>handleResult())
                .subscribe(new Subscriber<UserDiscount>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                        MessageUtils.showShortToast(UserDiscountActivity.this,"兑换成功");
                        etUserDiscount.setText("");
                        httpMyDiscount();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(UserDiscountActivity.this,e.getMessage());
                    }

                    @Override
                    public void onNext(UserDiscount userDiscount) {

                        // Only refreshes the adapter. The redeemed item shows up after the reload
                        // started in onCompleted.
                        mAdapter.notifyDataSetChanged();
                    }
                });


    }

    @Override
    public String setupToolBarTitle() {
        return "我的优惠";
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
        ((ImageView) rightButton).setImageResource(R.drawable.icon_use_explain);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens WebActivity with Constants.SYSM under the "web" key.
                Bundle bundle = new Bundle();
                bundle.putInt("web", Constants.SYSM);
                startActivity(WebActivity.class, bundle);
            }
        });
        return true;
    }
}
