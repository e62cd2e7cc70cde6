/*
 * Abstract binding for a list row layout. It holds eight view references fixed at construction and
 * five @Bindable variable fields that a concrete subclass reads when binding. Only the entity and
 * edit-mode setters are declared abstract, so subclasses must supply those two.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew;
import com.lantalix.wonderfulprinter.widget.CustomRoundAngleImageView;
import com.lantalix.wonderfulprinter.widget.flowlayout.TagFlowLayout;

public abstract class AdapterWrongBookListNewBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final CustomRoundAngleImageView avatarImage;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView degreeText;

  @NonNull
  public final TextView difficultyText;

  @NonNull
  public final TextView masteryText;

  @NonNull
  public final TextView timeText;

  @Bindable
  public WrongBookEntityNew mWrongBookEntity;

  @Bindable
  public Boolean mEditMode;

  @Bindable
  public Boolean mSelected;

  @Bindable
  public Boolean mChecked;

  @Bindable
  public Boolean mSelectable;

  /**
   * Called by a subclass with views it has already looked up from the inflated layout.
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
   */
  public AdapterWrongBookListNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, CustomRoundAngleImageView avatarImage,
      TextView subjectText, TagFlowLayout tagLayout, TextView degreeText, TextView difficultyText,
      TextView masteryText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.avatarImage = avatarImage;
    this.subjectText = subjectText;
    this.tagLayout = tagLayout;
    this.degreeText = degreeText;
    this.difficultyText = difficultyText;
    this.masteryText = masteryText;
    this.timeText = timeText;
  }

  public abstract void setWrongBookEntity(@Nullable WrongBookEntityNew wrongBookEntity);

  public abstract void setEditMode(@Nullable Boolean editMode);

}
