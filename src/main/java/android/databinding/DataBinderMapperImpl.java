/*
 * Maps layout identifiers to generated binding classes for the data-binding runtime. getLayoutId
 * turns a tag of the form "layout/<name>_0" into a layout resource id, and returns 0 for a null or
 * unknown tag. getDataBinder takes such an id plus an inflated root view and calls the static bind
 * of the matching binding class, or returns null when no case matches. getPropertyName turns a
 * numeric property id into its name through a static table, and getDataBinderForViews returns null
 * for any input. A layout binds by tag only if the constant getLayoutId returns for its tag is the
 * same constant that labels its case in getDataBinder, so the two switches must be edited
 * together.
 */
package android.databinding;

import android.view.View;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ActivityTuijianBinding;
import com.quaralix.yxkc.binding.ActivityWalletBinding;
import com.quaralix.yxkc.binding.DialogEditTextBinding;
import com.quaralix.yxkc.binding.DialogJoinActivitiesBinding;
import com.quaralix.yxkc.binding.DialogLoginPhoneBinding;
import com.quaralix.yxkc.binding.DialogLoginVerCodeBinding;
import com.quaralix.yxkc.binding.DialogOrderDaifuBinding;
import com.quaralix.yxkc.binding.DialogOrderPayChannelBinding;
import com.quaralix.yxkc.binding.DialogOrderWaitingBinding;
import com.quaralix.yxkc.binding.DialogPushActivitiesBinding;
import com.quaralix.yxkc.binding.DialogQrcodeBinding;
import com.quaralix.yxkc.binding.DialogTagBinding;
import com.quaralix.yxkc.binding.DialogTraverSearchBinding;
import com.quaralix.yxkc.binding.FragEmptyBinding;
import com.quaralix.yxkc.binding.FragMainBaseBinding;
import com.quaralix.yxkc.binding.FragMainChuzucheBinding;
import com.quaralix.yxkc.binding.FragMainDaijiaBinding;
import com.quaralix.yxkc.binding.FragMainKuaicheBinding;
import com.quaralix.yxkc.binding.FragMainZhuancheBinding;
import com.quaralix.yxkc.binding.FragMainZhuanxianBinding;
import com.quaralix.yxkc.binding.HeaderChooseAddressBinding;
import com.quaralix.yxkc.binding.HeaderChooseAddressZhuanxianBinding;
import com.quaralix.yxkc.binding.ItemBalanceDetailBinding;
import com.quaralix.yxkc.binding.ItemChooseAddressBinding;
import com.quaralix.yxkc.binding.ItemCouponBinding;
import com.quaralix.yxkc.binding.ItemFeedbackResultBinding;
import com.quaralix.yxkc.binding.ItemInvoiceBinding;
import com.quaralix.yxkc.binding.ItemMainMenuBinding;
import com.quaralix.yxkc.binding.ItemMessageBinding;
import com.quaralix.yxkc.binding.ItemOrderHistoryBinding;
import com.quaralix.yxkc.binding.ItemOrderReservationBinding;
import com.quaralix.yxkc.binding.ItemRefereeBinding;
import com.quaralix.yxkc.binding.ItemRuleBinding;
import com.quaralix.yxkc.binding.TraverItemBinding;
import com.quaralix.yxkc.binding.ExecutionTraverItemBinding;
import com.quaralix.yxkc.binding.InfoWindowCenterBinding;
import com.quaralix.yxkc.binding.ActivityLauncherBinding;
import com.quaralix.yxkc.binding.ActivityMainBaseBinding;
import com.quaralix.yxkc.binding.ActivityMainBinding;
import com.quaralix.yxkc.binding.ActivityMemberBinding;
import com.quaralix.yxkc.binding.ActivityMemberModifyBinding;
import com.quaralix.yxkc.binding.ActivityMyOrderBinding;
import com.quaralix.yxkc.binding.ActivityOrderBinding;
import com.quaralix.yxkc.binding.OrderEvaluateBinding;
import com.quaralix.yxkc.binding.OrderHistoryBinding;
import com.quaralix.yxkc.binding.SettingBinding;
import com.quaralix.yxkc.binding.TravelBinding;
import com.quaralix.yxkc.binding.ActivityTraverPublishBinding;

