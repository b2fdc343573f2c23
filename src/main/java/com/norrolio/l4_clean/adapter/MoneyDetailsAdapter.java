/*
 * Shows a paged list of wallet entries, each row giving a description, a signed amount and a
 * formatted creation time. The base class receives the same list and the load-more callback. This
 * class only creates item holders and fills them through onCreateItemViewHolder and
 * onBindItemViewHolder, reading each row from that shared list.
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
import com.norrolio.l4_clean.model.bean.MoneyDetails;
import com.norrolio.l4_clean.util.FormatUtil;

import java.util.List;

/**
 * 钱包明细 adapter
 */

public class MoneyDetailsAdapter extends BaseLoadMoreAdapter<MoneyDetails, MoneyDetailsAdapter.ItemViewHolder> {

    /**
     * The same list handed to the base class; positions given to onBindItemViewHolder index
     * straight into it.
     */
    private List<MoneyDetails> mDatas;

    public MoneyDetailsAdapter(Context context, List<MoneyDetails> datas, ILoadMoreAdapter iLoadMoreAdapter) {
        super(context, datas, iLoadMoreAdapter);
        mDatas = datas;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(inflater.inflate(R.layout.money_details_item, parent, false));
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int position) {
        MoneyDetails details = mDatas.get(position);
        // Title shows the description. On the amount line below, an amount of 12.5 shows "+12.5"
        // for type "0" and "-12.5" for type "2", and a null type throws on equals.
        holder.tvMoneyDetailsItemTitle.setText(details.getDescribe());//说明
        // Type "0" is money in, every other type money out.
        holder.tvMoneyDetailsItemMoney.setText((details.getType().equals("0") ? "+" : "-") + details.getAmount());//金额
        // Integer.valueOf throws NumberFormatException if create_time is null or is not a whole
        // number within int range.
        holder.tvMoneyDetailsItemTime.setText(FormatUtil.formatDate2YMDHMS(Integer.valueOf(details.getCreate_time())));//时间
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_money_details_item_title)
        TextView tvMoneyDetailsItemTitle;//说明
        @BindView(R.id.tv_money_details_item_money)
        TextView tvMoneyDetailsItemMoney;//金额
        @BindView(R.id.tv_money_details_item_time)
        TextView tvMoneyDetailsItemTime;//时间

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
