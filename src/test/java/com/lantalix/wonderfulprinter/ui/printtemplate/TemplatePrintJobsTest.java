package com.lantalix.wonderfulprinter.ui.printtemplate;

import static com.lantalix.wonderfulprinter.ui.PrintJobs.connectAndRun;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.fragment;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.awaitStart;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.show;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.tapRow;
import static com.lantalix.wonderfulprinter.ui.PrintJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.Screens;
import com.lantalix.wonderfulprinter.activity.CoursePrintPreviewActivity;
import com.lantalix.wonderfulprinter.activity.NotePrintPreviewActivity;
import com.lantalix.wonderfulprinter.activity.ToDoPrintPreviewActivity;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.databinding.FragmentPrintTagTemplateListBinding;
import com.lantalix.wonderfulprinter.entity.CurricumTableTemplateEntity;
import com.lantalix.wonderfulprinter.entity.ScheduleTableDraft;
import com.lantalix.wonderfulprinter.databinding.TemplateListFragmentBinding;
import com.lantalix.wonderfulprinter.ui.PrintJobs;
import com.lantalix.wonderfulprinter.ui.curriculumtable.CurriculumTableEditActivity;
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.adapter.FragmentStatePagerItemAdapter;
import com.lantalix.wonderfulprinter.ui.curriculumtable.CurriculumTableEditFragment;
import com.lantalix.wonderfulprinter.ui.flutter.LantalixFlutterActivity;
import com.lantalix.wonderfulprinter.ui.printtag.PrintTagHomeActivity;
import com.lantalix.wonderfulprinter.ui.printtag.template.PrintTagTemplateListFragment;
import com.lantalix.wonderfulprinter.ui.printtemplate.ui.home.TemplateHomeFragment;
import com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatecalender.TemplateCalendarFragment;
import com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatecommon.TemplateCommonFragment;
import com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatecourse.TemplateCourseFragment;
import com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatenote.NotePaperFragment;
import com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatenote.TemplateNoteFragment;
import com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatetodo.TemplateTodoFragment;
import com.lantalix.wonderfulprinter.ui.printtemplate.ui.templatetodo.ToDoListFragment;
import com.lantalix.wonderfulprinter.widget.LantalixTodoListContentView;
import com.lantalix.wonderfulprinter.widget.TodoListDialog;
import com.lantalix.wonderfulprinter.widget.ScheduleTableView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import server.AppServer;
import standin.HprtStandIn;

