package processing;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

import java.util.Arrays;

/**
 * Turns one image tile gray on the GPU and sharpens it; the level is the sharpness in tenths, so
 * 10 gives a sharpness of 1.0. The callback gets a new bitmap and the input tile is recycled.
 */
public final class GpuTileProcessor {
    private GpuTileProcessor() {
    }

    /** Gets the processed tile. */
    public interface Callback {
        void onResult(Bitmap bitmap);
    }

    public static void process(Context context, Bitmap input, int level, Callback callback) {
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(
                new GPUImageGrayscaleFilter(),
                new GPUImageSharpenFilter(level / 10f))));
        Bitmap result = gpuImage.getBitmapWithFilterApplied(input);
        if (result != input) {
            input.recycle();
        }
        callback.onResult(result);
    }
}
