/*
 * Turns an Android Bitmap into a byte stream for a printer. The image is first reduced to one bit
 * per pixel, eight pixels per byte, with the leftmost pixel in the most significant bit, using
 * either error diffusion or a plain threshold. That step stores the row width in bytes and the row
 * count in bytesPerLine and height, and the framing methods read those two fields, so one of the
 * two converters must run on the same instance first. The format field picks the framing:
 * header-prefixed blocks of rows, one whole-image block, an LZO-compressed payload with a
 * four-byte little-endian length, or the bare bits. Blank-row handling keeps a column range in
 * minLeft and maxRight, which buildRasterRows widens and packRasterBlocks reads and then clears.
 */
package app.bluetooth;

import HPRTAndroidSDK.HPRTPrinterHelper;

import LZO_Compress.LZOCompress;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import app.image.ByteArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class PrintDataFormat {
    /**
     * Bytes per packed row, (pixel width + 7) / 8; written by ditherBitmap and thresholdBitmap and
     * read by every header writer.
     */
    public int bytesPerLine = 0;
    /**
     * Row count of the last converted bitmap; header writers split it into a low and a high byte,
     * so only values below 65536 fit.
     */
    public int height = 0;
    /**
     * Any value above zero selects error diffusion; zero or a negative value selects the plain
     * threshold.
     */
    public byte dither = 1;
    /**
     * Copied into the fourth header byte of each block, and only by packRasterBlocks.
     */
    public byte mode = 0x00;
    /**
     * Selects the framing in formatBitmap and formatBitmapWithPage; values not matched there
     * return the packed bits unchanged.
     */
    public byte format = 0x00;
    /**
     * Byte-column range kept by buildRasterRows; packRasterBlocks copies only columns minLeft
     * through maxRight of each row, then resets both to zero.
     */
    public int minLeft = 0;
    public int maxRight = 0;
    public int LIMIT = 10000;
    /**
     * Fixed byte sequence that packCompressed sends ahead of its size header.
     */
    public byte[] refreshCommand = new byte[]{27, 28, 38, 32, 86, 49, 32, 100, 111, 32, 34, 114, 101, 102, 114, 101, 115, 104, 95, 100, 97, 116, 97, 34, 13, 10};

    /**
     * Converts the bitmap, then frames it by format: 0x00 goes to buildRasterRows, 0x01 to
     * buildRasterChunks, 0x02 to one raw block, 0x03 to a compressed block with a length, and 0x05
     * returns the bare compressed bytes. Any exception is logged and becomes null, so callers must
     * check for null.
     */
    public byte[] formatBitmap(Bitmap bm, int density) {
        try {
            // Both converters set bytesPerLine and height, which the framing calls below rely on.
            // If conversion fails it returns null, the framing call then throws, and the catch
            // turns that into null.
            byte[] data = dither > 0 ? this.ditherBitmap(bm) : this.thresholdBitmap(bm);
            return format == 0x00 ? buildRasterRows(data, density)
                    : format == 0x01 ? buildRasterChunks(data)
                    : format == 0x02 ? wrapRasterRaw(data)
                    : format == 0x03 ? wrapCompressedRaster(lzoCompress(data))
                    : format == 0x05 ? lzoCompress(data) : data;
        } catch (Exception ex) {
            HPRTPrinterHelper.logcat("PrintDataFormat:" + ex.getMessage().toString());
            return null;
        }
    }

    /**
     * Always compresses, then prefixes refreshCommand, a four-byte size header and the compressed
     * length through packCompressed. If lzoCompress returns null, packCompressed throws on its
     * length and this method returns null.
     */
    public byte[] formatBitmapPacked(Bitmap bm, int density) {
        try {
            byte[] data = this.dither > 0 ? this.ditherBitmap(bm) : this.thresholdBitmap(bm);
            data = lzoCompress(data);
            return this.packCompressed(data);
        } catch (Exception ex) {
            HPRTPrinterHelper.logcat("PrintDataFormat:" + ex.getMessage().toString());
            return null;
        }
    }

    // Greyscale conversion followed by Floyd-Steinberg error diffusion, packed to 1 bit per pixel.
    public final byte[] ditherBitmap(Bitmap bm) {
        int imgWidth = bm.getWidth();
        int imgHeight = bm.getHeight();
        try {
            // Row width rounded up to whole bytes: 203 pixels give (203 + 7) >> 3 = 26 bytes, the
            // last of which holds 3 pixels.
            int width = (imgWidth + 7) >> 3;
            this.height = imgHeight;
            this.bytesPerLine = width;
            int wn = imgWidth * imgHeight;
            int hn = width * imgHeight;
            int[] pixelData = new int[wn];
            int a = 0;
            byte[] data = new byte[hn];
            bm.getPixels(pixelData, 0, imgWidth, 0, 0, imgWidth, imgHeight);
            int grey;
            for (int idx = 0; idx < wn; ++a) {
                grey = pixelData[idx];
                int red = Color.red(grey);
                int green = Color.green(grey);
                int blue = Color.blue(grey);
                // The luma weights sum to 1.0, so grey stays within 0..255. The grey value
                // overwrites the ARGB entry in place, because a and idx advance together.
                grey = (int) (red * 0.29891 + green * 0.58661 + blue * 0.11448);
                pixelData[a] = (byte) grey & 255;
                ++idx;
            }

            int i;
            for (i = 0; i < imgHeight; ++i) {
                a = i * imgWidth;

                for (int x = 0; x < imgWidth; ++x) {
                    int oldPixel = pixelData[a];
                    int target;
                    float quantError;
                    // Values above 128 snap to white (255) and the rest to black (0); the error is
                    // the difference, so a grey of 200 becomes 255 with an error of -55.
                    if (oldPixel > 128) {
                        quantError = oldPixel - 255;
                        pixelData[a] = 255;
                    } else {
                        quantError = oldPixel - 0;
                        pixelData[a] = 0;
                    }

                    // The error is spread 7/16 right, 3/16 down-left, 5/16 down and 1/16
                    // down-right, each share truncated toward zero by the int cast. The bounds
                    // checks keep shares from wrapping into the next row or past the last row.
                    // With an error of -55 the right neighbour loses 24.
                    if (x < imgWidth - 1) {
                        target = a + 1;
                        pixelData[target] += (int) ((float) quantError * (7.0F / 16.0F));
                    }

                    if (i < imgHeight - 1) {
                        if (x > 0) {
                            target = a + imgWidth - 1;
                            pixelData[target] += (int) ((float) quantError * (3.0F / 16.0F));
                        }

                        target = a + imgWidth;
                        pixelData[target] += (int) ((float) quantError * (5.0F / 16.0F));
                        if (x < imgWidth - 1) {
                            target = a + imgWidth + 1;
                            pixelData[target] += (int) ((float) quantError * (1.0F / 16.0F));
                        }
                    }

                    ++a;
                }
            }

            i = 0;

            for (a = 0; a < imgHeight; ++a) {
                int pixelIndex = a * imgWidth;
                int k = a * width;
                int bit = 0;

                for (int x = 0; x < imgWidth; ++x) {
                    int j = x % 8;
                    int nextPixel = pixelIndex + 1;
                    // After quantization every processed pixel is 0 or 255, so this sets the bit
                    // for black pixels; 128 >> j puts the first pixel of each byte in bit 7.
                    if (pixelData[pixelIndex] <= 128) {
                        bit |= 128 >> j;
                    }

                    // A byte is stored after its eighth pixel or at the row's last pixel, so a
                    // partial final byte keeps its unused low bits at zero and every row starts on
                    // a fresh byte at a * width.
                    if (j != 7 && x != imgWidth - 1) {
                        pixelIndex = nextPixel;
                    } else {
                        i = k + 1;
                        data[k] = (byte) bit;
                        k = i;
                        bit = 0;
                        pixelIndex = nextPixel;
                    }
                }
            }

            return data;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Packs each pixel to one bit without diffusion: a pixel is black when the mean of its red,
     * green and blue is below 128, and alpha is ignored. Sets height and bytesPerLine the same way
     * ditherBitmap does, and returns null if anything throws.
     */
    public final byte[] thresholdBitmap(Bitmap bm) {
        try {
            int imgColor = 0;
            int width = bm.getWidth();
            int height = bm.getHeight();
            this.height = height;
            // Rounds the width up to a multiple of eight before dividing, so 203 becomes 208 and
            // then 26 bytes.
            if (width % 8 != 0) {
                width = (width / 8 + 1) * 8;
            }

            width /= 8;
            this.bytesPerLine = width;
            int size = width * height;
            byte[] data = new byte[size];

            int k;
            for (k = 0; k < size; ++k) {
                data[k] = 0;
            }

            k = 0;
            int i = 0;

            int j;
            while (k < height) {
                // Pixels are fetched one row per call, so only one row of ints is held at a time.
                int[] color = new int[bm.getWidth()];
                bm.getPixels(color, 0, bm.getWidth(), 0, k, bm.getWidth(), 1);
                j = 0;

                for (int m = 0; m < bm.getWidth(); ++m) {
                    // j is the 1-based bit position within the current byte and i is the byte
                    // index; on the ninth pixel j wraps to 1 and i moves to the next byte.
                    ++j;
                    imgColor = color[m];
                    if (j > 8) {
                        j = 1;
                        ++i;
                    }

                    // The value -1 is opaque white with all bits set, so it is skipped without
                    // computing the mean.
                    if (imgColor != -1) {
                        int r = color[m] >> 16 & 255;
                        int g = color[m] >> 8 & 255;
                        int b = color[m] & 255;
                        if ((r + g + b) / 3 < 128) {
                            // Position j maps to bit 8 - j, so the first pixel of each byte lands
                            // in the most significant bit.
                            data[i] = (byte) (data[i] | 1 << 8 - j);
                        }
                    }
                }

                // Moves i to the start of the next row, width * (k + 1), dropping any partial-byte
                // position left over from the row just read.
                i = width;
                ++k;
                i *= k;
            }

            return data;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Turns a run of blank rows into feed commands, one per 240 rows, each with its feed amount in
     * the third byte. Only the list's size is read, not the row contents.
     */
    public final byte[] buildFeedCommands(List<byte[]> imageData, int density) {
        // At density 300 the amount is scaled by 8/12 instead of 8/8.
        int feedLines = density == 300 ? 12 : 8;

        try {
            List<byte[]> feeds = new ArrayList();
            int count = imageData.size();

            for (int i = 0; i < count; i += 240) {
                byte[] image = new byte[]{27, 74, 0};
                if (count - i > 240) {
                    // -16 is 240 as an unsigned byte and is used for each group with more than 240
                    // rows left. For 500 blank rows at density 300 this yields 240, 240, then 20 *
                    // 8 / 12 = 13.
                    image[2] = -16;
                } else {
                    image[2] = (byte) ((count - i) * 8 / feedLines);
                }

                feeds.add(image);
            }

            return concatBytes(feeds);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // Rows with content are packed into raster blocks; runs of more than 24 blank rows become paper feeds.
    public final byte[] buildRasterRows(byte[] data, int density) {
        try {
            // blocks collects finished output pieces in order; rasterRows holds rows waiting to be
            // packed; feedRows holds the current run of blank rows, which is only decided once the
            // run ends.
            List<byte[]> blocks = new ArrayList();
            List<byte[]> rasterRows = new ArrayList();
            List<byte[]> feedRows = new ArrayList();
            int yOffset = 0;

            while (true) {
                int feedCount;
                int x;
                // At the end of the image, any pending blank run is flushed the same way as
                // mid-image, then the remaining rows, and every piece is concatenated.
                if (yOffset >= this.height) {
                    feedCount = feedRows.size();
                    if (feedCount > 0) {
                        if (feedCount > 24) {
                            if (rasterRows.size() > 0) {
                                blocks.add(this.packRasterBlocks(rasterRows));
                            }

                            blocks.add(this.buildFeedCommands(feedRows, density));
                        } else {
                            rasterRows.addAll(feedRows);
                            blocks.add(this.packRasterBlocks(rasterRows));
                        }
                    } else {
                        // An empty row list packs to an empty array, so nothing extra is written
                        // when the image ends right after a full block.
                        blocks.add(this.packRasterBlocks(rasterRows));
                    }

                    return concatBytes(blocks);
                }

                int rowStart = yOffset * this.bytesPerLine;
                byte[] rowData = new byte[this.bytesPerLine];
                boolean isEmpty = true;
                int end = 0;
                int first = 0;

                // Copies the row while tracking whether any byte is nonzero; first ends as the
                // index of the rightmost nonzero byte.
                for (x = 0; x < this.bytesPerLine; ++x) {
                    byte value = data[rowStart + x];
                    if (value != 0) {
                        if (x == 0) {
                            end = 0;
                        } else if (end > first) {
                            end = first;
                        }

                        first = x;
                        isEmpty = false;
                    }

                    rowData[x] = value;
                }

                if (!isEmpty) {
                    if (this.minLeft == 0) {
                        this.minLeft = end;
                    } else {
                        if (this.minLeft < end) {
                            end = this.minLeft;
                        }

                        this.minLeft = end;
                    }

                    // maxRight widens to the rightmost nonzero byte seen in the pending block.
                    if (this.maxRight < first) {
                        this.maxRight = first;
                    }

                    feedCount = feedRows.size();
                    if (feedCount > 0) {
                        // A blank run longer than 24 rows closes the pending block and becomes
                        // feeds. A shorter run is kept as blank raster rows, so small gaps stay
                        // inside one block.
                        if (feedCount > 24) {
                            if (rasterRows.size() > 0) {
                                blocks.add(this.packRasterBlocks(rasterRows));
                            }

                            blocks.add(this.buildFeedCommands(feedRows, density));
                            rasterRows = new ArrayList();
                            // packRasterBlocks has just cleared the column range, so the new
                            // block's range starts from this row.
                            this.maxRight = first;
                        } else {
                            rasterRows.addAll(feedRows);
                        }

                        feedRows = new ArrayList();
                    }

                    rasterRows.add(rowData);
                    // A block is closed once it reaches 100 rows. A merged blank run can take it
                    // past that by up to 24 rows.
                    if (rasterRows.size() >= 100) {
                        blocks.add(this.packRasterBlocks(rasterRows));
                        rasterRows = new ArrayList();
                    }
                } else {
                    // Blank rows are held back until the next non-blank row, or the end of the
                    // image, decides whether they print or feed.
                    feedRows.add(rowData);
                }

                ++yOffset;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Crops each row to columns minLeft..maxRight and emits the rows as blocks of at most 2300.
     * Each block has an eight-byte header whose bytes 4-5 and 6-7 hold the cropped width and the
     * block's row count, low byte first. The column range is reset afterwards, so each call covers
     * one group of rows built up by buildRasterRows.
     */
    public final byte[] packRasterBlocks(List<byte[]> rows) {
        try {
            int width = this.maxRight - this.minLeft + 1;
            int rowCount = rows.size();
            // Block count rounds up: 5000 rows give 3 blocks of 2300, 2300 and 400 rows, and len =
            // width * 5000 + 3 * 8.
            int i = rowCount % 2300 > 0 ? rowCount / 2300 + 1 : rowCount / 2300;
            int len = width * rowCount + i * 8;
            byte[] blockData = new byte[len];
            int blockIndex = 0;

            for (int nextStart = 0; nextStart < rowCount; nextStart = nextStart + 2300) {
                int nextLimit = nextStart + 2300;
                int linesInBlock;
                if (nextLimit < rowCount) {
                    linesInBlock = 2300;
                } else {
                    linesInBlock = rowCount - nextStart;
                }

                // Every earlier block is full, so block n starts at n * (2300 * width + 8).
                int pos = blockIndex * (2300 * width + 8);
                blockData[pos] = 29;
                blockData[pos + 1] = 118;
                blockData[pos + 2] = 48;
                blockData[pos + 3] = this.mode;
                blockData[pos + 4] = (byte) (width % 256);
                blockData[pos + 5] = (byte) (width / 256);
                blockData[pos + 6] = (byte) (linesInBlock % 256);
                blockData[pos + 7] = (byte) (linesInBlock / 256);

                int index;
                int rIndex;
                for (index = nextStart; index < nextStart + linesInBlock; ++index) {
                    rIndex = (index - nextStart) * width;
                    byte[] row = rows.get(index);

                    for (int colOffset = 0; colOffset < width; ++colOffset) {
                        // Reads from byte minLeft of the full row, so each row must be at least
                        // maxRight + 1 bytes long.
                        blockData[pos + 8 + rIndex + colOffset] = row[this.minLeft + colOffset];
                    }
                }

                ++blockIndex;
            }

            this.minLeft = 0;
            this.maxRight = 0;
            return blockData;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Splits the packed image into blocks of 100 rows, each with a nine-byte header: the
     * eight-byte block header plus chunkSize in the ninth byte. A height of 250 gives blocks of
     * 100, 100 and 50 rows, and totalSize tracks the byte offset already consumed.
     */
    public final byte[] buildRasterCommands(byte[] data, int chunkSize) {
        try {
            int remainingRows = this.height;
            List<byte[]> fragments = new ArrayList();
            int dataIndex = 0;

            int totalSize;
            for (totalSize = 0; remainingRows >= 100; totalSize = totalSize + this.bytesPerLine * 100) {
                byte[] fragment = new byte[this.bytesPerLine * 100 + 8 + 1];
                fragment[0] = 29;
                fragment[1] = 118;
                fragment[2] = 48;
                fragment[3] = 0;
                fragment[4] = (byte) (this.bytesPerLine % 256);
                fragment[5] = (byte) (this.bytesPerLine / 256);
                fragment[6] = 100;
                fragment[7] = 0;
                // chunkSize is cast to a byte, so only its low eight bits are kept.
                fragment[8] = (byte) chunkSize;

                int i;
                for (i = 0; i < fragment.length - 9; ++i) {
                    fragment[i + 9] = data[i + totalSize];
                }

                fragments.add(fragment);
                remainingRows -= 100;
            }

            // Fewer than 100 rows remain here, so their high byte is always 0.
            if (remainingRows > 0) {
                byte[] fragment = new byte[this.bytesPerLine * remainingRows + 9];
                fragment[0] = 29;
                fragment[1] = 118;
                fragment[2] = 48;
                fragment[3] = 0;
                fragment[4] = (byte) (this.bytesPerLine % 256);
                fragment[5] = (byte) (this.bytesPerLine / 256);
                fragment[6] = (byte) (remainingRows % 256);
                fragment[7] = (byte) (remainingRows / 256);
                fragment[8] = (byte) chunkSize;

                for (dataIndex = 0; dataIndex < fragment.length - 9; ++dataIndex) {
                    fragment[dataIndex + 9] = data[dataIndex + totalSize];
                }

                fragments.add(fragment);
            }

            return this.concatBytes(fragments);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same conversion as formatBitmap, but the framing carries chunkSize: 0x00 gives rows with
     * blank-run feeds, 0x01 gives 100-row blocks, 0x02 gives one block, and 0x03 gives compressed
     * data with a length. Other formats, including 0x05, return the bare bits.
     */
    public byte[] formatBitmapWithPage(Bitmap bm, int density, int chunkSize) {
        try {
            byte[] data = this.dither > 0 ? this.ditherBitmap(bm) : this.thresholdBitmap(bm);
            return this.format == 0x00 ? this.buildRasterRows(data, density) : this.format == 0x01 ? this.buildRasterCommands(data, chunkSize) : this.format == 0x02 ? this.wrapRaster(data, chunkSize) : this.format == 0x03 ? this.wrapRasterWithLength(this.lzoCompress(data), chunkSize) : data;
        } catch (Exception ex) {
            HPRTPrinterHelper.logcat("PrintDataFormat:" + ex.getMessage().toString());
            return null;
        }
    }

    /**
     * Wraps the whole image in one block whose header holds bytesPerLine, height and the low byte
     * of chunkSize, followed by the bits unchanged.
     */
    public final byte[] wrapRaster(byte[] data, int chunkSize) {
        try {
            byte[] chunk = new byte[data.length + 9];
            chunk[0] = 29;
            chunk[1] = 118;
            chunk[2] = 48;
            chunk[3] = 0;
            chunk[4] = (byte) (this.bytesPerLine % 256);
            chunk[5] = (byte) (this.bytesPerLine / 256);
            chunk[6] = (byte) (this.height % 256);
            chunk[7] = (byte) (this.height / 256);
            chunk[8] = (byte) chunkSize;

            for (int i = 0; i < data.length; ++i) {
                chunk[i + 9] = data[i];
            }

            return chunk;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Header variant whose width field comes from chunkSize and whose height is passed in rather
     * than read from the fields; bytes 8-11 carry the payload length. Returns null for null data,
     * which is what compressAndWrap passes on when lzoCompress returns null.
     */
    public final byte[] wrapRasterHeader(byte[] data, int chunkSize, int height) {
        if (data == null) {
            return null;
        } else {
            try {
                byte[] chunk = new byte[data.length + 12];
                chunk[0] = 29;
                chunk[1] = 118;
                chunk[2] = 48;
                chunk[3] = 48;
                chunk[4] = (byte) (chunkSize % 256);
                chunk[5] = (byte) (chunkSize / 256);
                chunk[6] = (byte) (height % 256);
                chunk[7] = (byte) (height / 256);
                byte[] len = this.encodeLength(data.length);

                int i;
                for (i = 0; i < len.length; ++i) {
                    chunk[i + 8] = len[i];
                }

                for (i = 0; i < data.length; ++i) {
                    chunk[i + 12] = data[i];
                }

                return chunk;
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Thirteen-byte header: the block header, the low byte of chunkSize, then the four-byte
     * payload length, so the data starts at index 13.
     */
    public final byte[] wrapRasterWithLength(byte[] data, int chunkSize) {
        try {
            byte[] chunk = new byte[data.length + 12 + 1];
            chunk[0] = 29;
            chunk[1] = 118;
            chunk[2] = 48;
            chunk[3] = 48;
            chunk[4] = (byte) (this.bytesPerLine % 256);
            chunk[5] = (byte) (this.bytesPerLine / 256);
            chunk[6] = (byte) (this.height % 256);
            chunk[7] = (byte) (this.height / 256);
            chunk[8] = (byte) chunkSize;
            byte[] len = this.encodeLength(data.length);

            int i;
            for (i = 0; i < len.length; ++i) {
                chunk[i + 9] = len[i];
            }

            for (i = 0; i < data.length; ++i) {
                chunk[i + 13] = data[i];
            }

            return chunk;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Like buildRasterCommands without the chunkSize byte: 100-row blocks with eight-byte headers,
     * with the data starting at index 8.
     */
    public final byte[] buildRasterChunks(byte[] data) {
        try {
            int remainingRows = this.height;
            List<byte[]> parts = new ArrayList();
            int dataIndex = 0;

            int totalSize;
            for (totalSize = 0; remainingRows >= 100; totalSize = totalSize + this.bytesPerLine * 100) {
                byte[] part = new byte[this.bytesPerLine * 100 + 8];
                part[0] = 29;
                part[1] = 118;
                part[2] = 48;
                part[3] = 0;
                part[4] = (byte) (this.bytesPerLine % 256);
                part[5] = (byte) (this.bytesPerLine / 256);
                // The high byte of the row count, part[7], keeps Java's zero default, which is
                // correct for 100 rows.
                part[6] = 100;

                for (int i = 0; i < part.length - 8; ++i) {
                    part[i + 8] = data[i + totalSize];
                }

                parts.add(part);
                remainingRows -= 100;
            }

            if (remainingRows > 0) {
                byte[] part = new byte[this.bytesPerLine * remainingRows + 8];
                part[0] = 29;
                part[1] = 118;
                part[2] = 48;
                part[3] = 0;
                part[4] = (byte) (this.bytesPerLine % 256);
                part[5] = (byte) (this.bytesPerLine / 256);
                // Fewer than 100 rows remain, so part[7] can stay at zero.
                part[6] = (byte) (remainingRows % 256);

                for (int i = 0; i < part.length - 8; ++i) {
                    part[i + 8] = data[i + totalSize];
                }

                parts.add(part);
            }

            return this.concatBytes(parts);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * One uncompressed block for the whole image, with an eight-byte header.
     */
    public final byte[] wrapRasterRaw(byte[] data) {
        try {
            byte[] chunk = new byte[data.length + 8];
            chunk[0] = 29;
            chunk[1] = 118;
            chunk[2] = 48;
            chunk[3] = 0;
            chunk[4] = (byte) (this.bytesPerLine % 256);
            chunk[5] = (byte) (this.bytesPerLine / 256);
            chunk[6] = (byte) (this.height % 256);
            chunk[7] = (byte) (this.height / 256);

            for (int i = 0; i < data.length; ++i) {
                chunk[i + 8] = data[i];
            }

            return chunk;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Concatenates refreshCommand, width and height as two little-endian 16-bit values, the
     * four-byte length, then the data. There is no try block here, so null data throws to the
     * caller.
     */
    public final byte[] packCompressed(byte[] data) {
        List<byte[]> parts = new ArrayList();
        parts.add(this.refreshCommand);
        byte[] header = new byte[]{(byte) (this.bytesPerLine % 256), (byte) (this.bytesPerLine / 256), (byte) (this.height % 256), (byte) (this.height / 256)};
        parts.add(header);
        byte[] length = this.encodeLength(data.length);
        parts.add(length);
        parts.add(data);
        return ByteArrayUtils.concat(parts);
    }

    /**
     * Compressed block: width, height, then the payload length in bytes 8-11, so the payload
     * starts at 12; a null payload throws inside and the method returns null.
     */
    public final byte[] wrapCompressedRaster(byte[] data) {
        try {
            byte[] chunk = new byte[data.length + 12];
            chunk[0] = 29;
            chunk[1] = 118;
            chunk[2] = 48;
            chunk[3] = 48;
            chunk[4] = (byte) (this.bytesPerLine % 256);
            chunk[5] = (byte) (this.bytesPerLine / 256);
            chunk[6] = (byte) (this.height % 256);
            chunk[7] = (byte) (this.height / 256);
            byte[] len = this.encodeLength(data.length);

            int i;
            for (i = 0; i < len.length; ++i) {
                chunk[i + 8] = len[i];
            }

            for (i = 0; i < data.length; ++i) {
                chunk[i + 12] = data[i];
            }

            return chunk;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Compresses into a buffer twice the input size, then reads key[0] back as the compressed
     * length to size the returned copy. Returns null when the input size plus the compressed size
     * exceeds 1024000 bytes, as with 900000 input bytes compressing to 200000.
     */
    public byte[] lzoCompress(byte[] data) {
        byte[] compressData = new byte[data.length * 2];
        int[] key = new int[1];
        LZOCompress lzoCompress = new LZOCompress();
        lzoCompress.lzoCompressData(data, data.length, compressData, key, new byte[64000]);
        Log.d("Print", "Data：" + data.length + "lzoData：" + key[0]);
        byte[] lzoData = new byte[key[0]];

        int i;
        for (i = 0; i < key[0]; ++i) {
            lzoData[i] = compressData[i];
        }

        i = key[0];
        return data.length + i > 1024000 ? null : lzoData;
    }

    /**
     * Sums the lengths first so one array of the exact size is allocated, then copies the pieces
     * in list order. An empty list gives an empty array, and a null element throws because there
     * is no catch.
     */
    public byte[] concatBytes(List<byte[]> input) {
        int size = 0;
        for (byte[] item : input) {
            size += item.length;
        }

        byte[] output = new byte[size];
        int offset = 0;

        for (byte[] item : input) {
            System.arraycopy(item, 0, output, offset, item.length);
            offset += item.length;
        }

        return output;
    }


    /**
     * Compresses, then wraps with a width field taken from chunkSize and an explicit height; a
     * null compression result comes back as null.
     */
    public byte[] compressAndWrap(byte[] data, int chunkSize, int height) {
        byte[] compressed = this.lzoCompress(data);
        return this.wrapRasterHeader(compressed, chunkSize, height);
    }

    // Little-endian 32-bit length.
    public byte[] encodeLength(int length) {
        // For example, 70000 gives {112, 17, 1, 0}.
        int b0 = length & 255;
        int b1 = length >> 8 & 255;
        int b2 = length >> 16 & 255;
        int b3 = length >> 24 & 255;
        return new byte[]{(byte) b0, (byte) b1, (byte) b2, (byte) b3};
    }
}
