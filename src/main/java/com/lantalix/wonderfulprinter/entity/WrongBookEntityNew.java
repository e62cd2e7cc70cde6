/*
 * Carries one question record with its text, image URLs, answer, knowledge and explanation parts,
 * label lists and UI flags, and moves it between Android components through Parcelable.
 * writeToParcel and the Parcel constructor form a pair that must list the same fields in the same
 * order, and CREATOR hands each parcel to that constructor. getTimeGroup derives a display label
 * from created_at and caches it in timeGroup; like questionIndex, that field is not parceled. The
 * image list getters return a fresh empty list when their field is null.
 */
package com.lantalix.wonderfulprinter.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lantalix.wonderfulprinter.ui.wrongbook.adapter.IWrongBookMultiTypeInterface;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Description：题目实体类
 */

public class WrongBookEntityNew implements Parcelable, IWrongBookMultiTypeInterface {

    private int id;
    private int uid;
    private String name;
    private String wrongbook_name;
    private int number;
    private int icon_id;
    private String icon_url;
    /**
     * Parceled as one byte, 1 for true and 0 for false, as are isEdit and isNeedData.
     */
    private boolean isSelect;
    private int subject_id;
    private int wrongbook_id;
    private String html_file_url;
    private String title_image_url;
    /**
     * Width and height are parceled as ints next to title_image_url; nothing here checks them
     * against the image itself.
     */
    private int title_image_width;
    private int title_image_height;
    private String content_image_url;
    private String created_at;
    private String remarks;
    /**
     * Parceling keeps a null list distinct from an empty one, but getRemark_images hides null
     * behind a new empty list.
     */
    private List<String> remark_images;
    private String remarksImageUrl;
    private boolean isEdit;
    private int difficulty;
    private int proficient;
    private boolean isNeedData;
    private int question_id;
    /**
     * The TagEntity lists are written with writeTypedList and rebuilt with TagEntity.CREATOR, so
     * TagEntity must stay Parcelable; a null list comes back null.
     */
    private List<TagEntity> reason_labels;
    private List<TagEntity> question_type_labels;
    private List<TagEntity> custom_labels;
    private List<TagEntity> ques_from_labels;
    /**
     * These ID strings are parceled as plain strings, separately from the TagEntity lists; nothing
     * here keeps the two in step.
     */
    private String reasonLabelIds;
    private String questionTypeLabelIds;
    private String customLabelIds;
    private String answer_word;
    private List<String> answer_images;
    private String answerImageUrl;
    private String knowledge_word;
    private String knowledgeImageUrl;
    private List<String> knowledge_images;
    private String explain_word;
    private String explainImageUrl;
    private List<String> explain_images;
    private String title_word;
    private String quesFromLabelIds;
    private String photo;
    private int fro;
    private int title_word_switch;//题干显示开关
    /**
     * Public and left out of the parcel, so a copy rebuilt from a Parcel recomputes it on its
     * first getTimeGroup call.
     */
    public String timeGroup;//根据创建时间计算好的区分时间段的tag

    /**
     * Public and not parceled, so it reads 0 on any copy rebuilt from a Parcel.
     */
    public int questionIndex;

    /**
     * Returns "" without caching when created_at is null or empty, and otherwise returns timeGroup
     * if it is already set. Failing both, it cuts created_at by position: characters 0-3 as the
     * year, 5-6 as the month and 8-9 as the day, so a string shorter than 10 characters throws
     * StringIndexOutOfBoundsException. In the current year the label is MM月DD日; in any other year
     * it is YYYY年MM月DD日. Nothing here clears the cache, so a later setCreated_at or a new calendar
     * year leaves the old label in place.
     */
    public String getTimeGroup() {
        if (TextUtils.isEmpty(created_at)) {
            return "";
        }
        if (!TextUtils.isEmpty(timeGroup)) {
            return timeGroup;
        }
        String year = created_at.substring(0, 4);
        String m_d = created_at.substring(5, 7) + "月" + created_at.substring(8, 10) + "日";
        // Compared as text, so the year part must be exactly the four digits of String.valueOf of
        // the current year in the default time zone for the short form to be chosen.
        int cur_year = Calendar.getInstance().get(Calendar.YEAR);
        timeGroup = m_d;
        if (!String.valueOf(cur_year).equals(year)) {
            timeGroup = year + "年" + timeGroup;
        }
        return timeGroup;
    }


