/*
 * Shows income records, one row each time someone else used the user's bike, with unlock time,
 * place, bike number, rider name, ride duration and amount earned. Each row gets a timeline icon
 * chosen by its position. Both time fields are parsed from strings, and fallback text is shown
 * when parsing fails.
 */
package com.norrolio.l4_clean.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.bean.MyCarDetail;
import com.norrolio.l4_clean.util.FormatUtil;

import java.util.List;

/**
 * 我的收入 adapter
 */

public class MyCarDetailAdapter extends RecyclerView.Adapter<MyCarDetailAdapter.ItemViewHolder> {

    private Context mContext;
    private List<MyCarDetail> mDatas;
    private LayoutInflater mLayoutInflater;


    public MyCarDetailAdapter(Context context, List<MyCarDetail> datas) {
        mContext = context;
        mDatas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.my_car_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        MyCarDetail item = mDatas.get(position);

        // Example: with 3 rows, position 0 gets shang, 1 gets zhong and 2 gets xia. A single row
        // is both first and last; the first check wins, and size > 1 keeps it out of the bottom
        // case, so it gets shang.
        if (position == 0)
            holder.ivUserTravelItem.setImageResource(R.drawable.my_trips_shang);
        else if (position == mDatas.size() - 1 && mDatas.size() > 1)
            holder.ivUserTravelItem.setImageResource(R.drawable.my_trips_xia);
        else
            holder.ivUserTravelItem.setImageResource(R.drawable.my_trips_zhong);


        // Both time texts share one try block, so a bad total_time also replaces an unlock time
        // that was already set with 未查询到时间.
        try {
            holder.tvMyCarItemTime.setText(FormatUtil.formatDate2YMDHMS(Integer.valueOf(item.getUnlock_time())));
            // total_time is divided by 60 with integer division, so 125 shows 2 minutes and any
            // value under 60 shows 0.
            holder.tvMyCarItemUseTime.setText("骑行时间：" + Integer.parseInt(item.getTotal_time()) / 60 + "分钟");
        } catch (NumberFormatException e) {
            holder.tvMyCarItemTime.setText("未查询到时间");
            holder.tvMyCarItemUseTime.setText("未查询到时间");
        }

        holder.tvMyCarItemPlace.setText(item.getUnlock_addre());
        holder.tvMyCarItemBike.setText("我的单车：" + item.getNo());
        holder.tvMyCarItemWho.setText(item.getTruename() + "使用了我的单车");
        holder.tvMyCarItemMoney.setText("我的收入：" + item.getAmount() + "元");
    }

    @Override
    public int getItemCount() {
        // Rows come straight from the constructor's list, so changes to it show only after the
        // adapter is notified.
        return mDatas.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_my_car_item_time)
        TextView tvMyCarItemTime;
        @BindView(R.id.tv_my_car_item_use_time)
        TextView tvMyCarItemUseTime;
        @BindView(R.id.tv_my_car_item_place)
        TextView tvMyCarItemPlace;
        @BindView(R.id.tv_my_car_item_bike)
        TextView tvMyCarItemBike;
        @BindView(R.id.tv_my_car_item_who)
        TextView tvMyCarItemWho;
        @BindView(R.id.iv_user_travel_item)
        ImageView ivUserTravelItem;
        @BindView(R.id.tv_my_car_item_money)
        TextView tvMyCarItemMoney;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
