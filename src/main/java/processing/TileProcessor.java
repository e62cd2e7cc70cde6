package processing;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * Runs one image tile through the given GPUImage filters, in order, and hands a new bitmap to the
 * callback. The input tile is recycled once it has been filtered, so the caller may recycle the
 * result as soon as it has drawn it.
 */
public final class TileProcessor {
    private TileProcessor() {
    }

    /** Gets the filtered tile. */
    public interface Callback {
        void onResult(Bitmap bitmap);
    }

    public static void process(Context context, Bitmap input, Callback callback, GPUImageFilter... filters) {
        GPUImage gpuImage = new GPUImage(context);
        List<GPUImageFilter> chain = new ArrayList<>(Arrays.asList(filters));
        gpuImage.setFilter(chain.size() == 1 ? chain.get(0) : new GPUImageFilterGroup(chain));
        Bitmap result = gpuImage.getBitmapWithFilterApplied(input);
        if (result != input) {
            input.recycle();
        }
        callback.onResult(result);
    }
}
