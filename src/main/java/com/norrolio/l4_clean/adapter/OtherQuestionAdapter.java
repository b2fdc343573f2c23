/*
 * Lists help categories in a RecyclerView, one row per OtherQuestion showing its class_name, and
 * reports row taps to an optional listener. Each holder registers itself as the click handler of
 * its whole row when it is created. On a tap it passes the row view and the holder's current
 * adapter position to the listener set through setClickListener.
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
import com.norrolio.l4_clean.model.bean.OtherQuestion;

import java.util.List;

/**
 * 帮助分类
 */
public class OtherQuestionAdapter extends RecyclerView.Adapter<OtherQuestionAdapter.ItemViewHolder> {

    private List<OtherQuestion> mDatas;
    private LayoutInflater mLayoutInflater;
    /**
     * May stay null, and taps are then ignored; it is read on every click, so it can be set or
     * replaced at any time.
     */
    private OnItemClickListener clickListener;

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public OtherQuestionAdapter(Context context, List<OtherQuestion> datas) {
        mDatas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_other_question, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.tvOtherQuestion.setText(mDatas.get(position).getClass_name());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_other_question)
        TextView tvOtherQuestion;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item is being
                // removed, so a listener that indexes the list should check for it.
                clickListener.onClick(itemView, getAdapterPosition());
            }
        }
    }
}
