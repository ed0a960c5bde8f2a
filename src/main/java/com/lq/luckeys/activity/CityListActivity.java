/*
 * Lists cities from the server along with the device's current city, and saves the user's pick
 * under "check_city" before closing. Locating starts in beforeInitView through AddressUtils.
 * locationListener shows the trimmed city name and, on the first update with a non-empty GMapUtils
 * result, saves the coordinates and the full city name. The city list comes from ActivityEngine
 * through MyActivityCbk, which is registered only while the screen is resumed, and the same list
 * backs item taps.
 */
package com.lq.luckeys.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.lq.luckeys.R;
import com.lq.luckeys.adpater.CityListAdapter;
import com.lq.luckeys.network.impl.ActivityCallback;
import com.lq.luckeys.network.req.ActivityEngine;
import com.lq.luckeys.network.resp.BaseResp;
import com.lq.luckeys.network.resp.CityListRsp;
import com.lq.luckeys.util.AddressUtils;
import com.lq.luckeys.util.GMapUtils;
import com.lq.luckeys.util.SharePrefUtil;
import com.lq.luckeys.util.ToastUtils;

import java.util.List;

public class CityListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private TextView tv_loc_city;
    private ActivityEngine mEngine;
    private MyActivityCbk mCallBack;
    private CityListAdapter adapter;
    /**
     * Stays empty until a location update carries a city name; the tap handler uses that emptiness
     * to tell whether locating has produced a city yet.
     */
    private String locCity="";
    private List<String> citys;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_city_list);
    }

    @Override
    public void beforeInitView() {
        mEngine = new ActivityEngine();
        mCallBack = new MyActivityCbk();
        /**
         * 获取定位信息
         */
        // 初始化定位
        AddressUtils.initLocationClient(this);
        // 开始定位
        AddressUtils.startLocation(locationListener);
    }

    @Override
    public void initView() {
        setTitle("城市");
        ListView list_city = (ListView) findViewById(R.id.list_city);
        adapter = new CityListAdapter(this);
        list_city.setAdapter(adapter);
        list_city.setOnItemClickListener(this);
        tv_loc_city = (TextView) findViewById(R.id.tv_loc_city);
        tv_loc_city.setOnClickListener(this);
    }

    @Override
    public void afterInitView() {
        requestCityList();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.tv_loc_city:
                // Example: a tap before any city has arrived shows a "locating" toast and the
                // screen stays open; after a fix the trimmed name is saved and the screen closes.
                if (!TextUtils.isEmpty(locCity)) {
                    SharePrefUtil.putString("check_city", locCity);
                    finish();
                }else {
                    ToastUtils.show(this,"正在定位...");
                }

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.unregister(mCallBack);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEngine.register(mCallBack);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Locating started in beforeInitView stops with the screen, fix or no fix, and the client
        // lets go of this screen's listener.
        AddressUtils.stopLocation(locationListener);
    }

    private void requestCityList() {

        mEngine.queryCityList();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Indexes the list kept from the last successful response, the same list given to the
        // adapter, so positions line up with rows.
        String city = citys.get(position);
        if (!TextUtils.isEmpty(city)) {
            SharePrefUtil.putString("check_city", city);
            finish();
        }
    }

    protected class MyActivityCbk extends ActivityCallback.Stub {


        @Override
        public void onGetCityListSuccess(int errCode, BaseResp rsp) {
            CityListRsp cityListRsp = (CityListRsp) rsp;
            // Kept even when empty, but the adapter is only updated for a non-empty list.
            citys = cityListRsp.getData();
            if (cityListRsp.getData().size() > 0) {
                adapter.setData(cityListRsp.getData());
            }
        }

        @Override
        public void onGetCityListFail(int errCode, BaseResp rsp) {
            // Shows the message text carried in the failed response.
            ToastUtils.show(CityListActivity.this, rsp.getMsg());
        }


    }
    /**
     * 定位监听
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // result decides whether this update is saved; lng and lat are converted on every
            // update.
            String result = GMapUtils.getLocationStr(amapLocation);
            String lng = String.valueOf(amapLocation.getLongitude());
            String lat = String.valueOf(amapLocation.getLatitude());
            // Example: a three-character city name shows as its first two characters, while
            // "location_city" below stores the full name.
            if (!TextUtils.isEmpty(amapLocation.getCity())) {
                // 去掉城市名的最后一个字
                locCity = amapLocation.getCity().substring(0,amapLocation.getCity().length() - 1);
                tv_loc_city.setText(locCity);
            }
            // Location keeps updating until GMapUtils returns a non-empty result. Only that fix is
            // saved; updates until then leave the saved values as they are.
            if (!TextUtils.isEmpty(result)) {
                // 保存经纬度
                SharePrefUtil.putString("location_lng", lng);
                SharePrefUtil.putString("location_lat", lat);
                // 保存城市
                SharePrefUtil.putString("location_city", amapLocation.getCity());
                // 停止定位
                AddressUtils.stopLocation();
            }
        }
    };
}
