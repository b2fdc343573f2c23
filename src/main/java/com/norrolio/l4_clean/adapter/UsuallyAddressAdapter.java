/*
 * Lists saved frequent addresses, one row per UsuallyAddress with its title above its address,
 * inflated from item_usually_address. Each bind reads the entry at the bound position from the
 * list passed to the constructor. getItemCount reports that list's size, so the two must agree.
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
import com.norrolio.l4_clean.model.bean.UsuallyAddress;

import java.util.List;

/**
 * 常用地址
 */
public class UsuallyAddressAdapter extends RecyclerView.Adapter<UsuallyAddressAdapter.ItemViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, so adding or removing entries needs a notify call on the adapter before
     * RecyclerView asks for the new positions, or get may go out of range.
     */
    private List<UsuallyAddress> mDatas;
    private LayoutInflater mLayoutInflater;

    public UsuallyAddressAdapter(Context context, List<UsuallyAddress> datas) {
        mContext = context;
        mDatas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_usually_address, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        UsuallyAddress item = mDatas.get(position);
        holder.tvUsuallyAddressItemTitle.setText(item.getTitle());
        holder.tvUsuallyAddressItemAddress.setText(item.getAddress());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_usually_address_item_title)
        TextView tvUsuallyAddressItemTitle;
        @BindView(R.id.tv_usually_address_item_address)
        TextView tvUsuallyAddressItemAddress;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the two TextView fields from the row view; a missing id throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
