/*
 * Decodes, crops, rotates, scales and saves bitmaps on Android, sizing them against the screen
 * dimensions from BaseApp. The decode methods read the bounds first and choose a sample size
 * before the full decode to limit memory. compressImage chains downscaleImage, readExifRotation,
 * rotateBitmap and saveJpeg, while compressToCacheDir decodes, rotates and fits in one pass.
 * rotateBitmap recycles the bitmap it is given when it makes a new one, so callers must keep only
 * the returned bitmap. The save methods report an IO failure with false or null.
 */
package com.garriza.healthSDK.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.format.DateFormat;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.util.AppConfig;
import com.garriza.healthSDK.util.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

@SuppressLint("NewApi")
public class ImageUtils {

	/**
	 * Cuts a square from the source and masks it to a circle whose radius is half the side: a
	 * landscape image gives its horizontally centred square, a portrait one its top square. E.g.
	 * 200x100 takes source (50,0,150,100) into a 100x100 result with radius 50.
	 */
	public static Bitmap cropToCircle(Bitmap source) {
		int width = source.getWidth();
		int height = source.getHeight();

		float srcLRudu = 0,srcTBudu = 0,srcRRudu = 0,srcBRudu = 0;
		float dstLRudu = 0,dstTBudu = 0,dstRRudu = 0,dstBRudu = 0;
		float roundPr = 0;

		if (width > height) {
			// Integer division happens before the float assignment, so an odd side of 101 gives
			// radius 50.
			roundPr = height/2;
			srcLRudu = (width - height) / 2;
			srcTBudu = 0;
			srcRRudu = width - srcLRudu;
			srcBRudu = height;

			dstLRudu = 0;
			dstTBudu = 0;
			dstRRudu = height;
			dstBRudu = height;

			width = height;
		} else {
			roundPr = width/2;
			srcLRudu = 0;
			srcTBudu = 0;
			srcRRudu = width;
			srcBRudu = width;

			dstLRudu = 0;
			dstTBudu = 0;
			dstRRudu = width;
			dstBRudu = width;

			height = width;
		}

		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);

		Paint paint = new Paint();
		Rect srcRect = new Rect((int)srcLRudu,(int)srcTBudu,(int)srcRRudu,(int)srcBRudu);
		Rect dstRect = new Rect((int)dstLRudu,(int)dstTBudu,(int)dstRRudu,(int)dstBRudu);
		RectF dstRectF = new RectF(dstRect);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(dstRectF, roundPr, roundPr, paint);
		// The opaque rounded rectangle serves as the mask; SRC_IN keeps source pixels only where
		// it was drawn, leaving the corners transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(source, srcRect, dstRect, paint);

