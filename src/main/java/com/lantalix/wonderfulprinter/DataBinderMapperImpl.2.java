package com.lantalix.wonderfulprinter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lantalix.wonderfulprinter.databinding.ActivityA4CheckPrinterRibbonBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityBoliSpecialDetailBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityCityLocationBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityContainerBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityCustomCameraBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityEditText2BindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityFollowAndFanBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityFollowAndFanSearchBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityGuideBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityLearnChineseMainBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityLearnChinesePrintPriviewWebBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityLearnChineseStrokesWebBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityLookWebviewPictureBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityMyMessageBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityPayTestAactivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityPictureCropBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityPrintHistoryBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityProvinceLocationBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityPublicSearchHistoryBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ActivityRotateImageBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterActionSheetBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterFollowAndFansBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterFrinendMessageBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterLocationBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterMaterialGroupMoveBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterMyMaterialBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterMyMaterialDetailBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterPrintHistoryBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterSystemMessageBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterWordLibBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterWrongBookListBindingImpl;
import com.lantalix.wonderfulprinter.databinding.AdapterWrongBookListNewBindingImpl;
import com.lantalix.wonderfulprinter.databinding.BoliSecretHomeFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.BoliSecretbookFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ChoiceDynamicFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.CollectionDynamicFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.CommonDynamicNoCommentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.CommunityHomeFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.CommunityLableDetailListActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.CommunityLableDetailListFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.CommunityPicturePreviewActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.CommunityPicturePreviewFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.CurriculumTableEditActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.CurriculumTableEditFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogActionSheetBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogBindVipcradBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogChangeCourseNameBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogChangeManuscriptNameBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogChinesePoemsSelectContentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.DialogChineseStrokeBindingImpl;
import com.lantalix.wonderfulprinter.databinding.NewBaseToolbarBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ViewMaterialBottomBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ViewMaterialToolbarSearchBindingImpl;

