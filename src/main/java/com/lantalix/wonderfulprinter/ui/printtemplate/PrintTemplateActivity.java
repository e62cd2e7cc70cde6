package com.lantalix.wonderfulprinter.ui.printtemplate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.DraftEntity;
import com.lantalix.wonderfulprinter.repository.legacy.db.Template;
import com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatenote.NotePaperFragment;
import com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatetodo.ToDoListFragment;

public class PrintTemplateActivity extends AppCompatActivity {

    private boolean mOperated;
    private Fragment fragment;
    /**
     * Returns true only when v is an EditText and the touch falls outside its window bounds. The
     * edges are exclusive, so a touch exactly on the border counts as outside. v loses focus
     * whenever it is an EditText, even when the touch lands inside it.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent ev) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            v.clearFocus();
            return !((ev.getX() > left) && (ev.getX() < right)
                    && (ev.getY() > top) && (ev.getY() < bottom));
        }
        return false;
    }
    public static void start(Context context, int type, Template list) {
        Intent intent = new Intent(context, PrintTemplateActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("LIST_BACKGROUND_DATA", list);
        context.startActivity(intent);
    }
    public static void startFromDraft(Context context, int type, DraftEntity draftEntity) {
        Intent intent = new Intent(context, PrintTemplateActivity.class);
        intent.putExtra("DRAFT_ENTITY", draftEntity);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch at or below the y offset SizeUtils.dp2px(50.0F) + BarUtils.getStatusBarHeight() marks the template as
        // operated, and this class never clears that flag.
        if(event.getY() >= (SizeUtils.dp2px(50.0F) + BarUtils.getStatusBarHeight())){
            mOperated = true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && fragment instanceof NotePaperFragment) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, event)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_template);
        int type = getIntent().getIntExtra("type", 1);
        // On recreation the fragment manager has already restored the fragment, so it is looked up
        // instead of being added a second time.
        if (savedInstanceState == null) {
            if(type == 1){
                fragment = new NotePaperFragment();
            } else {
                fragment = new ToDoListFragment();
            }
            // The fragment's arguments come from a "bun" bundle extra. They do not come from the
            // type, template or draft extras that start and startFromDraft put on the Intent.
            fragment.setArguments(this.getIntent().getBundleExtra("bun"));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fg_container, fragment)
                    .commitAllowingStateLoss();
        } else {
            // fragment is null if no fragment sits in fg_container, and then the instanceof check
            // in dispatchTouchEvent is simply false.
            fragment = getSupportFragmentManager().findFragmentById(R.id.fg_container);
        }
    }


    /**
     * Do we have operation to template item;
     * @return boolean;
     */
    public boolean hasOperate() {
        return mOperated;
    }
}
