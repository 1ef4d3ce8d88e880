/*
 * Turns layout resource IDs into the matching binding objects for 76 layouts, and turns layout tag
 * strings back into resource IDs. A static SparseIntArray maps each R.layout ID to a private index
 * from 1 to 76. getDataBinder switches on that index, checks the root view's tag string and builds
 * the one binding class that fits. A static HashMap in InnerLayoutIdLookup holds the reverse map
 * from tag string to R.layout ID for getLayoutId. A one-entry SparseArray in InnerBrLookup serves
 * convertBrIdToString, and collectDependencies returns two further mappers. All tables are filled
 * in static initializers when their class loads and are only read afterwards.
 */
package com.jallenia.novel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.novel.databinding.ActivityAboutUsBindingImpl;
import com.jallenia.novel.databinding.ActivityBaseInformationBindingImpl;
import com.jallenia.novel.databinding.ActivityBindMobilePhoneBindingImpl;
import com.jallenia.novel.databinding.ActivityBookManageBindingImpl;
import com.jallenia.novel.databinding.ActivityBuyVipBindingImpl;
import com.jallenia.novel.databinding.ActivityCategoryDetailBindingImpl;
import com.jallenia.novel.databinding.ActivityChooseLoginMethodBindingImpl;
import com.jallenia.novel.databinding.ActivityClearCacheBindingImpl;
import com.jallenia.novel.databinding.ActivityEmptyBindingImpl;
import com.jallenia.novel.databinding.ActivityFeedbackBindingImpl;
import com.jallenia.novel.databinding.ActivityGroupManagerBindingImpl;
import com.jallenia.novel.databinding.ActivityHelpAndFeedbackBindingImpl;
import com.jallenia.novel.databinding.ActivityHistoryManageBindingImpl;
import com.jallenia.novel.databinding.ActivityLogoutBindingImpl;
import com.jallenia.novel.databinding.ActivityMainBindingImpl;
import com.jallenia.novel.databinding.ActivityMineGoldBindingImpl;
import com.jallenia.novel.databinding.ActivityNoAdSingleNovelBindingImpl;
import com.jallenia.novel.databinding.ActivityNovelDetailBindingImpl;
import com.jallenia.novel.databinding.ActivityPointRecordBindingImpl;
import com.jallenia.novel.databinding.ActivityReadBookBindingImpl;
import com.jallenia.novel.databinding.ActivityReadHistoryBindingImpl;
import com.jallenia.novel.databinding.ActivityReadPreferBindingImpl;
import com.jallenia.novel.databinding.ActivityRecommendedTodayBindingImpl;
import com.jallenia.novel.databinding.ActivityReportBindingImpl;
import com.jallenia.novel.databinding.ActivitySearchBindingImpl;
import com.jallenia.novel.databinding.ActivitySettingsBindingImpl;
import com.jallenia.novel.databinding.ActivitySplashBindingImpl;
import com.jallenia.novel.databinding.ActivityStoreCategoryBindingImpl;
import com.jallenia.novel.databinding.ActivityTableOfContentsBindingImpl;
import com.jallenia.novel.databinding.ActivityUserInformationBindingImpl;
import com.jallenia.novel.databinding.ActivityVerityCodeBindingImpl;
import com.jallenia.novel.databinding.ActivityWxBindingImpl;
import com.jallenia.novel.databinding.DialogGroupItemBindingImpl;
import com.jallenia.novel.databinding.DialogRewardVideoTipBindingImpl;
import com.jallenia.novel.databinding.FragmentBookCategoryBindingImpl;
import com.jallenia.novel.databinding.FragmentBookShelfBindingImpl;
import com.jallenia.novel.databinding.FragmentBookStoreBindingImpl;
import com.jallenia.novel.databinding.FragmentBookTabBindingImpl;
import com.jallenia.novel.databinding.FragmentCategoryPageBindingImpl;
import com.jallenia.novel.databinding.FragmentHistoryManageBindingImpl;
import com.jallenia.novel.databinding.FragmentMainBindingImpl;
import com.jallenia.novel.databinding.FragmentMineBindingImpl;
import com.jallenia.novel.databinding.FragmentReadHistory2BindingImpl;
import com.jallenia.novel.databinding.FragmentReadHistoryBindingImpl;
import com.jallenia.novel.databinding.FragmentRewardBindingImpl;
import com.jallenia.novel.databinding.ItemBookGroupLinearBindingImpl;
import com.jallenia.novel.databinding.ItemBookManageGridBindingImpl;
import com.jallenia.novel.databinding.ItemBookManageLinearBindingImpl;
import com.jallenia.novel.databinding.ItemBookShelfGridBindingImpl;
import com.jallenia.novel.databinding.ItemBookShelfLinearBindingImpl;
import com.jallenia.novel.databinding.ItemCategoryBindingImpl;
import com.jallenia.novel.databinding.ItemCategoryBookBindingImpl;
import com.jallenia.novel.databinding.ItemCategoryTagBindingImpl;
import com.jallenia.novel.databinding.ItemGuessLikeBindingImpl;
import com.jallenia.novel.databinding.ItemGuessLikeVerticalBindingImpl;
import com.jallenia.novel.databinding.ItemHisitoryManageBindingImpl;
import com.jallenia.novel.databinding.ItemHotTagBindingImpl;
import com.jallenia.novel.databinding.ItemHotTagContentBindingImpl;
import com.jallenia.novel.databinding.ItemPageBannerBindingImpl;
import com.jallenia.novel.databinding.ItemRankTypeBindingImpl;
import com.jallenia.novel.databinding.ItemReadHisitoryBindingImpl;
import com.jallenia.novel.databinding.ItemRecommendContentBindingImpl;
import com.jallenia.novel.databinding.ItemRecommendTodayBindingImpl;
import com.jallenia.novel.databinding.ItemRewardGoodsBindingImpl;
import com.jallenia.novel.databinding.ItemRewardPageBindingImpl;
import com.jallenia.novel.databinding.ItemSearchHistoryBindingImpl;
import com.jallenia.novel.databinding.ItemSearchMatchAllBindingImpl;
import com.jallenia.novel.databinding.ItemSearchMatchBindingImpl;
import com.jallenia.novel.databinding.ItemSearchRecommendBindingImpl;
import com.jallenia.novel.databinding.ItemSearchResultBindingImpl;
import com.jallenia.novel.databinding.ItemSettingLikeBindingImpl;
import com.jallenia.novel.databinding.ItemSingleScrollBindingImpl;
import com.jallenia.novel.databinding.ItemSingleScrollContentBindingImpl;
import com.jallenia.novel.databinding.ItemStoreRecommendBindingImpl;
import com.jallenia.novel.databinding.ItemStoreTabBindingImpl;
import com.jallenia.novel.databinding.ItemTableOfContentsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in three places that must agree: a LAYOUT_ index constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry that maps its R.layout ID to that index, and a switch case that
 * checks its tag. InnerLayoutIdLookup needs a fourth entry mapping the tag string to the R.layout
 * ID. Adding a layout to only some of these places makes getDataBinder return null for it or throw
 * on its tag, or makes getLayoutId return 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so
   * getDataBinder reads 0 as "not a layout of this table". An index of 0 here would make its
   * layout look unknown and never bind. Every index must also be distinct, or two layouts would
   * share one switch case and one would get the wrong binding class.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYBASEINFORMATION = 2;

  private static final int LAYOUT_ACTIVITYBINDMOBILEPHONE = 3;

  private static final int LAYOUT_ACTIVITYBOOKMANAGE = 4;

  private static final int LAYOUT_ACTIVITYBUYVIP = 5;

  private static final int LAYOUT_ACTIVITYCATEGORYDETAIL = 6;

  private static final int LAYOUT_ACTIVITYCHOOSELOGINMETHOD = 7;

  private static final int LAYOUT_ACTIVITYCLEARCACHE = 8;

  private static final int LAYOUT_ACTIVITYEMPTY = 9;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 10;

  private static final int LAYOUT_ACTIVITYGROUPMANAGER = 11;

  private static final int LAYOUT_ACTIVITYHELPANDFEEDBACK = 12;

  private static final int LAYOUT_ACTIVITYHISTORYMANAGE = 13;

  private static final int LAYOUT_ACTIVITYLOGOUT = 14;

  private static final int LAYOUT_ACTIVITYMAIN = 15;

  private static final int LAYOUT_ACTIVITYMINEGOLD = 16;

  private static final int LAYOUT_ACTIVITYNOADSINGLENOVEL = 17;

  private static final int LAYOUT_ACTIVITYNOVELDETAIL = 18;

  private static final int LAYOUT_ACTIVITYPOINTRECORD = 19;

  private static final int LAYOUT_ACTIVITYREADBOOK = 20;

  private static final int LAYOUT_ACTIVITYREADHISTORY = 21;

  private static final int LAYOUT_ACTIVITYREADPREFER = 22;

  private static final int LAYOUT_ACTIVITYRECOMMENDEDTODAY = 23;

  private static final int LAYOUT_ACTIVITYREPORT = 24;

  private static final int LAYOUT_ACTIVITYSEARCH = 25;

  private static final int LAYOUT_ACTIVITYSETTINGS = 26;

  private static final int LAYOUT_ACTIVITYSPLASH = 27;

  private static final int LAYOUT_ACTIVITYSTORECATEGORY = 28;

  private static final int LAYOUT_ACTIVITYTABLEOFCONTENTS = 29;

  private static final int LAYOUT_ACTIVITYUSERINFORMATION = 30;

  private static final int LAYOUT_ACTIVITYVERITYCODE = 31;

  private static final int LAYOUT_ACTIVITYWX = 32;

  /**
   * Indices 33 and 34 cover the two dialog layouts. Their cases follow the same tag check as the
   * activity layouts before them.
   */
  private static final int LAYOUT_DIALOGGROUPITEM = 33;

  private static final int LAYOUT_DIALOGREWARDVIDEOTIP = 34;

  /**
   * Indices 35 to 45 cover the fragment layouts, in the same order as their switch cases and their
   * entries in both lookup tables.
   */
  private static final int LAYOUT_FRAGMENTBOOKCATEGORY = 35;

  private static final int LAYOUT_FRAGMENTBOOKSHELF = 36;

  private static final int LAYOUT_FRAGMENTBOOKSTORE = 37;

  private static final int LAYOUT_FRAGMENTBOOKTAB = 38;

  private static final int LAYOUT_FRAGMENTCATEGORYPAGE = 39;

  private static final int LAYOUT_FRAGMENTHISTORYMANAGE = 40;

  private static final int LAYOUT_FRAGMENTMAIN = 41;

  private static final int LAYOUT_FRAGMENTMINE = 42;

  /**
   * The two read-history fragment layouts are separate entries with separate binding classes:
   * index 43 builds FragmentReadHistoryBindingImpl and index 44 builds
   * FragmentReadHistory2BindingImpl. They must not be merged.
   */
  private static final int LAYOUT_FRAGMENTREADHISTORY = 43;

  private static final int LAYOUT_FRAGMENTREADHISTORY2 = 44;

  private static final int LAYOUT_FRAGMENTREWARD = 45;

  /**
   * Indices 46 to 76 cover the item layouts. The names keep their spelling as they stand, such as
   * item_hisitory_manage and item_read_hisitory, because the spelling must match the resource
   * names and tag strings used below.
   */
  private static final int LAYOUT_ITEMBOOKGROUPLINEAR = 46;

  private static final int LAYOUT_ITEMBOOKMANAGEGRID = 47;

  private static final int LAYOUT_ITEMBOOKMANAGELINEAR = 48;

  private static final int LAYOUT_ITEMBOOKSHELFGRID = 49;

  private static final int LAYOUT_ITEMBOOKSHELFLINEAR = 50;

  private static final int LAYOUT_ITEMCATEGORY = 51;

  private static final int LAYOUT_ITEMCATEGORYBOOK = 52;

  private static final int LAYOUT_ITEMCATEGORYTAG = 53;

  private static final int LAYOUT_ITEMGUESSLIKE = 54;

  private static final int LAYOUT_ITEMGUESSLIKEVERTICAL = 55;

  private static final int LAYOUT_ITEMHISITORYMANAGE = 56;

  private static final int LAYOUT_ITEMHOTTAG = 57;

  private static final int LAYOUT_ITEMHOTTAGCONTENT = 58;

  private static final int LAYOUT_ITEMPAGEBANNER = 59;

  private static final int LAYOUT_ITEMRANKTYPE = 60;

  private static final int LAYOUT_ITEMREADHISITORY = 61;

  private static final int LAYOUT_ITEMRECOMMENDCONTENT = 62;

  private static final int LAYOUT_ITEMRECOMMENDTODAY = 63;

  private static final int LAYOUT_ITEMREWARDGOODS = 64;

  private static final int LAYOUT_ITEMREWARDPAGE = 65;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 66;

  private static final int LAYOUT_ITEMSEARCHMATCH = 67;

  private static final int LAYOUT_ITEMSEARCHMATCHALL = 68;

  private static final int LAYOUT_ITEMSEARCHRECOMMEND = 69;

  private static final int LAYOUT_ITEMSEARCHRESULT = 70;

  private static final int LAYOUT_ITEMSETTINGLIKE = 71;

  private static final int LAYOUT_ITEMSINGLESCROLL = 72;

  private static final int LAYOUT_ITEMSINGLESCROLLCONTENT = 73;

  private static final int LAYOUT_ITEMSTORERECOMMEND = 74;

  private static final int LAYOUT_ITEMSTORETAB = 75;

  /**
   * 76 is the highest index and also the number of layouts. It matches the initial capacity of
   * both lookup tables, so a new layout would take index 77 and raise both counts.
   */
  private static final int LAYOUT_ITEMTABLEOFCONTENTS = 76;

  /**
   * Maps an R.layout resource ID to the index from 1 to 76 used by the switch in getDataBinder.
   * SparseIntArray keeps its keys sorted and looks them up by binary search. The capacity of 76
   * equals the number of entries put in below, so filling it needs no regrowth. The field is
   * public and static, so its contents are shared by every instance and every caller of this
   * class.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

  static {
    // Runs once when the class loads, before any getDataBinder call can read the table. The order
    // of the puts does not affect lookups. A second put with the same resource ID would replace
    // the earlier index, so every key here must be a distinct R.layout ID.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_base_information, LAYOUT_ACTIVITYBASEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_bind_mobile_phone, LAYOUT_ACTIVITYBINDMOBILEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_book_manage, LAYOUT_ACTIVITYBOOKMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_buy_vip, LAYOUT_ACTIVITYBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_category_detail, LAYOUT_ACTIVITYCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_choose_login_method, LAYOUT_ACTIVITYCHOOSELOGINMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_clear_cache, LAYOUT_ACTIVITYCLEARCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_empty, LAYOUT_ACTIVITYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_group_manager, LAYOUT_ACTIVITYGROUPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_help_and_feedback, LAYOUT_ACTIVITYHELPANDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_history_manage, LAYOUT_ACTIVITYHISTORYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_logout, LAYOUT_ACTIVITYLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_mine_gold, LAYOUT_ACTIVITYMINEGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_no_ad_single_novel, LAYOUT_ACTIVITYNOADSINGLENOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_novel_detail, LAYOUT_ACTIVITYNOVELDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_point_record, LAYOUT_ACTIVITYPOINTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_read_book, LAYOUT_ACTIVITYREADBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_read_history, LAYOUT_ACTIVITYREADHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_read_prefer, LAYOUT_ACTIVITYREADPREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_recommended_today, LAYOUT_ACTIVITYRECOMMENDEDTODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_store_category, LAYOUT_ACTIVITYSTORECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_table_of_contents, LAYOUT_ACTIVITYTABLEOFCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_user_information, LAYOUT_ACTIVITYUSERINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_verity_code, LAYOUT_ACTIVITYVERITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.activity_wx, LAYOUT_ACTIVITYWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.dialog_group_item, LAYOUT_DIALOGGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.dialog_reward_video_tip, LAYOUT_DIALOGREWARDVIDEOTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.fragment_book_category, LAYOUT_FRAGMENTBOOKCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.fragment_book_shelf, LAYOUT_FRAGMENTBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.fragment_book_store, LAYOUT_FRAGMENTBOOKSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.fragment_book_tab, LAYOUT_FRAGMENTBOOKTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.fragment_category_page, LAYOUT_FRAGMENTCATEGORYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.fragment_history_manage, LAYOUT_FRAGMENTHISTORYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.fragment_read_history, LAYOUT_FRAGMENTREADHISTORY);
    // The resource ID of fragment_read_history_2 maps to index 44, while fragment_read_history
    // just above maps to 43. Both names begin the same way, so copying a line here must change
    // both the R.layout name and the constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.fragment_read_history_2, LAYOUT_FRAGMENTREADHISTORY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.fragment_reward, LAYOUT_FRAGMENTREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_book_group_linear, LAYOUT_ITEMBOOKGROUPLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_book_manage_grid, LAYOUT_ITEMBOOKMANAGEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_book_manage_linear, LAYOUT_ITEMBOOKMANAGELINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_book_shelf_grid, LAYOUT_ITEMBOOKSHELFGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_book_shelf_linear, LAYOUT_ITEMBOOKSHELFLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_category_book, LAYOUT_ITEMCATEGORYBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_category_tag, LAYOUT_ITEMCATEGORYTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_guess_like, LAYOUT_ITEMGUESSLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_guess_like_vertical, LAYOUT_ITEMGUESSLIKEVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_hisitory_manage, LAYOUT_ITEMHISITORYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_hot_tag, LAYOUT_ITEMHOTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_hot_tag_content, LAYOUT_ITEMHOTTAGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_page_banner, LAYOUT_ITEMPAGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_rank_type, LAYOUT_ITEMRANKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_read_hisitory, LAYOUT_ITEMREADHISITORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_recommend_content, LAYOUT_ITEMRECOMMENDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_recommend_today, LAYOUT_ITEMRECOMMENDTODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_reward_goods, LAYOUT_ITEMREWARDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_reward_page, LAYOUT_ITEMREWARDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_search_match, LAYOUT_ITEMSEARCHMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_search_match_all, LAYOUT_ITEMSEARCHMATCHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_search_recommend, LAYOUT_ITEMSEARCHRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_setting_like, LAYOUT_ITEMSETTINGLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_single_scroll, LAYOUT_ITEMSINGLESCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_single_scroll_content, LAYOUT_ITEMSINGLESCROLLCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_store_recommend, LAYOUT_ITEMSTORERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_store_tab, LAYOUT_ITEMSTORETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.novel.R.layout.item_table_of_contents, LAYOUT_ITEMTABLEOFCONTENTS);
  }

  /**
   * Builds the binding for one inflated root view. Takes the layout's R.layout ID as input and
   * turns it into a local index through INTERNAL_LAYOUT_ID_LOOKUP. It returns null when the ID is
   * not in that table, throws RuntimeException when the view has no tag, and throws
   * IllegalArgumentException when the tag is not the exact string expected for that layout.
   * Otherwise it returns a new binding built from the view and the component. Every call creates a
   * new binding object; nothing is cached.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an ID that is not in the table, SparseIntArray.get yields 0, which is why the indices
    // begin at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a foreign layout the whole block is skipped and the method returns null without reading
    // the view's tag. A view with no tag is therefore only an error for layouts this table knows.
    if(localizedLayoutId > 0) {
      // The tag is read only once and is then used by every case below. It is compared as an
      // Object, so a tag that is not a String fails the equals check and leads to the
      // IllegalArgumentException of its case, not a ClassCastException.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to any binding class, so this
      // throws instead of returning null. The caller's view must carry its tag before this method
      // runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next.
      // All 76 indices have a case, so no index that passes the check above leaves the switch
      // without a result.
      switch(localizedLayoutId) {
        // Example: if layoutId is R.layout.activity_about_us, the lookup gives 1 and this case
        // runs. A tag of "layout/activity_about_us_0" returns a new ActivityAboutUsBindingImpl;
        // any other tag throws.
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The literal is placed before equals, so the comparison is made on the String constant
          // and does not depend on the tag's own equals method. The match must be exact and is
          // case-sensitive.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(view, component);
          }
          // The message includes the received tag. This shows when a view inflated from another
          // layout, or with a differently suffixed tag, was passed in with this layout's ID.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASEINFORMATION: {
          if ("layout/activity_base_information_0".equals(tag)) {
            return new ActivityBaseInformationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_base_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDMOBILEPHONE: {
          if ("layout/activity_bind_mobile_phone_0".equals(tag)) {
            return new ActivityBindMobilePhoneBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_bind_mobile_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKMANAGE: {
          if ("layout/activity_book_manage_0".equals(tag)) {
            return new ActivityBookManageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_book_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYVIP: {
          if ("layout/activity_buy_vip_0".equals(tag)) {
            return new ActivityBuyVipBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_buy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORYDETAIL: {
          if ("layout/activity_category_detail_0".equals(tag)) {
            return new ActivityCategoryDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_category_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSELOGINMETHOD: {
          if ("layout/activity_choose_login_method_0".equals(tag)) {
            return new ActivityChooseLoginMethodBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_choose_login_method is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLEARCACHE: {
          if ("layout/activity_clear_cache_0".equals(tag)) {
            return new ActivityClearCacheBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_clear_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMPTY: {
          if ("layout/activity_empty_0".equals(tag)) {
            return new ActivityEmptyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPMANAGER: {
          if ("layout/activity_group_manager_0".equals(tag)) {
            return new ActivityGroupManagerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_group_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPANDFEEDBACK: {
          if ("layout/activity_help_and_feedback_0".equals(tag)) {
            return new ActivityHelpAndFeedbackBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_help_and_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYMANAGE: {
          if ("layout/activity_history_manage_0".equals(tag)) {
            return new ActivityHistoryManageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_history_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUT: {
          if ("layout/activity_logout_0".equals(tag)) {
            return new ActivityLogoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
        }
        // The same pattern holds for each case: the layout ID selects the case, and the tag only
        // confirms it. A view tagged "layout/activity_main_0" but passed with another layout's ID
        // throws in that other case; it is never redirected here.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEGOLD: {
          if ("layout/activity_mine_gold_0".equals(tag)) {
            return new ActivityMineGoldBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_mine_gold is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOADSINGLENOVEL: {
          if ("layout/activity_no_ad_single_novel_0".equals(tag)) {
            return new ActivityNoAdSingleNovelBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_no_ad_single_novel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOVELDETAIL: {
          if ("layout/activity_novel_detail_0".equals(tag)) {
            return new ActivityNovelDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_novel_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOINTRECORD: {
          if ("layout/activity_point_record_0".equals(tag)) {
            return new ActivityPointRecordBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_point_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADBOOK: {
          if ("layout/activity_read_book_0".equals(tag)) {
            return new ActivityReadBookBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_read_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADHISTORY: {
          if ("layout/activity_read_history_0".equals(tag)) {
            return new ActivityReadHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_read_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADPREFER: {
          if ("layout/activity_read_prefer_0".equals(tag)) {
            return new ActivityReadPreferBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_read_prefer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOMMENDEDTODAY: {
          if ("layout/activity_recommended_today_0".equals(tag)) {
            return new ActivityRecommendedTodayBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_recommended_today is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORECATEGORY: {
          if ("layout/activity_store_category_0".equals(tag)) {
            return new ActivityStoreCategoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_store_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABLEOFCONTENTS: {
          if ("layout/activity_table_of_contents_0".equals(tag)) {
            return new ActivityTableOfContentsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_table_of_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFORMATION: {
          if ("layout/activity_user_information_0".equals(tag)) {
            return new ActivityUserInformationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_user_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERITYCODE: {
          if ("layout/activity_verity_code_0".equals(tag)) {
            return new ActivityVerityCodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_verity_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWX: {
          if ("layout/activity_wx_0".equals(tag)) {
            return new ActivityWxBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_wx is invalid. Received: " + tag);
        }
        // A dialog layout takes the same path as an activity layout. The binding class is chosen
        // by the layout ID and the tag, not by where the view is shown.
        case  LAYOUT_DIALOGGROUPITEM: {
          if ("layout/dialog_group_item_0".equals(tag)) {
            return new DialogGroupItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARDVIDEOTIP: {
          if ("layout/dialog_reward_video_tip_0".equals(tag)) {
            return new DialogRewardVideoTipBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_video_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKCATEGORY: {
          if ("layout/fragment_book_category_0".equals(tag)) {
            return new FragmentBookCategoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_book_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKSHELF: {
          if ("layout/fragment_book_shelf_0".equals(tag)) {
            return new FragmentBookShelfBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_book_shelf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKSTORE: {
          if ("layout/fragment_book_store_0".equals(tag)) {
            return new FragmentBookStoreBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_book_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKTAB: {
          if ("layout/fragment_book_tab_0".equals(tag)) {
            return new FragmentBookTabBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_book_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYPAGE: {
          if ("layout/fragment_category_page_0".equals(tag)) {
            return new FragmentCategoryPageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_category_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYMANAGE: {
          if ("layout/fragment_history_manage_0".equals(tag)) {
            return new FragmentHistoryManageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_history_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADHISTORY: {
          if ("layout/fragment_read_history_0".equals(tag)) {
            return new FragmentReadHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_read_history is invalid. Received: " + tag);
        }
        // The expected tag ends in "_2_0": the "_2" belongs to the layout name
        // fragment_read_history_2, and the "_0" suffix is the same one every other tag carries. A
        // view of fragment_read_history, tagged "layout/fragment_read_history_0", fails this
        // check.
        case  LAYOUT_FRAGMENTREADHISTORY2: {
          if ("layout/fragment_read_history_2_0".equals(tag)) {
            return new FragmentReadHistory2BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_read_history_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREWARD: {
          if ("layout/fragment_reward_0".equals(tag)) {
            return new FragmentRewardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKGROUPLINEAR: {
          if ("layout/item_book_group_linear_0".equals(tag)) {
            return new ItemBookGroupLinearBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_book_group_linear is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKMANAGEGRID: {
          if ("layout/item_book_manage_grid_0".equals(tag)) {
            return new ItemBookManageGridBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_book_manage_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKMANAGELINEAR: {
          if ("layout/item_book_manage_linear_0".equals(tag)) {
            return new ItemBookManageLinearBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_book_manage_linear is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKSHELFGRID: {
          if ("layout/item_book_shelf_grid_0".equals(tag)) {
            return new ItemBookShelfGridBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_book_shelf_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKSHELFLINEAR: {
          if ("layout/item_book_shelf_linear_0".equals(tag)) {
            return new ItemBookShelfLinearBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_book_shelf_linear is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYBOOK: {
          if ("layout/item_category_book_0".equals(tag)) {
            return new ItemCategoryBookBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_category_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYTAG: {
          if ("layout/item_category_tag_0".equals(tag)) {
            return new ItemCategoryTagBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_category_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUESSLIKE: {
          if ("layout/item_guess_like_0".equals(tag)) {
            return new ItemGuessLikeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_guess_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUESSLIKEVERTICAL: {
          if ("layout/item_guess_like_vertical_0".equals(tag)) {
            return new ItemGuessLikeVerticalBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_guess_like_vertical is invalid. Received: " + tag);
        }
        // The tag string keeps the item_hisitory_manage spelling. Correcting it in only one place
        // would make the equals check fail and throw for every view of this layout.
        case  LAYOUT_ITEMHISITORYMANAGE: {
          if ("layout/item_hisitory_manage_0".equals(tag)) {
            return new ItemHisitoryManageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_hisitory_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTTAG: {
          if ("layout/item_hot_tag_0".equals(tag)) {
            return new ItemHotTagBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_hot_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTTAGCONTENT: {
          if ("layout/item_hot_tag_content_0".equals(tag)) {
            return new ItemHotTagContentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_hot_tag_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGEBANNER: {
          if ("layout/item_page_banner_0".equals(tag)) {
            return new ItemPageBannerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_page_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKTYPE: {
          if ("layout/item_rank_type_0".equals(tag)) {
            return new ItemRankTypeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_rank_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREADHISITORY: {
          if ("layout/item_read_hisitory_0".equals(tag)) {
            return new ItemReadHisitoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_read_hisitory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDCONTENT: {
          if ("layout/item_recommend_content_0".equals(tag)) {
            return new ItemRecommendContentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_recommend_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDTODAY: {
          if ("layout/item_recommend_today_0".equals(tag)) {
            return new ItemRecommendTodayBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_recommend_today is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDGOODS: {
          if ("layout/item_reward_goods_0".equals(tag)) {
            return new ItemRewardGoodsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_reward_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDPAGE: {
          if ("layout/item_reward_page_0".equals(tag)) {
            return new ItemRewardPageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_reward_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHMATCH: {
          if ("layout/item_search_match_0".equals(tag)) {
            return new ItemSearchMatchBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_search_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHMATCHALL: {
          if ("layout/item_search_match_all_0".equals(tag)) {
            return new ItemSearchMatchAllBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_search_match_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRECOMMEND: {
          if ("layout/item_search_recommend_0".equals(tag)) {
            return new ItemSearchRecommendBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_search_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULT: {
          if ("layout/item_search_result_0".equals(tag)) {
            return new ItemSearchResultBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGLIKE: {
          if ("layout/item_setting_like_0".equals(tag)) {
            return new ItemSettingLikeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_setting_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLESCROLL: {
          if ("layout/item_single_scroll_0".equals(tag)) {
            return new ItemSingleScrollBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_single_scroll is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLESCROLLCONTENT: {
          if ("layout/item_single_scroll_content_0".equals(tag)) {
            return new ItemSingleScrollContentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_single_scroll_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORERECOMMEND: {
          if ("layout/item_store_recommend_0".equals(tag)) {
            return new ItemStoreRecommendBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_store_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORETAB: {
          if ("layout/item_store_tab_0".equals(tag)) {
            return new ItemStoreTabBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_store_tab is invalid. Received: " + tag);
        }
        // This is the last case, for index 76. A layout added after it needs its own case here, or
        // its index would leave the switch and reach the null return below.
        case  LAYOUT_ITEMTABLEOFCONTENTS: {
          if ("layout/item_table_of_contents_0".equals(tag)) {
            return new ItemTableOfContentsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_table_of_contents is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout ID is not in INTERNAL_LAYOUT_ID_LOOKUP. A null result tells the
    // caller that this mapper has no binding for that layout.
    return null;
  }

  /**
   * Handles layouts whose content spans several root views. It returns null when the array is null
   * or empty, and throws RuntimeException when the layout is known but the first view has no tag.
   * In every other case it also returns null, because no layout in this table has a multi-view
   * case here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for an empty array before any indexing keeps views[0] below from throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view form is used, so 0 again means the layout is not one
    // of this table's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Example: for R.layout.activity_main with one tagged view in the array, the lookup gives 15,
    // the tag check passes, and the method still returns null, since nothing after the check
    // builds a binding.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout ID, read from
   * InnerLayoutIdLookup. Example: "layout/activity_main_0" returns R.layout.activity_main, while
   * "layout/unknown_0" or null returns 0. The result can then be passed as the layoutId of
   * getDataBinder.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns early as 0. Calling HashMap.get with null would otherwise look up a null
    // key, which this map never holds.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a missing key comes back as null and not as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null value would throw NullPointerException, so a missing tag is turned into 0
    // before unboxing. 0 is the value returned for every tag that is not in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable ID to its name through InnerBrLookup. Only ID 0 is known, and it
   * yields "_all". Any other ID, for example 5, yields null, since SparseArray.get returns null
   * for a key it does not hold.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // The value is returned as found, including null, with no fallback name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on, each created fresh on every call. The caller
   * receives a new, modifiable ArrayList, so changing it does not affect later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first entry is the mapper from the androidx data binding base adapters package, added
    // before the second, so it comes first in the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second entry is the mapper of the com.donkingliang.groupedadapter library. It is named
    // by its full class name because its simple name clashes with this class.
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the single name behind convertBrIdToString. The table is filled in this nested class's
   * own static initializer, so it is built the first time sKeys is read.
   */
  public static final class InnerBrLookup {
    /**
     * The capacity of 1 matches the one entry put in below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // ID 0 is given the name "_all", the only entry, so every other ID reads as null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout map behind getLayoutId. Like InnerBrLookup, it is filled the first
   * time its sKeys field is read, not when the outer class loads.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * An initial capacity of 76 gives a HashMap a table of 128 slots and, at the default load
     * factor of 0.75, a resize threshold of 96. All 76 entries below therefore fit without
     * rehashing. The map is public and static, so its contents are shared by every caller.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(76);

    static {
      // Each key is the exact tag string that getDataBinder compares against, and each value is
      // the R.layout ID that INTERNAL_LAYOUT_ID_LOOKUP uses as its key. This map and the outer
      // table must therefore list the same layouts for getLayoutId's result to reach a binding.
      sKeys.put("layout/activity_about_us_0", com.jallenia.novel.R.layout.activity_about_us);
      sKeys.put("layout/activity_base_information_0", com.jallenia.novel.R.layout.activity_base_information);
      sKeys.put("layout/activity_bind_mobile_phone_0", com.jallenia.novel.R.layout.activity_bind_mobile_phone);
      sKeys.put("layout/activity_book_manage_0", com.jallenia.novel.R.layout.activity_book_manage);
      sKeys.put("layout/activity_buy_vip_0", com.jallenia.novel.R.layout.activity_buy_vip);
      sKeys.put("layout/activity_category_detail_0", com.jallenia.novel.R.layout.activity_category_detail);
      sKeys.put("layout/activity_choose_login_method_0", com.jallenia.novel.R.layout.activity_choose_login_method);
      sKeys.put("layout/activity_clear_cache_0", com.jallenia.novel.R.layout.activity_clear_cache);
      sKeys.put("layout/activity_empty_0", com.jallenia.novel.R.layout.activity_empty);
      sKeys.put("layout/activity_feedback_0", com.jallenia.novel.R.layout.activity_feedback);
      sKeys.put("layout/activity_group_manager_0", com.jallenia.novel.R.layout.activity_group_manager);
      sKeys.put("layout/activity_help_and_feedback_0", com.jallenia.novel.R.layout.activity_help_and_feedback);
      sKeys.put("layout/activity_history_manage_0", com.jallenia.novel.R.layout.activity_history_manage);
      sKeys.put("layout/activity_logout_0", com.jallenia.novel.R.layout.activity_logout);
      sKeys.put("layout/activity_main_0", com.jallenia.novel.R.layout.activity_main);
      sKeys.put("layout/activity_mine_gold_0", com.jallenia.novel.R.layout.activity_mine_gold);
      sKeys.put("layout/activity_no_ad_single_novel_0", com.jallenia.novel.R.layout.activity_no_ad_single_novel);
      sKeys.put("layout/activity_novel_detail_0", com.jallenia.novel.R.layout.activity_novel_detail);
      sKeys.put("layout/activity_point_record_0", com.jallenia.novel.R.layout.activity_point_record);
      sKeys.put("layout/activity_read_book_0", com.jallenia.novel.R.layout.activity_read_book);
      sKeys.put("layout/activity_read_history_0", com.jallenia.novel.R.layout.activity_read_history);
      sKeys.put("layout/activity_read_prefer_0", com.jallenia.novel.R.layout.activity_read_prefer);
      sKeys.put("layout/activity_recommended_today_0", com.jallenia.novel.R.layout.activity_recommended_today);
      sKeys.put("layout/activity_report_0", com.jallenia.novel.R.layout.activity_report);
      sKeys.put("layout/activity_search_0", com.jallenia.novel.R.layout.activity_search);
      sKeys.put("layout/activity_settings_0", com.jallenia.novel.R.layout.activity_settings);
      sKeys.put("layout/activity_splash_0", com.jallenia.novel.R.layout.activity_splash);
      sKeys.put("layout/activity_store_category_0", com.jallenia.novel.R.layout.activity_store_category);
      sKeys.put("layout/activity_table_of_contents_0", com.jallenia.novel.R.layout.activity_table_of_contents);
      sKeys.put("layout/activity_user_information_0", com.jallenia.novel.R.layout.activity_user_information);
      sKeys.put("layout/activity_verity_code_0", com.jallenia.novel.R.layout.activity_verity_code);
      sKeys.put("layout/activity_wx_0", com.jallenia.novel.R.layout.activity_wx);
      sKeys.put("layout/dialog_group_item_0", com.jallenia.novel.R.layout.dialog_group_item);
      sKeys.put("layout/dialog_reward_video_tip_0", com.jallenia.novel.R.layout.dialog_reward_video_tip);
      sKeys.put("layout/fragment_book_category_0", com.jallenia.novel.R.layout.fragment_book_category);
      sKeys.put("layout/fragment_book_shelf_0", com.jallenia.novel.R.layout.fragment_book_shelf);
      sKeys.put("layout/fragment_book_store_0", com.jallenia.novel.R.layout.fragment_book_store);
      sKeys.put("layout/fragment_book_tab_0", com.jallenia.novel.R.layout.fragment_book_tab);
      sKeys.put("layout/fragment_category_page_0", com.jallenia.novel.R.layout.fragment_category_page);
      sKeys.put("layout/fragment_history_manage_0", com.jallenia.novel.R.layout.fragment_history_manage);
      sKeys.put("layout/fragment_main_0", com.jallenia.novel.R.layout.fragment_main);
      sKeys.put("layout/fragment_mine_0", com.jallenia.novel.R.layout.fragment_mine);
      sKeys.put("layout/fragment_read_history_0", com.jallenia.novel.R.layout.fragment_read_history);
      // The key "layout/fragment_read_history_2_0" and the key "layout/fragment_read_history_0"
      // two lines above are distinct strings, so each maps to its own resource ID. Neither put
      // overwrites the other.
      sKeys.put("layout/fragment_read_history_2_0", com.jallenia.novel.R.layout.fragment_read_history_2);
      sKeys.put("layout/fragment_reward_0", com.jallenia.novel.R.layout.fragment_reward);
      sKeys.put("layout/item_book_group_linear_0", com.jallenia.novel.R.layout.item_book_group_linear);
      sKeys.put("layout/item_book_manage_grid_0", com.jallenia.novel.R.layout.item_book_manage_grid);
      sKeys.put("layout/item_book_manage_linear_0", com.jallenia.novel.R.layout.item_book_manage_linear);
      sKeys.put("layout/item_book_shelf_grid_0", com.jallenia.novel.R.layout.item_book_shelf_grid);
      sKeys.put("layout/item_book_shelf_linear_0", com.jallenia.novel.R.layout.item_book_shelf_linear);
      sKeys.put("layout/item_category_0", com.jallenia.novel.R.layout.item_category);
      sKeys.put("layout/item_category_book_0", com.jallenia.novel.R.layout.item_category_book);
      sKeys.put("layout/item_category_tag_0", com.jallenia.novel.R.layout.item_category_tag);
      sKeys.put("layout/item_guess_like_0", com.jallenia.novel.R.layout.item_guess_like);
      sKeys.put("layout/item_guess_like_vertical_0", com.jallenia.novel.R.layout.item_guess_like_vertical);
      sKeys.put("layout/item_hisitory_manage_0", com.jallenia.novel.R.layout.item_hisitory_manage);
      sKeys.put("layout/item_hot_tag_0", com.jallenia.novel.R.layout.item_hot_tag);
      sKeys.put("layout/item_hot_tag_content_0", com.jallenia.novel.R.layout.item_hot_tag_content);
      sKeys.put("layout/item_page_banner_0", com.jallenia.novel.R.layout.item_page_banner);
      sKeys.put("layout/item_rank_type_0", com.jallenia.novel.R.layout.item_rank_type);
      sKeys.put("layout/item_read_hisitory_0", com.jallenia.novel.R.layout.item_read_hisitory);
      sKeys.put("layout/item_recommend_content_0", com.jallenia.novel.R.layout.item_recommend_content);
      sKeys.put("layout/item_recommend_today_0", com.jallenia.novel.R.layout.item_recommend_today);
      sKeys.put("layout/item_reward_goods_0", com.jallenia.novel.R.layout.item_reward_goods);
      sKeys.put("layout/item_reward_page_0", com.jallenia.novel.R.layout.item_reward_page);
      sKeys.put("layout/item_search_history_0", com.jallenia.novel.R.layout.item_search_history);
      sKeys.put("layout/item_search_match_0", com.jallenia.novel.R.layout.item_search_match);
      sKeys.put("layout/item_search_match_all_0", com.jallenia.novel.R.layout.item_search_match_all);
      sKeys.put("layout/item_search_recommend_0", com.jallenia.novel.R.layout.item_search_recommend);
      sKeys.put("layout/item_search_result_0", com.jallenia.novel.R.layout.item_search_result);
      sKeys.put("layout/item_setting_like_0", com.jallenia.novel.R.layout.item_setting_like);
      sKeys.put("layout/item_single_scroll_0", com.jallenia.novel.R.layout.item_single_scroll);
      sKeys.put("layout/item_single_scroll_content_0", com.jallenia.novel.R.layout.item_single_scroll_content);
      sKeys.put("layout/item_store_recommend_0", com.jallenia.novel.R.layout.item_store_recommend);
      sKeys.put("layout/item_store_tab_0", com.jallenia.novel.R.layout.item_store_tab);
      // This is the final entry, giving 76 in all, the same count as the constants and switch
      // cases in the outer class. A put with a key already present would replace the earlier value
      // and lower that count.
      sKeys.put("layout/item_table_of_contents_0", com.jallenia.novel.R.layout.item_table_of_contents);
    }
  }
}
