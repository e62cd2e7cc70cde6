/*
 * Groups the app's message types as static nested classes of one holder, so each can be built with
 * new Event.X(...) without an Event instance. Many classes are empty, and for those the type
 * itself is the whole message. The rest carry a few public fields, filled by a constructor or
 * assigned directly, which a receiver reads either from the field or through a matching getter. No
 * class here does more than store values, except ShareToSNSResponse, which derives a status code
 * from its success flag. Apart from the two location classes, whose fields are private and final,
 * every field can be changed after the message is built, and any code holding the same instance
 * sees that change.
 */
package com.lantalix.wonderfulprinter.repository.legacy.db;

import com.lantalix.wonderfulprinter.entity.CurriculumTableDataiEntity;
import com.lantalix.wonderfulprinter.entity.FriendMessageDetailBean;
import com.lantalix.wonderfulprinter.entity.ManuscriptEntity;
import com.lantalix.wonderfulprinter.entity.MaterialSquareListEntity;
import com.lantalix.wonderfulprinter.entity.OfficialWorkLibEntity;
import com.lantalix.wonderfulprinter.entity.SnsType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述    :自定义消息对象（总线主要模型）
 */
public class Event {

    /*
     * 更新系统消息
     */
    public static class UpdataSystemMessageEvent {

    }


    /**
     * 更新我的素材分组
     */
    public static class UpdataMyMaterialGroupEvent {
    }

    /**
     * 更新我的素材
     */
    public static class UpdataMyMaterialEvent {
    }

    /*
     * 更新打印历史编辑状态
     */
    public static class PrintHistoryEditSatusEvent {

        /**
         * Public and also returned by getEditStatus, so both read the same value; the constructor
         * sets it, but any holder of the event may overwrite it later.
         */
        public boolean editStatus;

        public PrintHistoryEditSatusEvent(boolean editStatus) {
            this.editStatus = editStatus;
        }

        public boolean getEditStatus() {
            return editStatus;
        }
    }


    /**
     * Names the picture to remove only by its path string, which the constructor stores as given,
     * null included, with no check.
     */
    public static class RemoveManuscriptCameraPictureEvent {

        public String picturePath;

        public RemoveManuscriptCameraPictureEvent(String picturePath) {
            this.picturePath = picturePath;
        }

        public String getPicturePath() {
            return picturePath;
        }

    }

    /**
     * 跳转至社区
     */
    public static class GotoCommunityEvent {
    }

    /*
     * 扫描多选删除事件
     */
    public static class ScanMulitManuscriptDeleteEvent {

        /**
         * Only an index travels, so the receiver has to resolve it against its own list; the int
         * is stored unchecked, so a negative or out-of-range value reaches the receiver as passed.
         */
        public int position;

        public ScanMulitManuscriptDeleteEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * 用户退出到登录
     */
    public static class UserOutLoginEvent {
    }

    /*
     * 用户重新登录刷新积分
     */
    public static class UserLoginRefreshMileageEvent {
    }


    /**
     * 热门话题发表事件
     */
    public static class TopicDetailPublishDynamicEvent {

    }

    /**
     * Has no constructor that takes a value, so isUpdated reads false until a sender assigns the
     * field directly; getUpdated just returns it.
     */
    public static class UpdateWrongBookEvent {

        public boolean isUpdated;

        public boolean getUpdated() {
            return isUpdated;
        }

    }

    // 首页tab广告滚动点击事件
    public static class HomePageADFragmentClickEvent {

        public int position;
        public String url;

        /**
         * Sets the clicked item's index and its url together, so a receiver gets both from the
         * single event.
         */
        public HomePageADFragmentClickEvent(int position, String url) {
            this.position = position;
            this.url = url;
        }