/**
 * Maps layout ids and layout tags to their generated binding classes.
 */
class DataBinderMapperImpl {
static final int TARGET_MIN_SDK = 19;

/**
 * Has no fields to set up; every method reads only its arguments and static constants, so separate
 * instances behave the same.
 */
public DataBinderMapperImpl() {}

/**
 * Returns the binding for a layout root view, or null when the layout id has no case below. Case
 * labels mix ids from the app's R and from com.zalnonix.ui.R. Java requires every label in one switch
 * to be a distinct constant, so two layouts sharing an id would stop this from compiling.
 */
public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Declared without a value, so Java's definite-assignment check forces every case, default
    // included, to assign it before the return; a new case that forgets to set binding will not
    // compile.
    ViewDataBinding binding;
    // Cases match by constant equality only, so their order carries no meaning, and 0 or any
    // unlisted id reaches default. Each case passes the same view and bindingComponent to one
    // binding class's static bind and keeps its result.
    switch (layoutId) {
        // Example: a layoutId equal to R.layout.activity_ad selects this case,
        // ActivityAdBinding.bind runs on the view, and break jumps to the return with that
        // binding.
        case R.layout.activity_ad:
            binding = com.quaralix.yxkc.binding.ActivityAdBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_amap_nav:
            binding = com.quaralix.yxkc.binding.ActivityAmapNavBinding.bind(view, bindingComponent);
            break;
        // Binding class names do not always repeat the layout name: activity_amount_detail pairs
        // with AmountDetailBinding and activity_balance with BalanceBinding. The pairing can only
        // be read from these cases, not worked out from the layout name.
        case R.layout.activity_amount_detail:
            binding = com.quaralix.yxkc.binding.AmountDetailBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_balance:
            binding = com.quaralix.yxkc.binding.BalanceBinding.bind(view, bindingComponent);
            break;
        // A binding class from com.zalnonix.ui.binding paired with the app's own R.layout id.
        // getLayoutId returns this same R.layout constant for "layout/activity_base_0", which
        // keeps the two lookups matched.
        case R.layout.activity_base:
            binding = com.zalnonix.ui.binding.BaseActivityBinding.bind(view, bindingComponent);
            break;
        // Like activity_base, these base activity layouts pair app R ids with classes from the
        // other binding package; their tags in getLayoutId also return R.layout ids, so the two
        // methods still agree.
        case R.layout.activity_base_header:
            binding = com.zalnonix.ui.binding.BaseHeaderBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_base_list:
            binding = com.zalnonix.ui.binding.BaseListBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_base_list_more:
            binding = com.zalnonix.ui.binding.BaseListMoreBinding.bind(view, bindingComponent);
            break;
        // Classes from the imported binding package appear here fully qualified and further down
        // by simple name; both spellings name the same package and resolve to the same class.
        case R.layout.activity_certification:
            binding = com.quaralix.yxkc.binding.CertificationBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_choose_city:
            binding = com.quaralix.yxkc.binding.ChooseCityBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_choose_city_zx:
            binding = com.quaralix.yxkc.binding.ChooseCityZxBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_choose_district:
            binding = com.quaralix.yxkc.binding.ActivityChooseDistrictBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_duihuan:
            binding = com.quaralix.yxkc.binding.ActivityDuihuanBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_feedback:
            binding = com.quaralix.yxkc.binding.ActivityFeedbackBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_hangkong:
            binding = com.quaralix.yxkc.binding.ActivityHangkongBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_invoice_footer:
            binding = com.quaralix.yxkc.binding.ActivityInvoiceFooterBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_invoice_header:
            binding = com.quaralix.yxkc.binding.ActivityInvoiceHeaderBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_invoice_submit:
            binding = com.quaralix.yxkc.binding.ActivityInvoiceSubmitBinding.bind(view, bindingComponent);
            break;
        // From here on the binding classes are named through the imports at the top, so a new case
        // needs either a matching import or a fully qualified name to compile.
        case R.layout.activity_launcher:
            binding = ActivityLauncherBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_main:
            binding = ActivityMainBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_main_base:
            binding = ActivityMainBaseBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_member:
            binding = ActivityMemberBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_member_modify:
            binding = ActivityMemberModifyBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_my_order:
            binding = ActivityMyOrderBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_order:
            binding = ActivityOrderBinding.bind(view, bindingComponent);
            break;
        // activity_order_evaluate binds through OrderEvaluateBinding and activity_order_history
        // through OrderHistoryBinding, both names dropping the activity prefix of their layouts.
        case R.layout.activity_order_evaluate:
            binding = OrderEvaluateBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_order_history:
            binding = OrderHistoryBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_setting:
            binding = SettingBinding.bind(view, bindingComponent);
            break;
        // activity_traver maps to TravelBinding, whose spelling differs from the layout's;
        // renaming either side means updating this case by hand.
        case R.layout.activity_traver:
            binding = TravelBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_traver_publish:
            binding = ActivityTraverPublishBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_tuijian:
            binding = ActivityTuijianBinding.bind(view, bindingComponent);
            break;
        case R.layout.activity_wallet:
            binding = ActivityWalletBinding.bind(view, bindingComponent);
            break;
        // Here the ids come from com.zalnonix.ui.R. The tag lookup returns the same qualified
        // constants, so "layout/base_content_0" maps to com.zalnonix.ui.R.layout.base_content.
        case com.zalnonix.ui.R.layout.base_content:
            binding = com.zalnonix.ui.binding.BaseContentBinding.bind(view, bindingComponent);
            break;
        case com.zalnonix.ui.R.layout.base_content_list:
            binding = com.zalnonix.ui.binding.BaseContentListBinding.bind(view, bindingComponent);
            break;
        case com.zalnonix.ui.R.layout.base_content_list_more:
            binding = com.zalnonix.ui.binding.BaseContentListMoreBinding.bind(view, bindingComponent);
            break;
        case com.zalnonix.ui.R.layout.base_toolbar:
            binding = com.zalnonix.ui.binding.BaseToolbarBinding.bind(view, bindingComponent);
            break;
        case com.zalnonix.ui.R.layout.base_toolbar_header:
            binding = com.zalnonix.ui.binding.BaseToolbarHeaderBinding.bind(view, bindingComponent);
            break;
        // The dialog layouts go back to ids from the app's own R; each label must stay a
        // compile-time constant, so a value computed at runtime cannot be used here.
        case R.layout.dialog_edit_text:
            binding = DialogEditTextBinding.bind(view, bindingComponent);
            break;
        case R.layout.dialog_join_activities:
            binding = DialogJoinActivitiesBinding.bind(view, bindingComponent);
            break;
        case R.layout.dialog_login_phone:
            binding = DialogLoginPhoneBinding.bind(view, bindingComponent);
            break;
        case R.layout.dialog_login_ver_code:
            binding = DialogLoginVerCodeBinding.bind(view, bindingComponent);
            break;
        // dialog_net_change takes its id from the app's R but its class from the other binding
        // package; getLayoutId also returns R.layout.dialog_net_change for its tag, so a lookup by
        // tag lands on this case.
        case R.layout.dialog_net_change:
            binding = com.zalnonix.ui.binding.DialogNetChangeBinding.bind(view, bindingComponent);
            break;
        case R.layout.dialog_order_daifu:
            binding = DialogOrderDaifuBinding.bind(view, bindingComponent);
            break;
        case R.layout.dialog_order_pay_channel:
            binding = DialogOrderPayChannelBinding.bind(view, bindingComponent);
            break;
        case R.layout.dialog_order_waiting:
            binding = DialogOrderWaitingBinding.bind(view, bindingComponent);
            break;
        case R.layout.dialog_push_activities:
            binding = DialogPushActivitiesBinding.bind(view, bindingComponent);
            break;
        case R.layout.dialog_qrcode:
            binding = DialogQrcodeBinding.bind(view, bindingComponent);
            break;
        case R.layout.dialog_tag:
            binding = DialogTagBinding.bind(view, bindingComponent);
            break;
        case R.layout.dialog_traver_search:
            binding = DialogTraverSearchBinding.bind(view, bindingComponent);
            break;
        // The frag_base layouts follow the same split: app R ids with classes from the other
        // package, and getLayoutId returns the matching R.layout ids for their tags.
        case R.layout.frag_base:
            binding = com.zalnonix.ui.binding.FragBaseBinding.bind(view, bindingComponent);
            break;
        case R.layout.frag_base_list:
            binding = com.zalnonix.ui.binding.FragBaseListBinding.bind(view, bindingComponent);
            break;
        case R.layout.frag_base_list_more:
            binding = com.zalnonix.ui.binding.FragBaseListMoreBinding.bind(view, bindingComponent);
            break;
        // frag_empty and the frag_main layouts return to app binding classes imported at the top.
        case R.layout.frag_empty:
            binding = FragEmptyBinding.bind(view, bindingComponent);
            break;
        case R.layout.frag_main_base:
            binding = FragMainBaseBinding.bind(view, bindingComponent);
            break;
        case R.layout.frag_main_chuzuche:
            binding = FragMainChuzucheBinding.bind(view, bindingComponent);
            break;
        case R.layout.frag_main_daijia:
            binding = FragMainDaijiaBinding.bind(view, bindingComponent);
            break;
        case R.layout.frag_main_kuaiche:
            binding = FragMainKuaicheBinding.bind(view, bindingComponent);
            break;
        case R.layout.frag_main_zhuanche:
            binding = FragMainZhuancheBinding.bind(view, bindingComponent);
            break;
        case R.layout.frag_main_zhuanxian:
            binding = FragMainZhuanxianBinding.bind(view, bindingComponent);
            break;
        case R.layout.header_choose_address:
            binding = HeaderChooseAddressBinding.bind(view, bindingComponent);
            break;
        case R.layout.header_choose_address_zhuanxian:
            binding = HeaderChooseAddressZhuanxianBinding.bind(view, bindingComponent);
            break;
        // include_load is keyed by the qualified id, and the tag "layout/include_load_0" returns
        // that same qualified constant, so both methods agree.
        case com.zalnonix.ui.R.layout.include_load:
            binding = com.zalnonix.ui.binding.IncludeLoadBinding.bind(view, bindingComponent);
            break;
        case R.layout.item_balance_detail:
            binding = ItemBalanceDetailBinding.bind(view, bindingComponent);
            break;
        case R.layout.item_choose_address:
            binding = ItemChooseAddressBinding.bind(view, bindingComponent);
            break;
        case R.layout.item_coupon:
            binding = ItemCouponBinding.bind(view, bindingComponent);
            break;
        case R.layout.item_feedback_result:
            binding = ItemFeedbackResultBinding.bind(view, bindingComponent);
            break;
        case R.layout.item_invoice:
            binding = ItemInvoiceBinding.bind(view, bindingComponent);
            break;
        case R.layout.item_main_menu:
            binding = ItemMainMenuBinding.bind(view, bindingComponent);
            break;
        case R.layout.item_message:
            binding = ItemMessageBinding.bind(view, bindingComponent);
            break;
        case R.layout.item_order_history:
            binding = ItemOrderHistoryBinding.bind(view, bindingComponent);
            break;
        case R.layout.item_order_reservation:
            binding = ItemOrderReservationBinding.bind(view, bindingComponent);
            break;
        case R.layout.item_referee:
            binding = ItemRefereeBinding.bind(view, bindingComponent);
            break;
        case R.layout.item_rule:
            binding = ItemRuleBinding.bind(view, bindingComponent);
            break;
        // item_traver and item_traver_execution map to TraverItemBinding and
        // ExecutionTraverItemBinding, with word order unlike the layout names. Trace:
        // "layout/item_traver_execution_0" gives R.layout.item_traver_execution from getLayoutId,
        // and passing that id here selects ExecutionTraverItemBinding.bind.
        case R.layout.item_traver:
            binding = TraverItemBinding.bind(view, bindingComponent);
            break;
        case R.layout.item_traver_execution:
            binding = ExecutionTraverItemBinding.bind(view, bindingComponent);
            break;
        // layout_actionbar_base uses an app R id with a class from the other package, and its tag
        // returns R.layout.layout_actionbar_base; layout_defalut below uses the qualified id on
        // both sides.
        case R.layout.layout_actionbar_base:
            binding = com.zalnonix.ui.binding.LayoutActionbarBaseBinding.bind(view, bindingComponent);
            break;
        case com.zalnonix.ui.R.layout.layout_defalut:
            binding = com.zalnonix.ui.binding.LayoutDefalutBinding.bind(view, bindingComponent);
            break;
        case R.layout.view_info_window_center:
            binding = InfoWindowCenterBinding.bind(view, bindingComponent);
            break;
        // Any id without a case, including the 0 that getLayoutId gives for an unknown tag, yields
        // null rather than an exception, so callers must handle a null binding.
        default:
            binding = null;
            break;
    }
    // Single exit: the switch only picks the binding, and the result, possibly null, is returned
    // here.
    return binding;
}