		return result;
	}

	/**
	 * 按比例缩放Bitmap，使其不超过给定的宽高。
	 */
	public static Bitmap scaleToFit(Bitmap src, int maxHeight, int maxWidth) {
		if (src == null || src.isRecycled())
			return null;
		int w = src.getWidth();
		int h = src.getHeight();
		// A null or recycled source yields null. The smaller ratio is taken so both limits hold,
		// and a source smaller than the box is enlarged, e.g. 400x200 into 100x100 gives factor
		// 0.25 and 100x50; maxHeight comes before maxWidth.
		float sx = (float) maxWidth / w;
		float sy = (float) maxHeight / h;
		sx = sx >= sy ? sy : sx;
		Matrix matrix = new Matrix();
		matrix.postScale(sx, sx);
		Bitmap result = Bitmap.createBitmap(src, 0, 0, w, h, matrix, true);
		return result;
	}
	
	/**
	 * Rotates about the centre and can mirror left to right; the input itself comes back when it
	 * is null or there is nothing to do, and when a new bitmap is made the input is recycled.
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int rotateDegrees, boolean flipHorizontal, boolean convertToArgb8888) {
		if (rotateDegrees == 0 && !flipHorizontal || bitmap == null) {
			return bitmap;
		}
		Matrix m = new Matrix();
		m.setRotate(rotateDegrees, (float) bitmap.getWidth() / 2,
				(float) bitmap.getHeight() / 2);
		if (flipHorizontal) {
			// Mirroring moves content to negative x; the shift by the width, or by the height once
			// a quarter turn has swapped the sides, moves it back. Degrees are first brought into
			// 0..359, e.g. -90 becomes 270, and a value not a multiple of 90 throws.
			m.postScale(-1, 1);
			rotateDegrees = (rotateDegrees + 360) % 360;
			switch (rotateDegrees) {
			case 0:
			case 180:
				m.postTranslate(bitmap.getWidth(), 0);
				break;
			case 90:
			case 270:
				m.postTranslate(bitmap.getHeight(), 0);
				break;
			default:
				throw new IllegalArgumentException("Invalid degrees="
						+ rotateDegrees);
			}
		}
		m.rectStaysRect();
		try {
			Bitmap b2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), m, true);
			if (bitmap != b2) {
				bitmap.recycle();
				bitmap = b2;
			}

			// On API level 10 and below, an RGB_565 result is converted to ARGB_8888 on request,
			// again recycling the older bitmap.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1 && convertToArgb8888
					&& bitmap.getConfig() == Bitmap.Config.RGB_565) {
				b2 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
				if (bitmap != b2) {
					bitmap.recycle();
					bitmap = b2;
				}
			}
		} catch (OutOfMemoryError ex) {
			// 内存不足时返回当前已得到的Bitmap
		}
		return bitmap;
	}
	
	/**
	 * Decodes at full size in RGB_565 without dithering; returns null when the file cannot be
	 * decoded.
	 */
	public static Bitmap decodeFile(String fileName){
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = false;
		opt.inDither=false;
		opt.inPreferredConfig=Bitmap.Config.RGB_565;
		return BitmapFactory.decodeFile(fileName, opt);
	}

	/**
	 * Produces a bitmap exactly px_width wide whose height keeps the file's aspect ratio, or null
	 * for a null path, a non-positive width or an undecodable file.
	 */
	public static Bitmap decodeScaled(String path, int px_width) {
		if (path == null || px_width <= 0) {
			return null;
		}

		int targetW = px_width;
		int px_height;

		BitmapFactory.Options opt_bounds = new BitmapFactory.Options();
		opt_bounds.inJustDecodeBounds = true;

		// Bounds-only pass: fills outWidth and outHeight without allocating pixels.
		BitmapFactory.decodeFile(path, opt_bounds);
		
		px_height = (int) ((float) targetW / opt_bounds.outWidth * opt_bounds.outHeight);

		int width_tmp = opt_bounds.outWidth;
		int height_tmp = opt_bounds.outHeight;
		
		int size = width_tmp > height_tmp ? width_tmp : height_tmp;
		int targetSize = targetW;

		BitmapFactory.Options opt = new BitmapFactory.Options();
		// Ceiling of the longer side over the target width, e.g. 4000x3000 to width 1000 gives
		// height 750 and sample size (4000+999)/1000 = 4.
		opt.inSampleSize = (size + targetSize - 1) / targetSize;
		opt.inJustDecodeBounds = false;
		opt.inDither=false;
		opt.inPreferredConfig=Bitmap.Config.RGB_565;

		Bitmap bit = BitmapFactory.decodeFile(path, opt);

		if (bit == null) {
			return null;
		}

		// The decoded size can differ from the bounds divided by the sample size, so cropping uses
		// the decoded bitmap's own dimensions.
		width_tmp = bit.getWidth();
		height_tmp = bit.getHeight();

		int sx, sy, width, height;
		Rect srcRect, dstRect;

		sx = 0;
		sy = 0;

		width = width_tmp / 2;
		height = height_tmp / 2;

		// Compares aspect ratios without division: a decoded image wider than the target shape
		// loses its sides to a centred strip of width nw, otherwise a centred strip of height nh
		// is kept; the clamps hold the strip inside the bitmap.
		if (targetW * height_tmp < px_height * width_tmp) {
			int nw = targetW * height_tmp / px_height;
			sx = width - nw / 2;
			sx = Math.max(0, Math.min(sx, width_tmp - nw));
			height = height_tmp;
			width = nw;
		} else {
			int nh = px_height * width_tmp / targetW;
			sy = height - nh / 2;
			sy = Math.max(0, Math.min(sy, height_tmp - nh));
			height = nh;
			width = width_tmp;
		}

		srcRect = new Rect(sx, sy, sx + width, sy + height);

		Bitmap target = null;
		Paint paint = null;
		Canvas canvas = null;

		target = Bitmap.createBitmap(targetW, px_height, Bitmap.Config.RGB_565);

		dstRect = new Rect(0, 0, targetW, px_height);

		canvas = new Canvas(target);
		paint = new Paint();
		paint.setDither(true);
		paint.setFilterBitmap(true);

		canvas.drawColor(0x00);
		canvas.drawBitmap(bit, srcRect, dstRect, paint);

		// Only the target is returned, so the intermediate decode is recycled here.
		bit.recycle();

		return target;
	}

	/**
	 * Writes a quality-100 JPEG named from the current millisecond time into DCIM/garriza on
	 * external storage; returns its path, or null when saving failed.
	 */
	public static String saveToGallery(Context ctx, Bitmap bmp) {
		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/DCIM/garriza/";
		
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		
		path += "hjk" + System.currentTimeMillis() + ".jpg";
		
		boolean res = saveJpegWithQuality(bmp, path, 100);
		
		// The scan is requested even when saving failed.
		scanMediaFile(ctx, path);
		
		return res ? path : null;
	}

	private static void scanMediaFile(Context ctx, String path) {
		Intent scanner = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		scanner.setData(Uri.fromFile(new File(path)));
		// The second argument is the permission a receiver must hold to get this broadcast.
		ctx.sendBroadcast(scanner,AppConfig.broadcastReceiverName);
	}

	public static boolean saveJpeg(Bitmap bmp, String filename) {
		return saveJpegWithQuality(bmp, filename, 95);
	}

	/**
	 * An existing file is deleted first and the stream creates it again; returns false for a null
	 * or recycled bitmap or an IOException, true otherwise.
	 */
	public static boolean saveJpegWithQuality(Bitmap bmp, String filename,
			int quality) {
		if ((bmp == null) || bmp.isRecycled())
			return false;
		File jpg = null;
		FileOutputStream fos = null;
		try {
			jpg = new File(filename);
			if (!jpg.exists()) {
				jpg.createNewFile();
			} else {
				jpg.delete();
			}
			fos = new FileOutputStream(jpg);
			bmp.compress(Bitmap.CompressFormat.JPEG, quality, fos);
			fos.flush();
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return true;
	}
	
	public static Bitmap decodeForScreen(String path) {
		return decodeForScreenScaled(path, 1);
	}
	
	/**
	 * Decodes an image no larger than the screen divided by scale, fitting width to the short side
	 * and height to the long side, as a mutable RGB_565 bitmap; returns null on any exception or
	 * undecodable file.
	 */
	public static Bitmap decodeForScreenScaled(String path,int scale) {
		Bitmap bmp = null;

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;

		try {
			/**
			 * 1st stage, in order to consume less heap memory, scale the image
			 * to a suitable size which is slightly larger than client display
			 * size.
			 */
			// 最大宽度
			int max_width_px = BaseApp.getScreenShortSide()/scale;
			// 最大高度
			int max_height_px = BaseApp.getScreenLongSide()/scale;
			int target_px = Math.max(max_width_px, max_height_px);

			BitmapFactory.decodeFile(path, opts);

			int width_times = opts.outWidth / target_px;
			int height_times = opts.outHeight / target_px;

			// Whole-number ratio of each side to the longer screen side, larger one taken, then
			// rounded down to even, e.g. 6000x4000 against 1920 gives 3 and then 2; a result of 0
			// or 1 decodes at full size.
			opts.inSampleSize = (width_times > height_times) ? width_times
					: height_times;
			// round down to even number
			opts.inSampleSize = opts.inSampleSize / 2 * 2;
			opts.inJustDecodeBounds = false;
			opts.inDither = false;
			opts.inPreferredConfig = Bitmap.Config.RGB_565;

			bmp = BitmapFactory.decodeFile(path, opts);

			if (bmp == null) {
				return null;
			} else {
				Matrix matrix = new Matrix();

				// After the real decode, outWidth and outHeight hold the decoded size, e.g.
				// 2000x1500 on a 1080x1920 screen gives min(0.54, 1.28) = 0.54, about 1080x810.
				float scale_width = ((float) max_width_px) / opts.outWidth;
				float scale_height = ((float) max_height_px) / opts.outHeight;

				float rate = (scale_width < scale_height) ? scale_width
						: scale_height;
				if (rate < 1) {
					matrix.postScale(rate, rate);

					Bitmap bmp2 = Bitmap.createBitmap(bmp, 0, 0,
							bmp.getWidth(), bmp.getHeight(), matrix, true);
					bmp.recycle();
					bmp = bmp2;
				}

				// A copy is made unless the bitmap is already mutable RGB_565, and the bitmap it
				// replaces is recycled.
				if (!bmp.isMutable() || bmp.getConfig() != Bitmap.Config.RGB_565) {
					Bitmap bmp2 = bmp.copy(Bitmap.Config.RGB_565, true);
					bmp2.getWidth();
					bmp2.getHeight();
					bmp.recycle();
					return bmp2;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			bmp = null;
		}
		return bmp;
	}
	
	/**
	 * Same steps as saveJpegWithQuality but in PNG, which is lossless, so the quality value 95
	 * does not change the output.
	 */
	public static boolean savePng(Bitmap bmp, String filename) {
		if ((bmp == null) || bmp.isRecycled())
			return false;
		File jpg = null;
		FileOutputStream fos = null;
		try {
			jpg = new File(filename);
			if (!jpg.exists()) {
				jpg.createNewFile();
			} else {
				jpg.delete();
			}
			fos = new FileOutputStream(jpg);
			bmp.compress(Bitmap.CompressFormat.PNG, 95, fos);
			fos.flush();
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return true;
	}
	
	/**
	 * Maps the EXIF orientation tag to 0, 90, 180 or 270 degrees; an empty path, an unreadable
	 * file, a missing tag or any other orientation, mirrored ones included, gives 0.
	 */
	public static int readExifRotation(String img_path) {
		int rotation = 0;
		if (!StringUtils.isEmpty(img_path)) {
			ExifInterface exif = null;
			try {
				exif = new ExifInterface(img_path);
			} catch (IOException e) {
				e.printStackTrace();
			}

			if (exif != null) {
				int orientation = exif
						.getAttributeInt(ExifInterface.TAG_ORIENTATION,
								-1);
				if (orientation != -1) {
					switch (orientation) {
					case ExifInterface.ORIENTATION_ROTATE_90:
						rotation = 90;
						break;
					case ExifInterface.ORIENTATION_ROTATE_180:
						rotation = 180;
						break;
					case ExifInterface.ORIENTATION_ROTATE_270:
						rotation = 270;
						break;
					}
				}
			} 
		}
		return rotation;
	}
	
	/**
	 * Downscales first, then rotates the smaller file by the source's EXIF rotation and rewrites
	 * it as quality-95 JPEG; when no downscale was needed, target is the source path, so that file
	 * is rewritten rotated.
	 */
	public static String compressImage(String source){
	    String target=downscaleImage(source);
	    int rotateDegrees=readExifRotation(source);
	    if(rotateDegrees!=0){
	        Bitmap bmp2=rotateBitmap(decodeFile(target), rotateDegrees, false, true);
	        saveJpeg(bmp2, target);
	    }
	    return target;
	}

	/**
	 * Shrinks an image with more pixels than the screen to about the screen's pixel count, keeping
	 * its aspect ratio, and saves it as a JPEG named from the current time to the second under
	 * BaseApp.getGarrizaPath(); returns the new path, or the input path when no shrink is needed
	 * or saving fails.
	 */
	public static String downscaleImage(String path) {

		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opt);

		double org_size = opt.outWidth * (double) opt.outHeight;
		double target_size = BaseApp.getScreenShortSide()
				* (double)BaseApp.getScreenLongSide();

		if (org_size <= target_size) {//没必要缩小
			return path;
		}

		// The side factor is the square root of the area ratio and the width is rounded down to
		// even, e.g. 4000x3000 on a 1080x1920 screen gives sqrt(12000000/2073600) ≈ 2.406 and
		// width 1662.
		double ratio = Math.sqrt(org_size / target_size);

		int scaled_width = (int)(opt.outWidth/ratio/2)*2;
		
		Bitmap bmp = decodeScaled(path, scaled_width);

		DateFormat df = new DateFormat();
		String newName = DateFormat
				.format("yyyyMMdd_HHmmss", Calendar
						.getInstance(Locale.CHINA))
				+ ".jpg";

		String newFileName = BaseApp.getGarrizaPath();
		File newDir = new File(newFileName);
		if (!newDir.exists()) {
			newDir.mkdirs();
		}
		
		newFileName += newName;

		if(saveJpeg(bmp, newFileName)){
			path=newFileName;
		}
		
		return path;	
	}

	/**
	 * Files under 1 MiB come back unchanged; larger ones are decoded, rotated by EXIF, fitted to
	 * the screen when they have more pixels than it, and written as quality-95 JPEG under
	 * BaseApp.getImagesPath(), returning the new path or the source path when the output cannot be
	 * opened.
	 */
	public static String compressToCacheDir(String source) {

		File f=new File(source);
		long target_size=1024*1024;
		
		if(target_size>f.length()){
			return source;
		}
		
		String newFileName = BaseApp.getImagesPath();
		File newDir = new File(newFileName);
		if (!newDir.exists()) {
			newDir.mkdirs();
		}
		// Keeps only the part after the last '/', so equal file names from different folders map
		// to one output file.
		newFileName += source.substring(source.lastIndexOf("/")+1);

		int rotateDegrees = readExifRotation(source);

		Bitmap bmp = BitmapFactory.decodeFile(source);
		if (bmp != null) {
			bmp = rotateBitmap(bmp, rotateDegrees, false, true);
			
			boolean needReSize=(bmp.getWidth() * bmp.getHeight() > BaseApp
					.getScreenShortSide() * BaseApp.getScreenLongSide()) ;
					
			if (needReSize) {
				// scaleToFit takes the height limit first, so the long screen side bounds the
				// height and the short side the width.
				bmp = scaleToFit(bmp, BaseApp.getScreenLongSide(),BaseApp.getScreenShortSide());
			}

			FileOutputStream out = null;
			try {
				out = new FileOutputStream(newFileName);
				bmp.compress(Bitmap.CompressFormat.JPEG, 95, out);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				newFileName = source;
			}finally{
				if (out != null) {
					try {
						out.flush();
						out.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			
			if (bmp != null && !bmp.isRecycled()){
				bmp.recycle();
			}
		}
				
		return newFileName;
	}

}
