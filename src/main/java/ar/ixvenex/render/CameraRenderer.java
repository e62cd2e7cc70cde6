/*
 * Renders the camera preview through an external OES texture and draws the AR overlays on top,
 * optionally reading the result back as a Bitmap. When the surface is created and a camera is set,
 * onSurfaceCreated builds the PreviewDrawer from the stored sizes, wraps its texture in a
 * SurfaceTexture and starts the preview into it. Each onDrawFrame latches the newest camera frame,
 * draws the preview quad, then every overlay in list order, and services at most one pending
 * capture. Because the drawer is built from the stored sizes, setCamera, setPreviewSize and
 * setViewSize need to be called before the surface is created.
 */
package ar.ixvenex.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import java.nio.IntBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import helper.CameraHelper;

public class CameraRenderer
        implements GLSurfaceView.Renderer {

    public static final String TAG = CameraRenderer.class.getName();
    // 相机帮助类对象
    public CameraHelper cameraHelper;
    // OpenGL尺寸同步回调，用于surfaceSize在创建或改变时通知主线程
    public Runnable surfaceChangeTask;
    // 预览Drawer，用于绘制预览帧数
    public PreviewDrawer drawer;
    // OpenGL绑定纹理对象
    public SurfaceTexture surfaceTexture;
    // AR覆盖物列表，每帧逐个绘制
    public ArrayList<ArOverlay> overlays = new ArrayList<>();
    // 宿主上下文对象
    public Context context;
    // 相机实例
    public Camera camera;
    // GLSurfaceView窗口宽度
    public int widthOfView;
    // GLSurfaceView窗口高度
    public int heightOfView;
    // 相机预览宽度
    public int widthPreview;
    // 相机预览高度
    public int heightPreview;
    // OpenGL绑定Texture的ID
    public int textureId;
    // 预览帧可用回调监听器
    public SurfaceTexture.OnFrameAvailableListener frameListener;
    // 纹理变换矩阵
    public float[] textureMatrix = new float[16];
    public long timestamp = 0;
    public double angleY = 0;
    public double angleX = 0;
    // 截图结果回调接口
    public ShotCallback shotCallback;
    // 是否需要截图的标识
    public boolean capturePending;

    /**
     * 构造方法
     *
     * @param context  上下文对象
     * @param listener 预览帧可用回调监听器
     */
    public CameraRenderer(Context context, SurfaceTexture.OnFrameAvailableListener listener) {
        this.context = context;
        this.frameListener = listener;
        this.cameraHelper = CameraHelper.getInstance(context);
    }

    /**
     * 设置相机实例
     *
     * @param camera 相机实例
     */
    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    /**
     * glReadPixels returns RGBA bytes with the bottom row first. Read into ints on a little-endian
     * device, each pixel holds A, B, G, R from high byte to low, so swapping bits 0-7 with bits
     * 16-23 gives the ARGB layout that Bitmap expects.
     */
    public Bitmap captureBitmap(int x, int y, int w, int h, GL10 gl) {
        int b[] = new int[w * h];
        int bt[] = new int[w * h];
        IntBuffer ib = IntBuffer.wrap(b);
        ib.position(0);
        gl.glReadPixels(x, y, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, ib);
        // 交换R、B通道并上下翻转
        for (int i = 0, k = 0; i < h; i++, k++) {
            for (int j = 0; j < w; j++) {
                int pix = b[i * w + j];
                // Example: 0xFF3366CC gives pb 0x33, pr 0xCC0000 and a kept part of 0xFF006600, so
                // the swapped value is 0xFFCC6633.
                int pb = (pix >> 16) & 0xff;
                int pr = (pix << 16) & 0x00ff0000;
                int swapped = (pix & 0xff00ff00) | pr | pb;
                // k always equals i, so source row i lands in row h-1-i, turning GL's bottom-up
                // rows into the Bitmap's top-down order.
                bt[(h - k - 1) * w + j] = swapped;
            }
        }
        return Bitmap.createBitmap(bt, w, h, Bitmap.Config.ARGB_8888);
    }

    public void setPreviewSize(int widthPreview, int heightPreview) {
        this.widthPreview = widthPreview;
        this.heightPreview = heightPreview;
    }

    public void setViewSize(int widthOfView, int heightOfView) {
        this.widthOfView = widthOfView;
        this.heightOfView = heightOfView;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // 判断是否已经创建了SurfaceTexture，如果没有则表明相机还未成功打开，不予绘制
        if (this.surfaceTexture == null) {
            // surfaceTexture is only assigned in onSurfaceCreated after the drawer exists, so this
            // check also guarantees drawer is non-null below.
            return;
        }

        // 先绘制到SurfaceTexture
        this.surfaceTexture.updateTexImage();
        // 然后获取OpenGL转化矩阵，随后重置为单位矩阵
        this.surfaceTexture.getTransformMatrix(this.textureMatrix);
        // Because the identity overwrites the fetched transform, the preview's orientation relies
        // only on the fixed rotation in PreviewDrawer.
        Matrix.setIdentityM(this.textureMatrix, 0);

        try {
            // 然后将SurfaceTexture中的内容绘制到Texture
            this.drawer.draw(this.textureMatrix);
            // 绘制覆盖物
            for (int i = 0; i < this.overlays.size(); i++) {
                // 绘制单个AR覆盖物
                this.overlays.get(i).draw();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returning here skips the capture block, so a pending capture stays pending and is
            // attempted again on the next frame.
            return;
        }

        // The capture reads the whole view after the overlays are drawn, so they appear in the
        // bitmap. The callback runs on the renderer thread, and both the flag and the callback are
        // cleared afterwards, so each capture needs both set again.
        if (this.capturePending) {
            // 调用GLContext方法进行截图
            Bitmap bitmap = captureBitmap(0, 0, this.widthOfView, this.heightOfView, gl);
            // 判断是否已经向宿主提供了截图回调
            if (this.shotCallback != null) {
                // 将截图对象回传
                this.shotCallback.onCaptured(bitmap);
            }
            // 复位截图标识
            this.capturePending = false;
            // 释放截图回调
            this.shotCallback = null;
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // 当相机没有打开时跳过当前改变，否则调用surfaceChanged任务
        if (this.camera == null) {
            // The new width and height are not stored here; any resizing is left to
            // surfaceChangeTask, which only runs once a camera has been set.
            return;
        }
        if (this.surfaceChangeTask != null) {
            this.surfaceChangeTask.run();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Without a camera nothing is set up, and nothing here runs again until the surface is
        // recreated, so a camera set later gets no preview until then.
        if (this.camera == null) {
            // 当相机没有打开时跳过当前创建
            return;
        }
        try {
            // An existing drawer, with its matrices and program, is reused; the texture and
            // SurfaceTexture are made anew on each creation.
            if (this.drawer == null) {
                // 反之则可以新建Drawer
                this.drawer = new PreviewDrawer(this.widthOfView, this.heightOfView, this.widthPreview, this.heightPreview);
            }
            // 然后绑定Drawer中创建的Texture
            this.textureId = this.drawer.createTexture();
            // 然后使用绑定的Texture创建一个SurfaceTexture
            this.surfaceTexture = new SurfaceTexture(this.textureId);
            // 设置SurfaceTexture的预览帧可用回调接口
            this.surfaceTexture.setOnFrameAvailableListener(this.frameListener);
            // 将SurfaceTexture设置为相机预览对象
            this.camera.setPreviewTexture(this.surfaceTexture);
            // 启动相机预览，开始接收数据
            this.camera.startPreview();
        } catch (Exception e) {
            // Failures are only logged. If the failure comes before the SurfaceTexture is created,
            // surfaceTexture stays null and onDrawFrame keeps skipping frames.
            e.printStackTrace();
        }
    }

    /**
     * Receives the captured frame on the GL rendering thread.
     */
    public interface ShotCallback {
        void onCaptured(Bitmap bitmap);
    }
}
