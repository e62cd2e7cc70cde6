/*
 * Shared page helpers for document print screens. liveBitmaps holds the rendered pages, and a
 * rotated copy of them is built on demand. A pick map keyed by 0-based page index is turned either
 * into a page-range label or into a list of copied bitmaps to print. Bitmap heights and page
 * counts are also converted into print lengths.
 */
package com.lantalix.wonderfulprinter.ui.printdocument;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.BitmapImageUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseDocViewModel extends BaseViewModel {
    public MutableLiveData<List<Bitmap>> getLiveBitmaps() {
        return liveBitmaps;
    }

    public MutableLiveData<List<Bitmap>> liveBitmaps = new MutableLiveData<>();
    public MutableLiveData<List<Bitmap>> liveBitmapsHorizontal = new MutableLiveData<>(new ArrayList<>());

    /**
     * The rotated list is built only while the horizontal list is empty, turning each page by 90
     * degrees. After that the cached list is returned, so later changes to liveBitmaps are not
     * reflected. liveBitmaps must already hold a list.
     */
    public MutableLiveData<List<Bitmap>> getHorizontalLiveBitmaps() {
        if (liveBitmapsHorizontal.getValue().size() <= 0) {
            List<Bitmap> bitmaps = liveBitmaps.getValue();
            List<Bitmap> horizontalBitmaps = new ArrayList<>();
            for (Bitmap bitmap : bitmaps) {
                Bitmap horizontalBmp = BitmapImageUtils.rotateBitmap(90, bitmap);
                horizontalBitmaps.add(horizontalBmp);
            }
            liveBitmapsHorizontal.setValue(horizontalBitmaps);
        }
        return liveBitmapsHorizontal;
    }

    /**
     * Keys are 0-based page indexes, so they are shifted to 1-based page numbers, sorted and
     * compressed by convert. Picks {0,1,2,4} give [1,2,3,5], convert returns "1-3,5," and the
     * trailing comma is cut off to give "1-3,5". An empty map returns an empty string.
     */
    public String calculationCurrentPickCounts(HashMap<Integer, Integer> pickList) {
        if (pickList.size() <= 0) {
            return "";
        }
        List<Integer> pagies = new ArrayList<>();
        for (Map.Entry<Integer, Integer> pick : pickList.entrySet()) {
            pagies.add(pick.getKey() + 1);
        }
        Collections.sort(pagies);
        String currentPages;
        Integer[] pagesArray = new Integer[pagies.size()];
        pagies.toArray(pagesArray);
        currentPages = convert(pagesArray, 0);
        currentPages = currentPages.substring(0, currentPages.length() - 1);
        return currentPages;
    }


    /**
     * Recursively emits one comma-terminated segment for each run of consecutive numbers in the
     * sorted array. end is moved to the last number of the run that begins at start, a run of one
     * is printed alone, and the next call begins after end. For [1,2,3,5] the first call gives
     * "1-3," and the second gives "5,".
     */
    public String convert(Integer[] arr, int start) {
        if (arr.length == start) {  // 转换结束的条件
            return "";
        }
        int end = start; // 取分段的终点（最终指向连续段的最后一个数）
        for (int i = start; i < arr.length; i++) {
            if (i < arr.length - 1) { // 向后看一个数，来判定是否是连续的
                if (arr[i] + 1 != arr[i + 1]) { // 如果不连续了
                    if (i > start) { // 连续段的终点是当前数字
                        // While scanning, end trails i by one, so on a break it is advanced to the
                        // current index.
                        end++;
                    }
                    break;
                }
                end = i;

            } else {
                if (end == arr.length - 2) { // 连续段一直延续到数组的最后一个数字
                    end = arr.length - 1;
                    break;
                }
            }

        }

        String str = (start == end) ?
                (arr[start] + "," + convert(arr, ++end)) :
                (arr[start] + "-" + arr[end] + "," + convert(arr, ++end));
        return str;

    }

    public int calculatePrintLength(int backSpaceInterval, int size) {
        return size * backSpaceInterval ;
    }

    public int calculatePrintLength(int backSpaceInterval, int size, int topMargin) {
        return size * backSpaceInterval ;
    }

    public int calculateBitmapLength(Bitmap bitmap) {
        if (bitmap == null){
            return 0;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Scales the height to the printer width, then divides by 8 and adds 10. A 768x1000 bitmap
        // on a 384-wide printer gives ratio 2 and height 500, so the result is 500 / 8 + 10 = 72.
        float ratio = width * 1.f / PrinterStateManager.getPrinterWidth();
        int red_height = (int) (height / ratio);
        return red_height / 8 + 10;
    }

    public int calculateBitmapLength(Bitmap bitmap, int printWidth) {
        if (bitmap == null){
            return 0;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ratio = width * 1.f / printWidth;
        int red_height = (int) (height / ratio);
        return red_height / 8 + 10;
    }

    /**
     * Returns null rather than an empty list when nothing is picked. Otherwise it returns mutable
     * copies of the picked pages in ascending index order, and every key must be a valid index
     * into list.
     */
    public List<Bitmap> getNeedPrintBitmapList(List<Bitmap> list, HashMap<Integer,Integer> pickMap) {
        List<Integer> pagies = new ArrayList<>();
        for (Map.Entry<Integer, Integer> pick : pickMap.entrySet()) {
            pagies.add(pick.getKey());
        }
        if (pagies.size() <= 0) {
            return null;
        }
        Collections.sort(pagies);
        List<Bitmap> selectItemBitmapList = new ArrayList<>();
        for (int k = 0; k < pagies.size(); k++) {
            int index = pagies.get(k);
            Bitmap copyBitmap = list.get(index).copy(list.get(index).getConfig(), true);
            selectItemBitmapList.add(copyBitmap);
        }
        return selectItemBitmapList;
    }
}
