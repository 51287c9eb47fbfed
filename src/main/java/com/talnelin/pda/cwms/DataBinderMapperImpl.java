/*
 * Maps layout resource ids to the binding classes that wrap inflated views, as an androidx data
 * binding DataBinderMapper. The flow is two-staged: a static table turns the resource id into a
 * small internal id from 1 to 92, then a switch on that id checks the root view's tag string and
 * constructs the matching binding class. A second table maps the same tag strings back to resource
 * ids for getLayoutId, and a third names six binding variable ids. The tag strings, the internal
 * ids and the switch cases must stay in step across all three tables and all switches.
 */
package com.talnelin.pda.cwms;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnelin.pda.cwms.databinding.ActivityCrashErrorBindingImpl;
import com.talnelin.pda.cwms.databinding.ActivityLoginBindingImpl;
import com.talnelin.pda.cwms.databinding.ActivityMainBindingImpl;
import com.talnelin.pda.cwms.databinding.ActivityTestBindingImpl;
import com.talnelin.pda.cwms.databinding.ActivityWelcomeBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentAllocationLatticeNumberBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentAllocationListBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentAllocationSettingBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentAllocationSplitterWallBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentB2CQuickPickDetailBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentB2bQuickPickDetailBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentB2cBulkPickDetailBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentB2cBulkQuickPickDetailBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentB2cFirstPickDetailBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentB2cSnPickDetailBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentB2cSnPickDetailsBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentBatchReviewDetailBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentBatchReviewListBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentBatchReviewSettingBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentBoxCodeScanningBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentCancelOrderVerificationBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentCanceledOrderBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentContainerReturnBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentContainerReturnedDetailBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentContainerShelvingDetailBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentContainerShelvingListBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentHandOverDetailBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentHandOverListBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentHistoryReturnEntryListBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentHomeBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentInventoryAllBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentInventoryCategorizeBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentInventoryDetailsBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentInventoryListBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentInventoryTransferBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentLastPickDetailBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentLastPickListBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentLastPickScanGirdBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentLaunchBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentLoginBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentMultipleReviewDetailBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentPackRecordBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentPackageRegistBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentPersonSettingBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentPickTaskSearchBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentProductProfileBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentRealTimeInventoryBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentReceiveAndShelveBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentReceiveAndShelveDetailsBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentReplenishedGoodsDetailBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentReplenishedGoodsListBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentReplenishmentDetailBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentReplenishmentListBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentReturnDetailBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentReturnEditBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentReturnEntryListBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentReturnListBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentScanDataBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentScanShelvingDetailBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentScanShelvingListBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentScanTakingBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentScanTakingListBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentSettingBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentSnListBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentSnReviewBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentSpotCheckBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentStockDetailBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentStockReturnTaskBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentStockoutTransferBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentTopSpeedPickTaskDetailBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentWarningReplenishGoodsDetailBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentWeightPickDetailBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentWeightPickListBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentWeightWarehousingBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentWeightWarehousingDetailBindingImpl;
import com.talnelin.pda.cwms.databinding.FragmentWorkSettingBindingImpl;
import com.talnelin.pda.cwms.databinding.IncludeRecyclerviewBindingImpl;
import com.talnelin.pda.cwms.databinding.IncludeRecyclerviewNoRefreshBindingImpl;
import com.talnelin.pda.cwms.databinding.ItemCancelVerifyListBindingImpl;
import com.talnelin.pda.cwms.databinding.ItemContainerShelvingDetailListBindingImpl;
import com.talnelin.pda.cwms.databinding.ItemContainerShelvingListBindingImpl;
import com.talnelin.pda.cwms.databinding.ItemHandOverBindingImpl;
import com.talnelin.pda.cwms.databinding.ItemInventoryItemBindingImpl;
import com.talnelin.pda.cwms.databinding.ItemLastPickListBindingImpl;
import com.talnelin.pda.cwms.databinding.ItemLastReceiveListBindingImpl;
import com.talnelin.pda.cwms.databinding.ItemLastReturnListBindingImpl;
import com.talnelin.pda.cwms.databinding.ItemLastReviewListBindingImpl;
import com.talnelin.pda.cwms.databinding.ItemReplenishedGoodsListBindingImpl;
import com.talnelin.pda.cwms.databinding.ItemReturnEnterListBindingImpl;
import com.talnelin.pda.cwms.databinding.ItemScanDataListBindingImpl;
import com.talnelin.pda.cwms.databinding.ItemStockOutTransferBindingImpl;
import com.talnelin.pda.cwms.databinding.ItemStockReturnBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts; it holds no instance state, so every instance answers
 * identically and all lookups read static tables that are filled once when the class or its nested
 * holders are first used.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run densely from 1 to 92 in the same order as the lookup table and the switches;
   * 0 is left unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYCRASHERROR = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYTEST = 4;

  private static final int LAYOUT_ACTIVITYWELCOME = 5;

  /**
   * Ids 6 to 76 are the fragment_ layouts; ids 1 to 5 are the activity_ layouts listed above.
   */
  private static final int LAYOUT_FRAGMENTALLOCATIONLATTICENUMBER = 6;

  private static final int LAYOUT_FRAGMENTALLOCATIONLIST = 7;

  private static final int LAYOUT_FRAGMENTALLOCATIONSETTING = 8;

  private static final int LAYOUT_FRAGMENTALLOCATIONSPLITTERWALL = 9;

  /**
   * Constant names drop every underscore from the layout name, so fragment_b2_c_quick_pick_detail
   * becomes FRAGMENTB2CQUICKPICKDETAIL; the next constant, for fragment_b2b_quick_pick_detail,
   * differs only by the B in place of C.
   */
  private static final int LAYOUT_FRAGMENTB2CQUICKPICKDETAIL = 10;

  private static final int LAYOUT_FRAGMENTB2BQUICKPICKDETAIL = 11;

  private static final int LAYOUT_FRAGMENTB2CBULKPICKDETAIL = 12;

  private static final int LAYOUT_FRAGMENTB2CBULKQUICKPICKDETAIL = 13;

  private static final int LAYOUT_FRAGMENTB2CFIRSTPICKDETAIL = 14;

  private static final int LAYOUT_FRAGMENTB2CSNPICKDETAIL = 15;

  /**
   * Kept apart from FRAGMENTB2CSNPICKDETAIL above only by the trailing S; each has its own layout,
   * tag and binding class.
   */
  private static final int LAYOUT_FRAGMENTB2CSNPICKDETAILS = 16;

  private static final int LAYOUT_FRAGMENTBATCHREVIEWDETAIL = 17;

  private static final int LAYOUT_FRAGMENTBATCHREVIEWLIST = 18;

  private static final int LAYOUT_FRAGMENTBATCHREVIEWSETTING = 19;

  private static final int LAYOUT_FRAGMENTBOXCODESCANNING = 20;

  private static final int LAYOUT_FRAGMENTCANCELORDERVERIFICATION = 21;

  private static final int LAYOUT_FRAGMENTCANCELEDORDER = 22;

  private static final int LAYOUT_FRAGMENTCONTAINERRETURN = 23;

  private static final int LAYOUT_FRAGMENTCONTAINERRETURNEDDETAIL = 24;

  private static final int LAYOUT_FRAGMENTCONTAINERSHELVINGDETAIL = 25;

  private static final int LAYOUT_FRAGMENTCONTAINERSHELVINGLIST = 26;

  private static final int LAYOUT_FRAGMENTHANDOVERDETAIL = 27;

  private static final int LAYOUT_FRAGMENTHANDOVERLIST = 28;

  private static final int LAYOUT_FRAGMENTHISTORYRETURNENTRYLIST = 29;

  private static final int LAYOUT_FRAGMENTHOME = 30;

  private static final int LAYOUT_FRAGMENTINVENTORYALL = 31;

  private static final int LAYOUT_FRAGMENTINVENTORYCATEGORIZE = 32;

  private static final int LAYOUT_FRAGMENTINVENTORYDETAILS = 33;

  private static final int LAYOUT_FRAGMENTINVENTORYLIST = 34;

  private static final int LAYOUT_FRAGMENTINVENTORYTRANSFER = 35;

  private static final int LAYOUT_FRAGMENTLASTPICKDETAIL = 36;

  private static final int LAYOUT_FRAGMENTLASTPICKLIST = 37;

  private static final int LAYOUT_FRAGMENTLASTPICKSCANGIRD = 38;

  private static final int LAYOUT_FRAGMENTLAUNCH = 39;

  private static final int LAYOUT_FRAGMENTLOGIN = 40;

  private static final int LAYOUT_FRAGMENTMULTIPLEREVIEWDETAIL = 41;

  private static final int LAYOUT_FRAGMENTPACKRECORD = 42;

  private static final int LAYOUT_FRAGMENTPACKAGEREGIST = 43;

  private static final int LAYOUT_FRAGMENTPERSONSETTING = 44;

  private static final int LAYOUT_FRAGMENTPICKTASKSEARCH = 45;

  private static final int LAYOUT_FRAGMENTPRODUCTPROFILE = 46;

  private static final int LAYOUT_FRAGMENTREALTIMEINVENTORY = 47;

  private static final int LAYOUT_FRAGMENTRECEIVEANDSHELVE = 48;

  private static final int LAYOUT_FRAGMENTRECEIVEANDSHELVEDETAILS = 49;

  /**
   * Id 50 is the last one handled in the first switch of getDataBinder; ids 51 and up are handled
   * in internalGetViewDataBinding0, so where a new constant lands decides which switch needs its
   * case.
   */
  private static final int LAYOUT_FRAGMENTREPLENISHEDGOODSDETAIL = 50;

  private static final int LAYOUT_FRAGMENTREPLENISHEDGOODSLIST = 51;

  private static final int LAYOUT_FRAGMENTREPLENISHMENTDETAIL = 52;

  private static final int LAYOUT_FRAGMENTREPLENISHMENTLIST = 53;

  private static final int LAYOUT_FRAGMENTRETURNDETAIL = 54;

  private static final int LAYOUT_FRAGMENTRETURNEDIT = 55;

  private static final int LAYOUT_FRAGMENTRETURNENTRYLIST = 56;

  private static final int LAYOUT_FRAGMENTRETURNLIST = 57;

  private static final int LAYOUT_FRAGMENTSCANDATA = 58;

  private static final int LAYOUT_FRAGMENTSCANSHELVINGDETAIL = 59;

  private static final int LAYOUT_FRAGMENTSCANSHELVINGLIST = 60;

  private static final int LAYOUT_FRAGMENTSCANTAKING = 61;

  private static final int LAYOUT_FRAGMENTSCANTAKINGLIST = 62;

  private static final int LAYOUT_FRAGMENTSETTING = 63;

  private static final int LAYOUT_FRAGMENTSNLIST = 64;

  private static final int LAYOUT_FRAGMENTSNREVIEW = 65;

  private static final int LAYOUT_FRAGMENTSPOTCHECK = 66;

  private static final int LAYOUT_FRAGMENTSTOCKDETAIL = 67;

  private static final int LAYOUT_FRAGMENTSTOCKRETURNTASK = 68;

  private static final int LAYOUT_FRAGMENTSTOCKOUTTRANSFER = 69;

  private static final int LAYOUT_FRAGMENTTOPSPEEDPICKTASKDETAIL = 70;

  private static final int LAYOUT_FRAGMENTWARNINGREPLENISHGOODSDETAIL = 71;

  private static final int LAYOUT_FRAGMENTWEIGHTPICKDETAIL = 72;

  private static final int LAYOUT_FRAGMENTWEIGHTPICKLIST = 73;

  private static final int LAYOUT_FRAGMENTWEIGHTWAREHOUSING = 74;

  private static final int LAYOUT_FRAGMENTWEIGHTWAREHOUSINGDETAIL = 75;

  private static final int LAYOUT_FRAGMENTWORKSETTING = 76;

  /**
   * Ids 77 and 78 are the only layouts whose binding classes are built from a View array, and the
   * only ones the View[] overload of getDataBinder accepts.
   */
  private static final int LAYOUT_INCLUDERECYCLERVIEW = 77;

  private static final int LAYOUT_INCLUDERECYCLERVIEWNOREFRESH = 78;

  /**
   * Ids 79 to 92 are the item_ layouts.
   */
  private static final int LAYOUT_ITEMCANCELVERIFYLIST = 79;

  private static final int LAYOUT_ITEMCONTAINERSHELVINGDETAILLIST = 80;

  private static final int LAYOUT_ITEMCONTAINERSHELVINGLIST = 81;

  private static final int LAYOUT_ITEMHANDOVER = 82;

  private static final int LAYOUT_ITEMINVENTORYITEM = 83;

  private static final int LAYOUT_ITEMLASTPICKLIST = 84;

  private static final int LAYOUT_ITEMLASTRECEIVELIST = 85;

  private static final int LAYOUT_ITEMLASTRETURNLIST = 86;

  private static final int LAYOUT_ITEMLASTREVIEWLIST = 87;

  private static final int LAYOUT_ITEMREPLENISHEDGOODSLIST = 88;

  private static final int LAYOUT_ITEMRETURNENTERLIST = 89;

  private static final int LAYOUT_ITEMSCANDATALIST = 90;

  private static final int LAYOUT_ITEMSTOCKOUTTRANSFER = 91;

  /**
   * Highest internal id; it equals the count of layouts, 92, which is also the initial capacity
   * given to both lookup tables.
   */
  private static final int LAYOUT_ITEMSTOCKRETURN = 92;

  /**
   * Translates an R.layout resource id into the internal id above; sized for the 92 entries so it
   * does not grow while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(92);

  static {
    // Each put pairs a resource id with its internal id; a layout missing here makes getDataBinder
    // return null for it even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crash_error, LAYOUT_ACTIVITYCRASHERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_allocation_lattice_number, LAYOUT_FRAGMENTALLOCATIONLATTICENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_allocation_list, LAYOUT_FRAGMENTALLOCATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_allocation_setting, LAYOUT_FRAGMENTALLOCATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_allocation_splitter_wall, LAYOUT_FRAGMENTALLOCATIONSPLITTERWALL);
    // The resource name keeps the underscore between b2 and c, and the tag string later must match
    // that spelling exactly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_b2_c_quick_pick_detail, LAYOUT_FRAGMENTB2CQUICKPICKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_b2b_quick_pick_detail, LAYOUT_FRAGMENTB2BQUICKPICKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_b2c_bulk_pick_detail, LAYOUT_FRAGMENTB2CBULKPICKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_b2c_bulk_quick_pick_detail, LAYOUT_FRAGMENTB2CBULKQUICKPICKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_b2c_first_pick_detail, LAYOUT_FRAGMENTB2CFIRSTPICKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_b2c_sn_pick_detail, LAYOUT_FRAGMENTB2CSNPICKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_b2c_sn_pick_details, LAYOUT_FRAGMENTB2CSNPICKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_batch_review_detail, LAYOUT_FRAGMENTBATCHREVIEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_batch_review_list, LAYOUT_FRAGMENTBATCHREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_batch_review_setting, LAYOUT_FRAGMENTBATCHREVIEWSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_box_code_scanning, LAYOUT_FRAGMENTBOXCODESCANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_order_verification, LAYOUT_FRAGMENTCANCELORDERVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_canceled_order, LAYOUT_FRAGMENTCANCELEDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_container_return, LAYOUT_FRAGMENTCONTAINERRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_container_returned_detail, LAYOUT_FRAGMENTCONTAINERRETURNEDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_container_shelving_detail, LAYOUT_FRAGMENTCONTAINERSHELVINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_container_shelving_list, LAYOUT_FRAGMENTCONTAINERSHELVINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hand_over_detail, LAYOUT_FRAGMENTHANDOVERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hand_over_list, LAYOUT_FRAGMENTHANDOVERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_return_entry_list, LAYOUT_FRAGMENTHISTORYRETURNENTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inventory_all, LAYOUT_FRAGMENTINVENTORYALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inventory_categorize, LAYOUT_FRAGMENTINVENTORYCATEGORIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inventory_details, LAYOUT_FRAGMENTINVENTORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inventory_list, LAYOUT_FRAGMENTINVENTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inventory_transfer, LAYOUT_FRAGMENTINVENTORYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_last_pick_detail, LAYOUT_FRAGMENTLASTPICKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_last_pick_list, LAYOUT_FRAGMENTLASTPICKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_last_pick_scan_gird, LAYOUT_FRAGMENTLASTPICKSCANGIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_launch, LAYOUT_FRAGMENTLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multiple_review_detail, LAYOUT_FRAGMENTMULTIPLEREVIEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pack_record, LAYOUT_FRAGMENTPACKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_package_regist, LAYOUT_FRAGMENTPACKAGEREGIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_person_setting, LAYOUT_FRAGMENTPERSONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pick_task_search, LAYOUT_FRAGMENTPICKTASKSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_profile, LAYOUT_FRAGMENTPRODUCTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_real_time_inventory, LAYOUT_FRAGMENTREALTIMEINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receive_and_shelve, LAYOUT_FRAGMENTRECEIVEANDSHELVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receive_and_shelve_details, LAYOUT_FRAGMENTRECEIVEANDSHELVEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_replenished_goods_detail, LAYOUT_FRAGMENTREPLENISHEDGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_replenished_goods_list, LAYOUT_FRAGMENTREPLENISHEDGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_replenishment_detail, LAYOUT_FRAGMENTREPLENISHMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_replenishment_list, LAYOUT_FRAGMENTREPLENISHMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_return_detail, LAYOUT_FRAGMENTRETURNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_return_edit, LAYOUT_FRAGMENTRETURNEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_return_entry_list, LAYOUT_FRAGMENTRETURNENTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_return_list, LAYOUT_FRAGMENTRETURNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_data, LAYOUT_FRAGMENTSCANDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_shelving_detail, LAYOUT_FRAGMENTSCANSHELVINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_shelving_list, LAYOUT_FRAGMENTSCANSHELVINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_taking, LAYOUT_FRAGMENTSCANTAKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_taking_list, LAYOUT_FRAGMENTSCANTAKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sn_list, LAYOUT_FRAGMENTSNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sn_review, LAYOUT_FRAGMENTSNREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spot_check, LAYOUT_FRAGMENTSPOTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock_detail, LAYOUT_FRAGMENTSTOCKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock_return_task, LAYOUT_FRAGMENTSTOCKRETURNTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stockout_transfer, LAYOUT_FRAGMENTSTOCKOUTTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_speed_pick_task_detail, LAYOUT_FRAGMENTTOPSPEEDPICKTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warning_replenish_goods_detail, LAYOUT_FRAGMENTWARNINGREPLENISHGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weight_pick_detail, LAYOUT_FRAGMENTWEIGHTPICKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weight_pick_list, LAYOUT_FRAGMENTWEIGHTPICKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weight_warehousing, LAYOUT_FRAGMENTWEIGHTWAREHOUSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weight_warehousing_detail, LAYOUT_FRAGMENTWEIGHTWAREHOUSINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_setting, LAYOUT_FRAGMENTWORKSETTING);
    // The two include_ layouts are registered like all others, so the single-view getDataBinder
    // also resolves them, wrapping the view in a one-element array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_recyclerview, LAYOUT_INCLUDERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_recyclerview_no_refresh, LAYOUT_INCLUDERECYCLERVIEWNOREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cancel_verify_list, LAYOUT_ITEMCANCELVERIFYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_container_shelving_detail_list, LAYOUT_ITEMCONTAINERSHELVINGDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_container_shelving_list, LAYOUT_ITEMCONTAINERSHELVINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hand_over, LAYOUT_ITEMHANDOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inventory_item, LAYOUT_ITEMINVENTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_last_pick_list, LAYOUT_ITEMLASTPICKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_last_receive_list, LAYOUT_ITEMLASTRECEIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_last_return_list, LAYOUT_ITEMLASTRETURNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_last_review_list, LAYOUT_ITEMLASTREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_replenished_goods_list, LAYOUT_ITEMREPLENISHEDGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_enter_list, LAYOUT_ITEMRETURNENTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_data_list, LAYOUT_ITEMSCANDATALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stock_out_transfer, LAYOUT_ITEMSTOCKOUTTRANSFER);
    // Last of the 92 entries; the static block runs once, when the class is initialized, before
    // any lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stock_return, LAYOUT_ITEMSTOCKRETURN);
  }

  /**
   * Resolves the binding for one root view: known layout ids must carry the matching tag or the
   * call throws, while unknown ids return null without the tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_home yields 30, and a resource id never put into the table
    // yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids from 1 to 92 pass; 0 means the layout belongs to some other mapper, and the method
    // falls to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known here, so views of foreign layouts may have
      // any tag or none.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag cannot be verified, so this is treated as an
        // error rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Covers internal ids 1 to 50; every case either returns a binding or throws, so control
      // leaves this switch only for ids 51 to 92.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCRASHERROR: {
          // Calling equals on the constant keeps a non-String tag from throwing here; such a tag
          // simply fails the match and reaches the throw below.
          if ("layout/activity_crash_error_0".equals(tag)) {
            return new ActivityCrashErrorBindingImpl(component, view);
          }
          // A tag that names a different layout, for example "layout/fragment_home_0" on a view
          // looked up as activity_crash_error, ends here with the received tag in the message.
          throw new IllegalArgumentException("The tag for activity_crash_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        // Same check-then-construct pattern as every other case: the exact tag string leads to the
        // binding constructor, any other value to IllegalArgumentException.
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLOCATIONLATTICENUMBER: {
          if ("layout/fragment_allocation_lattice_number_0".equals(tag)) {
            return new FragmentAllocationLatticeNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_allocation_lattice_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLOCATIONLIST: {
          if ("layout/fragment_allocation_list_0".equals(tag)) {
            return new FragmentAllocationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_allocation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLOCATIONSETTING: {
          if ("layout/fragment_allocation_setting_0".equals(tag)) {
            return new FragmentAllocationSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_allocation_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLOCATIONSPLITTERWALL: {
          if ("layout/fragment_allocation_splitter_wall_0".equals(tag)) {
            return new FragmentAllocationSplitterWallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_allocation_splitter_wall is invalid. Received: " + tag);
        }
        // The tag follows the resource name, so it reads fragment_b2_c_quick_pick_detail, while
        // the binding class is spelled FragmentB2CQuickPickDetailBindingImpl; both spellings must
        // be kept as shown.
        case  LAYOUT_FRAGMENTB2CQUICKPICKDETAIL: {
          if ("layout/fragment_b2_c_quick_pick_detail_0".equals(tag)) {
            return new FragmentB2CQuickPickDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_b2_c_quick_pick_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTB2BQUICKPICKDETAIL: {
          if ("layout/fragment_b2b_quick_pick_detail_0".equals(tag)) {
            return new FragmentB2bQuickPickDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_b2b_quick_pick_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTB2CBULKPICKDETAIL: {
          if ("layout/fragment_b2c_bulk_pick_detail_0".equals(tag)) {
            return new FragmentB2cBulkPickDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_b2c_bulk_pick_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTB2CBULKQUICKPICKDETAIL: {
          if ("layout/fragment_b2c_bulk_quick_pick_detail_0".equals(tag)) {
            return new FragmentB2cBulkQuickPickDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_b2c_bulk_quick_pick_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTB2CFIRSTPICKDETAIL: {
          if ("layout/fragment_b2c_first_pick_detail_0".equals(tag)) {
            return new FragmentB2cFirstPickDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_b2c_first_pick_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTB2CSNPICKDETAIL: {
          if ("layout/fragment_b2c_sn_pick_detail_0".equals(tag)) {
            return new FragmentB2cSnPickDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_b2c_sn_pick_detail is invalid. Received: " + tag);
        }
        // Distinct from the case above only by the plural in the tag;
        // "layout/fragment_b2c_sn_pick_detail_0" on this layout would throw.
        case  LAYOUT_FRAGMENTB2CSNPICKDETAILS: {
          if ("layout/fragment_b2c_sn_pick_details_0".equals(tag)) {
            return new FragmentB2cSnPickDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_b2c_sn_pick_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATCHREVIEWDETAIL: {
          if ("layout/fragment_batch_review_detail_0".equals(tag)) {
            return new FragmentBatchReviewDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_batch_review_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATCHREVIEWLIST: {
          if ("layout/fragment_batch_review_list_0".equals(tag)) {
            return new FragmentBatchReviewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_batch_review_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATCHREVIEWSETTING: {
          if ("layout/fragment_batch_review_setting_0".equals(tag)) {
            return new FragmentBatchReviewSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_batch_review_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOXCODESCANNING: {
          if ("layout/fragment_box_code_scanning_0".equals(tag)) {
            return new FragmentBoxCodeScanningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_box_code_scanning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCELORDERVERIFICATION: {
          if ("layout/fragment_cancel_order_verification_0".equals(tag)) {
            return new FragmentCancelOrderVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancel_order_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCELEDORDER: {
          if ("layout/fragment_canceled_order_0".equals(tag)) {
            return new FragmentCanceledOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_canceled_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTAINERRETURN: {
          if ("layout/fragment_container_return_0".equals(tag)) {
            return new FragmentContainerReturnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_container_return is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTAINERRETURNEDDETAIL: {
          if ("layout/fragment_container_returned_detail_0".equals(tag)) {
            return new FragmentContainerReturnedDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_container_returned_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTAINERSHELVINGDETAIL: {
          if ("layout/fragment_container_shelving_detail_0".equals(tag)) {
            return new FragmentContainerShelvingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_container_shelving_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTAINERSHELVINGLIST: {
          if ("layout/fragment_container_shelving_list_0".equals(tag)) {
            return new FragmentContainerShelvingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_container_shelving_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHANDOVERDETAIL: {
          if ("layout/fragment_hand_over_detail_0".equals(tag)) {
            return new FragmentHandOverDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hand_over_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHANDOVERLIST: {
          if ("layout/fragment_hand_over_list_0".equals(tag)) {
            return new FragmentHandOverListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hand_over_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYRETURNENTRYLIST: {
          if ("layout/fragment_history_return_entry_list_0".equals(tag)) {
            return new FragmentHistoryReturnEntryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_return_entry_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVENTORYALL: {
          if ("layout/fragment_inventory_all_0".equals(tag)) {
            return new FragmentInventoryAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inventory_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVENTORYCATEGORIZE: {
          if ("layout/fragment_inventory_categorize_0".equals(tag)) {
            return new FragmentInventoryCategorizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inventory_categorize is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVENTORYDETAILS: {
          if ("layout/fragment_inventory_details_0".equals(tag)) {
            return new FragmentInventoryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inventory_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVENTORYLIST: {
          if ("layout/fragment_inventory_list_0".equals(tag)) {
            return new FragmentInventoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inventory_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVENTORYTRANSFER: {
          if ("layout/fragment_inventory_transfer_0".equals(tag)) {
            return new FragmentInventoryTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inventory_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLASTPICKDETAIL: {
          if ("layout/fragment_last_pick_detail_0".equals(tag)) {
            return new FragmentLastPickDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_last_pick_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLASTPICKLIST: {
          if ("layout/fragment_last_pick_list_0".equals(tag)) {
            return new FragmentLastPickListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_last_pick_list is invalid. Received: " + tag);
        }
        // The tag keeps the layout's own spelling "gird", and the binding class name follows it,
        // so renaming one without the others breaks the match.
        case  LAYOUT_FRAGMENTLASTPICKSCANGIRD: {
          if ("layout/fragment_last_pick_scan_gird_0".equals(tag)) {
            return new FragmentLastPickScanGirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_last_pick_scan_gird is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAUNCH: {
          if ("layout/fragment_launch_0".equals(tag)) {
            return new FragmentLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTIPLEREVIEWDETAIL: {
          if ("layout/fragment_multiple_review_detail_0".equals(tag)) {
            return new FragmentMultipleReviewDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multiple_review_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKRECORD: {
          if ("layout/fragment_pack_record_0".equals(tag)) {
            return new FragmentPackRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pack_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGEREGIST: {
          if ("layout/fragment_package_regist_0".equals(tag)) {
            return new FragmentPackageRegistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_package_regist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONSETTING: {
          if ("layout/fragment_person_setting_0".equals(tag)) {
            return new FragmentPersonSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_person_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKTASKSEARCH: {
          if ("layout/fragment_pick_task_search_0".equals(tag)) {
            return new FragmentPickTaskSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pick_task_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTPROFILE: {
          if ("layout/fragment_product_profile_0".equals(tag)) {
            return new FragmentProductProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREALTIMEINVENTORY: {
          if ("layout/fragment_real_time_inventory_0".equals(tag)) {
            return new FragmentRealTimeInventoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_real_time_inventory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIVEANDSHELVE: {
          if ("layout/fragment_receive_and_shelve_0".equals(tag)) {
            return new FragmentReceiveAndShelveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receive_and_shelve is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIVEANDSHELVEDETAILS: {
          if ("layout/fragment_receive_and_shelve_details_0".equals(tag)) {
            return new FragmentReceiveAndShelveDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receive_and_shelve_details is invalid. Received: " + tag);
        }
        // Id 50 is the last case of this switch; a layout with id 51 or above falls out of it
        // unmatched.
        case  LAYOUT_FRAGMENTREPLENISHEDGOODSDETAIL: {
          if ("layout/fragment_replenished_goods_detail_0".equals(tag)) {
            return new FragmentReplenishedGoodsDetailBindingImpl(component, view);
          }
          // Throwing here keeps a layout 50 view with the wrong tag from reaching the second
          // switch, which has no case for 50 and would return null.
          throw new IllegalArgumentException("The tag for fragment_replenished_goods_detail is invalid. Received: " + tag);
        }
      }
      // Remaining layouts are resolved in a second lookup method
      return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, so null signals "not
    // this mapper's layout" rather than an error.
    return null;
  }

  /**
   * Second half of the single-view lookup, handling internal ids 51 to 92; it is called only after
   * the null-tag check, so tag is never null inside it.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids 1 to 50 never arrive here because the first switch returns or throws for each of them.
    switch(internalId) {
      // For example, R.layout.fragment_replenished_goods_list maps to 51, matches no case in the
      // first switch, and is resolved here.
      case  LAYOUT_FRAGMENTREPLENISHEDGOODSLIST: {
        if ("layout/fragment_replenished_goods_list_0".equals(tag)) {
          return new FragmentReplenishedGoodsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_replenished_goods_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPLENISHMENTDETAIL: {
        if ("layout/fragment_replenishment_detail_0".equals(tag)) {
          return new FragmentReplenishmentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_replenishment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPLENISHMENTLIST: {
        if ("layout/fragment_replenishment_list_0".equals(tag)) {
          return new FragmentReplenishmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_replenishment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRETURNDETAIL: {
        if ("layout/fragment_return_detail_0".equals(tag)) {
          return new FragmentReturnDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_return_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRETURNEDIT: {
        if ("layout/fragment_return_edit_0".equals(tag)) {
          return new FragmentReturnEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_return_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRETURNENTRYLIST: {
        if ("layout/fragment_return_entry_list_0".equals(tag)) {
          return new FragmentReturnEntryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_return_entry_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRETURNLIST: {
        if ("layout/fragment_return_list_0".equals(tag)) {
          return new FragmentReturnListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_return_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANDATA: {
        if ("layout/fragment_scan_data_0".equals(tag)) {
          return new FragmentScanDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANSHELVINGDETAIL: {
        if ("layout/fragment_scan_shelving_detail_0".equals(tag)) {
          return new FragmentScanShelvingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_shelving_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANSHELVINGLIST: {
        if ("layout/fragment_scan_shelving_list_0".equals(tag)) {
          return new FragmentScanShelvingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_shelving_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANTAKING: {
        if ("layout/fragment_scan_taking_0".equals(tag)) {
          return new FragmentScanTakingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_taking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANTAKINGLIST: {
        if ("layout/fragment_scan_taking_list_0".equals(tag)) {
          return new FragmentScanTakingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_taking_list is invalid. Received: " + tag);
      }
      // Exact-match tags also separate similarly named layouts: "layout/fragment_setting_0" here
      // is distinct from the person, work, allocation and batch review setting tags handled
      // elsewhere.
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSNLIST: {
        if ("layout/fragment_sn_list_0".equals(tag)) {
          return new FragmentSnListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sn_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSNREVIEW: {
        if ("layout/fragment_sn_review_0".equals(tag)) {
          return new FragmentSnReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sn_review is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPOTCHECK: {
        if ("layout/fragment_spot_check_0".equals(tag)) {
          return new FragmentSpotCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spot_check is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOCKDETAIL: {
        if ("layout/fragment_stock_detail_0".equals(tag)) {
          return new FragmentStockDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stock_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOCKRETURNTASK: {
        if ("layout/fragment_stock_return_task_0".equals(tag)) {
          return new FragmentStockReturnTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stock_return_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOCKOUTTRANSFER: {
        if ("layout/fragment_stockout_transfer_0".equals(tag)) {
          return new FragmentStockoutTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stockout_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPSPEEDPICKTASKDETAIL: {
        if ("layout/fragment_top_speed_pick_task_detail_0".equals(tag)) {
          return new FragmentTopSpeedPickTaskDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_speed_pick_task_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWARNINGREPLENISHGOODSDETAIL: {
        if ("layout/fragment_warning_replenish_goods_detail_0".equals(tag)) {
          return new FragmentWarningReplenishGoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_warning_replenish_goods_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEIGHTPICKDETAIL: {
        if ("layout/fragment_weight_pick_detail_0".equals(tag)) {
          return new FragmentWeightPickDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_pick_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEIGHTPICKLIST: {
        if ("layout/fragment_weight_pick_list_0".equals(tag)) {
          return new FragmentWeightPickListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_pick_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEIGHTWAREHOUSING: {
        if ("layout/fragment_weight_warehousing_0".equals(tag)) {
          return new FragmentWeightWarehousingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_warehousing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEIGHTWAREHOUSINGDETAIL: {
        if ("layout/fragment_weight_warehousing_detail_0".equals(tag)) {
          return new FragmentWeightWarehousingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_warehousing_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKSETTING: {
        if ("layout/fragment_work_setting_0".equals(tag)) {
          return new FragmentWorkSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work_setting is invalid. Received: " + tag);
      }
      // The binding class for this layout is built from a View array, so the single root view is
      // wrapped into a one-element array before construction.
      case  LAYOUT_INCLUDERECYCLERVIEW: {
        if ("layout/include_recyclerview_0".equals(tag)) {
          // Gives the same binding the View[] overload would produce for an array holding just
          // this view.
          return new IncludeRecyclerviewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
      }
      // Handled the same way as include_recyclerview: a one-element array around the root view.
      case  LAYOUT_INCLUDERECYCLERVIEWNOREFRESH: {
        if ("layout/include_recyclerview_no_refresh_0".equals(tag)) {
          return new IncludeRecyclerviewNoRefreshBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for include_recyclerview_no_refresh is invalid. Received: " + tag);
      }
      // From here on come the item_ layouts, ids 79 to 92, built from a single view like the
      // fragments.
      case  LAYOUT_ITEMCANCELVERIFYLIST: {
        if ("layout/item_cancel_verify_list_0".equals(tag)) {
          return new ItemCancelVerifyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cancel_verify_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTAINERSHELVINGDETAILLIST: {
        if ("layout/item_container_shelving_detail_list_0".equals(tag)) {
          return new ItemContainerShelvingDetailListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_container_shelving_detail_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTAINERSHELVINGLIST: {
        if ("layout/item_container_shelving_list_0".equals(tag)) {
          return new ItemContainerShelvingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_container_shelving_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHANDOVER: {
        if ("layout/item_hand_over_0".equals(tag)) {
          return new ItemHandOverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hand_over is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVENTORYITEM: {
        if ("layout/item_inventory_item_0".equals(tag)) {
          return new ItemInventoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inventory_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLASTPICKLIST: {
        if ("layout/item_last_pick_list_0".equals(tag)) {
          return new ItemLastPickListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_last_pick_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLASTRECEIVELIST: {
        if ("layout/item_last_receive_list_0".equals(tag)) {
          return new ItemLastReceiveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_last_receive_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLASTRETURNLIST: {
        if ("layout/item_last_return_list_0".equals(tag)) {
          return new ItemLastReturnListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_last_return_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLASTREVIEWLIST: {
        if ("layout/item_last_review_list_0".equals(tag)) {
          return new ItemLastReviewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_last_review_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPLENISHEDGOODSLIST: {
        if ("layout/item_replenished_goods_list_0".equals(tag)) {
          return new ItemReplenishedGoodsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_replenished_goods_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRETURNENTERLIST: {
        if ("layout/item_return_enter_list_0".equals(tag)) {
          return new ItemReturnEnterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_return_enter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCANDATALIST: {
        if ("layout/item_scan_data_list_0".equals(tag)) {
          return new ItemScanDataListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_data_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOCKOUTTRANSFER: {
        if ("layout/item_stock_out_transfer_0".equals(tag)) {
          return new ItemStockOutTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_out_transfer is invalid. Received: " + tag);
      }
      // Last case, id 92; every id from 51 to 92 has a case, so the final return null below is not
      // reached for any id passed in from getDataBinder.
      case  LAYOUT_ITEMSTOCKRETURN: {
        if ("layout/item_stock_return_0".equals(tag)) {
          return new ItemStockReturnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stock_return is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 92, which the only caller shown never passes.
    return null;
  }

  /**
   * Resolves a binding from several root views, using the tag of the first one; only the two
   * include_ layouts are accepted here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id translation as the single-view overload; an unknown resource id again yields 0 and
    // falls to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on later views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view case, a known layout with an untagged first view is an error
        // rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Only ids 77 and 78 have cases; any other known layout, for example fragment_home with id
      // 30, leaves the switch and returns null without throwing, even when its tag is correct.
      switch(localizedLayoutId) {
        // The whole array is passed through unchanged to the binding constructor.
        case  LAYOUT_INCLUDERECYCLERVIEW: {
          if ("layout/include_recyclerview_0".equals(tag)) {
            return new IncludeRecyclerviewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
        }
        // Same handling as include_recyclerview, with its own tag string.
        case  LAYOUT_INCLUDERECYCLERVIEWNOREFRESH: {
          if ("layout/include_recyclerview_no_refresh_0".equals(tag)) {
            return new IncludeRecyclerviewNoRefreshBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_recyclerview_no_refresh is invalid. Received: " + tag);
        }
      }
    }
    // Covers both unknown resource ids and known layouts that this overload does not build from
    // several views.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout resource id, using the nested
   * InnerLayoutIdLookup table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is what first initializes InnerLayoutIdLookup, filling its 92 entries
    // once.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0 instead of null, so "layout/fragment_home_0" yields
    // R.layout.fragment_home and "layout/fragment_home_1" yields 0; unboxing happens only after
    // the null test.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name from the InnerBrLookup table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so ids 0 to 5 give a name, for example 2
    // gives "dataBean", and 6 or -1 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers consulted alongside this one: the base-adapters mapper from androidx
   * and two mappers from library packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with three new mapper instances is built on every call; nothing is cached here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base-adapters mapper, listed first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.she.framework.core.DataBinderMapperImpl());
    // The caller receives a mutable ArrayList; changing it does not affect later calls, since each
    // call builds its own.
    return result;
  }

  /**
   * Holds the variable-name table in a nested class, so the table is filled only when
   * convertBrIdToString first reads it, following Java's class initialization rules.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 matches the six ids 0 to 5 stored below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 maps to "_all"; the other names follow in alphabetical order from id 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "dataBean");
      sKeys.put(3, "homeModel");
      sKeys.put(4, "loginModel");
      // Highest id, 5; any larger id has no name here.
      sKeys.put(5, "pickDetailModel");
    }
  }

  /**
   * Holds the tag-to-resource table in a nested class, so the 92 string keys are inserted only
   * when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 92 up to a table of 128 slots, whose resize threshold at the
     * default load factor of 0.75 is 96, so all 92 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(92);

    static {
      // Keys are the same tag strings the getDataBinder switches compare against, and values are
      // the same R.layout ids used in INTERNAL_LAYOUT_ID_LOOKUP, so a tag renamed in one place
      // must be renamed in all three.
      sKeys.put("layout/activity_crash_error_0", R.layout.activity_crash_error);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/fragment_allocation_lattice_number_0", R.layout.fragment_allocation_lattice_number);
      sKeys.put("layout/fragment_allocation_list_0", R.layout.fragment_allocation_list);
      sKeys.put("layout/fragment_allocation_setting_0", R.layout.fragment_allocation_setting);
      sKeys.put("layout/fragment_allocation_splitter_wall_0", R.layout.fragment_allocation_splitter_wall);
      // Spelled with the underscore between b2 and c, matching the resource name and the switch
      // case rather than the binding class name.
      sKeys.put("layout/fragment_b2_c_quick_pick_detail_0", R.layout.fragment_b2_c_quick_pick_detail);
      sKeys.put("layout/fragment_b2b_quick_pick_detail_0", R.layout.fragment_b2b_quick_pick_detail);
      sKeys.put("layout/fragment_b2c_bulk_pick_detail_0", R.layout.fragment_b2c_bulk_pick_detail);
      sKeys.put("layout/fragment_b2c_bulk_quick_pick_detail_0", R.layout.fragment_b2c_bulk_quick_pick_detail);
      sKeys.put("layout/fragment_b2c_first_pick_detail_0", R.layout.fragment_b2c_first_pick_detail);
      sKeys.put("layout/fragment_b2c_sn_pick_detail_0", R.layout.fragment_b2c_sn_pick_detail);
      sKeys.put("layout/fragment_b2c_sn_pick_details_0", R.layout.fragment_b2c_sn_pick_details);
      sKeys.put("layout/fragment_batch_review_detail_0", R.layout.fragment_batch_review_detail);
      sKeys.put("layout/fragment_batch_review_list_0", R.layout.fragment_batch_review_list);
      sKeys.put("layout/fragment_batch_review_setting_0", R.layout.fragment_batch_review_setting);
      sKeys.put("layout/fragment_box_code_scanning_0", R.layout.fragment_box_code_scanning);
      sKeys.put("layout/fragment_cancel_order_verification_0", R.layout.fragment_cancel_order_verification);
      sKeys.put("layout/fragment_canceled_order_0", R.layout.fragment_canceled_order);
      sKeys.put("layout/fragment_container_return_0", R.layout.fragment_container_return);
      sKeys.put("layout/fragment_container_returned_detail_0", R.layout.fragment_container_returned_detail);
      sKeys.put("layout/fragment_container_shelving_detail_0", R.layout.fragment_container_shelving_detail);
      sKeys.put("layout/fragment_container_shelving_list_0", R.layout.fragment_container_shelving_list);
      sKeys.put("layout/fragment_hand_over_detail_0", R.layout.fragment_hand_over_detail);
      sKeys.put("layout/fragment_hand_over_list_0", R.layout.fragment_hand_over_list);
      sKeys.put("layout/fragment_history_return_entry_list_0", R.layout.fragment_history_return_entry_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_inventory_all_0", R.layout.fragment_inventory_all);
      sKeys.put("layout/fragment_inventory_categorize_0", R.layout.fragment_inventory_categorize);
      sKeys.put("layout/fragment_inventory_details_0", R.layout.fragment_inventory_details);
      sKeys.put("layout/fragment_inventory_list_0", R.layout.fragment_inventory_list);
      sKeys.put("layout/fragment_inventory_transfer_0", R.layout.fragment_inventory_transfer);
      sKeys.put("layout/fragment_last_pick_detail_0", R.layout.fragment_last_pick_detail);
      sKeys.put("layout/fragment_last_pick_list_0", R.layout.fragment_last_pick_list);
      sKeys.put("layout/fragment_last_pick_scan_gird_0", R.layout.fragment_last_pick_scan_gird);
      sKeys.put("layout/fragment_launch_0", R.layout.fragment_launch);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_multiple_review_detail_0", R.layout.fragment_multiple_review_detail);
      sKeys.put("layout/fragment_pack_record_0", R.layout.fragment_pack_record);
      sKeys.put("layout/fragment_package_regist_0", R.layout.fragment_package_regist);
      sKeys.put("layout/fragment_person_setting_0", R.layout.fragment_person_setting);
      sKeys.put("layout/fragment_pick_task_search_0", R.layout.fragment_pick_task_search);
      sKeys.put("layout/fragment_product_profile_0", R.layout.fragment_product_profile);
      sKeys.put("layout/fragment_real_time_inventory_0", R.layout.fragment_real_time_inventory);
      sKeys.put("layout/fragment_receive_and_shelve_0", R.layout.fragment_receive_and_shelve);
      sKeys.put("layout/fragment_receive_and_shelve_details_0", R.layout.fragment_receive_and_shelve_details);
      sKeys.put("layout/fragment_replenished_goods_detail_0", R.layout.fragment_replenished_goods_detail);
      sKeys.put("layout/fragment_replenished_goods_list_0", R.layout.fragment_replenished_goods_list);
      sKeys.put("layout/fragment_replenishment_detail_0", R.layout.fragment_replenishment_detail);
      sKeys.put("layout/fragment_replenishment_list_0", R.layout.fragment_replenishment_list);
      sKeys.put("layout/fragment_return_detail_0", R.layout.fragment_return_detail);
      sKeys.put("layout/fragment_return_edit_0", R.layout.fragment_return_edit);
      sKeys.put("layout/fragment_return_entry_list_0", R.layout.fragment_return_entry_list);
      sKeys.put("layout/fragment_return_list_0", R.layout.fragment_return_list);
      sKeys.put("layout/fragment_scan_data_0", R.layout.fragment_scan_data);
      sKeys.put("layout/fragment_scan_shelving_detail_0", R.layout.fragment_scan_shelving_detail);
      sKeys.put("layout/fragment_scan_shelving_list_0", R.layout.fragment_scan_shelving_list);
      sKeys.put("layout/fragment_scan_taking_0", R.layout.fragment_scan_taking);
      sKeys.put("layout/fragment_scan_taking_list_0", R.layout.fragment_scan_taking_list);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_sn_list_0", R.layout.fragment_sn_list);
      sKeys.put("layout/fragment_sn_review_0", R.layout.fragment_sn_review);
      sKeys.put("layout/fragment_spot_check_0", R.layout.fragment_spot_check);
      sKeys.put("layout/fragment_stock_detail_0", R.layout.fragment_stock_detail);
      sKeys.put("layout/fragment_stock_return_task_0", R.layout.fragment_stock_return_task);
      sKeys.put("layout/fragment_stockout_transfer_0", R.layout.fragment_stockout_transfer);
      sKeys.put("layout/fragment_top_speed_pick_task_detail_0", R.layout.fragment_top_speed_pick_task_detail);
      sKeys.put("layout/fragment_warning_replenish_goods_detail_0", R.layout.fragment_warning_replenish_goods_detail);
      sKeys.put("layout/fragment_weight_pick_detail_0", R.layout.fragment_weight_pick_detail);
      sKeys.put("layout/fragment_weight_pick_list_0", R.layout.fragment_weight_pick_list);
      sKeys.put("layout/fragment_weight_warehousing_0", R.layout.fragment_weight_warehousing);
      sKeys.put("layout/fragment_weight_warehousing_detail_0", R.layout.fragment_weight_warehousing_detail);
      sKeys.put("layout/fragment_work_setting_0", R.layout.fragment_work_setting);
      // The include_ layouts are mapped like all others here, although only they are accepted by
      // the View[] overload of getDataBinder.
      sKeys.put("layout/include_recyclerview_0", R.layout.include_recyclerview);
      sKeys.put("layout/include_recyclerview_no_refresh_0", R.layout.include_recyclerview_no_refresh);
      sKeys.put("layout/item_cancel_verify_list_0", R.layout.item_cancel_verify_list);
      sKeys.put("layout/item_container_shelving_detail_list_0", R.layout.item_container_shelving_detail_list);
      sKeys.put("layout/item_container_shelving_list_0", R.layout.item_container_shelving_list);
      sKeys.put("layout/item_hand_over_0", R.layout.item_hand_over);
      sKeys.put("layout/item_inventory_item_0", R.layout.item_inventory_item);
      sKeys.put("layout/item_last_pick_list_0", R.layout.item_last_pick_list);
      sKeys.put("layout/item_last_receive_list_0", R.layout.item_last_receive_list);
      sKeys.put("layout/item_last_return_list_0", R.layout.item_last_return_list);
      sKeys.put("layout/item_last_review_list_0", R.layout.item_last_review_list);
      sKeys.put("layout/item_replenished_goods_list_0", R.layout.item_replenished_goods_list);
      sKeys.put("layout/item_return_enter_list_0", R.layout.item_return_enter_list);
      sKeys.put("layout/item_scan_data_list_0", R.layout.item_scan_data_list);
      sKeys.put("layout/item_stock_out_transfer_0", R.layout.item_stock_out_transfer);
      // Last of the 92 keys, one per internal id; a layout added to the other tables but not here
      // makes getLayoutId return 0 for its tag.
      sKeys.put("layout/item_stock_return_0", R.layout.item_stock_return);
    }
  }
}
