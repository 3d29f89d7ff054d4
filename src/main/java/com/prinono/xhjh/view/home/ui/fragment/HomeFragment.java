/*
 * Runs the home screen: a map that follows the device location and reverse-geocodes the point
 * under a fixed centre pin into the address field, a banner carousel, a horizontal
 * product-category picker, four work-order count badges, and a name, mobile and address form that
 * hands a prefilled bean to the order-creation screen. The layout is inflated once in onCreateView
 * and reused, and setData later sizes the banner and calls requestData, whose presenter results
 * come back through the show* callbacks. Location fixes arrive once the map calls activate and
 * update latLng and cityStr, while each finished camera move starts an asynchronous
 * reverse-geocode that rewrites the address text. Address picks return through onActivityResult,
 * and EventBus events either clear the form or ask for account data.
 */
package com.prinono.xhjh.view.home.ui.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.MainActivity;
import com.prinono.xhjh.activity.WebViewAc;
import com.prinono.xhjh.adapter.HomeProductClassAdapter;
import com.prinono.xhjh.amap.InputTipsActivity;
import com.prinono.xhjh.base.BaseLazyLoadingFragment;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.AccountBalanceBean;
import com.prinono.xhjh.bean.AddWorkOrderBean;
import com.prinono.xhjh.bean.BannerModel;
import com.prinono.xhjh.bean.EncodeForRegionBean;
import com.prinono.xhjh.bean.HomeChartBean;
import com.prinono.xhjh.bean.ProductClassBean;
import com.prinono.xhjh.bean.QuotaBean;
import com.prinono.xhjh.bean.StaticWorkOrderBean;
import com.prinono.xhjh.bean.VersionBean;
import com.prinono.xhjh.event.BaseEvent;
import com.prinono.xhjh.event.HomeEvent;
import com.prinono.xhjh.event.HomeInitEvent;
import com.prinono.xhjh.infaceview.IVersionView;
import com.prinono.xhjh.presenter.VersionPresenter;
import com.prinono.xhjh.util.ClickUtils;
import com.prinono.xhjh.util.DensityUtil;
import com.prinono.xhjh.util.StringUtil;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.util.Tool;
import com.prinono.xhjh.util.UpdateVersionUtil;
import com.prinono.xhjh.view.addworkorder.ui.activity.AddWorkOrderAc;
import com.prinono.xhjh.view.home.ui.activity.OrderListAc;
import com.prinono.xhjh.view.home.ui.infaceview.HomeDataView;
import com.prinono.xhjh.view.home.ui.presenter.HomePresenter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sivin.Banner;
import com.sivin.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenters' view, the location client's listener, the map's location source and
 * its camera, click and geocode listener, so most map and network callbacks land on this one
 * instance and share its fields.
 */