// No layout is bound from several root views.
ViewDataBinding getDataBinderForViews(DataBindingComponent bindingComponent,
                                      View[] views, int layoutId) {
    // Ignores all three arguments, so a null or empty views array and any layoutId all give null.
    return null;
}

/**
 * Turns a layout tag into a layout resource id. Only the exact spelling "layout/<layout name>_0"
 * matches, so another suffix such as _1, added whitespace or different letter case returns 0.
 */
int getLayoutId(String tag) {
    // A switch on a String calls hashCode on the value and throws NullPointerException for null,
    // so null is turned away first and gets the same 0 as an unknown tag.
    if (tag == null) {
        return 0;
    }
    // Each label is compared with String.equals; the cases are in no meaningful order, and Java
    // rejects the same tag appearing twice in one switch.
    switch (tag) {
        // Example: "layout/dialog_login_ver_code_0" returns R.layout.dialog_login_ver_code, the id
        // getDataBinder maps to DialogLoginVerCodeBinding.
        case "layout/dialog_login_ver_code_0":
            return R.layout.dialog_login_ver_code;
        case "layout/frag_main_base_0":
            return R.layout.frag_main_base;
        case "layout/activity_base_list_0":
            return R.layout.activity_base_list;
        case "layout/dialog_tag_0":
            return R.layout.dialog_tag;
        case "layout/frag_main_kuaiche_0":
            return R.layout.frag_main_kuaiche;
        case "layout/item_message_0":
            return R.layout.item_message;
        case "layout/activity_ad_0":
            return R.layout.activity_ad;
        case "layout/activity_order_0":
            return R.layout.activity_order;
        case "layout/dialog_edit_text_0":
            return R.layout.dialog_edit_text;
        case "layout/dialog_join_activities_0":
            return R.layout.dialog_join_activities;
        case "layout/activity_member_0":
            return R.layout.activity_member;
        case "layout/activity_setting_0":
            return R.layout.activity_setting;
        case "layout/frag_main_daijia_0":
            return R.layout.frag_main_daijia;
        case "layout/item_referee_0":
            return R.layout.item_referee;
        // Tags for library layouts return com.zalnonix.ui.R ids, the same constants getDataBinder
        // switches on.
        case "layout/base_toolbar_0":
            return com.zalnonix.ui.R.layout.base_toolbar;
        case "layout/item_rule_0":
            return R.layout.item_rule;
        // base_content and the other base_content and base_toolbar tags return qualified ids, so
        // getDataBinder must keep qualified case labels for those layouts.
        case "layout/base_content_0":
            return com.zalnonix.ui.R.layout.base_content;
        case "layout/activity_invoice_header_0":
            return R.layout.activity_invoice_header;
        case "layout/item_order_history_0":
            return R.layout.item_order_history;
        case "layout/base_content_list_0":
            return com.zalnonix.ui.R.layout.base_content_list;
        case "layout/activity_amount_detail_0":
            return R.layout.activity_amount_detail;
        case "layout/activity_main_base_0":
            return R.layout.activity_main_base;
        case "layout/frag_main_chuzuche_0":
            return R.layout.frag_main_chuzuche;
        case "layout/activity_order_history_0":
            return R.layout.activity_order_history;
        case "layout/activity_amap_nav_0":
            return R.layout.activity_amap_nav;
        case "layout/item_coupon_0":
            return R.layout.item_coupon;
        case "layout/header_choose_address_0":
            return R.layout.header_choose_address;
        case "layout/activity_choose_city_zx_0":
            return R.layout.activity_choose_city_zx;
        case "layout/item_traver_execution_0":
            return R.layout.item_traver_execution;
        case "layout/activity_choose_city_0":
            return R.layout.activity_choose_city;
        case "layout/activity_wallet_0":
            return R.layout.activity_wallet;
        case "layout/header_choose_address_zhuanxian_0":
            return R.layout.header_choose_address_zhuanxian;
        case "layout/dialog_order_waiting_0":
            return R.layout.dialog_order_waiting;
        case "layout/activity_member_modify_0":
            return R.layout.activity_member_modify;
        case "layout/include_load_0":
            return com.zalnonix.ui.R.layout.include_load;
        case "layout/activity_choose_district_0":
            return R.layout.activity_choose_district;
        case "layout/view_info_window_center_0":
            return R.layout.view_info_window_center;
        case "layout/activity_hangkong_0":
            return R.layout.activity_hangkong;
        // frag_base_list_more is bound by a class from the other binding package, yet its tag
        // returns the app R id, matching the R.layout.frag_base_list_more case in getDataBinder.
        case "layout/frag_base_list_more_0":
            return R.layout.frag_base_list_more;
        case "layout/dialog_net_change_0":
            return R.layout.dialog_net_change;
        case "layout/dialog_push_activities_0":
            return R.layout.dialog_push_activities;
        case "layout/item_order_reservation_0":
            return R.layout.item_order_reservation;
        case "layout/activity_base_0":
            return R.layout.activity_base;
        case "layout/activity_launcher_0":
            return R.layout.activity_launcher;
        case "layout/item_choose_address_0":
            return R.layout.item_choose_address;
        case "layout/activity_invoice_footer_0":
            return R.layout.activity_invoice_footer;
        case "layout/activity_base_list_more_0":
            return R.layout.activity_base_list_more;
        case "layout/activity_feedback_0":
            return R.layout.activity_feedback;
        case "layout/frag_main_zhuanxian_0":
            return R.layout.frag_main_zhuanxian;
        case "layout/item_main_menu_0":
            return R.layout.item_main_menu;
        case "layout/base_toolbar_header_0":
            return com.zalnonix.ui.R.layout.base_toolbar_header;
        case "layout/activity_main_0":
            return R.layout.activity_main;
        case "layout/dialog_login_phone_0":
            return R.layout.dialog_login_phone;
        case "layout/activity_traver_0":
            return R.layout.activity_traver;
        case "layout/activity_duihuan_0":
            return R.layout.activity_duihuan;
        case "layout/frag_empty_0":
            return R.layout.frag_empty;
        case "layout/dialog_order_pay_channel_0":
            return R.layout.dialog_order_pay_channel;
        case "layout/frag_base_0":
            return R.layout.frag_base;
        // Trace: "layout/activity_order_evaluate_0" returns R.layout.activity_order_evaluate, and
        // given that id getDataBinder calls OrderEvaluateBinding.bind.
        case "layout/activity_order_evaluate_0":
            return R.layout.activity_order_evaluate;
        case "layout/item_traver_0":
            return R.layout.item_traver;
        // Returns the qualified constant, the same one getDataBinder switches on to reach
        // LayoutDefalutBinding.
        case "layout/layout_defalut_0":
            return com.zalnonix.ui.R.layout.layout_defalut;
        case "layout/dialog_order_daifu_0":
            return R.layout.dialog_order_daifu;
        case "layout/item_feedback_result_0":
            return R.layout.item_feedback_result;
        case "layout/activity_traver_publish_0":
            return R.layout.activity_traver_publish;
        case "layout/layout_actionbar_base_0":
            return R.layout.layout_actionbar_base;
        case "layout/activity_my_order_0":
            return R.layout.activity_my_order;
        case "layout/dialog_qrcode_0":
            return R.layout.dialog_qrcode;
        case "layout/frag_base_list_0":
            return R.layout.frag_base_list;
        case "layout/activity_base_header_0":
            return R.layout.activity_base_header;
        case "layout/base_content_list_more_0":
            return com.zalnonix.ui.R.layout.base_content_list_more;
        case "layout/activity_tuijian_0":
            return R.layout.activity_tuijian;
        case "layout/dialog_traver_search_0":
            return R.layout.dialog_traver_search;
        case "layout/activity_balance_0":
            return R.layout.activity_balance;
        case "layout/activity_certification_0":
            return R.layout.activity_certification;
        case "layout/activity_invoice_submit_0":
            return R.layout.activity_invoice_submit;
        case "layout/item_balance_detail_0":
            return R.layout.item_balance_detail;
        case "layout/frag_main_zhuanche_0":
            return R.layout.frag_main_zhuanche;
        case "layout/item_invoice_0":
            return R.layout.item_invoice;
        // An unknown tag breaks out here and reaches the return 0 below.
        default:
            break;
    }
    // 0 means no layout: Android does not use 0 as a resource id, so getDataBinder has no case for
    // it and returns null.
    return 0;
}

