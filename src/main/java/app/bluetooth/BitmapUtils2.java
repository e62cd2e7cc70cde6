/*
 * Small bitmap helpers: addMargin pads a bitmap with a white strip on top, scaleBitmap stretches
 * one to a fixed size, and decodeBitmap turns encoded image bytes into a Bitmap.
 */
package app.bluetooth;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

public class BitmapUtils2 {

	public static Bitmap addMargin(Bitmap bitmapSrc) {
		// 加间距
		Bitmap bitmapOut = Bitmap.createBitmap(bitmapSrc.getWidth(),
				bitmapSrc.getHeight() + 24, Bitmap.Config.ARGB_8888);
		bitmapOut.eraseColor(Color.parseColor("#FFFFFF"));
		Canvas canvas = new Canvas(bitmapOut);
		canvas.drawBitmap(bitmapSrc, 0, 24, null);
		canvas.save();
		canvas.restore();
		return bitmapOut;
	}

	// 缩放
	public static Bitmap scaleBitmap(Bitmap origin, int scaleWidth,
			int scaleHeight) {
		Bitmap scaledBitmap = Bitmap.createBitmap(scaleWidth, scaleHeight,
				origin.getConfig());
		Canvas canvas = new Canvas(scaledBitmap);
		Rect rect = new Rect(0, 0, scaledBitmap.getWidth(),
				scaledBitmap.getHeight());

		// The whole source is stretched into the full target rectangle, so the aspect ratio is not
		// kept.
		canvas.drawBitmap(origin, null, rect, null);
		return scaledBitmap;
	}

	public static Bitmap decodeBitmap(byte[] input) {
		return BitmapFactory.decodeByteArray(input, 0, input.length);
	}

}
