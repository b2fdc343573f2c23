/*
 * Shows the user's trips as a vertical timeline, one row per UserTrip. Each row has an icon piece,
 * the unlock time, the riding minutes, the unlock address, the device number and the total cost.
 * onBindViewHolder picks the icon from the row's position and the list size, then derives the
 * minutes from the lock and unlock times.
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
import com.norrolio.l4_clean.model.bean.UserTrip;
import com.norrolio.l4_clean.util.FormatUtil;

import java.util.List;

/**
 * 我的行程
 */
public class UserTravelAdapter extends RecyclerView.Adapter<UserTravelAdapter.ItemViewHolder> {

    private Context mContext;
    private List<UserTrip> mDatas;
    private LayoutInflater mLayoutInflater;

    public UserTravelAdapter(Context context, List<UserTrip> datas) {
        mContext = context;
        mDatas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_user_travel, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // With a single trip only the first branch below applies, so that row gets the top piece;
        // with three trips, rows 0, 1 and 2 get the top, middle and bottom pieces.
        UserTrip item = mDatas.get(position);

        // Timeline icon as in MyCarDetailAdapter: top piece first, bottom piece last, middle between.
        if (position == 0)
            holder.ivUserTravelItem.setImageResource(R.drawable.my_trips_shang);
        else if (position == mDatas.size() - 1 && mDatas.size() > 1)
            holder.ivUserTravelItem.setImageResource(R.drawable.my_trips_xia);
        else
            holder.ivUserTravelItem.setImageResource(R.drawable.my_trips_zhong);

        // unlock_time goes to FormatUtil directly, not parsed from a string as in the discount and
        // wallet adapters.
        holder.tvUserTravelItemTime.setText(FormatUtil.formatDate2YMDHMS(item.getUnlock_time()));
        // The parentheses make the subtraction and / 60 numeric before they are joined to the
        // text; with whole-second int values, unlock 1000 and lock 1150 give 150 / 60 = 2 minutes.
        holder.tvUserTravelItemUseTime.setText("骑行时间：" + (item.getLocked_time() - item.getUnlock_time()) / 60 + "分钟");
        holder.tvUserTravelItemPlace.setText(item.getUnlock_addre());
        holder.tvUserTravelItemBike.setText("单车编号：" + item.getDeviceno());
        holder.tvUserTravelItemMoney.setText("骑行花费：" + item.getTotal() + "元");
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user_travel_item)
        ImageView ivUserTravelItem;
        @BindView(R.id.tv_user_travel_item_time)
        TextView tvUserTravelItemTime;
        @BindView(R.id.tv_user_travel_item_use_time)
        TextView tvUserTravelItemUseTime;
        @BindView(R.id.tv_user_travel_item_place)
        TextView tvUserTravelItemPlace;
        @BindView(R.id.tv_user_travel_item_bike)
        TextView tvUserTravelItemBike;
        @BindView(R.id.tv_user_travel_item_money)
        TextView tvUserTravelItemMoney;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
