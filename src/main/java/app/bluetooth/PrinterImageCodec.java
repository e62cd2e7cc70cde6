/*
 * Turns images into framed printer data. bitmapToData and processData convert a bitmap or a gray
 * buffer into one level byte per pixel through tone-curve and dithering steps. buildPackets takes
 * rows of gray bytes, inverts them, splits every pixel into maxLevel bit planes with packDots
 * using a width-specific dot pattern, compresses each row and frames it with an index, a length
 * and a checksum. The codec is a lazily created singleton whose static maxLevel and printWidth are
 * shared by all callers. toBitmap, bitsToBitmap and ditherToBitmap rebuild preview bitmaps from
 * gray or 1-bit data.
 */
package app.bluetooth;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import app.image.DitherEngine;
import app.image.ImageFilter;

import java.util.ArrayList;
import java.util.List;

public class PrinterImageCodec {
    public static PrinterImageCodec instance;

    /**
     * This is the number of bit planes packDots emits and the number of pattern bits it reads;
     * both the instance initializer and getInstance reset it to defaultLevel, which is 6.
     */
    public static int maxLevel = 6;
    public static int defaultLevel = 6;
    /**
     * Static and overwritten by every buildPackets call, so it holds the last width used by any
     * caller.
     */
    public static int printWidth = 432;
    public long seed = 896963873;

    /**
     * Sixteen-entry curves, one per supported width; getCurve picks one by image width and the
     * dithering calls receive it together with a level count of 16.
     */
    public double[] curve576 = {0.0472, 0.0631, 0.0875,
            0.1323, 0.2074, 0.3357,
            0.3819, 0.4369, 0.6822,
            0.7556, 0.9609, 1.1065,
            1.123, 1.2333, 1.3567, 1.4074};

    public double[] curve640 = {0.0660, 0.0870, 0.1170,
            0.1560, 0.2050, 0.2560,
            0.2960, 0.3500, 0.3970,
            0.4930, 0.5880, 0.7290,
            0.8560, 0.9790, 1.1210, 1.2820};

    public double[] curve432 = {0.0680, 0.1170, 0.1620,
            0.2040, 0.2520, 0.2870,
            0.3520, 0.4150, 0.4670,
            0.5250, 0.6410, 0.7540,
            0.8700, 1.0420, 1.1840, 1.2970};

    public double[] curveDefault = {0.0660, 0.0910, 0.1400,
            0.1640, 0.2010, 0.2490,
            0.3180, 0.4240, 0.4850,
            0.5790, 0.6820, 0.7910,
            0.9750, 1.1990, 1.3750, 1.4850};

    {
        // Runs on every construction, so creating an instance also resets the shared static
        // maxLevel.
        maxLevel = defaultLevel;
        Log.d("test", "maxlevel--->" + maxLevel);
    }

    /**
     * Each of the four pattern tables holds sixteen bit masks indexed by level 0 to 15. In
     * packDots, bit k set means the pixel's dot is turned on in plane k. Entry 0 is 0, so level 0
     * prints nothing.
     */
    public long[] dotPatterns576 = {
            0x00000000,//0
            0x00000011,//17
            0x00000009,
            0x00000005,
            0x00000003,// 3
            0x00000062,// 98
            0x00000026,// 38
            0x00000016,// 22
            0x00000023,
            0x00000015,
            0x00000007,
            0x0000005C,
            0x00000078,// 120
            0x00000055,// 85
            0x0000005D,// 93
            0x0000001F // 31
    };

    public long[] dotPatterns640 = {
            0x00000000,//0
            0x00000021,//33
            0x00000011,//17
            0x00000009,
            0x00000005,
            0x00000003,// 3
            0x00000016,// 22
            0x0000000E,// 14
            0x00000031,
            0x00000029,
            0x00000023,
            0x0000000B,
            0x00000039,
            0x0000002B,// 43
            0x0000003D,
            0x0000003F // 63
    };

