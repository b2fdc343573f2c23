/*
 * Student verification screen. It loads the school list into a drop-down, lets the user pick a
 * school and type a student id, and posts both to realSchool. Tapping the school field flips
 * isPull and expands or collapses the list with a scale-and-arrow animation. Picking a row
 * collapses the list and records mSchoolName and mSchoolId. etWatcher, fed by both text fields,
 * decides when the submit button is enabled. On success the cached user's vschool is set to 1, a
 * ChangeUserInfoEvent is posted and the screen closes.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.arad.widget.LinearLayoutForListView;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.adapter.SchoolListAdapter;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.EventModel;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.School;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.util.AppHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class RealSchoolActivity extends BaseActivity {

    @BindView(R.id.et_school_id)
    EditText etSchoolId;
    @BindView(R.id.iv_school_delete_id)
    ImageView ivSchoolDeleteId;
    @BindView(R.id.et_school_name)
    EditText etSchoolName;
    @BindView(R.id.iv_school_name)
    ImageView ivSchoolName;
    @BindView(R.id.ll_school_list)
    LinearLayoutForListView llSchoolList;
    @BindView(R.id.btn_real_school)
    Button btnRealSchool;
    @BindView(R.id.sv_school_list)
    ScrollView svSchoolList;

    private boolean isPull;//用来判断下拉学校列表是否展开

    /**
     * Stays null until a row is picked and is never reset. etWatcher keeps the button off while it
     * is null.
     */
    private String mSchoolId;

    private String mSchoolName;

    private List<School> mDatas = new ArrayList<>();
    private SchoolListAdapter mAdapter;

    /**
     * Row click handler for the school list. v.getId() is used as the index into mDatas, so the
     * list widget must give each row its position as its id; picking row 2 reads mDatas.get(2).
     * mSchoolId is set before setText because setText fires etWatcher, which checks mSchoolId to
     * decide whether the button turns on.
     */
    private View.OnClickListener listener = v -> {

        isPull = !isPull;
        setUpAnimation();

        mSchoolName = mDatas.get(v.getId()).getSchool();
        mSchoolId = String.valueOf(mDatas.get(v.getId()).getId());
        etSchoolName.setText(mSchoolName);
    };

    /**
     * Shared by both fields. The button turns on only when the id holds text and a school is picked,
     * and turns off otherwise.
     */
    private TextWatcher etWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: id "123" plus a picked school enables the button. Clearing the id hides the
            // delete icon and disables the button even when a school is chosen.
            if (!TextUtils.isEmpty(etSchoolId.getText())) {
                ivSchoolDeleteId.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(etSchoolName.getText()) && mSchoolId != null) {
                    btnRealSchool.setEnabled(true);
                    btnRealSchool.setBackgroundResource(R.drawable.orange_btn_shape_on);
                    btnRealSchool.setTextColor(ContextCompat.getColor(RealSchoolActivity.this, R.color.white));
                } else {
                    btnRealSchool.setEnabled(false);
                    btnRealSchool.setBackgroundResource(R.drawable.orange_btn_shape_off);
                    btnRealSchool.setTextColor(ContextCompat.getColor(RealSchoolActivity.this, R.color.black));
                }
            } else {
                ivSchoolDeleteId.setVisibility(View.GONE);
                btnRealSchool.setEnabled(false);
                btnRealSchool.setBackgroundResource(R.drawable.orange_btn_shape_off);
                btnRealSchool.setTextColor(ContextCompat.getColor(RealSchoolActivity.this, R.color.black));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_school);
        ButterKnife.bind(this);

        initData();
    }

    /**
     * The button starts disabled because etWatcher runs only on text changes. The adapter holds a
     * reference to mDatas, so the list must be refilled in place rather than replaced.
     */
    private void initData() {
        etSchoolId.addTextChangedListener(etWatcher);
        etSchoolName.addTextChangedListener(etWatcher);
        btnRealSchool.setEnabled(false);

        llSchoolList.setOnItemClickLinstener(listener);
        mAdapter = new SchoolListAdapter(this, mDatas);
        llSchoolList.setAdapter(mAdapter);
        httpGetSchoolList();
    }

    private void setDownAnimation() {
        ObjectAnimator listScaleY = ObjectAnimator.ofFloat(svSchoolList, "scaleY", 0.0f, 1.0f);
        ObjectAnimator arrowRotation = ObjectAnimator.ofFloat(ivSchoolName, "rotation", 0f, -180f);

        // A pivot at the top edge makes the list grow downward from the field. The caller makes
        // the list visible before this runs.
        svSchoolList.setPivotY(0.0f);
        svSchoolList.invalidate();

        AnimatorSet setdown = new AnimatorSet();
        setdown.play(listScaleY).with(arrowRotation);
        setdown.setDuration(500);
        setdown.start();
    }

    /**
     * No pivot is set here, so the list keeps the top pivot set by setDownAnimation. The list is
     * set GONE only when the 500 ms animation ends. The listener is added after start(), but the
     * end comes on a later frame, so it still fires.
     */
    private void setUpAnimation() {
        ObjectAnimator listScaleY = ObjectAnimator.ofFloat(svSchoolList, "scaleY", 1.0f, 0.0f);
        ObjectAnimator arrowRotation = ObjectAnimator.ofFloat(ivSchoolName, "rotation", -180f, 0f);

        AnimatorSet setup = new AnimatorSet();
        setup.play(listScaleY).with(arrowRotation);
        setup.setDuration(500);
        setup.start();

        setup.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                svSchoolList.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Progress is hidden on completion or on error. onNext clears and refills the shared list, so
     * a repeated load does not duplicate rows.
     */
    private void httpGetSchoolList() {
        showProgress();
        APIFactory.getApiInstance()
                .schoolList()
                .compose(RxHelper.<List<School>>handleResult())
                .subscribe(new Subscriber<List<School>>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(RealSchoolActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(List<School> schools) {
                        mDatas.clear();
                        mDatas.addAll(schools);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * studentId is the trimmed id text. schoolId is the entry that was picked last.
     */
    private void httpPostSchool(String schoolId, String studentId) {
        showProgress();
        APIFactory.getApiInstance()
                .realSchool(schoolId, studentId)
                .compose(RxHelper.handleResult())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                        MessageUtils.showShortToast(RealSchoolActivity.this, "认证成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        MessageUtils.showShortToast(RealSchoolActivity.this, e.getMessage());
                    }

                    // onNext runs before onCompleted, so finish() is called first and the success
                    // toast follows it.
                    @Override
                    public void onNext(Object o) {
                        // Updates the in-memory user, then tells bus listeners to refresh their
                        // user info before the screen closes.
                        AppHolder.getInstance().user.setVschool(1);
                        Arad.bus.post(new EventModel.ChangeUserInfoEvent());
                        finish();
                    }
                });
    }

    @OnClick({R.id.iv_school_delete_id, R.id.et_school_name, R.id.btn_real_school})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_school_delete_id:
                etSchoolId.setText("");
                break;
            case R.id.et_school_name:

                // isPull flips on every tap. When true, the list is shown and animated down; when
                // false, it is animated up and hidden at the end.
                isPull = !isPull;
                if (isPull) {
                    svSchoolList.setVisibility(View.VISIBLE);
                    setDownAnimation();
                } else {
                    setUpAnimation();
                }

                break;
            case R.id.btn_real_school:
                // Clicks reach here only while the button is enabled, and etWatcher enables it
                // only after a pick, so mSchoolId is non-null. The id text is trimmed before
                // sending.
                httpPostSchool(mSchoolId, etSchoolId.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "校园认证";
    }

    /**
     * Casts the left toolbar view to ImageView, gives it the yellow back icon and makes it act as
     * the back key.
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
