/*
 * Splits a text file into fixed-height pages of wrapped lines and draws any page into a bitmap.
 * The constructor memory-maps the file, detects its charset and derives line spacing from the font
 * size. paginate() then walks the mapped bytes one newline-terminated line at a time, wraps each
 * line with the Paint's breakText and records where each page begins. readPageLines and renderPage
 * replay the same walk from a recorded offset, so paginate() has to run before them, and again
 * after the font, page height or line width changes.
 */
package document;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Pages a memory-mapped text file by splitting it at '\n' characters and wrapping on measured text
 * width. pageOffsets maps each page index to the byte offset where that page starts.
 */
public class TextPager {
    public int lineWidth;
    public int pageHeight;
    public int linePadding;
    public Map<Integer, Integer> pageOffsets;
    /**
     * Cursor moved by readPageLines; after a call it holds the first byte not placed on that page.
     */
    public int readOffset;
    public MappedByteBuffer mappedBuffer;
    public Paint paint;
    public int linesPerPage;
    /**
     * Stays 0 when mapFile skips the file, so the read loops stop at once.
     */
    public long fileLength;
    public float fontSize;
    public String filePath;
    public String encoding;
    public int topPadding;
    public int pageCount;

    /**
     * linePadding is two fifths of the font size, rounded, and is also taken off pageHeight. With
     * fontSize 30 and pageHeight 1000 this gives linePadding 12, pageHeight 988 and linesPerPage
     * 988 / 42 = 23.
     */
    public TextPager(int pageHeight, int lineWidth, float fontSize, String filePath) {
        this.readOffset = 0;
        this.linePadding = 0;
        this.fontSize = 50.0f;
        this.encoding = "UTF-8";
        this.topPadding = 0;
        this.pageOffsets = new HashMap<Integer, Integer>();
        this.lineWidth = lineWidth;
        this.fontSize = fontSize;
        this.linePadding = Math.round(fontSize / 5.0f * 2.0f); // linePadding = fontSize / 5 * 2;
        this.topPadding = this.linePadding;
        this.pageHeight = pageHeight - this.linePadding;
        this.filePath = filePath;
        this.paint = new Paint();
        this.paint.setTextSize(this.fontSize);
        this.paint.setAntiAlias(true);
        // Opaque black text.
        this.paint.setColor(-16777216);
        // Files of 10 bytes or fewer are not mapped, and they paginate to a single empty page.
        this.mapFile(filePath);
        this.encoding = detectEncoding(new File(filePath));
        this.linesPerPage = this.pageHeight / Math.round(this.fontSize + this.linePadding);
    }

