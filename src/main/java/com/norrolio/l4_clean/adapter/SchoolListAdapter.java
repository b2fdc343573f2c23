/*
 * Feeds school names to a drop-down list from a List of School, one TextView per entry.
 */
package com.norrolio.l4_clean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.bean.School;

import java.util.List;

/**
 * 校园认证的学校下拉列表
 */
public class SchoolListAdapter extends BaseAdapter {

    private List<School> mDatas;
    private LayoutInflater mLayoutInflater;

    public SchoolListAdapter(Context context, List<School> datas) {
        mDatas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call and ignores convertView, so no row is reused; the
        // layout's root must be a TextView or the cast throws.
        TextView view = (TextView) mLayoutInflater.inflate(R.layout.item_school_list, parent, false);
        view.setText(mDatas.get(position).getSchool());
        return view;
    }
}