@SuppressLint("ValidFragment")
public class HomeFragment extends BaseLazyLoadingFragment implements HomeDataView, IVersionView
        , AMapLocationListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, LocationSource, AMap.OnMapClickListener {
    private AMap aMap;//地图对象
    private MapView mMapView;

    /**
     * Both presenters get this fragment as their view; home presenter results arrive through the
     * show* methods further down.
     */
    private HomePresenter mHomePresenter = new HomePresenter(this, this);
    private VersionPresenter mVersionPresenter = new VersionPresenter(this, (BaseTitleActivity) this.getActivity());

    /**
     * Badge texts for the four order counts, filled by showStaticWorkOrderData and hidden when a
     * count is zero or less.
     */
    TextView tvHeXOrder, tvNewOrder, tvOngoingOrder, tvBugOrder, tvAddress;
    EditText edName, edMobile;
    private RecyclerView mProductClassRecyclerView;
    /**
     * Backing list handed to the category adapter; it is cleared and refilled in place so the
     * adapter keeps reading the same list instance.
     */
    private List<ProductClassBean> productClassBeanList = new ArrayList<>();
    private HomeProductClassAdapter homeProductClassAdapter = null;

    @BindView(R.id.id_banner)
    Banner mBanner;

    /**
     * Read by position in the banner click listener, so it is refilled in place rather than
     * replaced.
     */
    List<BannerModel> bannerList = new ArrayList<>();
    /**
     * One bean reused for every submit; each add-order click overwrites name, mobile and address
     * before sending it.
     */
    AddWorkOrderBean workOrderBean = new AddWorkOrderBean();
    /**
     * Region codes from the last address-picker result, split on commas; null until such a result
     * arrives and passed as is to the order screen.
     */
    private String[] areas = null;
    /**
     * City name sent to the input-tips screen; it keeps this default until the first successful
     * location fix replaces it.
     */
    private String cityStr = "北京";
    /**
     * Index of the chosen category; 0 matches the first item that showClassData marks selected.
     */
    private int productClassPos = 0;

    private static final int REQUESTCODE_ADDRESS = 303;
    /**
     * Same value as the literal request code used to start the input-tips screen and matched in
     * onActivityResult.
     */
    public static final int RESULT_CODE_INPUTTIPS = 101;
    LinearLayout layout1, layout2;
    /**
     * Root view kept across view re-creation so the map view and its state survive; later
     * onCreateView calls detach it from its old parent instead of inflating again.
     */
    private View mapLayout;

    @Override
    protected int getContentView() {
        return R.layout.fragment_home1;
    }

    @Override
    protected void firstVisiableInitData() {

    }

    /**
     * Screen width in pixels, captured in initTitle and used by setData to size the banner.
     */
    int w;

    @Override
    protected void initTitle() {
        w = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth(); //得到宽度。
    }

    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void setData() {
        int imgH;
        // Banner height is a third of the screen width plus the pixel value dip2px returns for 50;
        // for w = 1080 that is 360 plus that offset.
        imgH = w / 3 + DensityUtil.dip2px(this.getActivity(), 50);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imgH);
        mBanner.setLayoutParams(params);
        // Starts the data loads only after the banner has its size.
        requestData();
    }

    /**
     * Created lazily in activate, stopped, destroyed and set to null in deactivate, and destroyed
     * again in onDestroy.
     */
    private AMapLocationClient mlocationClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (mapLayout == null) {
            // Only the first call inflates, binds and creates the map; later calls reuse the same
            // view tree.
            Log.i("sys", "MF onCreateView() null");
            mapLayout = inflater.inflate(R.layout.fragment_home1,
                    null);
            // Binds mBanner and the click handler to this layout, which must happen before setData
            // touches mBanner.
            ButterKnife.bind(this, mapLayout);
            // 获取地图控件引用
            mMapView = (MapView) mapLayout.findViewById(R.id.home_map);
            // 创建地图
            mMapView.onCreate(savedInstanceState);
            // 初始化地图控制器对象
            if (aMap == null) {
                // aMap is fetched only once, so later calls keep the same map controller and its
                // listeners.
                aMap = mMapView.getMap();
                setUpMap();
            }
        } else if (mapLayout.getParent() != null) {
            ((ViewGroup) mapLayout.getParent()).removeView(mapLayout);
        }
        // Runs on every onCreateView call, so listeners are set again and a new GeocodeSearch
        // replaces the old one each time.
        initMapLocation();
        // These lookups repeat on each call but always resolve to the same views inside the cached
        // layout.
        tvHeXOrder = (TextView) mapLayout.findViewById(R.id.home_tv_tomonthhexiao_ordernum);
        tvNewOrder = (TextView) mapLayout.findViewById(R.id.home_tv_tomonthnew_ordernum);
        tvOngoingOrder = (TextView) mapLayout.findViewById(R.id.home_tv_ongoing_ordernum);
        tvBugOrder = (TextView) mapLayout.findViewById(R.id.home_tv_bug_ordernum);
        edName = (EditText) mapLayout.findViewById(R.id.home1_ed_name);
        edMobile = (EditText) mapLayout.findViewById(R.id.home1_ed_mobile);
        tvAddress = (TextView) mapLayout.findViewById(R.id.home1_tv_address);
        layout1 = (LinearLayout) mapLayout.findViewById(R.id.home_ll_layout1);
        layout2 = (LinearLayout) mapLayout.findViewById(R.id.home_ll_layout2);
        mProductClassRecyclerView = (RecyclerView) mapLayout.findViewById(R.id.home_recyclerview);
        return mapLayout;
    }

    /**
     * Handles the ButterKnife-bound taps: the four statistic tiles open the order list, the
     * location button pans back to the last fix, the address field opens input tips, and the
     * add-order icon validates the form and opens order creation.
     */
    @Override
    @OnClick({R.id.home_ll_tomonthhexiao_ordernum, R.id.home_ll_tomonthnew_ordernum, R.id.home_ll_ongoing_ordernum, R.id.home_ll_bug_ordernum, R.id.home_btn_location,
            R.id.home1_tv_address,
            R.id.home1_iv_addorder,
            2131755757})
    public void onClick(View v) {
        switch (v.getId()) {
            // The four tile cases differ only in the statisType code and title they pass to
            // OrderListAc.
            case R.id.home_ll_tomonthhexiao_ordernum:
                Intent intent11 = new Intent(getActivity(), OrderListAc.class);
                intent11.putExtra("statisType", "M_DONE");
                intent11.putExtra("title", "本月核销工单");
                startActivity(intent11);
                break;
            case R.id.home_ll_tomonthnew_ordernum:
                Intent intent1 = new Intent(getActivity(), OrderListAc.class);
                intent1.putExtra("statisType", "M_ADD");
                intent1.putExtra("title", "本月新增工单");
                startActivity(intent1);
                break;
            case R.id.home_ll_ongoing_ordernum:
                Intent intent2 = new Intent(getActivity(), OrderListAc.class);
                intent2.putExtra("statisType", "DOING");
                intent2.putExtra("title", "进行中工单");
                startActivity(intent2);
                break;
            case R.id.home_ll_bug_ordernum:
                Intent intent3 = new Intent(getActivity(), OrderListAc.class);
                intent3.putExtra("statisType", "ISSUE");
                intent3.putExtra("title", "异常工单");
                startActivity(intent3);
                break;
            case R.id.home_btn_location:
                // latLng stays null until the first successful fix, so before that the button does
                // nothing; myCancelCallback moves screenMarker to its target after the 600 ms pan
                // if a target was set.
                if (latLng != null) {
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng), 600, myCancelCallback);
                }
                break;
            case R.id.home1_tv_address:
                Intent ia = new Intent(getActivity(), InputTipsActivity.class);
                ia.putExtra("address", cityStr);
                // Sends the current city name as the address extra; the result comes back to
                // onActivityResult under request code 101.
                startActivityForResult(ia, 101);
                break;
            case R.id.home1_iv_addorder:
                // The whole submit block runs only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    String edNameStr = edName.getText().toString().trim();
                    String edMobileStr = edMobile.getText().toString().trim();
                    String tvAddressStr = tvAddress.getText().toString().trim();
                    // Fields are checked in order name, mobile, address; the first empty one shows
                    // a toast and returns, so later fields are not checked.
                    if (StringUtil.isEmpty(edNameStr)) {
                        showToast("请输入姓名");
                        return;
                    }
                    if (StringUtil.isEmpty(edMobileStr)) {
                        showToast("请输入手机号");
                        return;
                    }
                    if (StringUtil.isEmpty(tvAddressStr)) {
                        showToast("请选择地址");
                        return;
                    }
                    workOrderBean.setName(edNameStr);
                    workOrderBean.setMobile(edMobileStr);
                    workOrderBean.setAddress(tvAddressStr);
                    Intent intent = new Intent(getActivity(), AddWorkOrderAc.class);
                    intent.putExtra("HOME_ADDWORKORDER", workOrderBean);
                    // areas may still be null here if the address picker never returned a result.
                    intent.putExtra("areas", areas);
                    intent.putExtra("productClassPos", productClassPos);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    private void setBanner() {
        // Works only when the list has items; an empty result leaves whatever adapter the banner
        // had before.
        if (bannerList.size() > 0 && bannerList != null) {
            BannerAdapter<BannerModel> bannerAdapter = new BannerAdapter<BannerModel>(bannerList) {
                @Override
                protected void bindTips(TextView tv, BannerModel listBean) {
                    // Each banner's tip text is set empty, so no caption is shown.
                    tv.setText("");
                }

                @Override
                public void bindImage(ImageView imageView, BannerModel rollImagesBean) {
                    ImageLoader.getInstance().displayImage(rollImagesBean.getBannerImg(), imageView);
                }

            };
            mBanner.setBannerAdapter(bannerAdapter);
            mBanner.setOnBannerItemClickListener(new Banner.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The click position indexes bannerList directly, which is why that list is
                    // kept in sync before the adapter is built.
                    BannerModel bannerModel = bannerList.get(position);
                    if (bannerModel != null) {
                        // openType 0 opens nothing; 1 sends openUrl, 2 sends openPage, and any
                        // other nonzero value opens the web screen with an empty url.
                        if (bannerModel.getOpenType() != 0) {
                            Intent i = new Intent(getActivity(), WebViewAc.class);
                            i.putExtra("title", bannerModel.getBannerName());
                            i.putExtra("openType", bannerModel.getOpenType());
                            String url = "";
                            if (bannerModel.getOpenType() == 1) {
                                url = bannerModel.getOpenUrl();
                            } else if (bannerModel.getOpenType() == 2) {
                                url = bannerModel.getOpenPage();
                            }
                            i.putExtra("url", url);
                            startActivity(i);
                        }
                    }
                }
            });
            mBanner.notifyDataHasChanged();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }


    @Override
    public void requestData() {
        // Starts four independent presenter loads; each response fills its own views, so no order
        // between them is relied on here.
        mHomePresenter.findBanner();
        mHomePresenter.selectProductClass();
        mHomePresenter.findMsgStatis();
        mHomePresenter.staticWorkOrder();
    }

    @Override
    public void showClassData(List<ProductClassBean> classBeanList) {
        // Clears first so a reload replaces rather than appends; on an empty result nothing is
        // marked selected and the adapter shows an empty row.
        productClassBeanList.clear();
        if (!classBeanList.isEmpty()) {
            // Pre-selects the first category so the highlight matches productClassPos starting at
            // 0.
            classBeanList.get(0).setSelect(true);
        }
        productClassBeanList.addAll(classBeanList);
        dataBind();
    }

    @Override
    public void showChartData(HomeChartBean chartBean) {
    }

    @Override
    public void showWalletData(AccountBalanceBean balanceBean) {

    }

    @Override
    public void showQuotaData(List<QuotaBean> list) {
    }

    /**
     * Casts the host to MainActivity, so this fragment must be hosted there for the message and
     * notice counts to show.
     */
    @Override
    public void showFindDetailData(int msgs, int notices) {
        ((MainActivity) this.getActivity()).showNoticeNum(msgs, notices);
    }

    @Override
    public void showBannerData(List<BannerModel> bannerModels) {
        // Clear then addAll keeps the same list instance that the banner click listener reads.
        bannerList.clear();
        bannerList.addAll(bannerModels);
        setBanner();
    }

    @Override
    public void showEncodeForRegion(EncodeForRegionBean bean) {
        LatLng latLng = new LatLng(bean.getLatitude(), bean.getLongitude());
        // changeLatLng recentres the map on the geocoded point and keeps the current zoom.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    @Override
    public void showStaticWorkOrderData(StaticWorkOrderBean staticWorkOrderBean) {
        // Each badge is hidden for counts of zero or less; for example a doing count of 0 hides
        // the ongoing badge, while 3 shows it with the text 3.
        tvHeXOrder.setVisibility(staticWorkOrderBean.getMonthIdentifyNum() <= 0 ? View.GONE : View.VISIBLE);
        tvNewOrder.setVisibility(staticWorkOrderBean.getMonthAddNum() <= 0 ? View.GONE : View.VISIBLE);
        tvOngoingOrder.setVisibility(staticWorkOrderBean.getDoingNum() <= 0 ? View.GONE : View.VISIBLE);
        tvBugOrder.setVisibility(staticWorkOrderBean.getAccidentNum() <= 0 ? View.GONE : View.VISIBLE);
        // Prefixing an empty string turns the int into text, so setText does not treat the number
        // as a string resource id.
        tvBugOrder.setText("" + staticWorkOrderBean.getAccidentNum());
        tvOngoingOrder.setText("" + staticWorkOrderBean.getDoingNum());
        tvHeXOrder.setText("" + staticWorkOrderBean.getMonthIdentifyNum());
        tvNewOrder.setText("" + staticWorkOrderBean.getMonthAddNum());
    }

    /**
     * Delivered on the main thread, so it can change the edit texts directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainEventThread(BaseEvent event) {
        // HomeEvent asks the presenter for account data, HomeInitEvent clears the form, and any
        // other BaseEvent is ignored.
        if (event instanceof HomeEvent) {
            mHomePresenter.queryPartnerAccount();
        } else if (event instanceof HomeInitEvent) {
            edMobile.setText("");
            edName.setText("");
        }
    }

    /**
     * Compares the installed int version code with the server version parsed as a double; for
     * example 12 against "13" gives 12 < 13.0 and starts the update check, while a non-numeric
     * server version makes parseDouble throw.
     */
    @Override
    public void VersionData(VersionBean versionBean) {
        if (versionBean != null) {
            int versioncode = Tool.getVerCode(this.getActivity());

            double v_code = Double.parseDouble(versionBean.getVersion());//服务器最新的版本号
            if (versionBean != null) {
                if (versioncode < v_code) {
                    UpdateVersionUtil update = new UpdateVersionUtil(this.getActivity(), 0);
                    update.checkVersion(versionBean, true);//versionBean升级信息
                }
            } else {
                this.showToast("返回数据为空");
            }
        }
    }

    private AMapLocationClientOption mLocationOption;
    private LocationSource.OnLocationChangedListener mListener;
    private UiSettings mUiSettings;

    /**
     * Order matters: the location source and style are set before setMyLocationEnabled(true),
     * which makes the map call activate and start locating.
     */
    private void initMapLocation() {
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            // The centre marker is added only after the map has loaded, since it needs the
            // projection to turn the camera target into a screen point.
            @Override
            public void onMapLoaded() {
                addMarkerInScreenCenter();
            }
        });
        geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setOnCameraChangeListener(this);

        aMap.setLocationSource(this);// 设置定位监听
        myLocationStyle = new MyLocationStyle();
        // Accuracy circle gets a translucent fill and a fully transparent border.
        myLocationStyle.radiusFillColor(Color.argb(50, 255, 221, 79));
        myLocationStyle.strokeColor(Color.argb(0, 255, 221, 79));
        aMap.setMyLocationStyle(myLocationStyle.myLocationType(6));
        mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setLogoPosition(1);
        mUiSettings.setLogoBottomMargin(50);
        mUiSettings.setLogoLeftMargin(50);
        // Enabling my-location is what triggers activate, so no location updates arrive before
        // this call.
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void setUpMap() {

    }

    /**
     * Builds a new horizontal layout manager on every call; the adapter is created once and only
     * notified afterwards, and its click listener is set again each time.
     */
    private void dataBind() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mProductClassRecyclerView.setLayoutManager(linearLayoutManager);
        if (homeProductClassAdapter == null) {
            homeProductClassAdapter = new HomeProductClassAdapter(productClassBeanList);
            mProductClassRecyclerView.setAdapter(homeProductClassAdapter);
        } else {
            homeProductClassAdapter.notifyDataSetChanged();
        }

        homeProductClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped index for the order screen, scrolls it into view and tells
                // the adapter which item to highlight.
                productClassPos = position;
                mProductClassRecyclerView.scrollToPosition(position);
                homeProductClassAdapter.setPos(position);
            }

        });
        homeProductClassAdapter.openLoadAnimation(1);// 打开加载动画
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        // The map view is given each lifecycle call so it can resume rendering;
        // useMoveToLocationWithMapMode is set true here and false in onPause.
        mMapView.onResume();
        useMoveToLocationWithMapMode = true;
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        useMoveToLocationWithMapMode = false;
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map view and, if still present, the location client.
        mMapView.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * i counts successful fixes and j failed ones, so only the first success moves the camera and
     * only the first failure shows a toast.
     */
    int i = 0, j = 0;

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are handled only between activate and deactivate, while the map's listener is set.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // Removes the city suffix character when it appears after the first position, so
                // 北京市 becomes 北京; replace removes every occurrence, not only the last.
                cityStr = amapLocation.getCity().lastIndexOf("市") > 0 ? amapLocation.getCity().replace("市", "") : amapLocation.getCity();
                //默认展示地图
                if (i <= 0) {
                    // First fix centres the map at zoom 13; later fixes only refresh latLng and
                    // cityStr.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
                    Log.e("AmapErr", amapLocation.getAddress());
                    i++;
                } else {
                    i++;
                }
            } else {
                // Every failure is logged, but only the first shows the waiting toast.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
                if (j <= 0) {
                    showToast("正在获取定位中，请稍等...");
                }
                j++;
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // Creates one client with high-accuracy mode and a 2000 ms interval; a repeated activate
        // while the client exists only swaps the listener.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(2000);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clearing mListener makes onLocationChanged ignore further fixes, and nulling the client
        // lets a later activate build a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    GeocodeSearch geocodeSearch;
    MyLocationStyle myLocationStyle;
    /**
     * Last successful fix; several methods declare a local latLng that shadows it.
     */
    LatLng latLng;

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The camera target is the point under screenMarker, because that marker is pinned to the
        // screen centre pixel.
        LatLng latLng = new LatLng(cameraPosition.target.latitude,
                cameraPosition.target.longitude);
        getAddressByLatlng(latLng);
    }

    private void getAddressByLatlng(LatLng latLng) {
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Looks up the address within a 500 m radius of the point, with coordinates in the map's
        // own type; the answer arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A null result or address is ignored, and the result code passed in i is not checked.
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        String formatAddress = regeocodeAddress.getFormatAddress();
        tvAddress.setText(formatAddress);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Set true in onResume and false in onPause.
     */
    boolean useMoveToLocationWithMapMode = true;

    /**
     * Bounces the centre marker toward a point 125 dp above its screen position and back over 1000
     * ms.
     */
    public void startJumpAnimation() {
        if (screenMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = screenMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= DensityUtil.dip2px(getActivity(), 125);
            LatLng target = aMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        // The curve rises from 0 to 0.5 and falls back: input 0.25 gives 0.375,
                        // 0.5 gives 0.5, 0.75 gives about 0.067 and 1 gives 0, so the marker
                        // reaches half the distance, about 62.5 dp, and ends where it started.
                        return (float) (0.5 - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(1000);
            //设置动画
            screenMarker.setAnimation(animation);
            //开始动画
            screenMarker.startAnimation();

        } else {
            Log.e("amap", "screenMarker is null");
        }
    }

    Marker marker;

    /**
     * Moves screenMarker to targetLatlng both when a camera animation finishes and when it is
     * cancelled, and does nothing while either is null.
     */
    class MyCancelCallback implements AMap.CancelableCallback {
        LatLng targetLatlng;

        public void setTargetLatlng(LatLng latlng) {
            this.targetLatlng = latlng;
        }

        @Override
        public void onFinish() {
            if (screenMarker != null && targetLatlng != null) {
                screenMarker.setPosition(targetLatlng);
            }
        }

        @Override
        public void onCancel() {
            if (screenMarker != null && targetLatlng != null) {
                screenMarker.setPosition(targetLatlng);
            }
        }

    }

    /**
     * Null until addMarkerInScreenCenter runs after map load, so startJumpAnimation before then
     * only logs.
     */
    Marker screenMarker = null;

    private void addMarkerInScreenCenter() {
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        // Anchor 0.5, 0.5 centres the icon on the point.
        screenMarker = aMap.addMarker(
                new MarkerOptions().anchor(0.5F, 0.5F).icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.map_address))
        );
        //设置Marker在屏幕上,不跟随地图移动
        screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        // Only RESULT_OK results are handled; cancelled pickers leave the address unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // A tip with coordinates moves the camera directly; one without asks the
                    // presenter to geocode its name, and the answer recentres the map in
                    // showEncodeForRegion.
                    Tip tip = (Tip) data.getParcelableExtra("tip");
                    if (tip.getName() != null) {
                        if (tip.getPoint() != null) {
                            LatLng latLng = new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                        } else {
                            mHomePresenter.encodeForRegion(tip.getName());
                        }
                        tvAddress.setText(tip.getName());
                    }
                    break;
                case REQUESTCODE_ADDRESS:
                    // Commas are removed from the display address, while address_code is split on
                    // commas, so "a,b,c" yields three region codes for the order screen.
                    String addrssStr = data.getStringExtra("address_gray").replace(",", "");
                    String addressCodeStr = data.getStringExtra("address_code");
                    areas = null;
                    areas = addressCodeStr.split(",");
                    tvAddress.setText(addrssStr);
                    mHomePresenter.encodeForRegion(addrssStr);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shared by the location button's camera animation.
     */
    MyCancelCallback myCancelCallback = new MyCancelCallback();

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping the map calls hideKeyDown, inherited from the base class.
        hideKeyDown();
    }

    // 动画属性

    private boolean isShow;

    /**
     * Slides layout1 up and layout2 down by value times a 200 dp pixel offset while fading both to
     * alpha 1 - value; at value 0.5 layout1 sits half the offset up at alpha 0.5.
     */
    private void startAnimation() {
        int num = DensityUtil.dip2px(getActivity(), 200);
        ValueAnimator animation;

        if (isShow) {
            animation = ValueAnimator.ofFloat(0, 1);
        } else {
            animation = ValueAnimator.ofFloat(1, 0);
        }
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        int finalNum = num;
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Both branches apply the same formulas, so the direction comes only from the
                // animator's range.
                if (isShow) {
                    layout1.setTranslationY(-value * finalNum);
                    layout1.setAlpha((1-value)/1);
                    layout2.setTranslationY(finalNum * value);
                    layout2.setAlpha((1-value)/1);
                } else {
                    layout1.setTranslationY(-value * finalNum);
                    layout1.setAlpha((1-value)/1);
                    layout2.setTranslationY(finalNum * value);
                    layout2.setAlpha((1-value)/1);
                }
            }
        });
        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // clearAnimation removes view Animations, not property values, so the final
                // translation and alpha stay in place.
                animation.cancel();
                layout1.clearAnimation();
                layout2.clearAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animation.start();
    }
}