    /**
     * Decodes the whole file with the detected encoding and rejoins lines with '\n', so every
     * line, the last included, ends with one and '\r\n' becomes '\n'. A directory, a missing file
     * or any exception yields an empty string.
     */
    public String readAllText() {
        File file = new File(this.filePath);
        StringBuilder resultStr;
        try {
            resultStr = new StringBuilder();
            if (file.isDirectory()) {
                return "";
            }
            if (file.exists()) {
                try (InputStream is = new FileInputStream(file)) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is, encoding));
                    String temp;
                    while ((temp = reader.readLine())!=null) {
                        resultStr.append(temp).append("\n");
                    }
                }
            }
            return resultStr.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Falls back to GBK unless a byte-order mark or a UTF-8 three-byte sequence is found. The
     * first three bytes are compared, as signed values, with the UTF-16LE, UTF-16BE and UTF-8
     * marks. An empty file or any read error also keeps GBK.
     */
    public static String detectEncoding(File file) {
        String charset = "GBK";
        byte[] first3Bytes = new byte[3];
        try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file))) {
            boolean checked = false;
            bis.mark(0);
            int read = bis.read(first3Bytes, 0, 3);
            if (read == -1) {
                return charset;
            }
            if (first3Bytes[0] == -1 && first3Bytes[1] == -2) {
                charset = "UTF-16LE";
                checked = true;
            } else if (first3Bytes[0] == -2 && first3Bytes[1] == -1) {
                charset = "UTF-16BE";
                checked = true;
            } else if (first3Bytes[0] == -17 && first3Bytes[1] == -69 && first3Bytes[2] == -65) {
                charset = "UTF-8";
                checked = true;
            }
            // Rewinds to the first byte, so the scan also sees the bytes just checked for a mark.
            bis.reset();
            if (!checked) {
                while (true) {
                    int lead;
                    int second;
                    if ((lead = bis.read()) == -1) {
                        break;
                    }
                    // A byte of 240 or more, or a stray continuation byte, ends the scan with GBK,
                    // so four-byte UTF-8 text is not reported as UTF-8. ASCII bytes and valid
                    // two-byte sequences only advance the scan, and the first valid three-byte
                    // sequence, such as E4 B8 AD, settles on UTF-8.
                    if (lead >= 240 || 128 <= lead && lead <= 191) {
                        break;
                    }
                    if (192 <= lead && lead <= 223) {
                        second = bis.read();
                        if (128 <= second && second <= 191) {
                            continue;
                        }
                        break;
                    }
                    if (224 <= lead && lead <= 239) {
                        second = bis.read();
                        if (128 <= second && second <= 191) {
                            int third = bis.read();
                            if (128 <= third && third <= 191) {
                                charset = "UTF-8";
                                break;
                            }
                            break;
                        }
                        break;
                    }
                }
            }
            bis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return charset;
    }

    /**
     * Recomputes spacing as the constructor does but leaves pageHeight alone, and loads
     * simheis.ttf from the app's assets on every call. pageOffsets still holds offsets computed at
     * the previous size until paginate() runs again.
     */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        this.linePadding = Math.round(this.fontSize / 5.0f * 2.0f); // linePadding = fontSize / 5 * 2;
        this.topPadding = this.linePadding;
        this.paint.setTextSize(this.fontSize);
        this.paint.setTypeface(Typeface.createFromAsset(WonderfulPrinterApplication.getInstance().getAssets(), "simheis.ttf"));
        this.linesPerPage = this.pageHeight / (int)(this.fontSize + this.linePadding);
    }

    /**
     * h is stored as given, without taking off the linePadding that the constructor subtracts.
     */
    public void setPageHeight(int h) {
        this.pageHeight = h;
        this.linesPerPage = this.pageHeight / (int)(this.fontSize + this.linePadding);
    }

    public void setLineWidth(int w) {
        this.lineWidth = w;
    }

    /**
     * index must already be paginated. Only the last page is cut to its lines: with fontSize 30
     * and 3 lines its height is 42 * 3 + 30 + 12 = 168. Baselines start one font size plus
     * topPadding down and step by fontSize + linePadding.
     */
    public Bitmap renderPage(int index) {
        Vector<String> lines = this.readPageLines(index);
        Bitmap bmp = null;
        if (index == this.pageCount - 1) {
            int h = Math.round((this.fontSize + this.linePadding) * lines.size() + Math.round(this.fontSize) + this.topPadding);
            bmp = Bitmap.createBitmap(this.lineWidth, h, Bitmap.Config.RGB_565);
        } else {
            bmp = Bitmap.createBitmap(this.lineWidth, this.pageHeight, Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(bmp);
        // -1 is opaque white, used as the page background.
        canvas.drawColor(-1);
        float startY = (float)Math.round(this.fontSize) + this.topPadding;
        for (int i = 0; i < lines.size(); ++i) {
            canvas.drawText(lines.get(i), 0.0f, startY, this.paint);
            startY += this.fontSize + this.linePadding;
        }
        return bmp;
    }

    /**
     * Repeats the wrap without keeping strings, counts lines in l and opens a new page entry each
     * time l reaches linesPerPage. Returns the page count, which is also stored in pageCount.
     */
    public int paginate() {
        this.pageOffsets.clear();
        int tmpOffset = 0;
        int pageIndex = 0;
        int l = 0;
        String strline = "";
        this.pageOffsets.put(0, 0);
        this.linesPerPage = this.pageHeight / Math.round(this.fontSize + this.linePadding);
        while (l < this.linesPerPage && tmpOffset < this.fileLength) {
            byte[] arrayOfByte = this.readLineBytes(tmpOffset);
            tmpOffset += arrayOfByte.length;
            try {
                strline = new String(arrayOfByte, this.encoding);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Replacing '\r\n' with two spaces and '\n' with one keeps both character and byte
            // counts, so the byte length of an unwrapped tail equals the bytes still unread in the
            // line.
            strline = strline.replaceAll("\r\n", "  ");
            strline = strline.replaceAll("\n", " ");
            while (strline.length() > 0) {
                int nSize = this.paint.breakText(strline, true, this.lineWidth, null);
                ++l;
                strline = strline.substring(nSize);
                if (l >= this.linesPerPage) {
                    // The next page's start is first set to the end of the current file line.
                    this.pageOffsets.put(++pageIndex, tmpOffset);
                    l = 0;
                    break;
                }
            }
            // Leftover text means the page filled mid-line. The offset backs up by the tail's
            // bytes, and the new page's entry is rewritten to start there; for a 120-byte line
            // whose last 30 bytes did not fit, the next page starts 30 bytes before the line's
            // end.
            if (strline.length() != 0) {
                try {
                    tmpOffset -= strline.getBytes(this.encoding).length;
                    this.pageOffsets.put(pageIndex, tmpOffset);
                    l = 0;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        this.pageCount = this.pageOffsets.size();
        return this.pageOffsets.size();
    }

    /**
     * Throws NullPointerException when index has no entry in pageOffsets, because the lookup is
     * unboxed to int. Collects up to linesPerPage wrapped pieces from that offset and stops early
     * at the end of the file.
     */
    public final Vector<String> readPageLines(int index) {
        this.readOffset = this.pageOffsets.get(index);
        Vector<String> lines = new Vector<>();
        String strline = "";
        this.linesPerPage = this.pageHeight / Math.round(this.fontSize + this.linePadding);
        while (lines.size() < this.linesPerPage) {
            if (this.readOffset >= this.fileLength) {
                break;
            }
            byte[] arrayOfByte = this.readLineBytes(this.readOffset);
            this.readOffset += arrayOfByte.length;
            try {
                strline = new String(arrayOfByte, this.encoding);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            strline = strline.replaceAll("\r\n", "  ");
            strline = strline.replaceAll("\n", " ");
            while (strline.length() > 0) {
                int nSize = this.paint.breakText(strline, true, this.lineWidth, null);
                lines.add(strline.substring(0, nSize));
                strline = strline.substring(nSize);
                if (lines.size() >= this.linesPerPage) {
                    break;
                }
            }
            if (strline.length() != 0) {
                try {
                    // As in paginate, the unused tail is pushed back so that readOffset ends on
                    // the first byte not drawn.
                    this.readOffset -= strline.getBytes(this.encoding).length;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return lines;
    }

    /**
     * Returns 1 after mapping the whole file read-only. Returns 0 when the file is 10 bytes or
     * smaller or when mapping throws. The mapping stays usable after the RandomAccessFile is
     * closed.
     */
    public final int mapFile(String filePath) {
        try {
            File file = new File(filePath);
            long size = file.length();
            if (size > 10L) {
                this.fileLength = (int)size;
                try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                    FileChannel fc = raf.getChannel();
                    this.mappedBuffer = fc.map(FileChannel.MapMode.READ_ONLY, 0L, size);
                }
                return 1;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the bytes from offset up to and including the next newline, or up to the end of the
     * file if no newline follows. The single-byte branch stops at the first 0x0A byte; this works
     * for UTF-8 and GBK because neither uses that value inside a multi-byte character.
     */
    public final byte[] readLineBytes(int offset) {
        int start = offset;
        if (this.encoding.startsWith("UTF-16")) {
            // Newlines are two-byte units; the '\n' byte comes second in big-endian order.
            int lo = "UTF-16BE".equals(this.encoding) ? 1 : 0;
            while (start < this.fileLength) {
                boolean nl = start + 1 < this.fileLength && mappedBuffer.get(start + lo) == '\n' && mappedBuffer.get(start + 1 - lo) == 0;
                // Moves one two-byte unit at a time, clamped so that an odd trailing byte still
                // ends the line at fileLength.
                start = (int) Math.min(start + 2L, this.fileLength);
                if (nl) {
                    break;
                }
            }
        } else {
            while (start < this.fileLength && mappedBuffer.get(start++) != '\n') {
            }
        }
        // Absolute get calls leave the buffer's position unchanged, so no call depends on an
        // earlier one.
        byte[] arrayOfByte = new byte[start - offset];
        for (int i = 0; i < arrayOfByte.length; ++i) {
            arrayOfByte[i] = this.mappedBuffer.get(offset + i);
        }
        return arrayOfByte;
    }
}