/**
 * Indexes PropertyNames.names with the property id. The range check turns away negative ids and
 * ids at or past the array length, returning null instead of throwing
 * ArrayIndexOutOfBoundsException. Example: 0 gives "_all", 1 gives "actionbarBean", 2 gives
 * "addAmount", and -1 gives null.
 */
String getPropertyName(int code) {
    if (code >= 0 && code < PropertyNames.names.length) {
        return PropertyNames.names[code];
    }
    return null;
}

/**
 * Keeps the table in a nested class, so the array is built when PropertyNames is first
 * initialized, on the first getPropertyName call, not when DataBinderMapperImpl loads.
 */
private static class PropertyNames {
    /**
     * Index i holds the name for property id i. Entry 0, "_all", is the id
     * BaseObservable.notifyChange passes to notifyCallbacks for a change to every property. The
     * rest are in ASCII order, uppercase before underscore, so "createTime" precedes
     * "create_time"; inserting a name shifts every later index, so each id past it changes with
     * it.
     */
    static String[] names = new String[] {
        "_all",
        "actionbarBean",
        "addAmount",
        "address",
        "addressee",
        "addresseePhone",
        "amount",
        "baoCheAmount",
        "baseAmount",
        "bean",
        "byMeter",
        "car",
        "carBrand",
        "carModel",
        "certificate_no",
        "certificate_type",
        "checked",
        "city",
        "cityCode",
        "color",
        "company",
        "consigneeName",
        "consigneePhone",
        "content",
        "county",
        "couponAmount",
        "couponId",
        "couponTitle",
        "couponType",
        "createTime",
        "create_time",
        "destination",
        "destinationName",
        "detailBean",
        "distance",
        "district",
        "driverId",
        "driverOrderCount",
        "edtMess",
        "edtPhone",
        "email",
        "endAddress",
        "endCity",
        "endCityAdcode",
        "endCityCode",
        "endLatitude",
        "endLongitude",
        "endTime",
        "error",
        "gender",
        "headPortrait",
        "head_portrait",
        "id",
        "img",
        "invoiceHeader",
        "jiHuoAmount",
        "latitude",
        "left",
        "level",
        "load",
        "longitude",
        "macAddress",
        "mandatoryPhone",
        "mess",
        "month",
        "msg",
        "name",
        "nickName",
        "nick_name",
        "no",
        "orderAmount",
        "orderIMEI",
        "orderIMSI",
        "orderId",
        "orderIds",
        "orderIp",
        "orderNo",
        "orderParams",
        "orderType",
        "other_charges",
        "params",
        "payChannel",
        "pay_status",
        "pdFlag",
        "people",
        "peopleNum",
        "percent",
        "percentAmount",
        "phone",
        "pinCheAmount",
        "plateNo",
        "poi",
        "port",
        "postAddress",
        "post_code",
        "praise",
        "provice",
        "province",
        "queryWord",
        "read_flag",
        "realPay",
        "real_name",
        "real_pay",
        "recordType",
        "remote_fee",
        "requiredTime",
        "reservationAddress",
        "reservationName",
        "reservation_address",
        "right",
        "rightTv",
        "road_toll",
        "score",
        "screate_time",
        "serviceType",
        "setOutFlag",
        "setOutTime",
        "setOutTimeForShow",
        "setouttime",
        "smallType",
        "startAddress",
        "startCity",
        "startCityAdcode",
        "startLatitude",
        "startLongitude",
        "startTime",
        "status",
        "time",
        "timeEnd",
        "timeStart",
        "title",
        "today",
        "totalPeople",
        "total_fee",
        "trip",
        "type",
        "urgent_name",
        "urgent_phone",
        "url",
        "viewModel",
        "vipActivityFlag",
        "ye",
        "yesterday",
        "zxLineId",
    };
}}
