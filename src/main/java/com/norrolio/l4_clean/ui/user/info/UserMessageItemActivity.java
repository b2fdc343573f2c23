/*
 * Shows one message's detail. After the layout is inflated and the views are bound, two strings
 * from the launching intent are copied into two text views. The toolbar gets a fixed title and a
 * back arrow that acts like the system back key.
 */
package com.norrolio.l4_clean.ui.user.info;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.ui.base.BaseActivity;

/**
 * 消息详情：shows the "title" and "content" extras.
 */
public class UserMessageItemActivity extends BaseActivity {

    @BindView(R.id.tv_user_message_detail_title)
    TextView tvUserMessageDetailTitle;
    @BindView(R.id.tv_user_message_detail_content)
    TextView tvUserMessageDetailContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message_item);
        // Binding must follow setContentView because it looks the annotated views up in the
        // inflated layout; until then the fields are null.
        ButterKnife.bind(this);

        // A missing extra yields null, which TextView displays as empty text.
        tvUserMessageDetailTitle.setText(getIntent().getStringExtra("title"));
        tvUserMessageDetailContent.setText(getIntent().getStringExtra("content"));
    }

    @Override
    public String setupToolBarTitle() {
        return "消息详情";
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        ((ImageView) leftButton).setImageResource(R.drawable.arad_ic_back_yellow);
        // The cast above requires the toolbar's left button to be an ImageView. Clicks go to
        // onBackPressed, so the button behaves like the device back key.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }
}
