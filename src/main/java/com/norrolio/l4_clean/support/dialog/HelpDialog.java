/*
 * Bottom-anchored help dialog that shows a hotline number and four entries that each open a help
 * screen. onCreateView strips the title and the default frame, inflates the layout and lets Butter
 * Knife fill the fields and wire onClick. onStart then sizes and places the window. Tapping the
 * number builds a fresh confirm dialog in showPhoneDialog, and its right button passes the
 * captured number to call. Tapping any of the other four entries starts its activity and dismisses
 * this fragment.
 */
package com.norrolio.l4_clean.support.dialog;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.ui.help.HelpLockActivity;
import com.norrolio.l4_clean.ui.help.HelpOthersActivity;
import com.norrolio.l4_clean.ui.help.HelpToolActivity;
import com.norrolio.l4_clean.ui.help.HelpWarningActivity;
import com.wevey.selector.dialog.DialogOnClickListener;
import com.wevey.selector.dialog.NormalAlertDialog;

public class HelpDialog extends DialogFragment {

    @BindView(R.id.tv_help_number)
    TextView tvHelpNumber;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {//在此方法中设置一些属性的设置
        // DialogFragment hands the returned view to the dialog only after onCreateView, so
        // requesting no-title here comes before any content is set; requesting a window feature
        // after content exists fails.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(true); //点击外部消失
        View view = inflater.inflate(R.layout.dialog_help, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {//在此方法中写一些逻辑性操作
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        // The window is sized in onStart, once the dialog exists. Width is 90% of the screen, for
        // example 1080 px becomes 972 px. With BOTTOM gravity, y = 40 lifts the dialog 40 px above
        // the bottom edge.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().getAttributes().y = 40;
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @BindView(R.id.ll_dialog_help_lock)
    LinearLayout llDialogHelpLock;
    @BindView(R.id.ll_dialog_help_tools)
    LinearLayout llDialogHelpTools;
    @BindView(R.id.ll_dialog_help_warning)
    LinearLayout llDialogHelpWarning;
    @BindView(R.id.ll_dialog_help_speech)
    LinearLayout llDialogHelpSpeech;
    //监听
    @OnClick({R.id.tv_help_number,R.id.ll_dialog_help_lock,R.id.ll_dialog_help_tools,R.id.ll_dialog_help_warning,R.id.ll_dialog_help_speech})
    public void onClick(View view) {
        // One bare Intent serves every branch, and only setClass differs; the phone branch never
        // uses it.
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.tv_help_number:
                // showPhoneDialog must come first, because phoneDialog is null until it is built,
                // and each tap replaces it with a new instance.
                showPhoneDialog();
                phoneDialog.show();
                break;
            case R.id.ll_dialog_help_lock:
                intent.setClass(getContext(), HelpLockActivity.class);
                startActivity(intent);
                this.dismiss();
                break;
            case R.id.ll_dialog_help_tools:
                intent.setClass(getContext(), HelpToolActivity.class);
                startActivity(intent);
                this.dismiss();
                break;
            case R.id.ll_dialog_help_warning:
                intent.setClass(getContext(), HelpWarningActivity.class);
                startActivity(intent);
                this.dismiss();
                break;
            case R.id.ll_dialog_help_speech:
                intent.setClass(getContext(), HelpOthersActivity.class);
                startActivity(intent);
                this.dismiss();
                break;
        }
    }
    /**
     * Holds the most recently built confirm dialog; it is null before the first tap on the number.
     */
    NormalAlertDialog phoneDialog;
    public void showPhoneDialog() {
        // The number is read from the visible text when the dialog is built and captured as final,
        // so the call button dials exactly what was shown.
        final String phoneNum = tvHelpNumber.getText().toString();
        // Height and width are fractions of the screen, and the title is hidden even though its
        // text and colour are set.
        phoneDialog = new NormalAlertDialog.Builder(getContext())
                .setHeight(0.23f)  //屏幕高度*0.23
                .setWidth(0.65f)  //屏幕宽度*0.65
                .setTitleVisible(false)
                .setTitleText("温馨提示")
                .setTitleTextColor(R.color.black_light)
                .setContentText(phoneNum)
                .setContentTextColor(R.color.black)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.black)
                .setRightButtonText("呼叫")
                .setRightButtonTextColor(R.color.black)
                .setOnclickListener(new DialogOnClickListener() {
                    @Override
                    public void clickLeftButton(View view) {
                        // phoneDialog is read at click time, so this closes the most recently built
                        // instance.
                        phoneDialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(View view) {
                        // The call starts before the dismiss, while the fragment's activity is
                        // still in use by startActivity.
                        call(phoneNum);
                        phoneDialog.dismiss();
                    }
                })
                .build();
    }
    /**
     * 打电话
     */
    private void call(String phone) {
        // ACTION_CALL places the call directly, without the dialer's confirmation. Without the
        // CALL_PHONE permission granted it would throw, so the dialer takes the number instead.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            intent.setAction(Intent.ACTION_DIAL);
        }
        startActivity(intent);
    }
}
