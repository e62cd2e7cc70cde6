/*
 * Renders a bitmap onto fixed-size white JPEG pages. Both functions compare the height the image
 * would have at page width with the page height. saveFitted puts the whole image on one page,
 * while splitIntoPages cuts tall images into page-proportioned source strips, each scaled to a
 * full page. The null-tolerant helpers at the end guard the recycle calls.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock

import com.blankj.utilcode.util.ImageUtils

import java.util.ArrayList

import kotlin.math.roundToInt

// Output page size in pixels (A4 proportions)
private const val A4_WIDTH = 2336
private const val A4_HEIGHT = 3304

/*
 Bitmap 作为分页单位
 */
/**
 * 保存两种形式的图片：
 * 1.竖长形 （宽<高/>
 * 2.横长形...
 */
fun Bitmap.saveFitted(path: String):Boolean {
    // For example, width 1168 gives scaleW 0.5, so height 3304 gives scaledHeight 6608.
    val scaleW = width * 1f / A4_WIDTH
    val scaledHeight = height * 1f / scaleW
    // Short images go at the top at page width with white below; the else branch fits the height
    // and centres the image.
    val saved = if (scaledHeight < A4_HEIGHT) {
        //全合
        val bg = Bitmap.createBitmap(A4_WIDTH, A4_HEIGHT, Bitmap.Config.RGB_565)
        val canvas = Canvas(bg)
        canvas.drawColor(Color.WHITE)
        val tmpH = scaledHeight.roundToInt()
        val wScaled = ImageUtils.scale(this, A4_WIDTH, tmpH, true)
        canvas.drawBitmap(wScaled, 0f, 0f, Paint())
        ImageUtils.save(bg, path, Bitmap.CompressFormat.JPEG, true)
    } else {
        //开始计算
        var tmpH = A4_HEIGHT
        var tmpW = A4_WIDTH
        if (scaledHeight > A4_HEIGHT) {//竖向的长图形
            tmpH = A4_HEIGHT
            // scaledHeight 6608 gives tmpK 2 and tmpW 1168, which is then centred at x 584.
            val tmpK = scaledHeight / tmpH
            tmpW = (A4_WIDTH/tmpK).roundToInt()
        }
        val bg = Bitmap.createBitmap(A4_WIDTH, A4_HEIGHT, Bitmap.Config.RGB_565)
        val canvas = Canvas(bg)
        canvas.drawColor(Color.WHITE)
        val wScaled = ImageUtils.scale(this, tmpW, tmpH, true)
        canvas.drawBitmap(wScaled, (bg.width/2 - wScaled.width/2)*1f, 0f, Paint())
        wScaled.recycle()
        ImageUtils.save(bg, path, Bitmap.CompressFormat.JPEG, true)
    }
    // The alive check makes this harmless if the receiver is already recycled.
    recycleIfAlive()
    return saved
}

fun Bitmap.splitIntoPages(dirFolder:String):MutableList<String>{
    val tmpList = ArrayList<String>()
    val scaleW = width * 1f / A4_WIDTH
    val scaledHeight = height * 1f / scaleW
    if (scaledHeight < A4_HEIGHT) {
        //无空白
        //全合
        val pagePath = "${dirFolder}pic_${SystemClock.uptimeMillis()}.jpg"
        // saveFitted recycles this bitmap.
        if(saveFitted(pagePath)){
            tmpList.add(pagePath)
        }
    }else{
        //切分为多页原图
        //计算需要拼接到多少页
        val pages = (scaledHeight/A4_HEIGHT+if(scaledHeight%A4_HEIGHT>0) 1 else 0).toInt()
        //计算每页原图上的缩放比例有多少（因为每页已经被渲染到A4的bitmap是由原图上的一段A4截取而成、有可能这一段A4比最终渲染画布上的A4要小）
        val paraScale = scaleW
        // Page height in source pixels; scaleW 0.5 gives 1652.
        val tmpH = (A4_HEIGHT*paraScale).roundToInt()
        for (i in 0 until pages){
            //每一页的原图位置（位于原图实际坐标单位）
            val startPainY = i*tmpH
            // Height 4000 gives strips at 0, 1652 and 3304, the last only 696 tall.
            val thisPageBitmapH = if(startPainY + tmpH > height) height - startPainY else tmpH
            //取得这一段原图
            val thisA4Bitmap = Bitmap.createBitmap(this,
                0, startPainY, width,
                thisPageBitmapH)
            //渲染该段图片到白色的A4里面（它可能没有A4高，所以不能直接按A4处理）
            val a4Canvas = Bitmap.createBitmap(width, tmpH, Bitmap.Config.RGB_565)
            val canvas = Canvas(a4Canvas)
            canvas.drawColor(Color.WHITE)
            val p = Paint()
            p.color=Color.WHITE
            p.style=Paint.Style.FILL
            canvas.drawBitmap(thisA4Bitmap, 0f, 0f, p)
            thisA4Bitmap.recycleIfAlive()//回收
            //缩放到标准A4大小
            val a4W = ImageUtils.scale(a4Canvas, A4_WIDTH, A4_HEIGHT, true)
            //create page image
            val pagePath = "${dirFolder}pic_${i}_${SystemClock.uptimeMillis()}.jpg"
            val pageSaved = ImageUtils.save(a4W, pagePath, Bitmap.CompressFormat.JPEG, true)
            a4W.recycleIfAlive()
            // Failed pages are skipped, so the result may hold fewer paths than there are pages.
            if (pageSaved){
                tmpList.add(pagePath)
            }
        }
    }
    return tmpList
}


fun Bitmap?.recycleIfAlive(){
    if (isAlive()){
        this?.recycle()
    }
}

fun Bitmap?.isAlive():Boolean {
    return if(this==null){
        false
    }else !isRecycled
}

fun Bitmap?.isDead():Boolean {
    return !isAlive()
}
