package com.lantalix.wonderfulprinter.printproxy

import android.graphics.Bitmap
import io.reactivex.Single

/**
 * 打印数据源接口
 */
interface PrintDataSource {
    /**
     * @return 可以打印的单位数量
     */
    val count: Int

    /**
     * @param index 单位的索引
     * @return 某个index的打印图片生成
     */
    fun getBmp(index: Int): Single<Bitmap>?

    /**
     * 打印功能类型，以整数字符串表示
     * @return String
     */
    val printFuncType: String
}
