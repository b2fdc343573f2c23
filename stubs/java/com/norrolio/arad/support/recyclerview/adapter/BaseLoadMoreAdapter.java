// Stand-in for the maker's Arad library: a RecyclerView adapter over a list, with a "loading"
// row at the end while its ILoadMoreAdapter has more pages.
package com.norrolio.arad.support.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrolio.arad.support.listview.ILoadMoreAdapter;

import java.util.List;

public abstract class BaseLoadMoreAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 1;

    protected LayoutInflater inflater;
    private List<T> mList;
    private ILoadMoreAdapter mLoadMore;

    public BaseLoadMoreAdapter(Context context, List<T> list, ILoadMoreAdapter loadMore) {
        inflater = LayoutInflater.from(context);
        mList = list;
        mLoadMore = loadMore;
    }

    public abstract VH onCreateItemViewHolder(ViewGroup parent);

    public abstract void onBindItemViewHolder(VH holder, int position);

    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size() + (mLoadMore.hasMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mList.size() ? 0 : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 24, 0, 24);
            footer.setText("加载中…");
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return onCreateItemViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            onBindItemViewHolder((VH) holder, position);
        }
    }
}
