/*
 * Shows the user's claimed devices in a list under a summary header. BaseHeaderAdapter calls one
 * create/bind pair for the header and another for each item. The header shows total spend and
 * total ride time in whole hours, taken from the TolClaim given to setmHead. Each item shows the
 * device number and whether it is verified. Item clicks go to an optional listener.
 */
package com.norrolio.l4_clean.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrolio.arad.support.recyclerview.adapter.BaseHeaderAdapter;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.bean.MyClaimList;
import com.norrolio.l4_clean.model.bean.TolClaim;

import java.util.List;

public class MyClaimListAdapter extends
        BaseHeaderAdapter<MyClaimList, MyClaimListAdapter.HeaderViewHolder, MyClaimListAdapter.ItemViewHolder> {

    private Context mContext;
    private List<MyClaimList> mDatas;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener clickListener;
    /**
     * Summary data for the header; it stays null until setmHead is called.
     */
    private TolClaim mHead;

    /**
     * Only stores the value. The header shows it on its next bind, so the adapter must be notified
     * before a change appears.
     */
    public void setmHead(TolClaim mHead) {
        this.mHead = mHead;
    }

    /**
     * Takes a raw List, which is read as MyClaimList when items are bound.
     */
    public MyClaimListAdapter(Context context, List datas) {
        super(context, datas);

        mContext = context;
        mDatas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_my_claim, parent, false));

    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(mLayoutInflater.inflate(R.layout.item_my_claim_header, parent, false));
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int position) {

        // Skips binding when the list is empty; otherwise position is used directly as an index
        // into mDatas.
        if (mDatas.size() > 0) {
            MyClaimList item = mDatas.get(position);

            holder.tvMyClaimImei.setText(item.getNo());

            // Only "1" means verified; null or any other value shows 未审核.
            if (TextUtils.equals(item.getVerified(), "1"))
                holder.tvMyClaimShenhe.setText("已审核");
            else
                holder.tvMyClaimShenhe.setText("未审核");
        }
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {

        // With no header data set, the header keeps the texts it was inflated with.
        if (mHead != null) {
            int totalHours = 0;
            try {
                // Total time is divided by 3600 and truncated, so 7199 gives 1 hour; parseInt
                // throws for null or non-numeric text, and the catch turns that into 0.
                totalHours = Integer.parseInt(mHead.getTotaltime()) / 3600;
            } catch (NumberFormatException e) {
                totalHours = 0;
            }

            String totalAmount = mHead.getTotalamount();
            // A missing total amount is shown as 0 rather than the text null.
            if (totalAmount == null) totalAmount = "0";


            holder.tvMyClaimTolD.setText("车辆消费总额：" + totalAmount + "元");
            holder.tvMyClaimTolT.setText("累计骑行时间：" + totalHours + "小时");
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_my_claim_tolD)
        TextView tvMyClaimTolD;
        @BindView(R.id.tv_my_claim_tolT)
        TextView tvMyClaimTolT;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_my_claim_imei)
        TextView tvMyClaimImei;//编码
        @BindView(R.id.tv_my_claim_shenhe)
        TextView tvMyClaimShenhe;//审核
        @BindView(R.id.rl_my_claim)
        RelativeLayout relativeLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            relativeLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // Passes the whole row view and the current adapter position, as MyCarHostAdapter
                // does.
                clickListener.onClick(itemView, getAdapterPosition());
            }
        }
    }

}
