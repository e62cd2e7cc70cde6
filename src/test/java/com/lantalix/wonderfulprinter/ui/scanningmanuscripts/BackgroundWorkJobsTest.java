package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.AccountJobsSupport;
import com.lantalix.wonderfulprinter.Service.RecordingService;
import com.blankj.utilcode.util.PathUtils;
import com.google.gson.Gson;
import com.lantalix.wonderfulprinter.adapter.ScanEditViewPagerAdapter;
import com.lantalix.wonderfulprinter.entity.ManuscriptEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Store;

/** J63: the background services, started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkJobsTest extends AccountJobsSupport {

    /** The recording service records mono AAC into ExamplePrint/Recording_<time>.mp4 until it is destroyed. */
    @Test
    public void recordingServiceRecordsUntilDestroyed() {
        ServiceController<RecordingService> controller = Robolectric.buildService(RecordingService.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordingService.class)).create().startCommand(0, 1);
        RecordingService service = controller.get();
        ShadowMediaRecorder recorder = shadowOf(service.recorder);

        assertTrue(service.filePath, service.filePath.matches(".*/ExamplePrint/Recording_\\d+\\.mp4"));
        assertEquals(service.filePath, recorder.getOutputPath());
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        assertEquals(MediaRecorder.AudioEncoder.AAC, recorder.getAudioEncoder());
        assertEquals(1, recorder.getAudioChannels());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());

        controller.destroy();
        assertNull(service.recorder);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
    }

    /**
     * J32, J63: a page of a manuscript opens from its list in the edit page; a filter applied there is uploaded
     * on leaving and replaces the page's image on the server.
     */
    @Test
    public void scanPageEditedInTheEditPageIsUploaded() throws Exception {
        Store.User me = logIn("13900000064", "Scanner64");
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("id", 6);
        image.put("url", server.host() + "/static/page.png");
        image.put("preview_url", server.host() + "/static/page.png");
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("uid", me.id);
        fields.put("name", "Essay");
        fields.put("image_list", new ArrayList<>(Collections.singletonList(image)));
        fields.put("preview_image_list", new ArrayList<>(Collections.singletonList(image)));
        Map<String, Object> manuscript = server.store.add("manuscripts", fields);

        FragmentActivity list = show(ScanManuscriptsActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScanManuscriptsActivity.class));
        RecyclerView manuscripts = fragment(list, ScanManuscriptsFragment.class).dataBinding.recyclerView;
        waitFor(() -> manuscripts.getAdapter().getItemCount() == 1);
        layout(manuscripts);
        manuscripts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_view_title_name).performClick();
        FragmentActivity pages = show(ScanMultiActivity.class, nextStarted());
        RecyclerView pageList = fragment(pages, ScanMultiFragment.class).dataBinding.recycleViewManuscripts;
        waitFor(() -> pageList.getAdapter().getItemCount() == 1);
        layout(pageList);
        pageList.findViewHolderForAdapterPosition(0).itemView.performClick();

        // a phone's GPU: OpenGL ES 2.0, which the edit page's filters ask for
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gl);
        FragmentActivity editPage = show(ScanEditActivity.class, nextStarted());
        ScanEditFragment edit = fragment(editPage, ScanEditFragment.class);
        waitFor(() -> edit.viewModel.getMaxCount() == 1);
        edit.dataBinding.tvFilter.performClick();
        RecyclerView filters = edit.dataBinding.layoutPictureFilter.rvFilters;
        waitFor(() -> filters.getAdapter().getItemCount() > 1);
        filters.scrollToPosition(1);
        layout(filters);
        filters.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> ((ScanEditViewPagerAdapter) edit.dataBinding.previewPager.getAdapter()).editedBitmaps.size() == 1);
        // back leaves the filters, and then the page
        editPage.getOnBackPressedDispatcher().onBackPressed();
        editPage.getOnBackPressedDispatcher().onBackPressed();
        idle();

        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<UploadImageBackgroundService> service =
                Robolectric.buildService(UploadImageBackgroundService.class, start).create().startCommand(0, 1);
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        @SuppressWarnings("unchecked")
        String url = (String) ((List<Map<String, Object>>) manuscript.get("image_list")).get(0).get("url");
        assertTrue(url, url.startsWith(server.host() + "/oss/uploads/paper/" + me.id + "/"));
    }

    /** J63: a second crop, started while the first is still uploading, replaces its own manuscript's page. */
    @Test
    public void secondCropStartedWhileUploadingUploadsItsOwnBitmaps() throws Exception {
        Store.User me = logIn("13900000065", "Scanner65");
        ManuscriptEntity first = manuscript(me, 8);
        ManuscriptEntity second = manuscript(me, 9);
        Bitmap secondCrop = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        // the crops' folder, as an earlier upload left it
        new File(PathUtils.getCachePathExternalFirst(), "updateCropPhotos").mkdirs();

        ScanEditFragment.resultBitmap = new ArrayList<>(Collections.singletonList(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        ServiceController<UploadImageBackgroundService> service = Robolectric.buildService(UploadImageBackgroundService.class,
                new Intent(RuntimeEnvironment.getApplication(), UploadImageBackgroundService.class).putExtra("data", first)).create().startCommand(0, 1);
        ScanEditFragment.resultBitmap = new ArrayList<>(Collections.singletonList(secondCrop));
        service.withIntent(new Intent(RuntimeEnvironment.getApplication(), UploadImageBackgroundService.class).putExtra("data", second)).startCommand(0, 2);

        Map<String, Object> stored = server.store.find("manuscripts", second.getId());
        @SuppressWarnings("unchecked")
        Map<String, Object> page = ((List<Map<String, Object>>) stored.get("image_list")).get(0);
        waitFor(() -> String.valueOf(page.get("url")).startsWith(server.host() + "/oss/"));
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        secondCrop.compress(Bitmap.CompressFormat.PNG, 100, expected);
        try (InputStream in = new URL((String) page.get("url")).openStream()) {
            assertArrayEquals(expected.toByteArray(), in.readAllBytes());
        }
    }

    private static ManuscriptEntity manuscript(Store.User owner, int imageId) {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("id", imageId);
        image.put("url", server.host() + "/static/page.png");
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("uid", owner.id);
        fields.put("name", "Essay " + imageId);
        fields.put("image_list", new ArrayList<>(Collections.singletonList(image)));
        return ManuscriptEntity.objectFromData(new Gson().toJson(server.store.add("manuscripts", fields)));
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