/**
 * Turns a layout resource id plus a root view, or several root views, into the matching
 * ViewDataBinding. The layout id is first translated to a small localized id, the tag on the root
 * view is checked against the expected layout name, and then the binding class is constructed. A
 * layout this mapper does not know gives null. A known layout whose tag does not match throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Localized ids 1 to 50 form the first batch, and createBindingForLayouts1To50 switches on them.
   * They must stay distinct and non-zero, because 0 is the lookup's "absent" value. Moving one
   * above 50 would route it to a different creation method.
   */
  private static final int LAYOUT_ACTIVITYA4CHECKPRINTERRIBBON = 1;

  private static final int LAYOUT_ACTIVITYBOLISPECIALDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCITYLOCATION = 3;

  private static final int LAYOUT_ACTIVITYCONTAINER = 4;

  private static final int LAYOUT_ACTIVITYCUSTOMCAMERA = 5;

  private static final int LAYOUT_ACTIVITYEDITTEXT2 = 6;

  private static final int LAYOUT_ACTIVITYFOLLOWANDFAN = 7;

  private static final int LAYOUT_ACTIVITYFOLLOWANDFANSEARCH = 8;

  private static final int LAYOUT_ACTIVITYGUIDE = 9;

  private static final int LAYOUT_ACTIVITYLEARNCHINESEMAIN = 10;

  private static final int LAYOUT_ACTIVITYLEARNCHINESEPRINTPRIVIEWWEB = 11;

  private static final int LAYOUT_ACTIVITYLEARNCHINESESTROKESWEB = 12;

  private static final int LAYOUT_ACTIVITYLOOKWEBVIEWPICTURE = 13;

  private static final int LAYOUT_ACTIVITYMYMESSAGE = 14;

  private static final int LAYOUT_ACTIVITYPAYTESTAACTIVITY = 15;

  private static final int LAYOUT_ACTIVITYPICTURECROP = 16;

  private static final int LAYOUT_ACTIVITYPRINTHISTORY = 17;

  private static final int LAYOUT_ACTIVITYPROVINCELOCATION = 18;

  private static final int LAYOUT_ACTIVITYPUBLICSEARCHHISTORY = 19;

  private static final int LAYOUT_ACTIVITYROTATEIMAGE = 20;

  private static final int LAYOUT_ADAPTERACTIONSHEET = 21;

  private static final int LAYOUT_ADAPTERFOLLOWANDFANS = 22;

  private static final int LAYOUT_ADAPTERFRINENDMESSAGE = 23;

  private static final int LAYOUT_ADAPTERLOCATION = 24;

  private static final int LAYOUT_ADAPTERMATERIALGROUPMOVE = 25;

  private static final int LAYOUT_ADAPTERMYMATERIAL = 26;

  private static final int LAYOUT_ADAPTERMYMATERIALDETAIL = 27;

  private static final int LAYOUT_ADAPTERPRINTHISTORY = 28;

  private static final int LAYOUT_ADAPTERSYSTEMMESSAGE = 29;

  private static final int LAYOUT_ADAPTERWORDLIB = 30;

  private static final int LAYOUT_ADAPTERWRONGBOOKLIST = 31;

  private static final int LAYOUT_ADAPTERWRONGBOOKLISTNEW = 32;

  private static final int LAYOUT_BOLISECRETHOMEFRAGMENT = 33;

  private static final int LAYOUT_BOLISECRETBOOKFRAGMENT = 34;

  private static final int LAYOUT_CHOICEDYNAMICFRAGMENT = 35;

  private static final int LAYOUT_COLLECTIONDYNAMICFRAGMENT = 36;

  private static final int LAYOUT_COMMONDYNAMICNOCOMMENT = 37;

  private static final int LAYOUT_COMMUNITYHOMEFRAGMENT = 38;

  private static final int LAYOUT_COMMUNITYLABLEDETAILLISTACTIVITY = 39;

  private static final int LAYOUT_COMMUNITYLABLEDETAILLISTFRAGMENT = 40;

  private static final int LAYOUT_COMMUNITYPICTUREPREVIEWACTIVITY = 41;

  private static final int LAYOUT_COMMUNITYPICTUREPREVIEWFRAGMENT = 42;

  private static final int LAYOUT_CURRICULUMTABLEEDITACTIVITY = 43;

  private static final int LAYOUT_CURRICULUMTABLEEDITFRAGMENT = 44;

  private static final int LAYOUT_DIALOGACTIONSHEET = 45;

  private static final int LAYOUT_DIALOGBINDVIPCRAD = 46;

  private static final int LAYOUT_DIALOGCHANGECOURSENAME = 47;

  private static final int LAYOUT_DIALOGCHANGEMANUSCRIPTNAME = 48;

  private static final int LAYOUT_DIALOGCHINESEPOEMSSELECTCONTENT = 49;

  private static final int LAYOUT_DIALOGCHINESESTROKE = 50;

  /**
   * These three ids lie outside the 1 to 50 block. 295 falls in the 251 to 300 batch and 323 and
   * 324 in the 301 to 350 batch, so the single-view switch never sends them to
   * createBindingForLayouts1To50. Each value must equal what INTERNAL_LAYOUT_ID_LOOKUP maps its
   * layout to, or the comparisons in the View[] overload will never match.
   */
  private static final int LAYOUT_NEWBASETOOLBAR = 295;

  private static final int LAYOUT_VIEWMATERIALBOTTOM = 323;

  private static final int LAYOUT_VIEWMATERIALTOOLBARSEARCH = 324;
  /**
   * Maps a layout resource id to this mapper's own small id. SparseIntArray.get returns 0 for a
   * key that was never put, so 0 is reserved to mean the layout is not handled here, and every
   * localized id must be positive. 332 is only the initial capacity; the array grows if more keys
   * are added.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(332);

  /**
   * Single-root variant. It throws if the view has no tag or the tag does not match the layout. It
   * returns null when the layout id is unknown or the localized id is outside 1 to 350.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // layoutId is the resource id passed in by the caller, and the switch below works only on the
    // localized id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not known to this mapper. The method then returns null
    // instead of throwing, so the caller can treat the layout as unhandled.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is required because it carries the layout name and the _0 suffix that each case
      // compares against. A missing tag is an error, not a reason to return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in batches of 50 ids per creation method
      switch((localizedLayoutId - 1) / 50) {
        case 0:
          return createBindingForLayouts1To50(bindingComponent, view, localizedLayoutId, tag);
        case 1:
          return createBindingForLayouts51To100(bindingComponent, view, localizedLayoutId, tag);
        case 2:
          return createBindingForLayouts101To150(bindingComponent, view, localizedLayoutId, tag);
        case 3:
          return createBindingForLayouts151To200(bindingComponent, view, localizedLayoutId, tag);
        case 4:
          return createBindingForLayouts201To250(bindingComponent, view, localizedLayoutId, tag);
        case 5:
          return createBindingForLayouts251To300(bindingComponent, view, localizedLayoutId, tag);
        case 6:
          return createBindingForLayouts301To350(bindingComponent, view, localizedLayoutId, tag);
        // Reached only for localized ids above 350, which no creation method covers.
        default:
          break;
      }
    }
    // Unknown layouts end here.
    return null;
  }

  /**
   * Variant for a layout whose binding is built from several root views. Only three localized ids
   * are accepted. Every other case, including a null or empty array, returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] is only read when at least
    // one view exists.
    if(views != null && views.length != 0) {
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
        // Only the first view's tag is read and checked. Tags on the remaining views in the array
        // are never looked at.
        final Object tag = views[0].getTag();
        if(tag == null) {
          // Same rule as the single-view overload: a view without a tag is an error rather than an
          // unhandled layout.
          throw new RuntimeException("view must have a tag");
        }
        // Only these three layouts can be built from a View[] here. Any other known localized id
        // skips all three checks and ends at the final return null, not an exception.
        if(localizedLayoutId == LAYOUT_NEWBASETOOLBAR) {
          // The comparison is exact and case-sensitive, suffix included. Calling equals on the
          // literal also makes a tag that is not a String compare false, with no
          // ClassCastException.
          if ("layout/new_base_toolbar_0".equals(tag)) {
            return new NewBaseToolbarBindingImpl(bindingComponent, views);
          }
          // A known layout whose tag does not match throws with the received tag in the message.
          // It does not fall through to null, so a mismatched view fails loudly.
          throw new IllegalArgumentException("The tag for new_base_toolbar is invalid. Received: " + tag);
        }
        // Same pattern as above: exact tag match or IllegalArgumentException.
        if(localizedLayoutId == LAYOUT_VIEWMATERIALBOTTOM) {
          if ("layout/view_material_bottom_0".equals(tag)) {
            return new ViewMaterialBottomBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_material_bottom is invalid. Received: " + tag);
        }
        // Same pattern as above: exact tag match or IllegalArgumentException.
        if(localizedLayoutId == LAYOUT_VIEWMATERIALTOOLBARSEARCH) {
          if ("layout/view_material_toolbar_search_0".equals(tag)) {
            return new ViewMaterialToolbarSearchBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_material_toolbar_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a null or empty array, an unknown layout id, or a known id other than the three
    // multi-view layouts.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to a localized-style int. It returns 0 for null or
   * unknown tags and never throws.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    // A tag absent from InnerLayoutIdLookup.sKeys yields 0, the same value a null tag gives.
    // Callers cannot tell "no tag" from "unknown tag".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a missing key cannot cause a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds bindings for localized ids 1 to 50. Each case accepts exactly one tag of the form
   * "layout/<name>_0" and throws IllegalArgumentException for any other tag. An id with no case
   * returns null. The tag is expected to be non-null already, because getDataBinder checks it
   * first.
   */
  public final ViewDataBinding createBindingForLayouts1To50(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Every case below repeats this shape. Compare the tag, construct the binding on a match,
      // otherwise throw with the received tag in the message.
      case  LAYOUT_ACTIVITYA4CHECKPRINTERRIBBON: {
        if ("layout/activity_a4_check_printer_ribbon_0".equals(tag)) {
          return new ActivityA4CheckPrinterRibbonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_a4_check_printer_ribbon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOLISPECIALDETAIL: {
        if ("layout/activity_boli_special_detail_0".equals(tag)) {
          return new ActivityBoliSpecialDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_boli_special_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCITYLOCATION: {
        if ("layout/activity_city_location_0".equals(tag)) {
          return new ActivityCityLocationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_city_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTAINER: {
        if ("layout/activity_container_0".equals(tag)) {
          return new ActivityContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMCAMERA: {
        if ("layout/activity_custom_camera_0".equals(tag)) {
          return new ActivityCustomCameraBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITTEXT2: {
        if ("layout/activity_edit_text2_0".equals(tag)) {
          return new ActivityEditText2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_text2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWANDFAN: {
        if ("layout/activity_follow_and_fan_0".equals(tag)) {
          return new ActivityFollowAndFanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow_and_fan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWANDFANSEARCH: {
        if ("layout/activity_follow_and_fan_search_0".equals(tag)) {
          return new ActivityFollowAndFanSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow_and_fan_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEARNCHINESEMAIN: {
        if ("layout/activity_learn_chinese_main_0".equals(tag)) {
          return new ActivityLearnChineseMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_learn_chinese_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEARNCHINESEPRINTPRIVIEWWEB: {
        if ("layout/activity_learn_chinese_print_priview_web_0".equals(tag)) {
          return new ActivityLearnChinesePrintPriviewWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_learn_chinese_print_priview_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEARNCHINESESTROKESWEB: {
        if ("layout/activity_learn_chinese_strokes_web_0".equals(tag)) {
          return new ActivityLearnChineseStrokesWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_learn_chinese_strokes_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOOKWEBVIEWPICTURE: {
        if ("layout/activity_look_webview_picture_0".equals(tag)) {
          return new ActivityLookWebviewPictureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_look_webview_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYMESSAGE: {
        if ("layout/activity_my_message_0".equals(tag)) {
          return new ActivityMyMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYTESTAACTIVITY: {
        if ("layout/activity_pay_test_aactivity_0".equals(tag)) {
          return new ActivityPayTestAactivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_test_aactivity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICTURECROP: {
        if ("layout/activity_picture_crop_0".equals(tag)) {
          return new ActivityPictureCropBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_picture_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRINTHISTORY: {
        if ("layout/activity_print_history_0".equals(tag)) {
          return new ActivityPrintHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_print_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROVINCELOCATION: {
        if ("layout/activity_province_location_0".equals(tag)) {
          return new ActivityProvinceLocationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_province_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLICSEARCHHISTORY: {
        if ("layout/activity_public_search_history_0".equals(tag)) {
          return new ActivityPublicSearchHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_public_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROTATEIMAGE: {
        if ("layout/activity_rotate_image_0".equals(tag)) {
          return new ActivityRotateImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rotate_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERACTIONSHEET: {
        if ("layout/adapter_action_sheet_0".equals(tag)) {
          return new AdapterActionSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_action_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERFOLLOWANDFANS: {
        if ("layout/adapter_follow_and_fans_0".equals(tag)) {
          return new AdapterFollowAndFansBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_follow_and_fans is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERFRINENDMESSAGE: {
        if ("layout/adapter_frinend_message_0".equals(tag)) {
          return new AdapterFrinendMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_frinend_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERLOCATION: {
        if ("layout/adapter_location_0".equals(tag)) {
          return new AdapterLocationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMATERIALGROUPMOVE: {
        if ("layout/adapter_material_group_move_0".equals(tag)) {
          return new AdapterMaterialGroupMoveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_material_group_move is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMYMATERIAL: {
        if ("layout/adapter_my_material_0".equals(tag)) {
          return new AdapterMyMaterialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_my_material is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMYMATERIALDETAIL: {
        if ("layout/adapter_my_material_detail_0".equals(tag)) {
          return new AdapterMyMaterialDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_my_material_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPRINTHISTORY: {
        if ("layout/adapter_print_history_0".equals(tag)) {
          return new AdapterPrintHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_print_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSYSTEMMESSAGE: {
        if ("layout/adapter_system_message_0".equals(tag)) {
          return new AdapterSystemMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_system_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERWORDLIB: {
        if ("layout/adapter_word_lib_0".equals(tag)) {
          return new AdapterWordLibBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_word_lib is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERWRONGBOOKLIST: {
        if ("layout/adapter_wrong_book_list_0".equals(tag)) {
          return new AdapterWrongBookListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_wrong_book_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERWRONGBOOKLISTNEW: {
        if ("layout/adapter_wrong_book_list_new_0".equals(tag)) {
          return new AdapterWrongBookListNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_wrong_book_list_new is invalid. Received: " + tag);
      }
      case  LAYOUT_BOLISECRETHOMEFRAGMENT: {
        if ("layout/boli_secret_home_fragment_0".equals(tag)) {
          return new BoliSecretHomeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for boli_secret_home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BOLISECRETBOOKFRAGMENT: {
        if ("layout/boli_secretbook_fragment_0".equals(tag)) {
          return new BoliSecretbookFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for boli_secretbook_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOICEDYNAMICFRAGMENT: {
        if ("layout/choice_dynamic_fragment_0".equals(tag)) {
          return new ChoiceDynamicFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for choice_dynamic_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLECTIONDYNAMICFRAGMENT: {
        if ("layout/collection_dynamic_fragment_0".equals(tag)) {
          return new CollectionDynamicFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for collection_dynamic_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONDYNAMICNOCOMMENT: {
        if ("layout/common_dynamic_no_comment_0".equals(tag)) {
          return new CommonDynamicNoCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for common_dynamic_no_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYHOMEFRAGMENT: {
        if ("layout/community_home_fragment_0".equals(tag)) {
          return new CommunityHomeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for community_home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYLABLEDETAILLISTACTIVITY: {
        if ("layout/community_lable_detail_list_activity_0".equals(tag)) {
          return new CommunityLableDetailListActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for community_lable_detail_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYLABLEDETAILLISTFRAGMENT: {
        if ("layout/community_lable_detail_list_fragment_0".equals(tag)) {
          return new CommunityLableDetailListFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for community_lable_detail_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYPICTUREPREVIEWACTIVITY: {
        if ("layout/community_picture_preview_activity_0".equals(tag)) {
          return new CommunityPicturePreviewActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for community_picture_preview_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYPICTUREPREVIEWFRAGMENT: {
        if ("layout/community_picture_preview_fragment_0".equals(tag)) {
          return new CommunityPicturePreviewFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for community_picture_preview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CURRICULUMTABLEEDITACTIVITY: {
        if ("layout/curriculum_table_edit_activity_0".equals(tag)) {
          return new CurriculumTableEditActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for curriculum_table_edit_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CURRICULUMTABLEEDITFRAGMENT: {
        if ("layout/curriculum_table_edit_fragment_0".equals(tag)) {
          return new CurriculumTableEditFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for curriculum_table_edit_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACTIONSHEET: {
        if ("layout/dialog_action_sheet_0".equals(tag)) {
          return new DialogActionSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_action_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBINDVIPCRAD: {
        if ("layout/dialog_bind_vipcrad_0".equals(tag)) {
          return new DialogBindVipcradBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_vipcrad is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGECOURSENAME: {
        if ("layout/dialog_change_course_name_0".equals(tag)) {
          return new DialogChangeCourseNameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_course_name is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEMANUSCRIPTNAME: {
        if ("layout/dialog_change_manuscript_name_0".equals(tag)) {
          return new DialogChangeManuscriptNameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_manuscript_name is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHINESEPOEMSSELECTCONTENT: {
        if ("layout/dialog_chinese_poems_select_content_0".equals(tag)) {
          return new DialogChinesePoemsSelectContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chinese_poems_select_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHINESESTROKE: {
        if ("layout/dialog_chinese_stroke_0".equals(tag)) {
          return new DialogChineseStrokeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chinese_stroke is invalid. Received: " + tag);
      }
      // An id in this batch's range with no matching constant returns null, not an exception.
      default:
        return null;
    }
  }
}
