/*
 * Shows a finished ride. The distance, time and two further values come as string extras, and the
 * route is redrawn on an AMap map from every RouteSavePoi stored in Arad.db. onCreate binds views,
 * gives the saved state to the MapView, configures the map and polyline style, then loads data.
 * When more than one point is stored, the camera animates to the last point at zoom 18, the points
 * are joined into one polyline and start and end markers are added. Lifecycle calls are forwarded
 * to the MapView; the camera-callback methods do nothing.
 */
package com.norrolio.l4_clean.ui.cycling;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.norrolio.arad.Arad;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.model.bean.RouteSavePoi;
import com.norrolio.l4_clean.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 骑行详情
 */
public class CyclingDetailsActivity extends BaseActivity implements AMap.CancelableCallback {
    @BindView(R.id.map_container)
    MapView mapContainer;
    @BindView(R.id.tv_cycling_details_distance)
    TextView tvCyclingDetailsDistance;
    @BindView(R.id.tv_cycling_details_time)
    TextView tvCyclingDetailsTime;
    @BindView(R.id.tv_cycling_details_g)
    TextView tvCyclingDetailsG;
    @BindView(R.id.tv_cycling_details_kCal)
    TextView tvCyclingDetailsKCal;
    private AMap aMap;

    /**
     * 路线点数据库
     */
    private List<RouteSavePoi> mDatas = new ArrayList<>();

    private String mDistance;
    private String mTime;
    private String mPaitan;
    private String mHaoneng;

    private PolylineOptions mPolyoptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cycling_detail);
        ButterKnife.bind(this);

        // The MapView must receive onCreate before initMap calls getMap, so this order is
        // required.
        mapContainer.onCreate(savedInstanceState);

        initMap();

        initData();

    }

    //生命周期管理
    @Override
    protected void onResume() {
        super.onResume();
        mapContainer.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapContainer.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapContainer.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Overlays are cleared before the MapView itself is destroyed.
        aMap.clear();//销毁之前 清理 避免内存泄露
        mapContainer.onDestroy();
    }

    /**
     * 初始化Map
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapContainer.getMap();
        }
        UiSettings uiSettings = aMap.getUiSettings();//地图属性界面
        uiSettings.setLogoPosition(2);//地图Logo位置
        uiSettings.setZoomControlsEnabled(false);//缩放图标不显示
        // The style is set once here, with width 15 and an orange colour; redrawline adds the
        // points later.
        mPolyoptions = new PolylineOptions();
        mPolyoptions.width(15f).color(ContextCompat.getColor(this, R.color.orange));
    }

    private void initData() {
        // The "distance" and "time" extras must be present and numeric or parsing throws. For
        // example "3.50" displays as "3.5", while a time of "12.0" would fail Integer.parseInt.
        mDistance = getIntent().getStringExtra("distance");
        mTime = getIntent().getStringExtra("time");
        mPaitan = getIntent().getStringExtra("paitan");
        mHaoneng = getIntent().getStringExtra("haoneng");

        double distance = Double.parseDouble(mDistance);
        int time = Integer.parseInt(mTime);
        tvCyclingDetailsDistance.setText(distance+"");
        tvCyclingDetailsTime.setText(time+"");
        tvCyclingDetailsG.setText(mPaitan);
        tvCyclingDetailsKCal.setText(mHaoneng);

        //恢复数据库点数据,绘制上次行程的路线图
        if (Arad.db.findAll(RouteSavePoi.class).size() > 1) {

            // This runs only with at least two stored points, so both the first-point and
            // last-point lookups in addMarkers are valid; the table is read twice in total.
            mDatas.clear();
            mDatas.addAll(Arad.db.findAll(RouteSavePoi.class));
            //先设置缩放比例 定位到最后一个点
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mDatas.get(mDatas.size() - 1).getLat(),
                    mDatas.get(mDatas.size() - 1).getLng()), 18), this);
            //绘制路线
            redrawline();
            //添加骑行的起点和停点
            addMarkers();

        }
    }

    private void redrawline() {
        // Points are appended in the order findAll returns them, and that order defines the line's
        // path.
        for (RouteSavePoi point : mDatas) {
            LatLng latLng = new LatLng(point.getLat(), point.getLng());
            mPolyoptions.add(latLng);
        }
        if (mPolyoptions.getPoints().size() > 0) {

            aMap.addPolyline(mPolyoptions);

        }
    }


    /**
     * 骑行起点和终点 icon设置
     */
    private void addMarkers() {

        Bitmap bitmapStart = BitmapFactory.decodeResource(getResources(), R.drawable.tag_bike_qi);
        Bitmap bitmapEnd = BitmapFactory.decodeResource(getResources(), R.drawable.tag_bike_zhi);

        BitmapDescriptor desStart = BitmapDescriptorFactory.fromBitmap(bitmapStart);
        BitmapDescriptor desEnd = BitmapDescriptorFactory.fromBitmap(bitmapEnd);

        //取第一个点和最后一个点 绘制提示
        Log.i("mDistance","数组长度:"+mDatas.size());
        // The first stored point marks the start and the last one marks the stop; with two or more
        // points these are different entries.
        LatLng latLngStart = new LatLng(mDatas.get(0).getLat(), mDatas.get(0).getLng());
        LatLng latLngEnd = new LatLng(mDatas.get(mDatas.size() - 1).getLat(),mDatas.get(mDatas.size() - 1).getLng());


        MarkerOptions optionStart = new MarkerOptions().icon(desStart).position(latLngStart);
        MarkerOptions optionEnd =  new MarkerOptions().icon(desEnd).position(latLngEnd);

        aMap.addMarker(optionStart);
        aMap.addMarker(optionEnd);

    }




    //标题设置以及toolbar按钮的控制
    @Override
    public String setupToolBarTitle() {
        return "骑行详情";
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        ((ImageView) leftButton).setImageResource(R.drawable.arad_ic_back_yellow);
        // The back arrow acts exactly like the system back key.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }

    /**
     * Called when the camera animation from initData completes; nothing follows the move.
     */
    @Override
    public void onFinish() {

    }

    /**
     * Called if that animation is interrupted, for example by a user gesture; it is ignored.
     */
    @Override
    public void onCancel() {

    }
}
