// Stand-in for the Yancy ImageSelector library: the picker screen. These machines have no gallery,
// so it lists the image files of the configured folder and of the app's files dir, newest first,
// and returns the one tapped.
package com.yancy.imageselector;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ImageSelectorActivity extends ListActivity {
    public static final String EXTRA_RESULT = "select_result";

    private final List<File> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ImageConfig config = ImageSelector.config;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(config.steepToolBarColor);
        }
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextSize(18);
        title.setPadding(pad, pad, pad, pad);
        title.setBackgroundColor(config.titleBgColor);
        title.setTextColor(config.titleTextColor);
        root.addView(title);
        FrameLayout frame = new FrameLayout(this);
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        frame.addView(list);
        TextView empty = new TextView(this);
        empty.setId(android.R.id.empty);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        frame.addView(empty, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(frame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        // Unlike the library, which lists every image in the MediaStore and uses filePath only to
        // store camera shots, this reads just the top level of these two folders.
        File[] dirs = {new File(Environment.getExternalStorageDirectory(), config.filePath), getFilesDir()};
        for (File dir : dirs) {
            File[] files = dir.listFiles();
            if (files == null) {
                continue;
            }
            for (File f : files) {
                String name = f.getName().toLowerCase(Locale.US);
                if (f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    images.add(f);
                }
            }
        }
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        final int size = pad * 5;
        setListAdapter(new ArrayAdapter<File>(this, 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = (LinearLayout) convertView;
                if (row == null) {
                    row = new LinearLayout(getContext());
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setPadding(pad, pad / 2, pad, pad / 2);
                    ImageView thumb = new ImageView(getContext());
                    thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    row.addView(thumb, new LinearLayout.LayoutParams(size, size));
                    TextView name = new TextView(getContext());
                    name.setPadding(pad, 0, 0, 0);
                    row.addView(name);
                }
                File f = getItem(position);
                config.loader.displayImage(getContext(), f.getAbsolutePath(), (ImageView) row.getChildAt(0));
                ((TextView) row.getChildAt(1)).setText(f.getName());
                return row;
            }
        });
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Always exactly one path, chosen by a single tap; the library's picker lets the user mark
        // several images and confirm them with a submit button.
        ArrayList<String> result = new ArrayList<>();
        result.add(images.get(position).getAbsolutePath());
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, result));
        finish();
    }
}