    public long[] dotPatterns432 = {
            0x00000000,//0
            0x00000041,//65
            0x00000021,//33
            0x00000011,
            0x00000009,
            0x00000005,
            0x00000043,
            0x00000023,// 35
            0x00000045,
            0x00000025,
            0x0000004B,
            0x00000055,
            0x0000002D,
            0x0000006D,
            0x0000006F,
            0x0000007F // 127
    };

    public long[] dotPatternsDefault = {
            0x00000000,//0
            0x00000021,//33
            0x00000030,
            0x00000009,
            0x00000005,
            0x00000003,// 3
            0x0000000E,// 14
            0x00000029,
            0x00000025,//37
            0x0000000D,
            0x00000007,
            0x00000031,
            0x00000036,//54
            0x0000002F,
            0x0000003D, // 61
            0x0000003F // 63
    };

    /**
     * Descends from 255 to 0. packDots maps a value v to the first index n with 255 -
     * levelThresholds[n] >= v, and the final 0 guarantees a match for any byte. The same array is
     * passed to the dithering routines.
     */
    public int[] levelThresholds = {
            255, 232, 209, 187, 171, 150, 142, 124,
            109, 96, 76, 56, 46, 28, 20, 0
    };

    public long[] codeMasks = {
            0x00000003,
            0x00000023,
            0x0000000B,
            0x0000000B,
            0x0000100B,
            0x00000007,
            0x00000807,
            0x00000027,
            0x00000017,
            0x0000000F,
            0x0000000F,
            0x0000080F,
            0x0000040F,
            0x0000010F,
            0x0000002F,
            0x0000001F,
            0x0000081F,
            0x0000005F,
            0x0000003F,
            0x0000803F,
            0x000000BF,
            0x0000007F,
            0x0000007F,
            0x0000087F,
            0x0000017F,
            0x000000FF,
            0x000000FF,
            0x000000FF,
            0x000080FF,
            0x000001FF,
            0x000001FF,
            0x000081FF
    };

    public long[] extendedCodeMasks = {
            0x00000003, 0x00000083, 0x00000023, 0x00000013, 0x0000000B, 0x0000000B, 0x00000007, 0x0000100B,
            0x00000807, 0x00000207, 0x00000087, 0x00000027, 0x00000017, 0x0000000F, 0x0000000F, 0x0000080F,
            0x0000020F, 0x0000008F, 0x0000002F, 0x0000001F, 0x0000001F, 0x0000201F, 0x0000081F, 0x0000021F,
            0x0000009F, 0x0000005F, 0x0000003F, 0x0000803F, 0x0000083F, 0x000000BF, 0x0000007F, 0x0000007F,
            0x0000087F, 0x0000017F, 0x000000FF, 0x000000FF, 0x000000FF, 0x000080FF, 0x000010FF, 0x000001FF,
            0x000001FF, 0x000081FF, 0x000003FF, 0x000007FF, 0x00000FFF, 0x00001FFF, 0x00003FFF, 0x00007FFF,
            0x0000FFFF, 0x0000FFFF
    };

    public long[] grayLevels = {
            0x00000000,
            0x00000017,
            0x0000002E,
            0x00000044,
            0x00000054,
            0x00000069,
            0x00000071,
            0x00000083,
            0x00000092,
            0x0000009F,
            0x000000B3,
            0x000000C7,
            0x000000D1,
            0x000000E3,
            0x000000EB,
            0x000000FF
    };

    /**
     * Creates the shared instance lazily under a class lock with a double null check. maxLevel is
     * reset on every call, so a caller that changed it loses that change at the next getInstance.
     */
    public static PrinterImageCodec getInstance() {
        if (null == instance) {
            synchronized (PrinterImageCodec.class) {
                if (null == instance) {

                    instance = new PrinterImageCodec();

                }
            }
        }
        maxLevel = defaultLevel;
        return instance;
    }

