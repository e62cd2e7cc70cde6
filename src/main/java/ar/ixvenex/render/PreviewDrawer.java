/*
 * Draws the camera preview as a quad sampled from an external OES texture. The constructor fits
 * the frustum to the ratio of preview and view aspect ratios and rotates the quad 270° about Z for
 * portrait display. It then combines projection, view and rotation into mvpMatrix and initialises
 * the shader program. createTexture must supply the texture id before draw binds it.
 */
package ar.ixvenex.render;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import map.baidu.ar.camera.GLException;

public class PreviewDrawer {
    /**
     * Each row is x, y, z, u, v; the quad spans -1 to 1 on both axes at z = 0.
     */
    public final float[] vertexData = {
            -1.0f, -1.0f, 0.0f, 0.0f, 0.0f,
            1.0f, -1.0f, 0.0f, 1.0f, 0.0f,
            -1.0f, 1.0f, 0.0f, 0.0f, 1.0f,
            1.0f, 1.0f, 0.0f, 1.0f, 1.0f
    };
    public float[] mvpMatrix = new float[16];
    public float[] rotationMatrix = new float[16];
    public float[] viewMatrix = new float[16];
    public float[] projectionMatrix = new float[16];
    /**
     * Holds -1 until createTexture assigns a real texture id.
     */
    public int textureId;
    public ShaderProgram program;
    public int widthOfView;
    public int heightOfView;
    public int widthOfPreview;
    public int heightOfPreview;

    public PreviewDrawer(int widthOfView, int heightOfView, int widthOfPreview, int heightOfPreview) throws GLException {
        // 记录View尺寸
        this.widthOfView = widthOfView;
        this.heightOfView = heightOfView;
        // 记录预览帧尺寸
        this.widthOfPreview = widthOfPreview;
        this.heightOfPreview = heightOfPreview;
        // 初始化纹理ID
        this.textureId = -1;
        // 视景体区域
        float left = -1;
        float right = 1;
        float bottom = -1;
        float top = 1;
        float near = 3;
        float far = 7;
        // 预览帧宽高比与View宽高比之比，用于调整视景体边界
        float ratio = (((float) this.widthOfPreview) / this.heightOfPreview) / (((float) widthOfView) / heightOfView);
        // Example: a 1280x720 preview (1.778) in a 1080x1920 view (0.5625) gives a ratio of about
        // 3.16, so left and right narrow to about ±0.316 while top and bottom stay ±1. When the
        // ratio is below 1, top and bottom become ±ratio instead.
        if (ratio >= 1) {
            right /= ratio;
            left = -right;
        } else {
            bottom = -ratio;
            top = -bottom;
        }
        // 设置单位矩阵
        Matrix.setIdentityM(this.rotationMatrix, 0);
        // 相机数据的尺寸与opengl纹理size是反相关的，需要沿Z轴旋转90/270来适配，这里AR应用默认竖屏展示，需要调整为旋转270度
        Matrix.rotateM(this.rotationMatrix, 0, 270, 0, 0, 1);
        // 设置摄像机的位置、朝向以及方向
        Matrix.setLookAtM(this.viewMatrix, 0, 0, 0, -3, 0, 0, 0, 0, 1, 0);
        // 设置视景体
        Matrix.frustumM(this.projectionMatrix, 0, left, right, bottom, top, near, far);
        // 合并矩阵，合并后的矩阵结果存入mvpMatrix
        Matrix.multiplyMM(this.mvpMatrix, 0, this.viewMatrix, 0, this.rotationMatrix, 0);
        // With projection on the left, the product is projection × view × rotation. The eye at z =
        // -3 puts the z = 0 quad on the near plane of 3, so a bound of ±1 matches the quad
        // exactly, and a narrower bound makes the quad overflow and crop along that axis.
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.mvpMatrix, 0);
        // 创建ShaderProgram
        this.program = new ShaderProgram(this.vertexData);
        this.program.init();
    }

    /**
     * Samples through texture unit 0 as GL_TEXTURE_EXTERNAL_OES. The strip of four vertices
     * matches the four rows of vertexData.
     */
    public void draw(float[] textureMatrix) throws GLException {
        // 传递矩阵
        this.program.setMatrices(this.mvpMatrix, textureMatrix);
        // 激活0号纹理单元
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // 将纹理ID绑定至0号Texture
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, this.textureId);
        // 传递纹理参数
        GLES20.glUniform1i(this.program.getTextureHandle(), 0);
        // 绘制矩形
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * 创建纹理
     */
    public int createTexture() {
        // 创建纹理
        this.textureId = GlTextures.create();
        // The id is also kept in this drawer, so draw binds the same texture that the caller wraps
        // in a SurfaceTexture.
        return this.textureId;
    }


}
