package com.lantalix.wonderfulprinter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lantalix.wonderfulprinter.databinding.PersonalHomeContentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.PersonalHomeFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ScanEditActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ScanEditFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ScanMultiActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ScanMultiFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.SearchUserFollowActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.SearchUserFollowFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.SelectFriendActvityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.SelectFriendActvityFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.SnsPicturFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.SnsPicturePreviewActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.SubjectLibListFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.TakePhotoHistoryFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.TemplateHomeActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.TemplateHomeFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.TemplateListFragmentBindingImpl;
import com.lantalix.wonderfulprinter.databinding.TemplateListTabBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ToolbarStudyPlanBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ViewAllMoveDeleteBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ViewBottomAllDeleteBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ViewBottomAllDoBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ViewMaterialBottomBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ViewMaterialToolbarSearchBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ViewNoDataBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ViewNoFriendDataBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ViewPrintPreviewBottomBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ViewQuestionBottomMenuBindingImpl;
import com.lantalix.wonderfulprinter.databinding.ViewSearchNewBindingImpl;
import com.lantalix.wonderfulprinter.databinding.WelcomeActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.WrongBookHomeActivityBindingImpl;
import com.lantalix.wonderfulprinter.databinding.WrongBookHomeFragmentBindingImpl;
import java.util.HashMap;

/**
 * Maps layout ids to their binding classes. This method covers internal ids 301 to 332; any other
 * id returns null here rather than failing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Initial capacity of 332 equals the highest internal id handled below. SparseIntArray grows if
   * more keys are added, so this is a sizing hint, not a limit.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(332);

  /**
   * Creates the binding for the internal layout ids 301 to 332 after checking the view's tag.
   */
  public final ViewDataBinding createBinding301To332(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // An unknown id and a bad tag are treated differently. An unknown id falls to the default and
    // returns null, while a known id with a mismatched tag throws.
    switch(localizedLayoutId) {
      case 301: {
        // The literal is on the left, so a null tag gives false instead of a NullPointerException
        // and reaches the throw with "Received: null". The match is exact, including the "_0"
        // suffix, so a view whose tag names any other layout is rejected.
        if ("layout/personal_home_content_0".equals(tag)) {
          return new PersonalHomeContentBindingImpl(component, view);
        }
        // Throwing here keeps a view from being bound to a class built for a different layout. The
        // message names the expected layout and shows the tag actually found.
        throw new IllegalArgumentException("The tag for personal_home_content is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/personal_home_fragment_0".equals(tag)) {
          return new PersonalHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_home_fragment is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/scan_edit_activity_0".equals(tag)) {
          return new ScanEditActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_edit_activity is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/scan_edit_fragment_0".equals(tag)) {
          return new ScanEditFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_edit_fragment is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/scan_multi_activity_0".equals(tag)) {
          return new ScanMultiActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_multi_activity is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/scan_multi_fragment_0".equals(tag)) {
          return new ScanMultiFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_multi_fragment is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/search_user_follow_activity_0".equals(tag)) {
          return new SearchUserFollowActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_user_follow_activity is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/search_user_follow_fragment_0".equals(tag)) {
          return new SearchUserFollowFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_user_follow_fragment is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/select_friend_actvity_0".equals(tag)) {
          return new SelectFriendActvityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_friend_actvity is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/select_friend_actvity_fragment_0".equals(tag)) {
          return new SelectFriendActvityFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_friend_actvity_fragment is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/sns_pictur_fragment_0".equals(tag)) {
          return new SnsPicturFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sns_pictur_fragment is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/sns_picture_preview_activity_0".equals(tag)) {
          return new SnsPicturePreviewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sns_picture_preview_activity is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/subject_lib_list_fragment_0".equals(tag)) {
          return new SubjectLibListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subject_lib_list_fragment is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/take_photo_history_fragment_0".equals(tag)) {
          return new TakePhotoHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for take_photo_history_fragment is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/template_home_activity_0".equals(tag)) {
          return new TemplateHomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_home_activity is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/template_home_fragment_0".equals(tag)) {
          return new TemplateHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_home_fragment is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/template_list_fragment_0".equals(tag)) {
          return new TemplateListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_list_fragment is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/template_list_tab_0".equals(tag)) {
          return new TemplateListTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_list_tab is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/toolbar_study_plan_0".equals(tag)) {
          return new ToolbarStudyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_study_plan is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/view_all_move_delete_0".equals(tag)) {
          return new ViewAllMoveDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_all_move_delete is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/view_bottom_all_delete_0".equals(tag)) {
          return new ViewBottomAllDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_all_delete is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/view_bottom_all_do_0".equals(tag)) {
          return new ViewBottomAllDoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_all_do is invalid. Received: " + tag);
      }
      // The same rule holds in every case: exactly one tag string is accepted per id, and one
      // binding class is built for it.
      case 323: {
        if ("layout/view_material_bottom_0".equals(tag)) {
          // This binding and the one for 324 take their root views as an array, so the single view
          // is wrapped in a one-element array. All other cases pass the view directly, so the two
          // constructor forms must not be swapped.
          return new ViewMaterialBottomBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_material_bottom is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/view_material_toolbar_search_0".equals(tag)) {
          return new ViewMaterialToolbarSearchBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_material_toolbar_search is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/view_no_data_0".equals(tag)) {
          return new ViewNoDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_data is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/view_no_friend_data_0".equals(tag)) {
          return new ViewNoFriendDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_friend_data is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/view_print_preview_bottom_0".equals(tag)) {
          return new ViewPrintPreviewBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_print_preview_bottom is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/view_question_bottom_menu_0".equals(tag)) {
          return new ViewQuestionBottomMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_question_bottom_menu is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/view_search_new_0".equals(tag)) {
          return new ViewSearchNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_new is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/welcome_activity_0".equals(tag)) {
          return new WelcomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for welcome_activity is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/wrong_book_home_activity_0".equals(tag)) {
          return new WrongBookHomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wrong_book_home_activity is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/wrong_book_home_fragment_0".equals(tag)) {
          return new WrongBookHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wrong_book_home_fragment is invalid. Received: " + tag);
      }
      // Null means the id is outside 301 to 332. It is not a tag failure, because those always
      // throw above.
      default:
        return null;
    }
  }

  /**
   * Lookup from a layout name to the integer id used by this mapper.
   */
  public static class LayoutIdLookup {

    /**
     * HashMap rounds 332 up to a table of 512, which resizes only past 384 entries at the 0.75
     * load factor. So up to 332 names fit without rehashing.
     */
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<>(332);
  }
}
