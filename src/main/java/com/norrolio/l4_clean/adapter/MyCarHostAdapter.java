/*
 * Lists devices that can be set to hosting mode, each showing its number and either a checkbox or
 * a status label. Clicks on a row's layout go to an optional listener with the adapter position.
 * The adapter never changes an item's selected flag itself; the listener's owner must do that and
 * then refresh.
 */
package com.norrolio.l4_clean.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.bean.MyClaimList;

import java.util.List;

/**
 * 可以设置为托管的器件
 */

public class MyCarHostAdapter extends RecyclerView.Adapter<MyCarHostAdapter.ItemViewHolder> {

    private Context mContext;
    private List<MyClaimList> mDatas;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener clickListener;

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Takes a raw List; onBindViewHolder reads each element as MyClaimList, so an element of
     * another type throws ClassCastException there.
     */
    public MyCarHostAdapter(Context context, List datas) {
        mContext = context;
        mDatas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_my_host, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        MyClaimList item = mDatas.get(position);

        holder.tvMyClaimImei.setText(item.getNo());
        // The checked state is set on every bind, so a recycled row never keeps the previous
        // item's state.
        holder.cbMyHostChoose.setChecked(item.isSelected());

        // Only "1" counts as hosted; TextUtils.equals also accepts null, and any other value shows
        // the checkbox instead of the status text.
        if (TextUtils.equals(item.getTuoguan(), "1")) {
            holder.tvMyHostStatus.setVisibility(View.VISIBLE);
            holder.cbMyHostChoose.setVisibility(View.GONE);
        } else {
            holder.cbMyHostChoose.setVisibility(View.VISIBLE);
            holder.tvMyHostStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_my_claim_imei)
        TextView tvMyClaimImei;//编码
        @BindView(R.id.cb_my_host_choose)
        CheckBox cbMyHostChoose;//选择框
        @BindView(R.id.tv_my_host_status)
        TextView tvMyHostStatus;
        @BindView(R.id.rl_my_claim)
        RelativeLayout rlMyClaim;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the row layout listens for clicks, so taps that the checkbox handles itself do
            // not reach the listener.
            rlMyClaim.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The listener gets the whole row view, not v, together with the holder's current
                // adapter position.
                clickListener.onClick(itemView, getAdapterPosition());
            }
        }
    }
}
