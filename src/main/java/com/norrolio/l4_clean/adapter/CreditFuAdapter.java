/*
 * Fills rows of a load-more list with negative credit-score records, showing each record's
 * description, points deducted and creation time. The base class handles loading more; this class
 * only supplies the row layout and fills each row from the list passed to its constructor.
 */
package com.norrolio.l4_clean.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.support.listview.ILoadMoreAdapter;
import com.norrolio.arad.support.recyclerview.adapter.BaseLoadMoreAdapter;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.bean.CreditFu;
import com.norrolio.l4_clean.util.FormatUtil;

import java.util.List;

/**
 * 信用分 负分记录 adapter
 */

public class CreditFuAdapter extends BaseLoadMoreAdapter<CreditFu, CreditFuAdapter.ItemViewHolder> {
    /**
     * The list given to the constructor; rows read their data from it by position.
     */
    private List<CreditFu> mDatas;

    public CreditFuAdapter(Context context, List<CreditFu> datas, ILoadMoreAdapter iLoadMoreAdapter) {
        super(context, datas, iLoadMoreAdapter);
        mDatas = datas;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(inflater.inflate(R.layout.credit_fu_item, parent, false));
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int position) {
        holder.tvCreditFuItemTitle.setText(mDatas.get(position).getDescribe());//标题
        // The minus sign is always added here, so a score of 5 shows as 信用 -5.
        holder.tvCreditFuItemMoney.setText("信用 -" + mDatas.get(position).getScore());//扣分
        // create_time is parsed with Integer.valueOf, so a non-numeric or null value throws
        // NumberFormatException during binding.
        holder.tvCreditFuItemTime.setText(FormatUtil.formatDate2YMDHMS(Integer.valueOf(mDatas.get(position).getCreate_time())));//时间
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_credit_fu_item_title)
        TextView tvCreditFuItemTitle;//标题
        @BindView(R.id.tv_credit_fu_item_money)
        TextView tvCreditFuItemMoney;//扣分
        @BindView(R.id.tv_credit_fu_item_time)
        TextView tvCreditFuItemTime;//时间

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Looks up and fills the three annotated TextViews from the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }
}