    // 按灰度等级的点阵模式，把每个像素拆到 maxLevel 个位平面中
    public byte[] packDots(byte[] bitmapData, int width, int bitsPerPixel) {

        // One plane per level, each bitmapData.length/8 bytes at one bit per pixel; a 432-byte row
        // gives 54 bytes per plane and 324 bytes in all with maxLevel 6.
        byte[] clearBitmaps = new byte[(bitmapData.length / 8) * maxLevel];

        for (int i = 0; i < bitmapData.length; i++) {
            int value = bitmapData[i] & 255;
            int bitCount = 0;

            // Mode 0 quantizes the full byte through levelThresholds: 30 fails 255-232=23 and
            // matches 255-209=46, giving level 2, while 0 gives level 0 and 255 gives level 15.
            if (bitsPerPixel == 0) {
                for (int n = 0; n < this.levelThresholds.length; ++n) {
                    if (255 - this.levelThresholds[n] >= value) {
                        bitCount = n;
                        break;
                    }
                }

            } else if (bitsPerPixel == 1) {

                // Mode 1 takes the low nibble directly as the level. Any other mode leaves level
                // 0, whose pattern is 0, so the pixel sets no bits.
                bitCount = bitmapData[i] & 15;
            }
            long pattern;
            // The table is chosen by row width in pixels, and widths other than 432, 640 and 576
            // use the default table.
            if (width == 432) {
                pattern = this.dotPatterns432[bitCount];
            } else if (width == 640) {
                pattern = this.dotPatterns640[bitCount];
            } else if (width == 576) {
                pattern = this.dotPatterns576[bitCount];
            } else {
                pattern = this.dotPatternsDefault[bitCount];
            }

            long bitMask = 1;
            int byteIndex = i / 8;
            // Pixels are packed MSB first: pixel 10 lands in byte 1 of each plane with mask 0x20.
            long bitValue = 128 >>> (i % 8);

            for (int bitPos = 0; bitPos < maxLevel; ++bitPos) {
                if ((pattern & bitMask) != 0) {
                    // Plane k starts at bitmapData.length*k/8, so the planes lie back to back in
                    // clearBitmaps.
                    int targetIndex = (bitmapData.length * bitPos / 8) + byteIndex;
                    clearBitmaps[targetIndex] = (byte) (clearBitmaps[targetIndex] | bitValue);
                }
                bitMask <<= 1;
            }
        }

        return clearBitmaps;
    }