/** Template print: sticky note (J24), to-do list (J25), curriculum table (J26), calendar and general templates (J27); the label templates' pages (J23). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplatePrintJobsTest {

    private static AppServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = PrintJobs.server();
    }

    /**
     * J24: a built-in note template, a typed note, right-aligned in the text sheet that Font size opens and closes,
     * print: the note goes to the note preview, which prints it on the stand-in printer with the template's picture
     * across the paper.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void noteOnATemplateGoesToThePreview() throws Exception {
        Intent open = openTemplate(TemplateNoteFragment.class, true);
        assertEquals(1, open.getIntExtra("type", 0));
        FragmentActivity editor = show(open);
        NotePaperFragment note = fragment(editor, NotePaperFragment.class);
        note.dataBinding.etNote.setText("Call grandma at six");
        // the writing area takes the height of the template's middle picture, room for the note's lines
        waitFor(() -> note.dataBinding.etNote.getBackground() instanceof BitmapDrawable);
        PrintJobs.frame(editor);
        assertTrue(note.dataBinding.etNote.getHeight() > 2 * note.dataBinding.etNote.getLineHeight());
        // Font size opens the text sheet above the bar; right align and Larger there change the note; Font size, still in reach, closes it
        Screens.tap(editor, note.dataBinding.tvTitle);
        Screens.tap(editor, note.dataBinding.layoutNoteText.alignRightRadio);
        assertEquals(Gravity.TOP | Gravity.RIGHT, note.dataBinding.etNote.getGravity());
        float size = note.dataBinding.etNote.getTextSize();
        Screens.tap(editor, note.dataBinding.layoutNoteText.textSizeAddButton);
        assertTrue(note.dataBinding.etNote.getTextSize() > size);
        Screens.tap(editor, note.dataBinding.tvTitle);
        assertEquals(View.GONE, note.dataBinding.layoutNoteText.getRoot().getVisibility());
        note.dataBinding.includeTitleBar.llBottom.performClick();
        connectAndRun();
        assertInkAcross(assertPreview(NotePrintPreviewActivity.class.getName()));
    }

    /** J24: a note template whose top picture cannot be fetched still opens for writing: its loading dialog closes. */
    @Test
    public void noteTemplateWithAMissingPictureOpens() throws Exception {
        Map<String, Object> template = server.store.list("templates").get(0);
        Object top = template.put("top_img", "/missing/top.png");
        try {
            FragmentActivity editor = show(openTemplate(TemplateNoteFragment.class));
            NotePaperFragment note = fragment(editor, NotePaperFragment.class);
            waitFor(() -> note.dataBinding.etNote.getBackground() instanceof BitmapDrawable);
            waitFor(() -> !note.mProgressDialog.isShowing());
        } finally {
            template.put("top_img", top);
        }
    }

    /** J24: a note draft saved while no template was set reopens with its text. */
    @Test
    public void noteDraftWithoutATemplateReopens() throws Exception {
        com.lantalix.wonderfulprinter.entity.NoteDraftContent saved = new com.lantalix.wonderfulprinter.entity.NoteDraftContent();
        saved.setContent("Water the plants");
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes)) {
            out.writeObject(saved);
        }
        server.router.get("/uploads/draft/data/note", call -> bytes.toByteArray());
        com.lantalix.wonderfulprinter.entity.DraftEntity draft = new com.lantalix.wonderfulprinter.entity.DraftEntity();
        draft.file_url = server.host() + "/uploads/draft/data/note";
        // as PrintTemplateActivity.startFromDraft opens it
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PrintTemplateActivity.class).putExtra("DRAFT_ENTITY", draft).putExtra("type", 1);
        NotePaperFragment note = fragment(show(open), NotePaperFragment.class);
        waitFor(() -> "Water the plants".equals(note.dataBinding.etNote.getText().toString()));
    }

    /** J25: a built-in to-do template opens the list editor; print sends the list to the to-do preview, which prints it with the template's picture across the paper. */
    @Test
    public void todoListGoesToThePreview() throws Exception {
        Intent open = openTemplate(TemplateTodoFragment.class, true);
        assertEquals(2, open.getIntExtra("type", 0));
        FragmentActivity editor = show(open);
        ToDoListFragment todo = fragment(editor, ToDoListFragment.class);
        waitFor(() -> todo.dataBinding.imgTop.getBackground() instanceof BitmapDrawable);
        PrintJobs.frame(editor);
        todo.dataBinding.titleBar.printButton.performClick();
        connectAndRun();
        assertInkAcross(assertPreview(ToDoPrintPreviewActivity.class.getName()));
    }

    /** J25: two items typed in the list's input dialog become two rows, and the list goes to the to-do preview. */
    @Test
    public void twoTodoItemsGoToThePreview() throws Exception {
        FragmentActivity editor = show(openTemplate(TemplateTodoFragment.class));
        ToDoListFragment todo = fragment(editor, ToDoListFragment.class);
        todo.dataBinding.inputContent.performClick();
        TodoListDialog input = (TodoListDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> input.contentLayout.getChildCount() == 2);
        EditText first = ((LantalixTodoListContentView) input.contentLayout.getChildAt(0)).getInputEdittext();
        first.setText("Milk");
        first.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ((LantalixTodoListContentView) input.contentLayout.getChildAt(1)).getInputEdittext().setText("Bread");
        input.findViewById(R.id.tv_confirm).performClick();
        assertEquals(2, todo.dataBinding.linearLayoutMiddle.getChildCount());
        todo.dataBinding.titleBar.printButton.performClick();
        connectAndRun();
        assertTrue(new File(awaitStart(ToDoPrintPreviewActivity.class.getName()).getStringExtra("PATH")).length() > 0);
    }

    /** J25: pasting a copied link (a clip with no text) into the list's input dialog adds no "null" line to the list. */
    @Test
    public void pastingALinkAddsNoNullLine() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newRawUri("link", Uri.parse("https://example.org/list")));
        FragmentActivity editor = show(openTemplate(TemplateTodoFragment.class));
        ToDoListFragment todo = fragment(editor, ToDoListFragment.class);
        todo.dataBinding.inputContent.performClick();
        TodoListDialog input = (TodoListDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> input.contentLayout.getChildCount() == 2);
        ((LantalixTodoListContentView) input.contentLayout.getChildAt(0)).getInputEdittext().onTextContextMenuItem(android.R.id.paste);
        PrintJobs.idle();
        input.findViewById(R.id.tv_confirm).performClick();
        assertEquals(0, todo.dataBinding.linearLayoutMiddle.getChildCount());
    }

    /**
     * J26: a timetable template opens the table editor; a course put in its last day's last lesson lies on
     * the page; print sends the table to the course preview, which prints it.
     */
    @Test
    public void timetableGoesToThePreview() throws Exception {
        Intent open = openTemplate(TemplateCourseFragment.class);
        assertEquals(CurriculumTableEditActivity.class.getName(), open.getComponent().getClassName());
        FragmentActivity editor = show(open);
        CurriculumTableEditFragment table = fragment(editor, CurriculumTableEditFragment.class);
        ScheduleTableView courses = table.dataBinding.scheduleTableView;
        waitFor(() -> courses.templateBitmap != null);
        PrintJobs.frame(editor);
        Map<String, Object> template = server.store.list("course_templates").get(0);
        courses.setText("Math");
        courses.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                (courses.origin.x + (((Number) template.get("days")).intValue() - 0.5f) * courses.cellWidth) * courses.scale,
                (courses.origin.y + (((Number) template.get("courses")).intValue() - 0.5f) * courses.cellHeight) * courses.scale, 0));
        RectF cell = courses.getDataMap().keySet().iterator().next();
        assertTrue(cell + " off the page", new RectF(0, 0, courses.getWidth(), courses.getHeight()).contains(cell));
        table.dataBinding.textViewTitle.performClick();
        connectAndRun();
        assertPreview(CoursePrintPreviewActivity.class.getName());
    }

    /** J26: a timetable draft with a course in a cell is saved to its draft file and reads back with the course in that cell. */
    @Test
    public void timetableDraftKeepsItsCourse() throws Exception {
        java.util.HashMap<RectF, String> cells = new java.util.HashMap<>();
        cells.put(new RectF(10, 20, 30, 40), "Math");
        String path = com.lantalix.wonderfulprinter.foundation.utils.DraftUtilKt.createDraftFileSingle(new ScheduleTableDraft(cells,
                new com.google.gson.Gson().fromJson("{\"image\":\"table.png\"}", CurricumTableTemplateEntity.class))).blockingGet();
        try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.io.FileInputStream(path))) {
            assertEquals(cells, ((ScheduleTableDraft) in.readObject()).getTableDataMap());
        }
    }

    /** J27: calendar and general templates are edited in the Flutter host, joined with their route and ids. */
    @Test
    public void calendarAndGeneralTemplatesOpenInTheFlutterHost() throws Exception {
        Map<String, Object> calendar = server.store.list("calendar_templates").get(0);
        Intent flutter = openTemplate(TemplateCalendarFragment.class);
        assertEquals(LantalixFlutterActivity.class.getName(), flutter.getComponent().getClassName());
        assertEquals("/editCalendar", flutter.getStringExtra("changeHomeRoute"));
        assertEquals(((Number) calendar.get("id")).intValue(), flutter.getIntExtra("templateId", -1));
        show(flutter);

        Map<String, Object> common = server.store.list("common_templates").get(0);
        Map<String, Object> category = server.store.list("template_categories").get(0);
        Intent general = openTemplate(TemplateCommonFragment.class);
        assertEquals("/generalTemplate", general.getStringExtra("changeHomeRoute"));
        assertEquals(((Number) common.get("id")).intValue(), general.getIntExtra("templateId", -1));
        assertEquals(((Number) category.get("print_type_id")).intValue(), general.getIntExtra("printType", -1));
    }

    /** J27/J23: with 26 calendar and 26 label templates, each list scrolled to its end shows each template once. */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void calendarAndLabelListsShowEachTemplateOnce() throws Exception {
        for (int i = 1; i < 26; i++) {
            server.store.add("calendar_templates", server.store.list("calendar_templates").get(0));
            server.store.add("label_templates", server.store.list("label_templates").get(0));
        }
        BaseFragment<?, TemplateListFragmentBinding> calendars = openList(TemplateCalendarFragment.class);
        assertEachOnceAtTheEnd(calendars.requireActivity(), calendars.dataBinding.recyclerView, calendars.dataBinding.refreshLayout);

        FragmentActivity labels = show(new Intent(RuntimeEnvironment.getApplication(), PrintTagHomeActivity.class));
        waitFor(() -> fragment(labels, PrintTagTemplateListFragment.class) != null);
        FragmentPrintTagTemplateListBinding list = fragment(labels, PrintTagTemplateListFragment.class).dataBinding;
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() > 0);
        assertEachOnceAtTheEnd(labels, list.recyclerView, list.refreshLayout);
    }

    private static Intent openTemplate(Class<? extends Fragment> tab) throws Exception {
        return openTemplate(tab, false);
    }

    /** Opens template print, goes to the tab of the list fragment and taps its first template (or its last, a built-in one); returns what it opened. */
    private static Intent openTemplate(Class<? extends Fragment> tab, boolean builtIn) throws Exception {
        RecyclerView rows = openList(tab).dataBinding.recyclerView;
        tapRow(rows, builtIn ? rows.getAdapter().getItemCount() - 1 : 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened from " + tab.getSimpleName(), next);
        return next;
    }

    /** Opens template print and goes to the tab of the list fragment; returns the fragment once its list shows rows. */
    private static BaseFragment<?, TemplateListFragmentBinding> openList(Class<? extends Fragment> tab) throws Exception {
        FragmentActivity home = show(new Intent(RuntimeEnvironment.getApplication(), TemplateHomeActivity.class));
        TemplateHomeFragment fragment = fragment(home, TemplateHomeFragment.class);
        assertNotNull(fragment);
        // Note, to-do, course and calendar, then the server's general categories.
        waitFor(() -> fragment.dataBinding.viewPager.getAdapter() != null);
        waitFor(() -> fragment.dataBinding.viewPager.getAdapter().getCount() > 4
                || fail("tabs: " + fragment.dataBinding.viewPager.getAdapter().getCount()));
        // The tabs are built again when the categories come in; the shown page is the last adapter's.
        Fragment page = null;
        for (int i = 0; !tab.isInstance(page) || !page.isResumed(); i++) {
            assertTrue("no tab " + tab.getSimpleName(), i < fragment.dataBinding.viewPager.getAdapter().getCount());
            fragment.dataBinding.viewPager.setCurrentItem(i, false);
            PrintJobs.idle();
            page = ((FragmentStatePagerItemAdapter) fragment.dataBinding.viewPager.getAdapter()).getPage(i);
        }
        @SuppressWarnings("unchecked")
        BaseFragment<?, TemplateListFragmentBinding> list = (BaseFragment<?, TemplateListFragmentBinding>) page;
        RecyclerView rows = list.dataBinding.recyclerView;
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        PrintJobs.frame(home);
        assertTrue("rows of " + tab.getSimpleName() + " off the screen", rows.getGlobalVisibleRect(new Rect()));
        return list;
    }

    /** Drags the list up until it is at its end and loads no more; then each of the 26 templates is a row once. */
    private static void assertEachOnceAtTheEnd(FragmentActivity screen, RecyclerView rows, RefreshLayout refresh) throws Exception {
        waitFor(() -> {
            Screens.drag(screen, rows, -1500);
            return refresh.getState() == RefreshState.None && !rows.canScrollVertically(1);
        });
        List<?> data = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        assertEquals(26, data.size());
        assertEquals(26, new HashSet<>(data).size());
    }

    private static boolean fail(String what) {
        System.out.println(what);
        return false;
    }

    private static HprtStandIn assertPreview(String preview) throws Exception {
        Intent intent = awaitStart(preview);
        assertTrue(new File(intent.getStringExtra("PATH")).length() > 0);
        return PrintJobs.printFromPreview(intent);
    }

    /** The template's picture prints: some row has ink in the right third of the 384 dots too. */
    private static void assertInkAcross(HprtStandIn printer) {
        assertTrue(printer.rows.stream().anyMatch(row -> row[40] != 0));
    }
}
