/*
 * Hosts the paper editor, with a top fragment chosen by orientation and a bottom fragment, both
 * added on a fresh start only. Static start helpers build the launch intents. onCreate reads the
 * IS_HORIZONTAL and isConveyPaper extras to pick the scene, set the static IS_HORIZONTAL flag and
 * choose the horizontal or vertical fragment. On the vertical path, text carried by an intent with
 * an action is handed to the fragment. Touches below the top bar latch a flag that hasOperate
 * reports.
 */
package com.lantalix.wonderfulprinter.ui.editpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.DraftEntity;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/app/ui/editpaper/EditPaperActivity")
public class EditPaperActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance and the last creation wins.
     * EditPaperBottomViewModel reads it to pick the theme set and the cached-count key.
     */
    public static boolean IS_HORIZONTAL = false;
    public EditPaperScene mScene = EditPaperScene.VERTICAL;
    private EditPaperFragment mEditPaperFragment;
    /**
     * Set to true by dispatchTouchEvent and never reset in this class.
     */
    private boolean mOperated;

    /**
     * Runs its body only for intents that carry an action, and the start helpers here set none, so
     * their launches return early. It expects the selected text in EXTRA_PROCESS_TEXT, which
     * exists only from API 23, so older devices pass an empty string to the fragment.
     * mEditPaperFragment must already be assigned.
     */
    private void processSelectedText(Intent intent) {// 👈 初始化传递进来的数据
        if (TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        CharSequence selectedContent = "";// 👈 用户选中的文本内容

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            selectedContent = intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
            // A missing or empty extra becomes "", so the toString call below never sees null.
            selectedContent = TextUtils.isEmpty(selectedContent) ? "" : selectedContent;
        }
        String message = selectedContent.toString();
        mEditPaperFragment.setText(message);
    }

    /**
     * Stores the five extras under these literal keys. onCreate reads only isConveyPaper from
     * them, so any other reader must use the same spelling.
     */
    public static void start(Context context, boolean isConveyPaper, String userName, int userId, String userAvater, String userFrameAvater) {
        Intent intent = new Intent(context, EditPaperActivity.class);
        intent.putExtra("isConveyPaper", isConveyPaper);
        intent.putExtra("userName", userName);
        intent.putExtra("userId", userId);
        intent.putExtra("userAvater", userAvater);
        intent.putExtra("userFrameAvater", userFrameAvater);
        context.startActivity(intent);
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, EditPaperActivity.class);
        context.startActivity(intent);
    }

    public static void startAction(Context context, String aroute) {
        Intent intent = new Intent(context, EditPaperActivity.class);
        intent.putExtra("aroute", aroute);
        context.startActivity(intent);
    }

    public static void startActionForOcr(Context context, String text) { //纵向
        Intent intent = new Intent(context, EditPaperActivity.class);
        intent.putExtra("INSERT_TEXT", text);
        context.startActivity(intent);
    }

    public static void startActionHorizontal(Context context) { //横向
        Intent intent = new Intent(context, EditPaperActivity.class);
        intent.putExtra("IS_HORIZONTAL", true);
        context.startActivity(intent);
    }

    public static void startActionHorizontalForOcr(Context context, String text) { //横向
        Intent intent = new Intent(context, EditPaperActivity.class);
        intent.putExtra("IS_HORIZONTAL", true);
        intent.putExtra("INSERT_TEXT", text);
        context.startActivity(intent);
    }

    public static void startFromDraft(Context context, DraftEntity draftEntity) {
        Intent intent = new Intent(context, EditPaperActivity.class);
        // DraftEntity must be Serializable or Parcelable for this putExtra call to compile.
        intent.putExtra("DRAFT_ENTITY", draftEntity);
        context.startActivity(intent);
    }

    public static void startHorizontalFromDraft(@NotNull Context context, @Nullable DraftEntity draftEntity) {
        Intent intent = new Intent(context, EditPaperActivity.class);
        intent.putExtra("IS_HORIZONTAL", true);
        intent.putExtra("DRAFT_ENTITY", draftEntity);
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The threshold is the bar height plus the status bar height. For example, 50 dp at 3x
        // density is 150 px, plus a 72 px status bar, so any touch at y >= 222 counts. The event
        // is passed on either way.
        if (ev.getY() >= SizeUtils.dp2px(50f) + com.blankj.utilcode.util.BarUtils.getStatusBarHeight()) {
            mOperated = true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_paper);
        // The scene and the static flag are set on every creation, since a recreation starts from
        // the same intent.
        boolean isHorizontral = getIntent().getBooleanExtra("IS_HORIZONTAL", false);
        boolean isConveyPaper = getIntent().getBooleanExtra("isConveyPaper", false);
        IS_HORIZONTAL = isHorizontral;
        // The conveyed-paper check comes first, so a conveyed launch that is also horizontal gets
        // the SENDPAPER scene but still gets the horizontal fragment below.
        if (isConveyPaper) { //传纸
            mScene = EditPaperScene.SENDPAPER;
        } else if (isHorizontral) { //横向
            mScene = EditPaperScene.HORIZONTAL;
        } else { //纵向
            mScene = EditPaperScene.VERTICAL;
        }
        // Only on a fresh start. After recreation the fragment manager restores the fragments and
        // mEditPaperFragment stays null.
        if (savedInstanceState == null) {
            // processSelectedText runs only on the vertical branch, after mEditPaperFragment is
            // assigned. The horizontal fragment is not kept in a field and receives no selected
            // text here.
            if (isHorizontral) {
                addSingleFragment(new EditPaperHorizontalFragment(), null, R.id.fg_container);
            } else {
                mEditPaperFragment = new EditPaperFragment();
                addSingleFragment(mEditPaperFragment, null, R.id.fg_container);
                processSelectedText(getIntent());
            }
            //bottom Fragment
            addSingleFragment(new EditPaperBottomFragment(), null, R.id.fg_container_bottom);
        }
    }

    /**
     * Returns true once any touch has landed below the top bar since creation.
     */
    public boolean hasOperate() {
        return mOperated;
    }
}
