package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaRecorder;

import com.google.gson.Gson;
import com.lantalix.wonderfulprinter.AccountJobsSupport;
import com.lantalix.wonderfulprinter.Service.RecordingService;
import com.lantalix.wonderfulprinter.entity.ManuscriptEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Store;

/** J63: the background services, started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkJobsTest extends AccountJobsSupport {

    /** The edited scan is saved, uploaded and then replaces the manuscript's image on the server. */
    @Test
    public void uploadServiceReplacesTheManuscriptImage() throws Exception {
        Store.User me = logIn("13900000063", "Scanner63");
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("id", 5);
        image.put("url", "http://127.0.0.1/old.png");
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("uid", me.id);
        fields.put("name", "Notes");
        fields.put("image_list", new ArrayList<>(Collections.singletonList(image)));
        Map<String, Object> manuscript = server.store.add("manuscripts", fields);

        // What ScanEditFragment leaves behind before it starts the service.
        ScanEditFragment.resultBitmap = new ArrayList<>(Collections.singletonList(Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888)));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UploadImageBackgroundService.class)
                .putExtra("data", ManuscriptEntity.objectFromData(new Gson().toJson(manuscript)));
        ServiceController<UploadImageBackgroundService> service =
                Robolectric.buildService(UploadImageBackgroundService.class, start).create().startCommand(0, 1);
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());

        @SuppressWarnings("unchecked")
        String url = (String) ((List<Map<String, Object>>) manuscript.get("image_list")).get(0).get("url");
        assertTrue(url, url.startsWith(server.host() + "/oss/uploads/paper/" + me.id + "/"));
        ScanEditFragment.resultBitmap = null;
    }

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
}
