/*
 * Bitmap helpers for turning a view into an image, turning picked pictures into JPEG, flipping,
 * saving to cache or storage, and converting to grayscale. The grayscale path runs
 * getGrayscaleBitmap, then processGrayscaleTiles, then splitIntoStrips and drawRegionWithGpu for
 * each strip. The source is written as a JPEG to the app cache, read back one horizontal strip at
 * a time through a BitmapRegionDecoder, filtered on the GPU and painted into one RGB_565 result,
 * so only one strip is decoded at a time. decodeRegions uses the same write-then-decode pattern
 * with its own cache file, and several methods write fixed file names, so calls of the same method
 * share one file.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.UriUtils;
import com.lantalix.beautifulprinter.R;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import io.reactivex.SingleEmitter;

public class BitmapUtils2 {
    public static final String TAG = "BitmapUtils2";

    public BitmapUtils2(){
    }

    //view转bitmap
    public static Bitmap captureView(View view) {
        if (view == null) {
            return null;
        }
        if (view.getHeight() <= 0 || view.getWidth() <= 0) {
            // 有可能遇到view的宽和高都是0的情况，所以需要做个判断
            return null;
        }
        Bitmap bitmap = null;
        // An OutOfMemoryError during allocation shows a short toast; any other throwable is
        // swallowed. Both leave bitmap null, so the method returns null.
        try {
            bitmap = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(), Bitmap.Config.ARGB_8888);
        } catch(Throwable throwable) {
            if (throwable instanceof OutOfMemoryError) {
                ToastUtils.showShort(R.string.too_long_content);
            }
        }
        if (bitmap == null) {
            return null;
        }
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            // 如果不设置canvas画布为白色，则生成透明
            canvas.drawColor(Color.WHITE);
        }
        // The filter turns on anti-aliasing and bitmap filtering for everything drawn after it,
        // which is the view itself.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 将png图片转换成白色背景的jpeg图片
     */
    public static String convertPngToJpeg(String picturePath) {
        if (TextUtils.isEmpty(picturePath)) {
            // An empty or null path throws instead of returning a value.
            throw new NullPointerException("picture path is empty");
        }
        // The output name is the input path's hashCode, so the same path always maps to the same
        // cache file.
        String convertPath = PathUtils.getCachePathExternalFirst() + "/pngToWhitePicture/"
                + picturePath.hashCode() + ".jpeg";
        // A file already at that path is returned without re-reading the source, so it acts as a
        // cache of earlier conversions.
        if (com.blankj.utilcode.util.FileUtils.isFileExists(convertPath)) {
            return convertPath;
        }
        ImageUtils.ImageType type = ImageUtils.getImageType(picturePath);
        if (type == ImageUtils.ImageType.TYPE_JPG) {
            return picturePath;
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            // Non-PNG, non-JPEG images are re-encoded as JPEG directly; the final true asks
            // ImageUtils.save to recycle the decoded bitmap.
            if (type != ImageUtils.ImageType.TYPE_PNG) {
                ImageUtils.save(bitmap, convertPath,
                        Bitmap.CompressFormat.JPEG, true);
                return convertPath;
            }
            // JPEG has no alpha, so a PNG is drawn onto a white canvas first; otherwise its
            // transparent pixels would not come out white.
            Bitmap compBitmap = bitmap.copy(bitmap.getConfig(), true);
            if (compBitmap != null && !compBitmap.isRecycled()) {
                Bitmap newBitmap = Bitmap.createBitmap(compBitmap.getWidth(),
                        compBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Bitmap whiteBackgroundBitmap = newBitmap.copy(
                        newBitmap.getConfig(), true);
                Canvas canvas = new Canvas(whiteBackgroundBitmap);
                canvas.drawColor(Color.WHITE);
                Paint p = new Paint();
                p.setColor(Color.WHITE);
                canvas.drawBitmap(compBitmap, 0, 0, p);
                ImageUtils.save(whiteBackgroundBitmap, convertPath,
                        Bitmap.CompressFormat.JPEG);
                whiteBackgroundBitmap.recycle();
                compBitmap.recycle();
                return convertPath;
            } else {
                // When the mutable copy is unusable, the original PNG path is returned
                // unconverted.
                return picturePath;
            }
        }
    }

    /**
     * A picked picture, a content address or a file path, copied to a temporary photo file that
     * the crop screen reads; its path is returned.
     */
    public static String toTempPhotoPath(String picturePath) {
        // Strings that PictureMimeType treats as content addresses are parsed as URIs; anything
        // else is wrapped as a file.
        Uri uri = PictureMimeType.isContent(picturePath) ? Uri.parse(picturePath) : Uri.fromFile(new File(picturePath));
        String tempPath = LantalixUtilKt.getTempPicPath("ques_album");
        // The whole picture is read into memory as one byte array before it is written.
        FileIOUtils.writeFileFromBytesByStream(tempPath, UriUtils.uri2Bytes(uri));
        return tempPath;
    }

    public static io.reactivex.Single<Bitmap> getGrayscaleBitmap(final Bitmap srcBitmap, final boolean needRecycle, GPUImage gpuImage) {
        if (srcBitmap == null) {
            throw new RuntimeException("getGrayscaleBitmap:srcBitmap can't be null");
        }
        // The work runs on a new thread and the result arrives on the Android main thread.
        // processGrayscaleTiles completes the emitter, and an exception thrown there reaches the
        // subscriber as an error.
        return io.reactivex.Single.<Bitmap>create(singleEmitter -> processGrayscaleTiles(srcBitmap, needRecycle, gpuImage, singleEmitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * flag 0 mirrors top to bottom (y scaled by -1), flag 1 mirrors left to right; any other value
     * throws.
     */
    public static Bitmap flipBitmap(Bitmap src, int flag, boolean needRecycle) {
        if (src == null) {
            return null;
        }
        Matrix m = new Matrix();
        if (flag == 0) {
            m.setScale(1, -1);
        } else if (flag == 1) {
            m.setScale(-1, 1);
        } else {
            throw new RuntimeException("flag not support");
        }
        Bitmap dest = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
                src.getHeight(), m, true);
        // The source is recycled only on request, so callers passing true must not touch src
        // afterwards.
        if (needRecycle && !src.isRecycled()) {
            src.recycle();
        }
        return dest;
    }

    /**
     * 保存bitmap
     */
    public static Uri saveBitmapAsUri(Bitmap bitmap, String identity,
                                      boolean recycle) {
        // identity becomes the file name under the external app cache.
        String path = PathUtils.getExternalAppCachePath() + "/" + identity;
        ImageUtils.save(bitmap, path,
                Bitmap.CompressFormat.JPEG, recycle);
        File file = new File(path);
        // Null is returned when no file exists after saving.
        return file.exists() ? Uri.fromFile(file) : null;
    }

    public static void processGrayscaleTiles(Bitmap src, boolean needRecycle, GPUImage gpuImage, SingleEmitter singleEmitter) throws Exception {
        // needRecycle is passed to the save, so src may be recycled here; after this point only
        // its width and height are read.
        String path = PathUtils.getExternalAppCachePath() + "/" + "temp.jpg";
        ImageUtils.save(src, path, Bitmap.CompressFormat.JPEG, needRecycle);
        BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(path, false);
        try {
            // RGB_565 uses 2 bytes per pixel and has no alpha, half the memory of ARGB_8888.
            Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.RGB_565);

            Canvas canvas = new Canvas(result);
            // Example: a 4500 px tall image gives strips 0-2000, 2000-4000 and 4000-4500.
            int chunkHeight = 2000;
            List<Rect> chuninfo = splitIntoStrips(src, chunkHeight);
            for(int i=0;i<chuninfo.size();i++){
                drawRegionWithGpu(decoder,canvas,chuninfo.get(i),gpuImage);
            }
            // Success is emitted only after every strip has been drawn.
            singleEmitter.onSuccess(result);
        } finally {
            // The decoder is released even when a strip throws.
            decoder.recycle();
        }
    }

    /**
     * The filtered strip is drawn into the same rect it was decoded from, which keeps it at its
     * original y offset. Both the decoded strip and the filtered bitmap are recycled here.
     */
    public static void drawRegionWithGpu(BitmapRegionDecoder decoder, Canvas canvas, Rect chunkInfo, GPUImage gpuImage) {
        Bitmap handleChunk = decoder.decodeRegion(chunkInfo, null);
        // One GPUImage instance is reused for each strip, so strips are processed one after
        // another.
        gpuImage.setImage(handleChunk);
        gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter());
        Bitmap grayscaleBitmap = gpuImage.getBitmapWithFilterApplied();
        canvas.drawBitmap(grayscaleBitmap, null, chunkInfo, null);
        grayscaleBitmap.recycle();
        handleChunk.recycle();
    }

    public static List<Rect> splitIntoStrips(Bitmap bitmap, int stripHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 计算需要分割的条状图数量
        int numStrips = height / stripHeight;
        int remainder = height % stripHeight;
        List<Rect>chunkInfo = new ArrayList<>();
        // 分割成多个条状图
        for (int i = 0; i < numStrips; i++) {
            int startY = i * stripHeight;
            int endY = startY + stripHeight;
            Rect rect = new Rect(0, startY, width, endY);
            chunkInfo.add(rect);
        }

        // 如果还有剩余部分，创建一个额外的条状图
        if (remainder > 0) {
            int startY = numStrips * stripHeight;
            int endY = bitmap.getHeight();
            Rect rect = new Rect(0, startY, width, endY);
            chunkInfo.add(rect);
        }
        return chunkInfo;
    }

    public static List<Bitmap> decodeRegions(Bitmap bitmap, List<Rect> rects) {
        BitmapRegionDecoder rgDecoder = null;
        List<Bitmap> bitmaps = new ArrayList<>();
        String path = PathUtils.getExternalAppCachePath()+"/"+"horizontal_temp.jpg";
        // The bitmap is not recycled by this save, so the caller still owns it.
        ImageUtils.save(bitmap,path,Bitmap.CompressFormat.JPEG);
        try {
            rgDecoder = BitmapRegionDecoder.newInstance(PathUtils.getExternalAppCachePath()+"/"+"horizontal_temp.jpg", false);
            for (int i = 0; i < rects.size(); i++) {
                Rect rect = rects.get(i);
                // Each rect is in source pixel coordinates and should lie within the bitmap
                // bounds.
                Bitmap split = rgDecoder.decodeRegion(rect, null);
                bitmaps.add(split);
            }
        } catch (IOException e) {
            // If the decoder can't be opened, the error is printed and the list gathered so far is
            // returned.
            e.printStackTrace();
        } finally {
            if (rgDecoder != null) {
                rgDecoder.recycle();
            }
        }
        return bitmaps;
    }

    public static String saveBitmapAsPng(Context context, String fileName, Bitmap bitmap) {
        String path = null;
        if (bitmap == null) {
            // A null bitmap returns null without touching storage.
            return path;
        }
        FileOutputStream fileOutputStream = null;
        //sd卡是否可用
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "images/");//设置保存路径
            // The path is set before writing, so it is returned even when the write fails.
            path = Environment.getExternalStorageDirectory() + File.separator + "images/" + fileName + ".png";  //设置文件名
            try {
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                File file = new File(path);
                file.createNewFile();

                fileOutputStream = new FileOutputStream(file);

                // PNG is lossless, so the quality value 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {//sd卡不可用，使用context
            File directory = new File(context.getFilesDir() + File.separator + "images/");
            Log.i(TAG,"本地存储路径:"+context.getFilesDir() + File.separator + "images/" + fileName + ".png");
            path = context.getFilesDir() + File.separator + "images/" + fileName + ".png";
            try {
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                File file = new File(path);
                file.createNewFile();

                fileOutputStream = new FileOutputStream(file);

                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }
}
