/*
 * Lists the user's credit history, one row per change, showing its description, time and signed
 * score. The sign comes from the record type: "0" is a gain shown with +, and any other type is a
 * loss shown with -.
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
import com.norrolio.l4_clean.model.bean.UserCreditHistory;
import com.norrolio.l4_clean.util.FormatUtil;

import java.util.List;

/**
 * 我的信用记录
 */

public class UserCreditHistoryAdapter extends RecyclerView.Adapter<UserCreditHistoryAdapter.ItemViewHolder> {

    private Context mContext;
    private List<UserCreditHistory> mDatas;
    private LayoutInflater mLayoutInflater;

    /**
     * Takes a raw List; elements are read as UserCreditHistory during binding.
     */
    public UserCreditHistoryAdapter(Context context, List datas) {
        this.mContext = context;
        this.mDatas = datas;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.user_credit_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.tvCreditHistoryItemTitle.setText(mDatas.get(position).getDescribe());
        // create_time must parse as an int; otherwise Integer.valueOf throws NumberFormatException
        // while the row is bound.
        holder.tvCreditHistoryItemTime.setText(FormatUtil.formatDate2YMDHMS(Integer.valueOf(mDatas.get(position).getCreate_time())));

        // equals is called on the type itself, so type must not be null. Example: type 0 with
        // score 2 shows +2, and type 1 with score 2 shows -2.
        if (mDatas.get(position).getType().equals("0")) {
            holder.tvCreditHistoryItemContent.setText("+" + mDatas.get(position).getScore());
        } else {
            holder.tvCreditHistoryItemContent.setText("-" + mDatas.get(position).getScore());
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_credit_history_item_title)
        TextView tvCreditHistoryItemTitle;//标题
        @BindView(R.id.tv_credit_history_item_content)
        TextView tvCreditHistoryItemContent; //内容
        @BindView(R.id.tv_credit_history_item_time)
        TextView tvCreditHistoryItemTime;//时间

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