        public int getPosition() {
            return position;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Carries nothing; only its type separates this outcome from ChangePaperWidthSureEvent below.
     */
    public static class ChangePaperWidthCancelEvent {

    }

    /**
     * Each of the three constructors fills at most one field and leaves the other at its Java
     * default: new ChangePaperWidthSureEvent(true) gives paperWidth 0, and an int argument gives
     * widthChanged false.
     */
    public static class ChangePaperWidthSureEvent {
        public int paperWidth;
        public boolean widthChanged;

        public ChangePaperWidthSureEvent(boolean widthChanged) {
            this.widthChanged = widthChanged;
        }

        public ChangePaperWidthSureEvent(int paperWidth) {
            this.paperWidth = paperWidth;
        }

        /**
         * Leaves both fields at their defaults, so a receiver sees paperWidth 0 and widthChanged
         * false.
         */
        public ChangePaperWidthSureEvent() {
        }

        public int getPaperWidth() {
            return paperWidth;
        }

        public boolean getWidthChanged() {
            return widthChanged;
        }
    }

    //分享到第三方平台
    public static class ShareToSNSResponse {
        public String platform;
        public String title;
        public String description;
        public boolean success;
        /**
         * Text form of success, set only in the constructor; assigning success afterwards leaves
         * statusCode as it was.
         */
        public String statusCode;

        public ShareToSNSResponse(String platform, String title, String description, boolean success) {
            this.platform = platform;
            this.title = title;
            this.description = description;
            this.success = success;
            // true maps to "1" and false to "0"; for example, a response built with success false
            // has statusCode "0".
            this.statusCode = success ? "1" : "0";
        }
    }

    /**
     * 大图预览图片事件
     */
    public static class PreviewMsgPictureEvent {

        /**
         * No getter exists, so receivers read imageUrl from the field; it holds whatever string
         * the sender passed.
         */
        public String imageUrl;

        public PreviewMsgPictureEvent(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * Empty and separate from PreviewMsgPictureEvent above; it carries no image address, so only
     * its type can signal anything.
     */
    public static class PreviewMsgPicture {

    }

    /**
     * 去打印
     */
    public static class PrintPaperEvent {

        /**
         * No getter; receivers read paperId directly, and an int that was never meaningfully set
         * would read as 0.
         */
        public int paperId;

        public PrintPaperEvent(int paperId) {
            this.paperId = paperId;
        }
    }

    /**
     * 删除好友消息事件
     */
    public static class DeleteFrientMessage {

        /**
         * Identifies the message by id alone, unlike DeleteFriednMessageEvent further down, which
         * carries the whole FriendMessageDetailBean.
         */
        public int messageId;

        public DeleteFrientMessage(int messageId) {
            this.messageId = messageId;
        }

        public int getMessageId() {
            return messageId;
        }
    }

    //更新素材条目数据
    public static class UpdataMaterialItemData {
    }

    public static class SearchKey {
    }

    /**
     * 购买字库事件
     */
    public static class BuyFontEvent {
        /**
         * Same three fields as BuyMyFontEvent below; because the classes differ, a receiver that
         * checks the type can tell the two purchases apart.
         */
        public int productId;
        public int payType;
        public boolean free;

        public BuyFontEvent(int productId, int payType, boolean free) {
            this.productId = productId;
            this.payType = payType;
            this.free = free;
        }

        public int getProductId() {
            return productId;
        }

        public int getPayType() {
            return payType;
        }

        public boolean isFree() {
            return free;
        }
    }

    /**
     * A purchase asked for from the "my font" page: product, pay type and whether it is free.
     */
    public static class BuyMyFontEvent {
        public int productId;
        public int payType;
        public boolean free;

        public BuyMyFontEvent(int productId, int payType, boolean free) {
            this.productId = productId;
            this.payType = payType;
            this.free = free;
        }

        public int getProductId() {
            return productId;
        }

        public int getPayType() {
            return payType;
        }

        public boolean isFree() {
            return free;
        }
    }

    /**
     * 字库我的订单可见
     */
    public static class MyFontOrderVisibleEvent {
        public boolean visible;
        public String title;

        /**
         * visible and title are always set together, so a title is delivered even when visible is
         * false.
         */
        public MyFontOrderVisibleEvent(boolean visible, String title) {
            this.visible = visible;
            this.title = title;
        }

        public boolean isVisible() {
            return visible;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * 我的订单可见
     */
    public static class MyOrderVisibleEvent {

    }

    /**
     * 查询支付结果
     */
    public static class QueryPayResultEvent {

    }

    /**
     * 刷新素材广场列表
     */
    public static class NotifyMaterialSquaryTabEvent {
    }

    /**
     * This and the following empty classes hold no data; each is a distinct signal known only by
     * its type.
     */
    public static class CollectionMaterialEvent {
    }

    public static class GotoMaterialPreview {
    }

    public static class FinishMaterialPreview {
    }

    public static class MaterialTagList {
    }

    public static class ChangeMaterialSort {
    }

    public static class GotoMultMaterialEvent {
    }

    /**
     * Each constructor fills only one of courseName and course, leaving the other null; new
     * AddOrChangeCourseEvent(true, "Math") has getCourse() return null, so a receiver must check
     * which one is set.
     */
    public static class AddOrChangeCourseEvent {
        public boolean added;
        public String courseName;
        public CurriculumTableDataiEntity.TimetableCourseListBean course;

        public AddOrChangeCourseEvent(boolean added, String courseName) {
            this.added = added;
            this.courseName = courseName;
        }

        public AddOrChangeCourseEvent(boolean added, CurriculumTableDataiEntity.TimetableCourseListBean course) {
            this.added = added;
            this.course = course;
        }

        public CurriculumTableDataiEntity.TimetableCourseListBean getCourse() {
            return course;
        }

        public String getCourseName() {
            return courseName;
        }

        public boolean getAdded() {
            return added;
        }
    }

    /**
     * The two constructors split the payload: (index, total, refresh) leaves manuscript null, and
     * (index, manuscript, refresh) leaves total 0; for example, (2, 10, true) gives
     * getManuscript() null and getTotal() 10.
     */
    public static class NofityManuscriptHomePageUpdata {
        public int index;
        public int total;
        public ManuscriptEntity manuscript;
        public boolean refresh;

        public NofityManuscriptHomePageUpdata(int index, int total, boolean refresh) {
            this.index = index;
            this.total = total;
            this.refresh = refresh;
        }

        public NofityManuscriptHomePageUpdata(int index, ManuscriptEntity manuscript, boolean refresh) {
            this.index = index;
            this.manuscript = manuscript;
            this.refresh = refresh;
        }

        public ManuscriptEntity getManuscript() {
            return manuscript;
        }

        public int getTotal() {
            return total;
        }

        public int getIndex() {
            return index;
        }

        public boolean getRefresh() {
            return refresh;
        }
    }

    public static class SendDataToScanMultiActivityEvent {
        public ManuscriptEntity manuscript;
        public int position;
        /**
         * Starts false, so the position constructor reports unselected; the other constructor sets
         * this flag instead and leaves position at 0.
         */
        public boolean selected = false;

        public SendDataToScanMultiActivityEvent(ManuscriptEntity manuscript, int position) {
            this.manuscript = manuscript;
            this.position = position;
        }

        public SendDataToScanMultiActivityEvent(ManuscriptEntity manuscript, boolean selected) {
            this.manuscript = manuscript;
            this.selected = selected;
        }

        public ManuscriptEntity getManuscript() {
            return manuscript;
        }

        public int getPosition() {
            return position;
        }

        public boolean getSelected() {
            return selected;
        }
    }

    public static class ModifyManuscriptsNameEvent {
        public int id;
        public ManuscriptEntity manuscript;

        /**
         * Stores the id and the manuscript as given, without checking either, so manuscript may
         * arrive null.
         */
        public ModifyManuscriptsNameEvent(int id, ManuscriptEntity manuscript) {
            this.id = id;
            this.manuscript = manuscript;
        }

        public ManuscriptEntity getManuscript() {
            return manuscript;
        }

        public int getId() {
            return id;
        }
    }


    /*
     * 更新日历状态
     */
    public static class UpdateCalendarStatues {

        /**
         * Plain strings stored without parsing, so their format is whatever the sender used; there
         * are no getters, so receivers read the fields directly.
         */
        public String date;
        public String weekday;
        public String status;

        public UpdateCalendarStatues(String date, String weekday, String status) {
            this.date = date;
            this.weekday = weekday;
            this.status = status;
        }
    }


    /**
     * 父item，年、月 点击事件
     * <p>
     * 年、月、位置 点击
     */

    public static class ItemYearParentClickEvent {
        public int year;
        public int month;
        public int position;

        /**
         * The three ints are stored unchecked and the getters return them unchanged.
         */
        public ItemYearParentClickEvent(int year, int month, int position) {
            this.year = year;
            this.month = month;
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public int getMonth() {
            return month;
        }

        public int getYear() {
            return year;
        }

    }

    /**
     * 重新加载学外语单词详情
     */
    public static class NotifyLearLanguageWordDetailsFragmentReloadEvent {
    }

    /**
     * 重新加载学外语Web
     */
    public static class NotifyLearLanguageWebFragmentReloadEvent {
    }

    /**
     * 进入背单词
     */
    public static class GoStudyWordDetailsEvent {
    }

    /**
     * 前往打印预览
     */
    public static class GotoPrintPreviewEvent {
    }

    /**
     * 增加用户学习计划的统计
     */
    public static class IncreaseUserStudyPlanedEvent {

        public OfficialWorkLibEntity workLib;

        /**
         * Keeps the caller's entity by reference, not a copy, so later changes the sender makes to
         * it are visible to the receiver.
         */
        public IncreaseUserStudyPlanedEvent(OfficialWorkLibEntity workLib) {
            this.workLib = workLib;
        }

        public OfficialWorkLibEntity getWorkLib() {
            return workLib;
        }
    }

    public static class CreateOrUpdateWordBooks {
    }

    /**
     * Holds one count, set only by the constructor and read from the public field, since there is
     * no getter.
     */
    public static class CropPictureCountEvent {
        public int count;

        public CropPictureCountEvent(int count) {
            this.count = count;
        }
    }

    public static class UpdatePreviewPrintCount {
        public int printCount;
        public int pageCount;

        /**
         * Argument order is (printCount, pageCount); swapping the arguments swaps what
         * getPrintCount and getPageCount return.
         */
        public UpdatePreviewPrintCount(int printCount, int pageCount) {
            this.printCount = printCount;
            this.pageCount = pageCount;
        }

        public int getPrintCount() {
            return printCount;
        }

        public int getPageCount() {
            return pageCount;
        }
    }

    /**
     * This class and UpdatePrintCount below carry no counts, unlike UpdatePreviewPrintCount; they
     * signal by type alone.
     */
    public static class UpdatePreviewMattCount {

    }

    public static class UpdatePrintCount {

    }


    /**
     * One class serves both directions: the start flag, read back through getStart, tells which
     * was asked for.
     */
    public static class StartOrStopService {
        public boolean start;

        public StartOrStopService(boolean start) {
            this.start = start;
        }

        public boolean getStart() {
            return start;
        }
    }

    /*
     * 更新打印状态
     */
    public static class NotifyMainActUpdatePrinterStatus {
        public ArrayList<Integer> statusList;
        public boolean connected;

        /**
         * The caller's list is stored itself, not copied, so later changes to it show through
         * getStatusList; a null list passed in stays null.
         */
        public NotifyMainActUpdatePrinterStatus(boolean connected, ArrayList<Integer> statusList) {
            this.connected = connected;
            this.statusList = statusList;
        }

        public ArrayList<Integer> getStatusList() {
            return statusList;
        }

        public boolean getConnected() {
            return connected;
        }
    }


    public static class ShowActionSheetEvent {
        public String title;
        public String content;

        public ShowActionSheetEvent(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ExamineForwardDyanmic {
    }

    public static class ChangeFontStyleEvent {
    }

    public static class ChangeTypeFaceEvent {
    }

    public static class ChangeUnderlineEvent {
    }

    public static class ChangeGravityEvent {

    }

    public static class ChangeBubbleSeekBarEvent {
    }

    public static class PlayPaperGotoMyMaterial {
        public boolean fromPlayPaper;

        public PlayPaperGotoMyMaterial(boolean fromPlayPaper) {
            this.fromPlayPaper = fromPlayPaper;
        }

        public boolean getFromPlayPaper() {
            return fromPlayPaper;
        }

    }

    public static class ReSaveSubjectToWrongBookEvent {

    }

    public static class getSubjectDetailsContent {
    }

    public static class wrongBookFragmentEvent {
        /**
         * No getter; receivers read visible from the field.
         */
        public boolean visible;

        public wrongBookFragmentEvent(boolean visible) {
            this.visible = visible;
        }

    }

    public static class showMaterialDetailBottomDialogEvent {
        public MaterialSquareListEntity material;

        public MaterialSquareListEntity getMaterial() {
            return material;
        }

        public showMaterialDetailBottomDialogEvent(MaterialSquareListEntity material) {
            this.material = material;
        }
    }

    public static class querySubjectQuestion {
    }

    /**
     * Has no constructor or setters, so a sender assigns name, icon and iconChanged directly; left
     * unset they read as null, 0 and false.
     */
    public static class editWrongBookIconOrName {
        public String name;
        public int icon;
        public boolean iconChanged;

        public String getName() {
            return name;
        }

        public int getIcon() {
            return icon;
        }

        public boolean getIconChanged() {
            return iconChanged;
        }
    }

    public static class GoToHomepageEvent {

    }

    public static class LookSpecialDetailsEvent {
    }

    public static class LookFollowOrFansEvent {

    }


    public static class ShiftDialogEvent {
        public boolean confirmed;

        public ShiftDialogEvent(boolean confirmed) {
            this.confirmed = confirmed;
        }
    }

    /**
     * Filled only by direct assignment; until then getBookName and getSubjectIds return null, and
     * getSubjectIds hands back the same list, not a copy.
     */
    public static class ShiftToOtherBookEvent {
        public String bookName;
        public List<Integer> subjectIds;

        public String getBookName() {
            return bookName;
        }


        public List<Integer> getSubjectIds() {
            return subjectIds;
        }

    }

    public static class ChildCommentDetails {

    }

    public static class DynamicForwardEvent {
    }

    public static class ShiftWrongBookFragmentEvent {
        public String bookId;

        public ShiftWrongBookFragmentEvent(String bookId) {
            this.bookId = bookId;
        }

        public String getBookId() {
            return bookId;
        }
    }


    /**
     * Only title has a getter; hint, defaultValue and maxLength are read from the public fields,
     * and maxLength is stored as given with no check for zero or negative values.
     */
    public static class ShowInputBoxEvent {
        public String title;
        public String hint;
        public String defaultValue;
        public int maxLength;

        public ShowInputBoxEvent(String title, String hint, String defaultValue, int maxLength) {
            this.title = title;
            this.hint = hint;
            this.defaultValue = defaultValue;
            this.maxLength = maxLength;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class CustomDialogFragmentEvent {
        public int type;
        public boolean cancelable;

        /**
         * Stores type and cancelable as given; both are read back through getType and
         * getCancelable.
         */
        public CustomDialogFragmentEvent(int type, boolean cancelable) {
            this.type = type;
            this.cancelable = cancelable;
        }

        public int getType() {
            return type;
        }

        public boolean getCancelable() {
            return cancelable;
        }
    }

    public static class ReportFragmentEvent {
    }

    public static class CollectionWrongBookEvent {

    }

    public static class ReplayChildComment {
    }

    public static class ReplyComment {
    }

    public static class CollectionToSubjectEventP {
    }

    public static class InfoId {
    }

    /** The place picked earlier, offered again when the location screen opens. */
    public static class LocationFirstClick {
        /**
         * Private and final, unlike the fields of most classes here, so the values are fixed once
         * the event is built and only the getters expose them.
         */
        private final String name;
        private final String address;

        public LocationFirstClick(String name, String address) {
            this.name = name;
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }

    /** The place picked on the location screen: its name and address, empty when none. */
    public static class LocationDetails {
        /**
         * Same fixed, getter-only shape as LocationFirstClick; being a separate class, it can be
         * told apart from that one by type.
         */
        private final String name;
        private final String address;

        public LocationDetails(String name, String address) {
            this.name = name;
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }
    public static class HottopicPickEvent {
    }
    public static class MessageEvent {
    }


    /**
     * Implements Serializable and has only the implicit no-argument constructor, so it is built
     * empty and filled through the setters; Java serialization of an instance also needs the
     * SnsType value to be serializable.
     */
    public static class ThirdBindPhoneEvent implements Serializable {

        public String accessToken; //授权accessToken
        public String avatar; //第三方用户头像
        public String nickName;   //第三方用户昵称
        public String openId;  //授权用户唯一标识
        public SnsType thirdType; //第三方登录类型

        public String getAccessToken() {
            return accessToken;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOpenId() {
            return openId;
        }

        public SnsType getThirdType() {
            return thirdType;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setThirdType(SnsType thirdType) {
            this.thirdType = thirdType;
        }


    }

    //更换昵称和头像
    public static class NickNameAndAvatarEvent {
        public String nickName;
        public String avatar;

        /**
         * Sets both values in one step; there are no getters, so receivers read the fields
         * directly.
         */
        public NickNameAndAvatarEvent(String nickName, String avatar) {
            this.nickName = nickName;
            this.avatar = avatar;
        }
    }


    //跳转到设置界面
    public static class ShowSettingEvent {
    }

    //更换昵称
    public static class NickNameEvent {
    }

    public static class EditTextEvent {
    }

    //更换手机
    public static class UpdatePhoneEvent {

        public String phone;

        public UpdatePhoneEvent(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }
    }

    //关注用户事件
    public static class FollowUserEvent {

    }

    //关闭进度条事件
    public static class DismissProgressEvent {
    }

    //注册成功完成事件
    public static class RegisterCompleteEvent {
    }

    //更新连接设备名称事件
    public static class UpdateDeviceNameEvent {
    }

    //更新待办事项的内容
    public static class UpdateTodoItemContentEvent {
    }

    //设置部分是否可见事件
    public static class SetPartVisibleEvent {
    }

    //展示便签草稿事件
    public static class ShowNoteDraftEvent {
    }

    //展示代办草稿事件
    public static class ShowToDoDraftEvent {
    }

    // 选择素材事件
    public static class SelectMaterialEvent {
        /**
         * No constructor sets this list, so it is null until a sender assigns it; getMaterials
         * returns that same list, not a copy.
         */
        public List<String> materials;

        public List<String> getMaterials() {
            return materials;
        }

    }

    /**
     * 更新用户字库事件
     */
    public static class UpdateUserFontEvent {

    }

    /**
     * 更新用户积分
     */
    public static class UpdateMileageEvent {

        /**
         * Kept as a String, exactly as passed, with no numeric parsing here.
         */
        public String mileage;

        public UpdateMileageEvent(String mileage) {
            this.mileage = mileage;
        }

        public String getMileage() {
            return mileage;
        }
    }

    //通知适配器数据变化
    public static class NotifyAdapterDataChange {
    }

    //添加或修改我的素材事件
    public static class MyMaterialUpdateEvent {

    }

    //更新动态事件
    public static class UpdataTopicEvent {
    }

    //更新关注
    public static class UpdataFollowUserEvent {
    }


    //删除好友消息
    public static class DeleteFriednMessageEvent {
        public FriendMessageDetailBean message;

        public DeleteFriednMessageEvent(FriendMessageDetailBean message) {
            this.message = message;
        }
    }

    /**
     * 刷新列表事件
     */
    public static class NotifyOnFreshEvent {

    }

    /**
     * 前往商城首页
     */
    public static class GoShopIndex {
        public int tagId;

        /**
         * The tag id is stored unchanged and returned by getTagId.
         */
        public GoShopIndex(int tagId) {
            this.tagId = tagId;
        }

        public int getTagId() {
            return tagId;
        }
    }

    /**
     * 前往商城商品
     */
    public static class GoShopProduct {
        public int productId;

        public GoShopProduct(int productId) {
            this.productId = productId;
        }

        public int getProductId() {
            return productId;
        }
    }

}
