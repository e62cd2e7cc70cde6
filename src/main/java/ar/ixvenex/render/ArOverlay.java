/*
 * Holds the matrices for one AR overlay, a small quad two units in front of the viewer, and turns
 * its orientation into a screen position. The constructor builds a shader program from the quad
 * vertices and loads it. draw() takes a fresh identity matrix from the static MatrixStack as the
 * view matrix. updateMatrices() then rebuilds the model and projection matrices from the public
 * rotate and offset fields and stores the subclass's projection of the quad centre in screenPoint.
 * Those fields are read on every draw, so they must be updated before draw() to take effect.
 */
package ar.ixvenex.render;

import android.opengl.Matrix;

import map.baidu.ar.camera.GLException;

public abstract class ArOverlay {
    /**
     * Each row is x, y, z followed by u, v texture coordinates; the quad is 0.5 units square and
     * centred at z = -2, the same point that updateMatrices projects.
     */
    public final float[] quadVertices = {
            -0.25f, -0.25f, -2.0f, 0.0f, 0.0f, // bottom left
            0.25f, -0.25f, -2.0f, 1.0f, 0.0f, // bottom right
            -0.25f, 0.25f, -2.0f, 0.0f, 1.0f, // top left
            0.25f, 0.25f, -2.0f, 1.0f, 1.0f, // top right
    };
    public float offsetX;
    public float offsetY;
    public float rotateX;
    public float rotateY;
    public float rotateZ;
    public float[] identityMatrix = new float[16];
    public float[] screenPoint = new float[2];
    public int viewWidth;
    public int viewHeight;
    public float[] mvpMatrix = new float[16];
    public float[] viewMatrix = new float[16];
    public float[] modelMatrix = new float[16];
    public float[] projectionMatrix = new float[16];
    public ShaderProgram program;

    public ArOverlay(int viewWidth, int viewHeight) throws GLException {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.program = new ShaderProgram(this.quadVertices);
        this.program.load();
        Matrix.setIdentityM(this.identityMatrix, 0);
    }

    /**
     * Resetting before the push makes each overlay start from identity, whatever earlier overlays
     * did, and the push/pop pair leaves the shared stack at the size it had before.
     */
    public void draw() {
        // 复位MatrixStack
        MatrixStack.resetMatrix();
        // 压栈
        MatrixStack.pushMatrix();
        // 获得当前矩阵
        this.viewMatrix = MatrixStack.getMatrix();
        // 更新MV矩阵
        updateMatrices();
        // 出栈恢复矩阵
        MatrixStack.popMatrix();
    }

    public void updateMatrices() {
        // 先创建视景体所要的参数
        float right = 0.25f;
        float left = -0.25f;
        float top = 0.25f;
        float bottom = -0.25f;
        float near = 1.0f;
        float far = 1000.0f;
        // 视区宽度除以高度，计算纵横比
        float aspectRatio = ((float) this.viewWidth) / this.viewHeight;
        // 宽不小于高时调整左右边界，否则调整上下边界
        if (aspectRatio >= 1) {
            // 计算当前视区的左右距离
            right *= aspectRatio;
            left *= aspectRatio;
        } else {
            // 计算当前视区的上下距离
            top /= aspectRatio;
            bottom /= aspectRatio;
        }
        // 设置摄像机的位置、朝向以及方向
        Matrix.setLookAtM(this.modelMatrix, 0, 0, 0, 0, 0, 0, -2.0f, 0, 1, 0);
        // 转换世界坐标
        Matrix.rotateM(this.modelMatrix, 0, -this.rotateX + this.offsetX, 1.0f, 0.0f, 0.0f);
        // Rotations are applied in X, Y, Z order, in degrees, onto the look-at matrix: the X angle
        // is negated and shifted by offsetX, Y is shifted by offsetY, and Z is negated.
        Matrix.rotateM(this.modelMatrix, 0, this.rotateY + this.offsetY, 0.0f, 1.0f, 0.0f);
        Matrix.rotateM(this.modelMatrix, 0, -this.rotateZ, 0.0f, 0.0f, 1.0f);
        // 设置视景体
        Matrix.frustumM(this.projectionMatrix, 0, left, right, bottom, top, near, far);
        // 合并矩阵，合并后的矩阵结果存入mvpMatrix
        Matrix.multiplyMM(this.mvpMatrix, 0, this.viewMatrix, 0, this.modelMatrix, 0);
        // 根据视景体矩阵和MV矩阵映射覆盖物原点的屏幕坐标
        this.screenPoint = project(0.0f, 0.0f, -2.0f, this.mvpMatrix, this.projectionMatrix, new float[]{0.0f, 0.0f, this.viewWidth, this.viewHeight});
    }

    /**
     * Must map the object point through modelview and projection into the viewport given as {x, y,
     * width, height}; its return value replaces screenPoint.
     */
    public abstract float[] project(float objX, float objY, float objZ, float[] modelview, float[] projection, float[] viewport);
}
