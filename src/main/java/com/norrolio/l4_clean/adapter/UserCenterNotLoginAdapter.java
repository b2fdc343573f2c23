/*
 * Shows a list of help entries in a RecyclerView, each row a title over its content, inflated from
 * item_user_center_not_login. Each bind reads the UserNotLoginHelp at that position from the list
 * given to the constructor. The list is held by reference, so edits to it need a notify call on
 * the adapter before they show.
 */
package com.norrolio.l4_clean.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.bean.UserNotLoginHelp;

import java.util.List;

/**
 * 未登录个人中心的开锁帮助
 */
public class UserCenterNotLoginAdapter extends RecyclerView.Adapter<UserCenterNotLoginAdapter.ItemViewHolder> {

    private Context mContext;
    private List<UserNotLoginHelp> mDatas;
    private LayoutInflater mLayoutInflater;

    public UserCenterNotLoginAdapter(Context context, List<UserNotLoginHelp> datas) {
        mContext = context;
        mDatas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_user_center_not_login, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // position is below getItemCount, which is the list size, so get stays in range as long as
        // the list is not shrunk without a notify call.
        UserNotLoginHelp item = mDatas.get(position);
        holder.tvUserCenterItemTitle.setText(item.getTitle());
        holder.tvUserCenterItemContent.setText(item.getContent());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_user_center_item_title)
        TextView tvUserCenterItemTitle;
        @BindView(R.id.tv_user_center_item_content)
        TextView tvUserCenterItemContent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
