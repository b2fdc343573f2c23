/*
 * Lets the user choose a place and hands its coordinates back to the calling screen. onCreate
 * binds views, restores the pick history saved as JSON in preferences, requests the usual
 * addresses from the API and starts a single location fix whose reverse-geocoded address labels
 * the my-position row. Tapping tvSearchBar runs an AMap POI search whose results fill rvSearch
 * through mAdapter. POI rows, usual-address rows and history rows all end in pick, which moves the
 * place to the front of the saved history, sets the result and finishes.
 */
package com.norrolio.l4_clean.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrolio.arad.Arad;
import com.norrolio.arad.widget.LinearLayoutForListView;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.UsuallyAddress;
import com.norrolio.l4_clean.ui.base.BaseActivity;
import com.norrolio.l4_clean.util.Constants;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Finds a place for the map: typed places, my position, the two usual addresses and the places
 * picked before. A pick returns Constants.SEARCH with "lat" and "lon".
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.tv_search_bar)
    TextView tvSearchBar;
    @BindView(R.id.et_search_bar)
    EditText etSearchBar;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.search_head)
    LinearLayout searchHead;
    @BindView(R.id.tv_search_my_position)
    TextView tvSearchMyPosition;
    @BindView(R.id.iv_usually_address_star1)
    ImageView ivUsuallyAddressStar1;
    @BindView(R.id.tv_usually_address_title1)
    TextView tvUsuallyAddressTitle1;
    @BindView(R.id.tv_usually_address_content1)
    TextView tvUsuallyAddressContent1;
    @BindView(R.id.iv_usually_address_star2)
    ImageView ivUsuallyAddressStar2;
    @BindView(R.id.tv_usually_address_title2)
    TextView tvUsuallyAddressTitle2;
    @BindView(R.id.tv_usually_address_content2)
    TextView tvUsuallyAddressContent2;
    @BindView(R.id.rl_usually_address1)
    RelativeLayout rlUsuallyAddress1;
    @BindView(R.id.rl_usually_address2)
    RelativeLayout rlUsuallyAddress2;
    @BindView(R.id.ll_search_history)
    LinearLayoutForListView llSearchHistory;
    @BindView(R.id.tv_search_history_clear)
    TextView tvSearchHistoryClear;

    /**
     * POI results shown by mAdapter; it is filled in place, and each change is followed by
     * notifyDataSetChanged so list and adapter positions agree.
     */
    private final List<PoiItem> mPois = new ArrayList<>();
    /**
     * Starts empty and is replaced by the API's list in onNext; the usual-address click cases
     * index into it.
     */
    private List<UsuallyAddress> mAddresses = new ArrayList<>();
    /**
     * Most recent pick first; history row i shows mHistory.get(i).getTitle().
     */
    private List<UsuallyAddress> mHistory;
    private AMapLocationClient mLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        // mAdapter is initialized with the other fields when the activity is constructed, so it is
        // already set here although declared further down.
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(mAdapter);
        llSearchHistory.setOnItemClickLinstener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's id is read as the index into mHistory, so the id must equal
                // the row position in the list showHistory built.
                pick(mHistory.get(v.getId()));
            }
        });
        String history = Arad.preferences.getString("search_history");
        // A missing or empty string, which clearing the history stores, gives an empty list;
        // otherwise the TypeToken keeps the element type through erasure so Gson rebuilds
        // UsuallyAddress objects rather than maps.
        mHistory = TextUtils.isEmpty(history) ? new ArrayList<UsuallyAddress>()
                : new Gson().<List<UsuallyAddress>>fromJson(history, new TypeToken<List<UsuallyAddress>>() {}.getType());
        // Runs after mHistory is loaded because showHistory reads it; the API request and location
        // fix that follow complete later through callbacks.
        showHistory();
        httpUsuallyAddress();
        locate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.onDestroy();
    }

    private void locate() {
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Stopping on the first fix means one reverse-geocode and one label update per
                // screen.
                mLocationClient.stopLocation();
                GeocodeSearch geocodeSearch = new GeocodeSearch(SearchActivity.this);
                geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                        tvSearchMyPosition.setText("我的位置：" + result.getRegeocodeAddress().getFormatAddress());
                    }
                });
                // Reverse-geocodes the fix with 200 as the query radius and GeocodeSearch.AMAP as
                // the coordinate type; the answer arrives in onRegeocodeSearched above.
                geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(
                        new LatLonPoint(location.getLatitude(), location.getLongitude()), 200, GeocodeSearch.AMAP));
            }
        });
        mLocationClient.startLocation();
    }

    private void httpUsuallyAddress() {
        APIFactory.getApiInstance().usuallyAddress(null)
                .compose(RxHelper.<List<UsuallyAddress>>handleResult())
                .subscribe(new Subscriber<List<UsuallyAddress>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<UsuallyAddress> addresses) {
                        // Rows are shown by count: a one-element list shows only the first row,
                        // and elements after the second are stored but never shown.
                        mAddresses = addresses;
                        if (addresses.size() > 0) {
                            rlUsuallyAddress1.setVisibility(View.VISIBLE);
                            tvUsuallyAddressTitle1.setText(addresses.get(0).getTitle());
                            tvUsuallyAddressContent1.setText(addresses.get(0).getAddress());
                        }
                        if (addresses.size() > 1) {
                            rlUsuallyAddress2.setVisibility(View.VISIBLE);
                            tvUsuallyAddressTitle2.setText(addresses.get(1).getTitle());
                            tvUsuallyAddressContent2.setText(addresses.get(1).getAddress());
                        }
                    }
                });
    }

    private void search(String keyword) {
        PoiSearch poiSearch = new PoiSearch(this, new PoiSearch.Query(keyword, "", ""));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // Each search replaces earlier results rather than appending; the header is hidden
                // here and nothing in this class shows it again.
                mPois.clear();
                mPois.addAll(result.getPois());
                mAdapter.notifyDataSetChanged();
                rvSearch.setVisibility(View.VISIBLE);
                searchHead.setVisibility(View.GONE);
            }
        });
        poiSearch.searchPOIAsyn();
    }

    private void showHistory() {
        // Titles are collected in mHistory order so adapter position i matches mHistory.get(i).
        List<String> titles = new ArrayList<>();
        for (UsuallyAddress place : mHistory) {
            titles.add(place.getTitle());
        }
        llSearchHistory.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }

    /** Keeps the place first in the history, then returns it to the map. */
    private void pick(UsuallyAddress place) {
        // Walks backwards so remove(i) shifts only entries already checked. Places match by title
        // alone: for history [A, B, A], picking A removes index 2 then 0, leaving [B], and the
        // insert below gives [A, B].
        for (int i = mHistory.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(mHistory.get(i).getTitle(), place.getTitle())) {
                mHistory.remove(i);
            }
        }
        mHistory.add(0, place);
        // Saved before finish so the next search screen loads the new order.
        Arad.preferences.putString("search_history", new Gson().toJson(mHistory)).flush();
        Intent data = new Intent();
        // Coordinates are kept as strings; text that does not parse throws NumberFormatException
        // here, after the history has already been saved.
        data.putExtra("lat", Double.parseDouble(place.getLat()));
        data.putExtra("lon", Double.parseDouble(place.getLng()));
        // Constants.SEARCH is passed as the result code, so the caller must compare resultCode
        // with it rather than with RESULT_OK.
        setResult(Constants.SEARCH, data);
        finish();
    }

    @OnClick({R.id.tv_search_bar, R.id.rl_usually_address1, R.id.rl_usually_address2, R.id.tv_search_history_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_bar:
                // The keyword is trimmed; blank input starts no search.
                if (!TextUtils.isEmpty(etSearchBar.getText().toString().trim())) {
                    search(etSearchBar.getText().toString().trim());
                }
                break;
            case R.id.rl_usually_address1:
                // mAddresses holds an element only after onNext, which is also where this row is
                // made visible.
                pick(mAddresses.get(0));
                break;
            case R.id.rl_usually_address2:
                // Needs a second address, which onNext checks before showing this row.
                pick(mAddresses.get(1));
                break;
            case R.id.tv_search_history_clear:
                mHistory.clear();
                // Storing an empty string makes the next onCreate start with an empty list.
                Arad.preferences.putString("search_history", "").flush();
                showHistory();
                break;
        }
    }

    private final RecyclerView.Adapter<PoiHolder> mAdapter = new RecyclerView.Adapter<PoiHolder>() {
        @Override
        public PoiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PoiHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false));
        }

        @Override
        public void onBindViewHolder(PoiHolder holder, int position) {
            holder.title.setText(mPois.get(position).getTitle());
            holder.address.setText(mPois.get(position).getSnippet());
        }

        @Override
        public int getItemCount() {
            return mPois.size();
        }
    };

    /**
     * Holder for one POI row; it is its own click listener, set once per inflated row.
     */
    class PoiHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        TextView address;

        PoiHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_item_search_title);
            address = (TextView) itemView.findViewById(R.id.tv_item_search_address);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the holder's current index into mPois at tap time.
            PoiItem poi = mPois.get(getAdapterPosition());
            // The POI becomes a UsuallyAddress so history and result share one type; the snippet
            // serves as the address, and coordinates become strings that pick parses back.
            UsuallyAddress place = new UsuallyAddress();
            place.setTitle(poi.getTitle());
            place.setAddress(poi.getSnippet());
            place.setLat(String.valueOf(poi.getLatLonPoint().getLatitude()));
            place.setLng(String.valueOf(poi.getLatLonPoint().getLongitude()));
            pick(place);
        }
    }
}
