/*
 * Lists the user's discounts, each row showing a title, the amount followed by 元, and an expiry
 * line built from end_time. The list passed to the constructor is kept by reference and read by
 * position on every bind, and getItemCount returns its size.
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
import com.norrolio.l4_clean.model.bean.UserDiscount;
import com.norrolio.l4_clean.util.FormatUtil;

import java.util.List;

/**
 * 我的优惠
 */
public class UserDiscountAdapter extends RecyclerView.Adapter<UserDiscountAdapter.ItemViewHolder> {

    private Context mContext;
    /**
     * Shared with the caller; edits need a notify call on the adapter before they show.
     */
    private List<UserDiscount> mDatas;
    private LayoutInflater mLayoutInflater;

    public UserDiscountAdapter(Context context, List<UserDiscount> datas) {
        mContext = context;
        mDatas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_user_discount, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        UserDiscount item = mDatas.get(position);
        holder.tvUserDiscountItemTitle.setText(item.getTitle());
        // The amount is joined to 元 as it is, so an amount of 5 shows "5元". On the expiry line
        // below, Integer.valueOf throws NumberFormatException if end_time is null, is not a whole
        // number, or lies above 2147483647.
        holder.tvUserDiscountItemAmount.setText(item.getAmount() + "元");
        // end_time is a string of seconds.
        holder.tvUserDiscountItemTime.setText("有效期至：" + FormatUtil.formatDate2YMDHMS(Integer.valueOf(item.getEnd_time())));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_user_discount_item_title)
        TextView tvUserDiscountItemTitle;
        @BindView(R.id.tv_user_discount_item_amount)
        TextView tvUserDiscountItemAmount;
        @BindView(R.id.tv_user_discount_item_time)
        TextView tvUserDiscountItemTime;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