    /**
     * Copies name into both name and wrongbook_name, so the two start equal; every other field
     * stays at 0, false or null.
     */
    public WrongBookEntityNew(int id, String name, String icon_url) {
        this.id = id;
        this.name = name;
        this.wrongbook_name = name;
        this.icon_url = icon_url;
    }

    /**
     * Matches the three-argument constructor but leaves icon_url null.
     */
    public WrongBookEntityNew(int id, String name) {
        this.id = id;
        this.name = name;
        this.wrongbook_name = name;
    }


    /**
     * Required by Parcelable: Android calls createFromParcel to rebuild an instance through the
     * Parcel constructor, and calls newArray to size typed arrays.
     */
    public static final Creator<WrongBookEntityNew> CREATOR = new Creator<WrongBookEntityNew>() {
        @Override
        public WrongBookEntityNew createFromParcel(Parcel in) {
            // Each call allocates a new instance, and the Parcel's read position must sit at the
            // start of this object's data.
            return new WrongBookEntityNew(in);
        }

        @Override
        public WrongBookEntityNew[] newArray(int size) {
            // The array slots start null and are filled by the caller.
            return new WrongBookEntityNew[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Writes every parceled field in a fixed order that the Parcel constructor reads back one for
     * one. Inserting, removing or reordering a write without the matching read shifts every later
     * value into the wrong field. timeGroup and questionIndex are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.uid);
        dest.writeString(this.name);
        dest.writeString(this.wrongbook_name);
        dest.writeInt(this.number);
        dest.writeInt(this.icon_id);
        dest.writeString(this.icon_url);
        dest.writeByte((byte) (this.isSelect ? 1 : 0));
        dest.writeInt(this.subject_id);
        dest.writeInt(this.wrongbook_id);
        dest.writeString(this.html_file_url);
        dest.writeString(this.title_image_url);
        dest.writeInt(this.title_image_width);
        dest.writeInt(this.title_image_height);
        dest.writeString(this.content_image_url);
        dest.writeString(this.created_at);
        dest.writeString(this.remarks);
        // writeStringList records a null list differently from an empty one, and
        // createStringArrayList returns null for it.
        dest.writeStringList(this.remark_images);
        dest.writeString(this.remarksImageUrl);
        dest.writeByte((byte) (this.isEdit ? 1 : 0));
        dest.writeInt(this.difficulty);
        dest.writeInt(this.proficient);
        dest.writeByte((byte) (this.isNeedData ? 1 : 0));
        dest.writeInt(this.question_id);
        dest.writeTypedList(this.reason_labels);
        dest.writeTypedList(this.question_type_labels);
        dest.writeTypedList(this.custom_labels);
        dest.writeTypedList(this.ques_from_labels);
        dest.writeString(this.reasonLabelIds);
        dest.writeString(this.questionTypeLabelIds);
        dest.writeString(this.customLabelIds);
        dest.writeString(this.answer_word);
        dest.writeStringList(this.answer_images);
        dest.writeString(this.answerImageUrl);
        dest.writeString(this.knowledge_word);
        dest.writeString(this.knowledgeImageUrl);
        dest.writeStringList(this.knowledge_images);
        dest.writeString(this.explain_word);
        dest.writeString(this.explainImageUrl);
        dest.writeStringList(this.explain_images);
        dest.writeString(this.title_word);
        dest.writeString(this.quesFromLabelIds);
        dest.writeString(this.photo);
        dest.writeInt(this.fro);
        // A field appended after this one must also be read at the very end of the Parcel
        // constructor.
        dest.writeInt(this.title_word_switch);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Each readInt, readString, readByte and
     * create call consumes the next value, so position is the only link between a value and its
     * field.
     */
    public WrongBookEntityNew(Parcel in) {
        this.id = in.readInt();
        this.uid = in.readInt();
        this.name = in.readString();
        this.wrongbook_name = in.readString();
        this.number = in.readInt();
        this.icon_id = in.readInt();
        this.icon_url = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written for booleans.
        this.isSelect = in.readByte() != 0;
        this.subject_id = in.readInt();
        this.wrongbook_id = in.readInt();
        this.html_file_url = in.readString();
        this.title_image_url = in.readString();
        this.title_image_width = in.readInt();
        this.title_image_height = in.readInt();
        this.content_image_url = in.readString();
        this.created_at = in.readString();
        this.remarks = in.readString();
        this.remark_images = in.createStringArrayList();
        this.remarksImageUrl = in.readString();
        this.isEdit = in.readByte() != 0;
        this.difficulty = in.readInt();
        this.proficient = in.readInt();
        this.isNeedData = in.readByte() != 0;
        this.question_id = in.readInt();
        // TagEntity.CREATOR rebuilds each label. The four lists are read in their write order:
        // reason_labels, question_type_labels, custom_labels, ques_from_labels.
        this.reason_labels = in.createTypedArrayList(TagEntity.CREATOR);
        this.question_type_labels = in.createTypedArrayList(TagEntity.CREATOR);
        this.custom_labels = in.createTypedArrayList(TagEntity.CREATOR);
        this.ques_from_labels = in.createTypedArrayList(TagEntity.CREATOR);
        this.reasonLabelIds = in.readString();
        this.questionTypeLabelIds = in.readString();
        this.customLabelIds = in.readString();
        this.answer_word = in.readString();
        this.answer_images = in.createStringArrayList();
        this.answerImageUrl = in.readString();
        this.knowledge_word = in.readString();
        this.knowledgeImageUrl = in.readString();
        this.knowledge_images = in.createStringArrayList();
        this.explain_word = in.readString();
        this.explainImageUrl = in.readString();
        this.explain_images = in.createStringArrayList();
        this.title_word = in.readString();
        this.quesFromLabelIds = in.readString();
        this.photo = in.readString();
        this.fro = in.readInt();
        this.title_word_switch = in.readInt();
    }

    public String getAnswerImageUrl() {
        return answerImageUrl;
    }

    public List<String> getAnswer_images() {
        // Returns a new empty ArrayList when the field is null, so items added to that list are
        // not stored; call setAnswer_images to keep them. The explain, knowledge and remark image
        // getters behave the same way.
        return answer_images == null ? new ArrayList<>() : answer_images;
    }

    public String getAnswer_word() {
        return answer_word;
    }

    public String getContent_image_url() {
        return content_image_url;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCustomLabelIds() {
        return customLabelIds;
    }

    public List<TagEntity> getCustom_labels() {
        // Unlike the image list getters, this can return null, as can the other TagEntity list
        // getters.
        return custom_labels;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public String getExplainImageUrl() {
        return explainImageUrl;
    }

    public List<String> getExplain_images() {
        return explain_images == null ? new ArrayList<>() : explain_images;
    }

    public String getExplain_word() {
        return explain_word;
    }

    public int getFro() {
        return fro;
    }

    public String getHtml_file_url() {
        return html_file_url;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getId() {
        return id;
    }


    public String getKnowledgeImageUrl() {
        return knowledgeImageUrl;
    }

    public List<String> getKnowledge_images() {
        return knowledge_images == null ? new ArrayList<>() : knowledge_images;
    }

    public String getKnowledge_word() {
        return knowledge_word;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getPhoto() {
        return photo;
    }

    public int getProficient() {
        return proficient;
    }

    public String getQuesFromLabelIds() {
        return quesFromLabelIds;
    }

    public List<TagEntity> getQues_from_labels() {
        return ques_from_labels;
    }

    public String getQuestionTypeLabelIds() {
        return questionTypeLabelIds;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public List<TagEntity> getQuestion_type_labels() {
        return question_type_labels;
    }

    public String getReasonLabelIds() {
        return reasonLabelIds;
    }

    public List<TagEntity> getReason_labels() {
        return reason_labels;
    }

    public List<String> getRemark_images() {
        // Null reads as a new empty list, so a copy rebuilt from a Parcel with no remark images
        // still yields an empty list here.
        return remark_images == null ? new ArrayList<>() : remark_images;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRemarksImageUrl() {
        return remarksImageUrl;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public String getTitleWord() {
        return title_word;
    }

    public int getTitle_image_height() {
        return title_image_height;
    }

    public String getTitle_image_url() {
        return title_image_url;
    }

    public int getTitle_image_width() {
        return title_image_width;
    }

    public int getTitle_word_switch() {
        return title_word_switch;
    }

    public int getUid() {
        return uid;
    }

    public int getWrongbook_id() {
        return wrongbook_id;
    }

    public String getWrongbook_name() {
        return wrongbook_name;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isNeedData() {
        return isNeedData;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAnswerImageUrl(String answerImageUrl) {
        this.answerImageUrl = answerImageUrl;
    }

    public void setAnswer_images(List<String> answer_images) {
        this.answer_images = answer_images;
    }

    public void setAnswer_word(String answer_word) {
        this.answer_word = answer_word;
    }

    public void setContent_image_url(String content_image_url) {
        this.content_image_url = content_image_url;
    }

    /**
     * Changing created_at after getTimeGroup has run leaves the cached timeGroup unchanged.
     */
    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCustomLabelIds(String customLabelIds) {
        this.customLabelIds = customLabelIds;
    }

    public void setCustom_labels(List<TagEntity> custom_labels) {
        this.custom_labels = custom_labels;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setExplainImageUrl(String explainImageUrl) {
        this.explainImageUrl = explainImageUrl;
    }

    public void setExplain_images(List<String> explain_images) {
        this.explain_images = explain_images;
    }

    public void setExplain_word(String explain_word) {
        this.explain_word = explain_word;
    }

    public void setFro(int fro) {
        this.fro = fro;
    }

    public void setHtml_file_url(String html_file_url) {
        this.html_file_url = html_file_url;
    }

    public void setIcon_id(int icon_id) {
        this.icon_id = icon_id;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKnowledgeImageUrl(String knowledgeImageUrl) {
        this.knowledgeImageUrl = knowledgeImageUrl;
    }

    public void setKnowledge_images(List<String> knowledge_images) {
        this.knowledge_images = knowledge_images;
    }

    public void setKnowledge_word(String knowledge_word) {
        this.knowledge_word = knowledge_word;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedData(boolean needData) {
        isNeedData = needData;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setProficient(int proficient) {
        this.proficient = proficient;
    }

    public void setQuesFromLabelIds(String quesFromLabelIds) {
        this.quesFromLabelIds = quesFromLabelIds;
    }

    public void setQues_from_labels(List<TagEntity> ques_from_labels) {
        this.ques_from_labels = ques_from_labels;
    }

    public void setQuestionTypeLabelIds(String questionTypeLabelIds) {
        this.questionTypeLabelIds = questionTypeLabelIds;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public void setQuestion_type_labels(List<TagEntity> question_type_labels) {
        this.question_type_labels = question_type_labels;
    }

    public void setReasonLabelIds(String reasonLabelIds) {
        this.reasonLabelIds = reasonLabelIds;
    }

    public void setReason_labels(List<TagEntity> reason_labels) {
        this.reason_labels = reason_labels;
    }

    public void setRemark_images(List<String> remark_images) {
        this.remark_images = remark_images;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRemarksImageUrl(String remarksImageUrl) {
        this.remarksImageUrl = remarksImageUrl;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setTitleWord(String title_word) {
        this.title_word = title_word;
    }

    public void setTitle_image_height(int title_image_height) {
        this.title_image_height = title_image_height;
    }

    public void setTitle_image_url(String title_image_url) {
        this.title_image_url = title_image_url;
    }

    public void setTitle_image_width(int title_image_width) {
        this.title_image_width = title_image_width;
    }

    public void setTitle_word_switch(int title_word_switch) {
        this.title_word_switch = title_word_switch;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setWrongbook_id(int wrongbook_id) {
        this.wrongbook_id = wrongbook_id;
    }

    public void setWrongbook_name(String wrongbook_name) {
        this.wrongbook_name = wrongbook_name;
    }

    /**
     * Leaves every field at its default so callers can fill it with setters; all list fields stay
     * null until then.
     */
    public WrongBookEntityNew() {
    }
}
