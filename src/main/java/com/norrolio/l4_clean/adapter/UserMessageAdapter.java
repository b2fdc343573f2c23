/*
 * Lists the user's messages, one row per UserMessage with its title above its content, and reports
 * row taps to an optional listener. onBindViewHolder reads the entry at the bound position from
 * the constructor's list. Each holder sets itself as its row's click handler; on a tap it hands
 * the row view and its current adapter position to the listener set through setClickListener.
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
import com.norrolio.l4_clean.model.bean.UserMessage;

import java.util.List;

/**
 * 我的消息
 */
public class UserMessageAdapter extends RecyclerView.Adapter<UserMessageAdapter.ItemViewHolder> {

    private Context mContext;
    private List<UserMessage> mDatas;
    private LayoutInflater mLayoutInflater;
    /**
     * Read on every click, so it may be set after the list is shown; while it is null, taps do
     * nothing.
     */
    private OnItemClickListener clickListener;

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public UserMessageAdapter(Context context, List<UserMessage> datas) {
        mContext = context;
        mDatas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_user_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        UserMessage item = mDatas.get(position);
        holder.tvUserMessageItemTitle.setText(item.getTitle());
        holder.tvUserMessageItemContent.setText(item.getContent());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_user_message_item_title)
        TextView tvUserMessageItemTitle;
        @BindView(R.id.tv_user_message_item_content)
        TextView tvUserMessageItemContent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // Passes itemView rather than v; both are the row, since only itemView has this
                // handler. The position may be NO_POSITION (-1) while the item is being removed.
                clickListener.onClick(itemView, getAdapterPosition());
            }
        }
    }
}
