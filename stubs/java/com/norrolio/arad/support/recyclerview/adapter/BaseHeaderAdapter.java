// Stand-in for the maker's Arad library: a RecyclerView adapter with one header row above the data rows.
package com.norrolio.arad.support.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * The header is adapter position 0; data row i is adapter position i + 1, and
 * onBindItemViewHolder gets i.
 */
public abstract class BaseHeaderAdapter<T, HVH extends RecyclerView.ViewHolder, IVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final List<T> mList;

    public BaseHeaderAdapter(Context context, List<T> list) {
        mList = list;
    }

    public abstract IVH onCreateItemViewHolder(ViewGroup parent);

    public abstract HVH onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindItemViewHolder(IVH holder, int position);

    public abstract void onBindHeaderViewHolder(HVH holder, int position);

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent) : onCreateItemViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            onBindHeaderViewHolder((HVH) holder, position);
        } else {
            onBindItemViewHolder((IVH) holder, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size() + 1;
    }
}
