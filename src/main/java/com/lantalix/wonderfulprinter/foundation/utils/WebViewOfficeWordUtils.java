/*
 * Converts Word files to HTML with Apache POI (HWPF for .doc, XWPF with the xdocreport XHTML
 * converter for .docx), loads the HTML into the held HybridWebView and then cuts the rendered page
 * into page-sized bitmaps. Capturing starts with a script that flattens top-level divs, stores
 * each body child's height in a global heightCache array, hides every child and counts pages. Each
 * step then hides the previous page's nodes, shows the next run that fits one page height from
 * window.lastPageElementIndex, draws the view into a bitmap after a short delay and chains to the
 * next step. The chain ends at the page count or on a null bitmap, and restoreDisplay shows every
 * node again.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.StringUtils;
import com.fasterxml.aalto.sax.SAXParserFactoryImpl;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.widget.HybridWebView;

import fr.opensagres.poi.xwpf.converter.xhtml.Base64EmbedImgManager;
import fr.opensagres.poi.xwpf.converter.xhtml.XHTMLConverter;
import fr.opensagres.poi.xwpf.converter.xhtml.XHTMLOptions;
import fr.opensagres.xdocreport.core.utils.Base64Utility;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.poi.POIXMLTypeLoader;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.converter.PicturesManager;
import org.apache.poi.hwpf.converter.WordToHtmlConverter;
import org.apache.poi.hwpf.usermodel.PictureType;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.w3c.dom.Document;

public class WebViewOfficeWordUtils {
    /**
     * Carries a message and the underlying exception from whichever conversion step failed.
     */
    public static class OfficeWordConvertException extends Exception {
        public OfficeWordConvertException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * Must be assigned by the caller before any load or capture call; every method here uses it
     * without a null check.
     */
    public HybridWebView webView;

    /**
     * Conversion runs on the calling thread; only the WebView load is posted to the view's thread,
     * and onLoaded fires from onPageFinished.
     */
    public void loadDocFile(String filePath, Runnable onLoaded) throws OfficeWordConvertException {
        try {

            HWPFDocument hwpfDocument = new HWPFDocument(new FileInputStream(filePath));
            WordToHtmlConverter wordToHtmlConverter = new WordToHtmlConverter(DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument());
            wordToHtmlConverter.setPicturesManager(new PicturesManager() {
                @Override
                public String savePicture(byte[] bytes, PictureType pictureType, String suggestedName, float v, float v1) {
                    // Inlines each picture as a data URI whose subtype is the text after the last
                    // dot of the suggested name: "image1.png" gives "data:image/png;base64, " plus
                    // the encoded bytes, and a name without a dot uses the whole name.
                    String[] picName = suggestedName.split("\\.");
                    return "data:image/"+picName[picName.length-1] + ";base64, " + Base64Utility.encode(bytes);
                }
            });
            wordToHtmlConverter.processDocument(hwpfDocument);
            //save the DOM
            Document htmlDocument = wordToHtmlConverter.getDocument();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DOMSource domSource = new DOMSource(htmlDocument);
            StreamResult streamResult = new StreamResult(out);
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer serializer = tf.newTransformer();
            serializer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            serializer.setOutputProperty(OutputKeys.INDENT, "yes");
            serializer.setOutputProperty(OutputKeys.METHOD, "html");
            serializer.transform(domSource, streamResult);
            out.close();

            // Decoded with the platform default charset, which on Android is UTF-8, matching the
            // serializer's encoding.
            String content = new String(out.toByteArray());
            content = injectViewportStyle(content);

            // Copied to an effectively final local so the posted lambda can capture it.
            String finalContent = content;
            webView.post(() -> loadHtmlData(onLoaded, finalContent));

        } catch (Exception e) {
            // Every failure, from opening the file to serializing, becomes one
            // OfficeWordConvertException with a string-resource message.
            throw new OfficeWordConvertException(StringUtils.getString( R.string.get_word_screenshot_failed), e);
        }

    }

    public void loadDocxFile(String filePath, Runnable onLoaded) throws OfficeWordConvertException {
        // Points POI's StAX factory lookups at the Aalto classes; system properties stay set for
        // the whole process.
        System.setProperty("org.apache.poi.javax.xml.stream.XMLInputFactory", "com.fasterxml.aalto.stax.InputFactoryImpl");
        System.setProperty("org.apache.poi.javax.xml.stream.XMLOutputFactory", "com.fasterxml.aalto.stax.OutputFactoryImpl");
        System.setProperty("org.apache.poi.javax.xml.stream.XMLEventFactory", "com.fasterxml.aalto.stax.EventFactoryImpl");
        try {
            // Writes a SAX parser from Aalto's factory into POI's static default XML options, so
            // it affects every later POI load, not only this one.
            POIXMLTypeLoader.DEFAULT_XML_OPTIONS.put("LOAD_USE_XMLREADER", new SAXParserFactoryImpl().newSAXParser());
            XWPFDocument document = new XWPFDocument(new FileInputStream(filePath));
            // Prepare XHTML options (images are embedded as base64)
            XHTMLOptions options = XHTMLOptions.create() ;


            options.setImageManager(new Base64EmbedImgManager());


            // Convert XWPFDocument to XHTML
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            XHTMLConverter.getInstance().convert(document, out, options);

            String content = new String(out.toByteArray());
            content = injectViewportStyle(content);
            String finalContent = content;
            // The .docx path uses loadHtmlDataWithBaseUrl, which does exactly what loadHtmlData
            // does.
            webView.post(() -> loadHtmlDataWithBaseUrl(onLoaded, finalContent));
        } catch (Exception e) {
            throw new OfficeWordConvertException(StringUtils.getString( R.string.get_word_screenshot_failed), e);
        }
    }


    private void loadHtmlDataWithBaseUrl(Runnable onLoaded, String content) {
        // The finish listener is set before loading so the onPageFinished of this load reaches
        // onLoaded.
        setPageFinishedListener(onLoaded);
        // With a null base URL relative links cannot resolve; the pictures still show because both
        // converters inline them as base64.
        webView.loadDataWithBaseURL(null, content, "text/html; charset=UTF-8", null, null);
    }

    private void loadHtmlData(Runnable onLoaded, String content) {
        setPageFinishedListener(onLoaded);
        webView.loadDataWithBaseURL(null, content, "text/html; charset=UTF-8", null, null);
    }

    /**
     * Call only after the page has loaded; pages are counted first, then captured from index 0 up
     * to that count, each bitmap reported with its zero-based index and the total.
     */
    public void captureAllPages(int pageHeight, PageBitmapCallback pageBitmapCallback) {
        measureElementHeights(pageHeight, maxIndex -> {
            captureSegment(pageHeight, pageBitmapCallback, maxIndex);
        });
    }

    private void captureSegment(int pageHeight, PageBitmapCallback pageBitmapCallback, int maxIndex) {
        captureFromIndex(pageHeight, 0, maxIndex, pageBitmapCallback);
    }

    /**
     * Must run before any capture step, because it creates the global heightCache that
     * measureContentHeight reads by the same node index.
     */
    public final void measureElementHeights(int pageHeight, PageValueCallback pageCountCallback) {
        // The script moves each top-level div's children into body before the div and removes it,
        // then measures every child node including vertical margins, scaled by devicePixelRatio,
        // so pageHeight is in device pixels; text nodes have no offsetHeight and get 0. A node
        // that would push the running sum past pageHeight starts a new page unless the sum is 0,
        // so one tall node still makes a page. Example, pageHeight 1000 and heights 600, 500, 300:
        // 600 fits, 600+500 starts page 2 at 500, 500+300 is 800, giving 2. Measured nodes are
        // hidden.
        String js = "var divs = document.querySelectorAll(\"body > div\")\n" +
                "    \t\tfor (var i = 0; i < divs.length; i++) {\n" +
                "    \t\t\tvar div = divs[i];\n" +
                "    \t\t\tvar nodes  = div.childNodes\n" +
                "    \t\t\twhile(nodes.length>0){\n" +
                "    \t\t\t\tdocument.body.insertBefore(nodes[0],div)\n" +
                "    \t\t\t}\n" +
                "    \t\t\tdiv.remove()\n" +
                "    \t\t}var pageHeight = " + pageHeight+";" +
                "var scale = window.devicePixelRatio\n" +
                "var s1=document.querySelector('body > div') || document.body;\n" +
                "var heightCache = []\n" +
                "var ps = s1.childNodes;\n" +
                "var pageCount = 0;\n" +
                "var pageHeightSum = 0;\n" +
                "for(var i=0;i<ps.length;i++){\n" +
                "    var p = ps[i]\n" +
                "    var height = p.offsetHeight;\n" +
                "    if(height){\n" +
                "       if(pageCount==0){" +
                "           pageCount=1;" +
                "        }" +
                "        var style = getComputedStyle(p);\n" +
                "        height += parseInt(style.marginTop) + parseInt(style.marginBottom);\n" +
                "        height = height * scale;\n" +
                "        heightCache.push(height);\n" +
                "        if(pageHeightSum + height > pageHeight && pageHeightSum != 0){" +
                "              pageCount++;" +
                "              pageHeightSum = height;" +
                "         }else{" +
                "              pageHeightSum += height;" +
                "        }" +
                "        p.style.display = \"none\";\n" +
                "        p.offsetHeight;\n" +
                "    }else{\n" +
                "        heightCache.push(0)\n" +
                "    }\n" +
                "}\n" +
                "pageCount;\n";
        // The callback gets the value of the script's last expression, pageCount, as a string such
        // as "3".
        webView.evaluateJavascript(js, result -> {
            parsePageCount(pageCountCallback, result);
        });
    }

    /**
     * A result that is not a plain integer, such as "null" when the script throws, is logged and
     * counts as 0 pages, so no bitmap is taken before display is restored.
     */
    public static void parsePageCount(PageValueCallback pageCountCallback, String result) {
        int pageCount;
        try {
            pageCount = Integer.parseInt(result);
        } catch (Exception e) {
            Log.e("WebViewOfficeWordUtils","解析页数出错:"+result);
            pageCount = 0;
        }
        pageCountCallback.onValueParsed(pageCount);
    }

    public static void ignoreResult(String result) {
        // ignore execution result
    }

    /**
     * Runs the runnable whatever the script returned, letting the chain go on after a JavaScript
     * step.
     */
    public static void runRunnable(Runnable runnable, String result) {
        runnable.run();
    }

    /**
     * One step of the capture chain; each step starts from the previous step's callbacks, so only
     * one is in progress at a time.
     */
    public final void captureFromIndex(int pageHeight, int startIndex, int maxIndex, PageBitmapCallback pageBitmapCallback) {
        hideVisiblePages(() -> captureAfterMeasure(pageHeight, startIndex, maxIndex, pageBitmapCallback));
    }

    private void captureAfterMeasure(int pageHeight, int startIndex, int maxIndex, PageBitmapCallback pageBitmapCallback) {
        // pageHeightTemp is the summed cached height, in device pixels, of the nodes just shown
        // for this page.
        measureContentHeight(pageHeight, pageHeightTemp -> {
            scheduleNextCapture(startIndex, maxIndex, pageBitmapCallback, pageHeight, pageHeightTemp);
        });
    }

    private void scheduleNextCapture(int startIndex, int maxIndex, PageBitmapCallback pageBitmapCallback, int pageHeight, int pageHeightTemp) {
        // startIndex counts pages already taken; at maxIndex the chain ends and all hidden nodes
        // are shown again.
        if (startIndex < maxIndex) {
            // 稍微延迟一下渲染
            webView.postDelayed(() -> drawPageStep(pageHeightTemp, pageBitmapCallback, startIndex, maxIndex, pageHeight), 180);
        } else {
            restoreDisplay();
        }
    }

    /**
     * The callback receives the bitmap even when it is null, so it must accept null; a null bitmap
     * ends the chain and restores display.
     */
    private void drawPageStep(int pageHeightTemp, PageBitmapCallback pageBitmapCallback, int startIndex, int maxIndex, int pageHeight) {
        Bitmap b = captureBitmap(pageHeightTemp);
        pageBitmapCallback.onBitmapReady(b, startIndex, maxIndex);
        if (b == null){
            restoreDisplay();
            return;
        }
        // window.lastPageElementIndex in the page, not a Java field, carries the position to the
        // next step.
        captureFromIndex(pageHeight, startIndex + 1, maxIndex, pageBitmapCallback);
    }

    public final void restoreDisplay() {
        // Sets every node with an inline display: none back to block and resets
        // window.lastPageElementIndex to 0, so a later capture starts from the first node;
        // heightCache is kept.
        String js = "var ps = (document.querySelector('body > div') || document.body).querySelectorAll('[style*=\"display: none\"]')\n" +
                "for(var i=0;i<ps.length;i++){\n" +
                "    var p = ps[i]\n" +
                "    p.style.display = \"block\";\n" +
                "    p.offsetHeight;\n" +
                "}\n" +
                "(document.querySelector('body > div') || document.body).offsetClient\n" +
                "window.lastPageElementIndex=0;\"success\";";
        webView.evaluateJavascript(js, result -> {
            ignoreResult(result);
        });
    }

    public final void measureContentHeight(int pageHeight, PageValueCallback pageHeightCallback) {
        // From window.lastPageElementIndex, shows nodes with a nonzero cached height while they
        // fit and returns the sum truncated by parseInt. It uses the same fit rule as the page
        // count, so the steps line up with it. Example with heights 600, 500, 300, pageHeight 1000
        // and index 1: nodes 1 and 2 are shown, 800 is returned and the index becomes 3. A later
        // call finds nothing and returns 0.
        String js = " var pageHeight = " + pageHeight + ";" +
                "     var ps =( document.querySelector('body > div') || document.body).childNodes;\n" +
                "     var height=0;\n" +
                "     for(var i=window.lastPageElementIndex?window.lastPageElementIndex:0;i<ps.length;i++){\n" +
                "         var p = ps[i]\n" +
                "         if(!heightCache[i]){\n" +
                "             continue;\n" +
                "         }\n" +
                "         if(height + heightCache[i] > pageHeight && height !=0 ){\n" +
                "             break;\n" +
                "         }else{\n" +
                "             p.style.display = \"block\";\n" +
                "             p.offsetHeight;\n" +
                "             height += heightCache[i];\n" +
                "             window.lastPageElementIndex=i+1\n" +
                "         }\n" +
                "     }\n" +
                "     (document.querySelector('body > div') || document.body).offsetClient\n" +
                "     parseInt(height);";
        webView.evaluateJavascript(js, result -> {
            parsePageHeight(pageHeightCallback, result);
        });
    }

    /**
     * Any non-integer result becomes 0, and captureBitmap returns null for 0, which ends the
     * chain.
     */
    public static void parsePageHeight(PageValueCallback pageHeightCallback, String result) {
        int value;
        try {
            value = Integer.parseInt(result);
        } catch (Exception e) {
            Log.e("WebViewOfficeWordUtils","解析当前页面实际高度出错:"+result);
            value = 0;
        }
        pageHeightCallback.onValueParsed(value);
    }

    /**
     * Hides every node whose inline style has display: block, which covers the nodes the last
     * measureContentHeight call showed, so each bitmap holds only its own page; the runnable runs
     * only after the script finishes.
     */
    public final void hideVisiblePages(Runnable runnable) {
        String js = "var ps = (document.querySelector('body > div') || document.body).querySelectorAll('[style*=\"display: block\"]')\n" +
                "for(var i=0;i<ps.length;i++){\n" +
                "    var p = ps[i]\n" +
                "    p.style.display = \"none\";\n" +
                "    p.offsetHeight;\n" +
                "}\n" +
                "(document.querySelector('body > div') || document.body).offsetClient\n" +
                "\"success\";";
        webView.evaluateJavascript(js, result -> {
            runRunnable(runnable, result);
        });
    }

    /**
     * Same conversion as loadDocFile, but the HTML is returned instead of loaded, and failures
     * carry a fixed message rather than the string resource.
     */
    public String convertDocToHtml(String filePath) throws OfficeWordConvertException {
        try {

            HWPFDocument hwpfDocument = new HWPFDocument(new FileInputStream(filePath));
            WordToHtmlConverter wordToHtmlConverter =
                    new WordToHtmlConverter( DocumentBuilderFactory.newInstance()
                            .newDocumentBuilder().newDocument());
            wordToHtmlConverter.setPicturesManager(new PicturesManager() {
                @Override
                public String savePicture(byte[] bytes, PictureType pictureType, String suggestedName, float v, float v1) {
                    String[] picName = suggestedName.split("\\.");
                    return "data:image/"+picName[picName.length-1] + ";base64, " + Base64Utility.encode(bytes);
                }
            });
            wordToHtmlConverter.processDocument(hwpfDocument);
            //save the DOM
            Document htmlDocument = wordToHtmlConverter.getDocument();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DOMSource domSource = new DOMSource(htmlDocument);
            StreamResult streamResult = new StreamResult(out);
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer serializer = tf.newTransformer();
            serializer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            serializer.setOutputProperty(OutputKeys.INDENT, "yes");
            serializer.setOutputProperty(OutputKeys.METHOD, "html");
            serializer.transform(domSource, streamResult);
            out.close();

            String s = new String(out.toByteArray());
            s = injectViewportStyle(s);
            return s;
        } catch (Exception e) {
            throw new OfficeWordConvertException("转换文档失败", e);
        }
    }


    public String convertDocxToHtml(String filePath) throws OfficeWordConvertException {
        System.setProperty("org.apache.poi.javax.xml.stream.XMLInputFactory", "com.fasterxml.aalto.stax.InputFactoryImpl");
        System.setProperty("org.apache.poi.javax.xml.stream.XMLOutputFactory", "com.fasterxml.aalto.stax.OutputFactoryImpl");
        System.setProperty("org.apache.poi.javax.xml.stream.XMLEventFactory", "com.fasterxml.aalto.stax.EventFactoryImpl");
        try {
            POIXMLTypeLoader.DEFAULT_XML_OPTIONS.put("LOAD_USE_XMLREADER", new SAXParserFactoryImpl().newSAXParser());
            XWPFDocument document = new XWPFDocument(new FileInputStream(filePath));
            // Prepare XHTML options (images are embedded as base64)
            XHTMLOptions options = XHTMLOptions.create() ;

            options.setImageManager(new Base64EmbedImgManager());

            // Convert XWPFDocument to XHTML
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            XHTMLConverter.getInstance().convert(document, out, options);
            String content = new String(out.toByteArray());
            // Unlike loadDocxFile, the viewport style is added only when
            // PrinterStateManager.isL1Printer() is true; otherwise the raw XHTML is returned.
            if (PrinterStateManager.isL1Printer()){
                return injectViewportStyle(content);
            }else {
                return new String(out.toByteArray());
            }

        } catch (Exception e) {
            throw new OfficeWordConvertException("转换文档失败", e);
        }
    }


    /**
     * Replaces every exact lowercase "<head>" with one that adds a device-width viewport and CSS
     * forcing full width, zero margins, padding and indent, word wrapping and images at most 90%
     * wide; text with no such tag, for example "<HEAD>" or a head with attributes, comes back
     * unchanged.
     */
    public final String injectViewportStyle(String content) {
        // 注入viewPortStyle，保证加载页面按照实际宽度加载
        String viewPortStyleOld = "<head>";
        String viewPortStyleNew = "<head>\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"> \n" +
                "    <style type=\"text/css\">\n" +
                "    body,body > div,body > div > p,body > p {\n" +
                "        width:100% !important;\n" +
                "        margin:0 !important;\n" +
                "        padding:0 !important;\n" +
                "    } \n" +
                "    * {\n" +
                "        margin-bottom: 0 !important;\n" +
                "        word-wrap: break-word !important;\n" +
                "        text-indent:0 !important;\n" +
                "    }\n" +
                "    img {\n" +
                "        max-width: 90% !important;\n" +
                "        height:auto !important;\n" +
                "    }\n" +
                "</style>";
        return content.replace(viewPortStyleOld, viewPortStyleNew);
    }

    /**
     * Returns null when the view has no width yet or the page height is 0; otherwise the bitmap is
     * the view width by pageHeightTemp, e.g. 1080 by 1500 at 4 bytes per pixel is 6,480,000 bytes.
     */
    public final Bitmap captureBitmap(int pageHeightTemp) {
        if (webView.getWidth() == 0 || pageHeightTemp == 0) {
            return null;
        }

        try {
            Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), pageHeightTemp, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            // The background, or white when there is none, is painted under the content so areas
            // the page leaves transparent are not transparent in the bitmap.
            Drawable backgroundDrawable = webView.getBackground();
            if (backgroundDrawable != null) {
                backgroundDrawable.draw(canvas);
            } else {
                // 如果没有设置背景，填充白色
                canvas.drawColor(Color.WHITE);
            }
            webView.draw(canvas);
            return bitmap;
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * Replaces the view's WebViewClient on each call, so only the latest onLoaded is wired, and it
     * runs on every onPageFinished of that client.
     */
    public final void setPageFinishedListener(Runnable onLoaded) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onLoaded.run();
            }
        });
    }

    public interface PageValueCallback {
        void onValueParsed(int value);
    }

    /**
     * startIndex is the zero-based page index and maxIndex the page count; b is null when the view
     * had no width, the page height came out 0 or drawing failed.
     */
    public interface PageBitmapCallback {
        void onBitmapReady(Bitmap b, int startIndex, int maxIndex);
    }
}
