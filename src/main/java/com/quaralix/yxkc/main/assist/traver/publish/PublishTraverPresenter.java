/*
 * Presenter for a trip-publishing form that collects its input into one TraverPublishParams
 * object, which is bound to the layout so views and handlers share it. The start point comes from
 * a cached or freshly requested device location, and the end point comes from an address picker.
 * Once both points are known, a driving route search supplies the distance. The distance and
 * people count are sent to a price request, and the results are cached per trip type and pdFlag.
 * Tab, radio and counter changes then pick a price from that cache. Publishing checks the fields
 * in order and posts the parameters, while location and contact access go through permission
 * request codes 1119 and 1121.
 */
package com.quaralix.yxkc.main.assist.traver.publish;

import android.content.Intent;
import android.provider.ContactsContract;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.binding.ActivityTraverPublishBinding;
import com.quaralix.yxkc.cityaddress.chooseaddress.ChooseAddressActivity;
import com.quaralix.yxkc.contact.TextFormatUtils;
import com.quaralix.yxkc.db.DbManager;
import com.quaralix.yxkc.db.entity.AMapCityEntity;
import com.quaralix.yxkc.main.assist.traver.execution.ExecutionTraverActivity;
import com.quaralix.yxkc.main.bean.SystemContact;
import com.quaralix.yxkc.main.bean.TraverPublishAmountBean;
import com.quaralix.yxkc.main.bean.TraverPublishParams;
import com.quaralix.yxkc.main.dialog.TagDialog;
import com.quaralix.yxkc.thirdparty.amaplocation.LocationHolder;
import com.quaralix.yxkc.thirdparty.amaplocation.route.AMapHelper;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.picker.DateTimePicker;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.ui.widget.animshopbutton.OnAddDelListener;
import com.zalnonix.ui.widget.picker.wheelpicker.picker.WheelPickerDialog;
import com.zalnonix.utils.DimensUtils;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.permission.PermissionUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class PublishTraverPresenter extends BaseViewModel<ActivityTraverPublishBinding, PublishTraverActivityView>{

    /**
     * The single form model: init binds it to the layout, and every handler below writes into it,
     * so the bound views reflect each change.
     */
    private TraverPublishParams publishParams = new TraverPublishParams();
    /**
     * Price cache filled by loadAmount, with keys 1 to 5, each one a recordType and pdFlag pair;
     * refreshAmount reads it without a network call.
     */
    private HashMap<Integer, TraverPublishAmountBean> amountMap = new HashMap<>();
    /**
     * When false, the next onTabSelected skips refreshAmount once and then sets the flag back to
     * true.
     */
    private boolean recalcOnTabSelect = true;
    /**
     * Kept across requests so that AMapHelper.startSingleLocation receives the client from the
     * previous call.
     */
    private AMapLocationClient locationClient;

    public PublishTraverPresenter(ActivityTraverPublishBinding mBinding, PublishTraverActivityView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        // Params must be filled before setParams binds them, and the record type must be set
        // before initTabs reads the same intent value.
        initParams();
        getmBinding().setParams(publishParams);
        getmBinding().setViewModel(this);
        initTabs();
        initPeopleCounter();
        initPdFlagGroup();
    }

    private void initParams() {
        if (publishParams == null) {
            publishParams = new TraverPublishParams();
        }
        // The type is fixed to 2 for every publish from this screen.
        publishParams.setType(Integer.valueOf("2"));
        // The tab list is 1-based against recordType: tab position p means recordType p+1, both
        // here and in onTabSelected.
        publishParams.setRecordType(getmView().getIntentRecordType());
        publishParams.setPeopleNum(1);

        // A location cached by an earlier successful fix is used directly; only when none exists
        // is the location permission requested, and the fix then arrives in locationListener.
        currentLocation = LocationHolder.getInstance().getmLocation();
        if (currentLocation == null) {
            //申请位置信息
            requestLocationPermission();
        } else {
            applyLocation(currentLocation);
        }
    }

    /**
     * Latest accepted fix, set from the cache in initParams or from locationListener on success.
     */
    private AMapLocation currentLocation;

    /**
     * Fills the start side of the form from a device fix: the city comes from the local adcode
     * table, and the address text and coordinates come from the fix itself.
     */
    private void applyLocation(AMapLocation location) {
        if (location != null) {
            AMapCityEntity cityEntity = DbManager.getInstance().getCityAMapCityEntity(location.getAdCode());
            // If the adcode has no row in the table, the city fields keep their old values, but
            // the address and coordinates are still replaced.
            if (EmptyUtils.isNotEmpty(cityEntity)) {
                publishParams.setStartCity(cityEntity.getName());
                publishParams.setStartCityAdcode(cityEntity.getAdcode());
            }
            // Address text takes the form "<poi name>-<address without district>", the same
            // dash-joined shape the POI handlers use.
            publishParams.setReservationAddress(location.getPoiName() + "-" + TextFormatUtils.addrWithoutDistrict(location));

            publishParams.setStartLatitude(location.getLatitude());
            publishParams.setStartLongitude(location.getLongitude());
        }
    }

    /**
     * Adds the tabs in recordType order 1, 2, 3, preselecting the one that matches the intent's
     * record type.
     */
    private void initTabs() {
        int selection = getmView().getIntentRecordType();
        getmBinding().tabLayout.addTab(
                getmBinding().tabLayout.newTab().setText(
                        ResourceUtils.getString(getmView().getmActivity(), R.string.type_small_shunfengche_shinei)),
                selection == 1);
        getmBinding().tabLayout.addTab(
                getmBinding().tabLayout.newTab().setText(
                        ResourceUtils.getString(getmView().getmActivity(), R.string.type_small_shunfengche_kuacheng)),
                selection == 2);
        getmBinding().tabLayout.addTab(
                getmBinding().tabLayout.newTab().setText(
                        ResourceUtils.getString(getmView().getmActivity(), R.string.type_small_shunfengche_daihuo)),
                selection == 3);
        // The listener is attached after the tabs are added, so the initial preselection neither
        // runs refreshAmount nor rewrites recordType.
        getmBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, selecting the second tab (position 1) sets recordType 2.
                publishParams.setRecordType(tab.getPosition() + 1);
                if (recalcOnTabSelect)
                    refreshAmount();
                recalcOnTabSelect = true;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Shows the starting count of 1 from initParams; each accepted change requests prices again,
     * because the people count is part of that request.
     */
    private void initPeopleCounter() {
        getmBinding().asbPeople.setCount(publishParams.getPeopleNum());
        getmBinding().asbPeople.setOnAddDelListener(new OnAddDelListener() {
            @Override
            public void onAddSuccess(int num) {
                // A count above 4 leaves peopleNum unchanged, so the previous value stays in the
                // params and no new price request is made.
                if (num <= 4) {
                    publishParams.setPeopleNum(num);
                    loadAmount();
                } else {
                    getmView().showTip("最多4位");
                }
            }

            @Override
            public void onAddFailed(int num, FailReason reason) {

            }

            @Override
            public void onDelSuccess(int num) {
                // A count below 1 is rejected the same way, so peopleNum never drops below 1
                // through this listener.
                if (num >= 1) {
                    publishParams.setPeopleNum(num);
                    loadAmount();
                } else {
                    getmView().showTip("最少1位，已为您设置1位");
                }
            }

            @Override
            public void onDelFaild(int num, FailReason reason) {

            }
        });
    }

    /**
     * pdFlag starts at 1. Switching the radio changes the label and hint between two texts and
     * re-picks the price from the cache, with no new request, because the cached response already
     * holds both pdFlag variants.
     */
    private void initPdFlagGroup() {
        publishParams.setPdFlag(1);
        getmBinding().rgPd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.rb_pd_yes:
                        publishParams.setPdFlag(1);
                        getmBinding().tvPdLabel.setText(
                                ResourceUtils.getString(getmView().getmActivity(), R.string.tip_traver_people));
                        getmBinding().asbPeople.setHintText(ResourceUtils.getString(getmView().getmActivity(), R.string.tip_traver_people));
                        break;
                    case R.id.rb_pd_no:
                        publishParams.setPdFlag(0);
                        getmBinding().tvPdLabel.setText(
                                ResourceUtils.getString(getmView().getmActivity(), R.string.tip_traver_seat));
                        getmBinding().asbPeople.setHintText(ResourceUtils.getString(getmView().getmActivity(), R.string.tip_traver_seat));
                        break;
                }
                // Runs for either button, so a price that matches the new pdFlag appears as soon
                // as one is cached.
                refreshAmount();
            }
        });
    }

    /**
     * Passes the known start city adcode, or null if none has been set yet, to the address picker.
     * Code 1114 marks this result as the start point, apart from 1115 for the destination.
     */
    final void chooseStartAddress() {
        String cityAdcode = null;
        if (publishParams.getStartCityAdcode() != null) {
            cityAdcode = publishParams.getStartCityAdcode();
        }
        ChooseAddressActivity.startForResult(
                getmView().getmActivity(),
                cityAdcode,
                null,
                1114);
    }

    /**
     * Acts only when the coordinates differ from the stored ones, so picking the same point again
     * does not run another route search.
     */
    void applyStartPoi(PoiItem poi) {
        if (poi != null && (publishParams.getStartLatitude() != poi.getLatLonPoint().getLatitude()
                || publishParams.getStartLongitude() != poi.getLatLonPoint().getLongitude())) {
            publishParams.setReservationAddress(poi.getTitle() + "-" + poi.getSnippet());

            publishParams.setStartLatitude(poi.getLatLonPoint().getLatitude());
            publishParams.setStartLongitude(poi.getLatLonPoint().getLongitude());

            AMapCityEntity cityEntity = DbManager.getInstance().getCityAMapCityEntity(poi.getAdCode());
            // The city is overwritten only when the adcode lookup finds a row that differs from
            // the stored city or there is no stored city; an unknown adcode keeps the previous
            // city.
            if (EmptyUtils.isNotEmpty(cityEntity) &&
                    (EmptyUtils.isEmpty(publishParams.getStartCityAdcode())
                            || !cityEntity.getAdcode().equals(publishParams.getStartCityAdcode()))) {
                publishParams.setStartCity(cityEntity.getName());
                publishParams.setStartCityAdcode(cityEntity.getAdcode());
            }

            // Runs after the city fields are updated, because calculateRoute compares the two
            // adcodes to choose a tab.
            calculateRoute();
        }
    }

    final void chooseEndAddress() {
        String cityAdcode = null;
        if (publishParams.getEndCityAdcode() != null) {
            cityAdcode = publishParams.getEndCityAdcode();
        }
        ChooseAddressActivity.startForResult(
                getmView().getmActivity(),
                cityAdcode,
                null,
                1115);
    }

    /**
     * Mirror of applyStartPoi for the destination: it skips unchanged coordinates, updates the
     * destination text and end coordinates, conditionally updates the end city, then searches the
     * route.
     */
    void applyEndPoi(PoiItem poi) {
        if (poi != null && (publishParams.getEndLatitude() != poi.getLatLonPoint().getLatitude()
                || publishParams.getEndLongitude() != poi.getLatLonPoint().getLongitude())) {
            publishParams.setDestination(poi.getTitle() + "-" + poi.getSnippet());

            publishParams.setEndLatitude(poi.getLatLonPoint().getLatitude());
            publishParams.setEndLongitude(poi.getLatLonPoint().getLongitude());

            AMapCityEntity cityEntity = DbManager.getInstance().getCityAMapCityEntity(poi.getAdCode());
            if (EmptyUtils.isNotEmpty(cityEntity) &&
                    (EmptyUtils.isEmpty(publishParams.getEndCityAdcode())
                            || !cityEntity.getAdcode().equals(publishParams.getEndCityAdcode()))) {
                publishParams.setEndCity(cityEntity.getName());
                publishParams.setEndCityAdcode(cityEntity.getAdcode());
            }

            calculateRoute();
        }
    }

    final void pickStartTime() {
        DateTimePicker picker = new DateTimePicker(getmView().getmActivity(), "", null);
        picker.setOnTimePickListener(dateTime -> setStartTime(dateTime));
        picker.dateTimePickDialog();
    }

    /**
     * Accepts only text in the "yyyy-MM-dd HH:mm" pattern. A parse failure is caught and printed,
     * and the previous start time is kept.
     */
    void setStartTime(String dateTime) {
        try {
            DateTime start = DateTime.parse(dateTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            if (EmptyUtils.isNotEmpty(publishParams.getTimeEnd())) {
                DateTime end = DateTime.parse(publishParams.getTimeEnd(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
                // Equal times pass because isAfter is strict. With an end of 08:00 and a picked
                // start of 08:30 on the same day, the start is rejected with a tip and not stored.
                if (start.isAfter(end)) {
                    getmView().showTip("结束时间不能先于开始时间");
                    return;
                }
            }
            // The value is formatted again with the same pattern, so the stored text always parses
            // in the end-time check.
            publishParams.setTimeStart(start.toString("yyyy-MM-dd HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void pickEndTime() {
        DateTimePicker picker = new DateTimePicker(getmView().getmActivity(), "", null);
        picker.setOnTimePickListener(dateTime -> setEndTime(dateTime));
        picker.dateTimePickDialog();
    }

    /**
     * Mirror of setStartTime. An end before the stored start is refused, and an end equal to the
     * start is accepted.
     */
    void setEndTime(String dateTime) {
        try {
            DateTime end = DateTime.parse(dateTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
            if (EmptyUtils.isNotEmpty(publishParams.getTimeStart())) {
                DateTime start = DateTime.parse(publishParams.getTimeStart(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));
                if (end.isBefore(start)) {
                    getmView().showTip("结束时间不能先于开始时间");
                    return;
                }
            }
            publishParams.setTimeEnd(end.toString("yyyy-MM-dd HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Contact picking always begins with a permission request; the picker opens from
     * onPermissionGranted with code 1121.
     */
    final void onPickContact() {
        requestContactsPermission();
    }

    /**
     * Does nothing unless the contact has a name and at least one phone. The name goes straight
     * into the edit text, while the phone is stored in the params.
     */
    void fillContact(SystemContact contact) {
        if (EmptyUtils.isNotEmpty(contact) && EmptyUtils.isNotEmpty(contact.getName())
                && EmptyUtils.isNotEmpty(contact.getPhones())) {
            getmBinding().etConsignee.setText(contact.getName());
            // With exactly one number there is nothing to choose, so it is used without showing
            // the picker.
            if (contact.getPhones().size() == 1) {
                String phone = contact.getPhones().get(0);
                setConsigneePhone(0, phone);
            } else {
                // For several numbers, a wheel picker starts on the first entry, and the chosen
                // item becomes the consignee phone.
                WheelPickerDialog<String> phonePicker = new WheelPickerDialog<>(getmView().getmActivity(),
                        contact.getPhones());
                phonePicker.setCanceledOnTouchOutside(false);
                phonePicker.setSelectedIndex(0);
                phonePicker.setCycleDisable(true);
                phonePicker.setTopBackgroundColor(ResourceUtils.getColor(
                        getmView().getmActivity(), R.color.colorPrimaryDark));
                phonePicker.setTitleTextColor(ResourceUtils.getColor(
                        getmView().getmActivity(), R.color.color_text_white_gray));
                phonePicker.setSubmitTextColor(ResourceUtils.getColor(
                        getmView().getmActivity(), R.color.color_text_white));
                phonePicker.setCancelTextColor(ResourceUtils.getColor(
                        getmView().getmActivity(), R.color.color_text_white_gray));
                phonePicker.setDividerColor(ResourceUtils.getColor(
                        getmView().getmActivity(), R.color.color_text_second));
                phonePicker.setOnItemPickListener((index, item) -> setConsigneePhone(index, item));
                phonePicker.show();
            }
        }
    }

    /**
     * Only the picked text is stored; the index is not used.
     */
    void setConsigneePhone(int index, String item) {
        publishParams.setConsigneePhone(item);
    }

    /**
     * Offers a fixed list of six tags. The callback joins the chosen tags into mess, replacing any
     * earlier value.
     */
    final void showTagPicker() {
        List<String> tagManager = new ArrayList<>();
        tagManager.add("有儿童");
        tagManager.add("有老人");
        tagManager.add("有孕妇");
        tagManager.add("走高速");
        tagManager.add("赶时间");
        tagManager.add("大件行李");
        TagDialog dialog = new TagDialog(getmView().getmActivity());
        dialog.setmCallback(new TagDialog.TagSelectedCallback() {
            @Override
            public void onTagSelected(List<String> tags) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < tags.size(); i++) {
                    String tag = tags.get(i);
                    // Empty tags are skipped. A comma follows each kept tag unless it sits at the
                    // last list position, so ["a","b"] gives "a,b".
                    if (!TextUtils.isEmpty(tag)) {
                        builder.append(tag);
                        if (i != tags.size() - 1) {
                            builder.append(",");
                        }
                    }
                }
                publishParams.setMess(builder.toString());
            }
        });
        // setData is called after show, on the dialog that is already displayed.
        dialog.show();
        dialog.setData(tagManager);
    }

    /**
     * Logs the params, then posts them only if validateParams passes, so a failed check shows a
     * tip and sends nothing.
     */
    final void publishTraver() {
        LogUtils2.i(publishParams.toString());
        if (validateParams()) {
            add(ApiService.ApiServiceProvider.getInstance().traverPublish(publishParams.getParams()),
                    new BaseSubscriber<HttpResponse, BaseView>(getmView()) {
                        @Override
                        protected void onSuccess(HttpResponse response) {
                            getmView().showToast("发布行程成功");
                            // mess is cleared on success before this screen finishes and the
                            // execution screen opens.
                            publishParams.setMess("");
                            ExecutionTraverActivity.start(getmView().getmActivity());
                            getmView().getmActivity().finish();
                        }
                    }, true);
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its tip and returns false: both
     * addresses, both times, the city match for the record type, then the people count.
     */
    private boolean validateParams() {
        if (publishParams == null) {
            publishParams = new TraverPublishParams();
        }
        if (EmptyUtils.isEmpty(publishParams.getReservationAddress())
                || EmptyUtils.isEmpty(publishParams.getDestination())) {
            getmView().showTip("请选择起终点位置");
            return false;
        }
        if (EmptyUtils.isEmpty(publishParams.getTimeStart()) || EmptyUtils.isEmpty(publishParams.getTimeEnd())) {
            getmView().showTip("请确认出发时间段");
            return false;
        }
        try {
            // A null start adcode throws here; the catch below then skips the whole city check and
            // validation goes on to the people count.
            boolean sameCity = publishParams.getStartCityAdcode().equals(publishParams.getEndCityAdcode());
            // recordType 1 requires equal start and end adcodes, and recordType 2 requires
            // different ones. This is the same test calculateRoute uses to choose tab 0 or tab 1.
            if (1 == publishParams.getRecordType()) {
                if (!sameCity) {
                    getmView().showTip("不同城市请选择 城际 行程");
                    return false;
                }
            } else if (2 == publishParams.getRecordType()) {
                if (sameCity) {
                    getmView().showTip("相同城市请选择 市内 行程");
                    return false;
                }
            } else if (3 == publishParams.getRecordType()) {
                // For recordType 3, non-empty text from getEdtMess replaces mess, including any
                // tags chosen earlier.
                if (!TextUtils.isEmpty(publishParams.getEdtMess()))
                    publishParams.setMess(publishParams.getEdtMess());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (publishParams.getPeopleNum() <= 0) {
            getmView().showTip("请选择人数");
            return false;
        }
        return true;
    }

    /**
     * Runs only when all four coordinates are non-zero, so a zero coordinate counts as not yet
     * chosen and nothing happens until both points are set.
     */
    private void calculateRoute() {
        if (!EmptyUtils.isEmpty(publishParams)
                && 0.0 != publishParams.getStartLatitude()
                && 0.0 != publishParams.getStartLongitude()
                && 0.0 != publishParams.getEndLatitude()
                && 0.0 != publishParams.getEndLongitude()) {

            // The tab is switched only when both city adcodes are known. Matching adcodes select
            // the first tab and different ones the second.
            if (EmptyUtils.isNotEmpty(publishParams.getStartCityAdcode())
                    && EmptyUtils.isNotEmpty(publishParams.getEndCityAdcode())) {
                TabLayout.Tab tab;
                if (publishParams.getStartCityAdcode().equals(publishParams.getEndCityAdcode())) {
                    tab = getmBinding().tabLayout.getTabAt(0);
                } else {
                    tab = getmBinding().tabLayout.getTabAt(1);
                }
                // Suppresses exactly one refresh in onTabSelected, which resets the flag to true. A
                // tab already selected gets no onTabSelected, so the flag stays true. The new
                // prices arrive through loadAmount after the route search, and that path calls
                // refreshAmount itself.
                recalcOnTabSelect = tab.isSelected();
                tab.select();
            }

            // The progress indicator set here is hidden at the start of the drive callback,
            // whatever the result.
            getmView().showProgress(true, 0);
            RouteSearch search = new RouteSearch(getmView().getmActivity());
            // Only a drive query is issued, so only onDriveRouteSearched does any work; the other
            // callbacks stay empty.
            search.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                    getmView().showProgress(false, 0);
                    if (driveRouteResult != null && driveRouteResult.getPaths() != null
                            && driveRouteResult.getPaths().size() > 0) {
                        try {
                            // Only the first path is used. Its distance is converted by
                            // AMapHelper.getKiloLength and must be above 1.0, the same limit
                            // loadAmount checks, before it is stored and prices are requested.
                            double length = AMapHelper.getKiloLength(driveRouteResult.getPaths().get(0).getDistance());
                            if (length > 1.0) {
                                publishParams.setDistance(length);
                                loadAmount();
                            } else {
                                getmView().showTip("距离过短，请步行前往");
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            getmView().showTip("计算里程失败，请重试");
                        }
                    } else {
                        getmView().showTip("计算里程失败，请重试");
                    }
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

                }
            });
            LatLonPoint start = new LatLonPoint(publishParams.getStartLatitude(), publishParams.getStartLongitude());
            LatLonPoint end = new LatLonPoint(publishParams.getEndLatitude(), publishParams.getEndLongitude());
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    fromAndTo, 11, null, null, "");
            search.calculateDriveRouteAsyn(query);
        }
    }

    /**
     * No request is sent until a distance above 1.0 and a start adcode exist, so counter changes
     * before the first route search only update peopleNum.
     */
    private void loadAmount() {
        if (publishParams.getDistance() > 1.0 && EmptyUtils.isNotEmpty(publishParams.getStartCityAdcode())) {
            add(ApiService.ApiServiceProvider.getInstance().getTraverPublishAmount(
                    publishParams.getStartCityAdcode(), publishParams.getDistance(), publishParams.getPeopleNum()),
                    new BaseSubscriber<HttpResponse<List<TraverPublishAmountBean>>, BaseView>(getmView(), false) {
                        @Override
                        protected void onSuccess(HttpResponse<List<TraverPublishAmountBean>> response) {
                            // The map is cleared before refilling, so keys missing from a new
                            // response disappear instead of keeping old prices.
                            amountMap.clear();
                            for (TraverPublishAmountBean bean : response.getData()) {
                                // Maps each bean to a key by typeId and pdFlag. For example,
                                // typeId 50 with pdFlag 0 goes to key 4, and typeId 51 goes to key
                                // 5 whatever its pdFlag. Beans with other typeIds or pdFlags are
                                // ignored.
                                switch (bean.getTypeId()) {
                                    case 49:
                                        switch (bean.getPdFlag()) {
                                            case 0:
                                                amountMap.put(2, bean);
                                                break;
                                            case 1:
                                                amountMap.put(1, bean);
                                                break;
                                        }
                                        break;
                                    case 50:
                                        switch (bean.getPdFlag()) {
                                            case 0:
                                                amountMap.put(4, bean);
                                                break;
                                            case 1:
                                                amountMap.put(3, bean);
                                                break;
                                        }
                                        break;
                                    case 51://代货
                                        amountMap.put(5, bean);
                                        break;
                                }
                            }
                            // Applies the price for the current tab and pdFlag as soon as the new
                            // cache is ready.
                            refreshAmount();
                        }
                    }, true);
        }
    }

    /**
     * Reverses the key scheme in loadAmount. For example, recordType 2 with pdFlag 0 reads key 4,
     * which holds the typeId 50, pdFlag 0 bean. An empty cache or an unmatched combination changes
     * nothing.
     */
    private void refreshAmount() {
        if (!amountMap.isEmpty()) {
            switch (publishParams.getRecordType()) {
                case 1:
                    switch (publishParams.getPdFlag()) {
                        case 0:
                            applyAmount(2);
                            break;
                        case 1:
                            applyAmount(1);
                            break;
                    }
                    break;
                case 2:
                    switch (publishParams.getPdFlag()) {
                        case 0:
                            applyAmount(4);
                            break;
                        case 1:
                            applyAmount(3);
                            break;
                    }
                    break;
                case 3:
                    applyAmount(5);
                    break;
            }
        }
    }

    /**
     * A missing key leaves the previous baoCheAmount in the params, so the shown price does not go
     * blank.
     */
    private void applyAmount(int key) {
        TraverPublishAmountBean bean = amountMap.get(key);
        if (bean != null) {
            publishParams.setBaoCheAmount(bean.getTotalAmount());
        }
    }

    /**
     * Command fields reached by the layout through setViewModel(this) in init; each one runs the
     * referenced method. backCommand starts contact picking.
     */
    public ReplyCommand submitCommand = new ReplyCommand(this::publishTraver);
    public ReplyCommand startAddressCommand = new ReplyCommand(this::chooseStartAddress);
    public ReplyCommand endAddressCommand = new ReplyCommand(this::chooseEndAddress);
    public ReplyCommand timeStartCommand = new ReplyCommand(this::pickStartTime);
    public ReplyCommand timeEndCommand = new ReplyCommand(this::pickEndTime);
    public ReplyCommand backCommand = new ReplyCommand(this::onPickContact);
    public ReplyCommand messCommand = new ReplyCommand(this::showTagPicker);


    /**
     * Request code 1121 links this request to the contact branches in onPermissionGranted and
     * onPermissionDenied.
     */
    private void requestContactsPermission() {
        PermissionUtils.requestPermissions(getmView().getmActivity(),
                DimensUtils.getString(R.string.permission_request_read_contacts),
                android.R.string.ok,
                R.string.cancel,
                1121,
                new String[]{"android.permission.READ_CONTACTS"});
    }

    /**
     * Forwards the system result to PermissionUtils together with the activity.
     */
    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(requestCode,
                permissions, grantResults, getmView().getmActivity());
    }

    /**
     * For code 1119 it starts a single location fix, with results going to locationListener. For
     * code 1121 it opens the system contact list, and the pick comes back under code 1127.
     */
    void onPermissionGranted(int requestCode, List<String> perms) {
        if (requestCode == 1119) {
            locationClient = AMapHelper.startSingleLocation(locationClient, locationListener);
        } else if (requestCode == 1121) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setData(ContactsContract.Contacts.CONTENT_URI);
            getmView().getmActivity().startActivityForResult(intent, 1127);
        }
    }

    /**
     * A denied location permission leads to a dialog whose callback closes the whole screen,
     * because the start point depends on it. A denied contacts permission only shows a tip, so the
     * consignee can still be typed by hand.
     */
    void onPermissionDenied(int requestCode, List<String> perms) {
        if (requestCode == 1119) {
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    DimensUtils.getString(R.string.permission_request_location),
                    R.string.setting,
                    android.R.string.cancel,
                    (dialog, which) -> getmView().getmActivity().finish(), perms);
        } else if (requestCode == 1121) {
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    DimensUtils.getString(R.string.permission_request_read_contacts),
                    R.string.setting,
                    android.R.string.cancel,
                    (dialog, which) -> getmView().showTip("您已拒绝了读取联系人的请求，请手动填写联系人"), perms);
        }
    }

    /**
     * Uses code 1119, which onPermissionGranted and onPermissionDenied treat as the location
     * request.
     */
    private void requestLocationPermission() {
        PermissionUtils.requestPermissions(getmView().getmActivity(),
                DimensUtils.getString(R.string.permission_request_location),
                android.R.string.ok,
                R.string.cancel,
                1119,
                new String[]{"android.permission.ACCESS_FINE_LOCATION"});
    }

    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            LogUtils2.i("onLocationChanged: " + location);
            // A successful fix is written to the shared LocationHolder, so a later initParams
            // finds it there and requests no permission.
            if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                LocationHolder.getInstance().setmLocation(location);
                currentLocation = location;
                applyLocation(currentLocation);
            } else {
                // On failure the view switches to content state 2, and the error code and text are
                // shown only when a location object was returned.
                getmView().showContent(2);
                if (location != null) {
                    getmView().showTip("定位失败," + location.getErrorCode() + ": " + location.getErrorInfo());
                }
            }
        }
    };
}