    /**
     * Builds an RGB_565 bitmap by copying each value from ByteUtils.toIntArray into red, green and
     * blue with full alpha. data must yield at least width*height values, and the 565 format drops
     * the low colour bits.
     */
    public final Bitmap toBitmap(int width, int height, byte[] data) {
        int[] intData = ByteUtils.toIntArray(data);

        int[] pixels = new int[intData.length];
        for (int i = 0; i < intData.length; i++) {
            pixels[i] = (0xff << 24 | intData[i] << 16 | intData[i] << 8 | intData[i]);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Unboxes a List<Byte> into a byte array of the same size and order; the packet builders use
     * it to flatten their byte lists.
     */
    public final byte[] toByteArray(List<Byte> data) {
        int size = data.size();
        byte[] bp = new byte[size];
        for (int i = 0; i < size; i++) {
            bp[i] = data.get(i).byteValue();
        }
        return bp;
    }

    /**
     * bitArr转bitmap
     */
    public Bitmap bitsToBitmap(byte[] bitArr, int width, int height) {
        // Expands each packed byte into 8 pixels, MSB first, where a set bit becomes black (0) and
        // a clear bit becomes 0xff. For example, 0xA0 gives 0, 0xff, 0, then five 0xff.
        // width*height must not exceed bitArr.length*8.
        byte[] bitBuf = new byte[bitArr.length * 8];
        for (int i = 0; i < bitArr.length; i++) {
            int idx = i * 8;
            bitBuf[idx] = (byte) ((bitArr[i] & 0x80) == 0x80 ? 0 : 0xff);
            bitBuf[idx + 1] = (byte) ((bitArr[i] & 0x40) == 0x40 ? 0 : 0xff);
            bitBuf[idx + 2] = (byte) ((bitArr[i] & 0x20) == 0x20 ? 0 : 0xff);
            bitBuf[idx + 3] = (byte) ((bitArr[i] & 0x10) == 0x10 ? 0 : 0xff);
            bitBuf[idx + 4] = (byte) ((bitArr[i] & 0x08) == 0x08 ? 0 : 0xff);
            bitBuf[idx + 5] = (byte) ((bitArr[i] & 0x04) == 0x04 ? 0 : 0xff);
            bitBuf[idx + 6] = (byte) ((bitArr[i] & 0x02) == 0x02 ? 0 : 0xff);
            bitBuf[idx + 7] = (byte) ((bitArr[i] & 0x01) == 0x01 ? 0 : 0xff);
        }
        return toBitmap(width, height, bitBuf);
    }

    /**
     * 灰度图转二值图
     *
     * @param gData gData
     * @param width width
     * @param barHeight barHeight
     */
    public Bitmap ditherToBitmap(
            byte[] gData, int width, int barHeight, float intensity, int ditherType) {
        // The adaptive filter's output in ditherBuf, which has the same length as gData, is what
        // toBitmap renders at width x barHeight.
        byte[] ditherBuf = new byte[gData.length];
        byte[] bitBuf = new byte[gData.length];
        new ImageFilter().applyAdaptiveFilter(gData, ditherBuf, width, barHeight, 1, 18);
        return toBitmap(width, barHeight, ditherBuf);
    }

    /**
     * Callers pass the image width, so the key is a pixel width; any size other than the three
     * listed gets curveDefault.
     */
    public final double[] getCurve(int dpi) {
        if (dpi == 576) {
            return curve576;
        } else if (dpi == 640) {
            return curve640;
        } else if (dpi == 432) {
            return curve432;
        } else {
            return curveDefault;
        }
    }

    /**
     *  压缩数据包（序号*2+长度*4+内容+校验*4）
     *
     */
    public List<byte[]> buildCommands(List<byte[]> compressBytes, int begIdx, int chkIdx) {
        // Each input block becomes one command: header 0x12 0x76 0x07, block index as 2 bytes,
        // compressed length as 4 bytes, compressed data, then a 4-byte checksum, all
        // little-endian. For block 3 with 300 compressed bytes, the fields read 03 00 and 2C 01 00
        // 00.
        List<byte[]> cmds = new ArrayList<byte[]>();
        List<Byte> bytesList = new ArrayList<Byte>();
        byte[] lenBytes;
        for (int i = 0; i < compressBytes.size(); i++) {
            bytesList.clear();

            bytesList.add((byte) 0x12);
            bytesList.add((byte) 0x76);
            bytesList.add((byte) 0x07);

            byte[] compressData = new PrintDataFormat().lzoCompress(compressBytes.get(i));
            // Only the low 16 bits of the index are kept, so indexes past 65535 wrap.
            lenBytes = toTwoBytes(i);

            for (int j = 0; j < lenBytes.length; j++) {
                bytesList.add(lenBytes[j]);
            }

            byte[] compressLenBytes = toFourBytes(compressData.length);
            for (int k = 0; k < compressLenBytes.length; k++) {
                bytesList.add(compressLenBytes[k]);
            }

            for (int l = 0; l < compressData.length; l++) {
                bytesList.add(compressData[l]);
            }

            // The checksum covers index, length and data but not the 3-byte header; this
            // concatenation rebuilds those fields as one array.
            byte[] all = ByteUtils.concat(ByteUtils.concat(lenBytes, compressLenBytes), compressData);

            int checksum = (int) ByteUtils.checksum(all, all.length);
            byte[] checkBytes = toFourBytes(checksum);
            for (int c = 0; c < checkBytes.length; c++) {
                bytesList.add(checkBytes[c]);
            }

            byte[] cmd = toByteArray(bytesList);
            cmds.add(cmd);
        }

        return cmds;
    }

    // 按行反色、拆位平面并压缩，生成数据包
    public List<byte[]> buildPackets(
            byte[] data, int dpiWidth, int segCount, int mode) {
        // Each of segCount rows of dpiWidth gray bytes becomes one packet with header 0x12 0x78
        // 0x07, framed otherwise like buildCommands. data must hold at least dpiWidth*segCount
        // bytes.
        List<byte[]> greys = new ArrayList<byte[]>();
        int width ;
        byte[] uncompress;

        List<Byte> bytesList = new ArrayList<Byte>();
        PrinterImageCodec.printWidth = dpiWidth;

        for (int i = 0; i < segCount; i++) {
            bytesList.clear();
            bytesList.add((byte) 0x12);
            bytesList.add((byte) 0x78);
            bytesList.add((byte) 0x07);

            width = dpiWidth;
            uncompress = new byte[width];
            // printWidth was just set to dpiWidth and width equals it, so offset is 0 and the row
            // fills uncompress from its start.
            int offset = (PrinterImageCodec.printWidth-width)/2;
            for(int j=0;j<width;j++){
                // Inversion turns white (255) into 0, which prints no dots, and black (0) into
                // 255, which is level 15 in mode 0.
                uncompress[offset+j] = (byte)(0xff-data[width*i+j]);
            }

            // mode is passed as the bitsPerPixel argument of packDots: 0 quantizes the inverted
            // byte and 1 uses its low nibble.
            byte[] packed = packDots(uncompress, width, mode);

            byte[] compress = new PrintDataFormat().lzoCompress(packed);

            byte[] lData = toTwoBytes(i);
            for (int j = 0; j < lData.length; j++) {
                bytesList.add(lData[j]);
            }

            byte[] compressLenBytes = toFourBytes(compress.length);
            for (int k = 0; k < compressLenBytes.length; k++) {
                bytesList.add(compressLenBytes[k]);
            }

            for (int l = 0; l < compress.length; l++) {
                bytesList.add(compress[l]);
            }

            byte[] all = ByteUtils.concat(ByteUtils.concat(lData, compressLenBytes), compress);

            // As in buildCommands, the checksum spans the index, the compressed length and the
            // data, excluding the header.
            int checksum = (int) ByteUtils.checksum(all, all.length);
            byte[] checkBytes = toFourBytes(checksum);
            for (int c = 0; c < checkBytes.length; c++) {
                bytesList.add(checkBytes[c]);
            }

            byte[] result = toByteArray(bytesList);
            greys.add(result);
        }
        return greys;
    }

    /**
     * bitmap转数据
     */
    public byte[] bitmapToData(
            Bitmap bmp,
            float dither,
            int gcc,
            boolean flag
    ) {

        // Produces one level byte per pixel in this order: grayscale, optional sharpening when
        // flag is set, tone mapping with dither and gcc over an 11-point curve, then quantization
        // to 16 levels with the width's curve and levelThresholds.
        int width = bmp.getWidth();
        int height = bmp.getHeight();

        byte[] grayData = toGrayscale(bmp);
        byte[] ditherBuf = new byte[grayData.length];
        byte[] bitBuf = new byte[grayData.length];
        float[] ditherArr = new float[grayData.length * 4];
        DitherEngine ditherFilter = new DitherEngine();

        // Without flag the tone step reads the grayscale bytes directly; with flag it reads the
        // sharpened copy.
        byte[] testBuf = grayData;

        if (flag) {
            ditherFilter.sharpenImage(grayData, ditherBuf, width, height, 1, 18 * 1);
            testBuf = ditherBuf;
        }

        // Eleven points rising from 0 to 1, passed to applyToneCurve together with a 256-slot
        // table.
        double[] curve = {0.0000, 0.0600, 0.1200,
                0.2100, 0.3400, 0.4800,
                0.6000, 0.7050, 0.8100,
                0.9080, 1.0000};
        double[] table = new double[256];

        DitherEngine.applyToneCurve(testBuf, width, height, (byte) 1, dither, bitBuf, gcc, curve, table);

        byte[] result = new byte[grayData.length];

        ditherFilter.ditherLevels(bitBuf, width, height, result, 16, this.getCurve(width), levelThresholds);

        if (HPRTPrinterHelper.isLog) {
            Log.d(
                    "Print",
                    "getBitmapData: " + HPRTPrinterHelper.bytetoString(levelThresholds));
        }

        return result;
    }

    /**
     * 灰度图转二值图
     */
    public byte[] processData(
            byte[] data, int width, int height, float dither, int chnCount, boolean enabled) {
        // The same pipeline for a raw buffer, with no grayscale or sharpen step. The strided tone
        // curve reads chnCount-channel data into bitBuf, and error diffusion writes the 16-level
        // result into gray, with enabled passing 18 or 0 as its strength argument.
        byte[] gray = new byte[data.length];
        byte[] bitBuf = new byte[data.length];
        float[] ditherArr = new float[data.length * 4];
        DitherEngine ditherFilter = new DitherEngine();

        double[] curve = new double[] {0, 0.06d, 0.12d, 0.21d, 0.34d, 0.48d, 0.60d, 0.705d, 0.81d, 0.908d, 1};

        DitherEngine.applyToneCurveStrided(data, width, height, (byte) 1, dither, bitBuf, chnCount, curve);

        ditherFilter.errorDiffusionDither(gray, bitBuf, width, height, enabled ? 18.0f : 0.0f,
                            16, getCurve(width), levelThresholds, ditherArr);

        if (HPRTPrinterHelper.isLog) {
            Log.d(
                    "Print",
                    "getBitmapData: " + HPRTPrinterHelper.bytetoString(levelThresholds));
        }
        return gray;
    }

    /**
     * Converts each ARGB pixel to one luma byte using weights 0.29891, 0.58661 and 0.11448, which
     * sum to 1; the result is truncated and alpha is ignored, so pure red 255 gives 76. Values
     * over 127 are stored as negative bytes, so read them with & 0xFF.
     */
    public byte[] toGrayscale(Bitmap bmp) {
        int[] data = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(data, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());

        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            int pixel = data[i];
            byte gray = (byte) ((byte) (int) (Color.red(pixel) * 0.29891
                    + Color.green(pixel) * 0.58661
                    + Color.blue(pixel) * 0.11448) & 0xFF);
            result[i] = gray;
        }
        return result;
    }

    /**
     *  类型0×12 数据内容（L*2+内容）
     *
     */
    public List<byte[]> buildChunks(byte[] packets, int packetSize, int fileIndex, int packetCount) {
        // Splits packets into packetSize pieces with ByteUtils.splitChunks and frames each piece
        // as 0x12 0x78 0x07, its 2-byte little-endian length and the raw bytes, with no index or
        // checksum.
        List<byte[]> packetArr = new ArrayList<byte[]>();
        List<Byte> bytesList = new ArrayList<Byte>();
        byte[] lenBytes;
        List<byte[]> dataArr = ByteUtils.splitChunks(packets, packetSize);
        for (int i = 0; i < dataArr.size(); i++) {
            bytesList.clear();
            bytesList.add((byte) 0x12);
            bytesList.add((byte) 0x78);
            bytesList.add((byte) 0x07);

            lenBytes = toTwoBytes(dataArr.get(i).length);
            for (int k = 0; k < lenBytes.length; k++) {
                bytesList.add(lenBytes[k]);
            }

            for (int l = 0; l < dataArr.get(i).length; l++) {
                bytesList.add(dataArr.get(i)[l]);
            }

            byte[] result = toByteArray(bytesList);
            packetArr.add(result);
        }
        return packetArr;
    }

    /**
     * Little-endian low 16 bits: 0x1234 gives 34 12, and any higher bits are dropped.
     */
    public byte[] toTwoBytes(int l) {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) (l & 0xFF);
        bytes[1] = (byte) ((l >> 8) & 0xFF);
        return bytes;
    }

    /**
     * Little-endian 32-bit: 300 gives 2C 01 00 00, and negative values keep their two's-complement
     * bytes.
     */
    public byte[] toFourBytes(int l) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (l & 0xFF);
        bytes[1] = (byte) ((l >> 8) & 0xFF);
        bytes[2] = (byte) ((l >> 16) & 0xFF);
        bytes[3] = (byte) ((l >> 24) & 0xFF);
        return bytes;
    }
}
