package com.lantalix.wonderfulprinter.ui.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.AccountJobsSupport;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.widget.LinesEditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** J59: the nickname row opens the editor; saving sends it to the server and shows it on the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoSettingJobsTest extends AccountJobsSupport {

    @Test
    public void editNickname() throws Exception {
        Store.User me = logIn("13900000059", "Old59");
        UserInfoSettingActivity settings = show(UserInfoSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoSettingActivity.class).putExtra("FROM_TASK_CENTER", false));
        assertNotNull(shownText(settings, "Old59"));

        settings.findViewById(R.id.nickname).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(settings).getNextStartedActivityForResult();
        EditTextActivity editor = show(EditTextActivity.class, asked.intent);
        LinesEditView field = editor.findViewById(R.id.lines_edit_view);
        field.getEditText().setText("New59");
        editor.findViewById(R.id.title_right_area).performClick();
        waitFor(editor::isFinishing);

        assertEquals("New59", me.nickname);
        assertEquals("New59", PrinterDatabase.peekInstance().getUserMeta().getUser().getNickname());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(settings).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        idle();
        assertTrue(shownText(settings, "New59") != null);
    }

    /** J59: the birthday row opens the date picker; confirming sends the picked day to the server and keeps it. */
    @Test
    public void pickBirthday() throws Exception {
        Store.User me = logIn("13900000060", "Born60");
        UserInfoSettingActivity settings = show(UserInfoSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoSettingActivity.class).putExtra("FROM_TASK_CENTER", false));
        settings.findViewById(R.id.birthday).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> me.birth != null);
        waitFor(() -> me.birth.equals(PrinterDatabase.peekInstance().getUserMeta().getUser().getBirth()));
    }

    /** J59: the sex row opens the action sheet, which lists both sexes; tapping the second sends it to the server. */
    @Test
    public void pickSexFromTheSheet() throws Exception {
        Store.User me = logIn("13900000061", "Sex61");
        UserInfoSettingActivity settings = show(UserInfoSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoSettingActivity.class).putExtra("FROM_TASK_CENTER", false));
        settings.findViewById(R.id.sex).performClick();
        idle();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        assertEquals(2, rows.getChildCount());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> me.sex == 2);
        assertNotNull(shownText(settings, settings.getString(R.string.feman)));
    }
}
