/*
 * Collects unrelated static helpers: dp-to-pixel conversion, keyboard hiding, rounded-corner and
 * selector drawables, file-to-Base64, image downscaling and size-targeted JPEG compression, a CJK
 * character check, an activity screenshot and small string helpers. The image helpers chain:
 * compressImage calls compressImageToSize, which calls decodeScaledBitmap, and compressBitmap
 * calls scaleBitmap. Corner radii are converted through dipToPx.
 */
package com.melvonex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewUtils {

    /**
     * 根据手机的分辨率从dp单位转成为px
     */

    public static float dipToPx(Context context, float dipValue) {
        // A null context gives -1 rather than throwing.
        if (context == null) return -1;

        final float scale = context.getResources().getDisplayMetrics().density;
        // The 0.5 offset makes a later int cast round to the nearest pixel: 38dp at density 2.75
        // gives 104.5 + 0.5 = 105. Callers that keep the float, such as the corner radius, carry
        // the extra half pixel.
        return dipValue * scale + 0.5f;
    }


    public static void hideKeyboard(Context context, EditText et) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }


    /**
     * @param r       圆角半径
     * @Description:创建一个圆角矩形的selectorDrawable
     */
    public static Drawable createLeftRoundedSelector(Context context, int r, int selectColor, int unSelectColor) {
        // The selected state is added first because StateListDrawable uses the first entry that
        // matches, and the empty state set matches every state.
        StateListDrawable drawable = new StateListDrawable();
        Drawable selected = createRoundRectDrawable(context, r, selectColor, true, false, false, true);
        // Both states round the top-left and bottom-left corners and differ only in color.
        Drawable unselect = createRoundRectDrawable(context, r, unSelectColor, true, false, false, true);
        drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        drawable.addState(new int[]{}, unselect);
        return drawable;
    }

    public static Drawable createRightRoundedSelector(Context context, int r, int selectColor, int unSelectColor) {
        StateListDrawable drawable = new StateListDrawable();
        // Both states round the top-right and bottom-right corners.
        Drawable selected = createRoundRectDrawable(context, r, selectColor, false, true, true, false);
        Drawable unselect = createRoundRectDrawable(context, r, unSelectColor, false, true, true, false);
        drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        drawable.addState(new int[]{}, unselect);
        return drawable;
    }

    public static Drawable createRoundRectDrawable(Context context, int r, int color, boolean tl, boolean tr, boolean br, boolean bl) {
        float rx = dipToPx(context, r);
        // Eight values form x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left; a corner left at 0 stays square. r is in dp, so r = 4 at density 2 gives
        // 8.5 px.
        float[] outerR = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        if (tl) {
            outerR[0] = rx;
            outerR[1] = rx;
        }
        if (tr) {
            outerR[2] = rx;
            outerR[3] = rx;
        }
        if (br) {
            outerR[4] = rx;
            outerR[5] = rx;
        }
        if (bl) {
            outerR[6] = rx;
            outerR[7] = rx;
        }

        // Null inset and inner radii give a filled shape with no hole.
        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(color);
        return drawable;
    }

    public static String fileToBase64(String filePath) {
        String base64 = null;
        // Any failure, including a missing file, leaves the result null.
        try {
            File file = new File(filePath);
            FileInputStream in = new FileInputStream(file);
            // The buffer is sized from file.length(); a length past the int range makes the
            // allocation throw, and null is returned.
            byte[] data = new byte[(int) file.length()];
            try {
                in.read(data);
            } finally {
                in.close();
            }
            // Base64.DEFAULT inserts line breaks into the output.
            base64 = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
        }
        return base64;
    }

    public static void createAppDir(Context context) {
        // The folder is named after the package at the root of external storage. An existing
        // folder is left as it is, and a mkdirs failure is not reported.
        File sd = Environment.getExternalStorageDirectory();
        File dirfile = new File(sd, context.getPackageName());
        if (!dirfile.exists()) {
            dirfile.mkdirs();
        }
    }

    public static File compressImage(File file, File cacheFile, boolean deleteSrc) {
        // 1024 KB target for the compressed JPEG.
        File f = compressImageToSize(file, cacheFile, deleteSrc, 1024);
        return f;
    }

    public static Bitmap decodeScaledBitmap(String filePath) throws Exception {
        Bitmap bitmap = null;
        // A null or empty path returns null.
        if (TextUtils.isEmpty(filePath)) {
            return bitmap;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // The first decode reads only the dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int width = options.outWidth;
        int expectLength = 800;
        Matrix ma = new Matrix();
        // Scales the width to 800 px and never enlarges: width 1600 gives 0.5, width 600 stays at
        // 1. The height follows the same factor.
        float scale = expectLength / (float) width;
        if (scale > 1) {
            scale = 1;// 不放大
        }
        ma.postScale(scale, scale);
        options.inJustDecodeBounds = false;
        // The second decode loads the full-size image in RGB_565, which has no alpha. Scaling is
        // applied afterwards by createBitmap with the matrix and filtering. A failed decode leaves
        // bitmap null, and the next call throws.
        bitmap = BitmapFactory.decodeFile(filePath, options);
        Bitmap newBit = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), ma, true);
        return newBit;
    }

    public static File compressImageToSize(File file, File cacheFile,
                                           boolean deleteSrc, int sizeInKB) {
        try {
            // Any exception, including a failed decode, returns the original file untouched.
            Bitmap newBit = decodeScaledBitmap(file.getPath());
            if (newBit == null) {
                return file;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            newBit.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 100;

            // Quality drops by 10 until the size in whole KB fits, and integer division lets up to
            // 1023 extra bytes through. If quality goes below 0, compress throws and the original
            // file is returned without cacheFile being written.
            while (baos.toByteArray().length / 1024 > sizeInKB) {
                options -= 10;
                baos.reset();
                newBit.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }

            // cacheFile is overwritten. The source is deleted only after this write succeeds, and
            // the returned file becomes cacheFile.
            FileOutputStream fos = new FileOutputStream(cacheFile);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }

            if (deleteSrc && file.exists()) {
                file.delete();
            }

            baos.close();
            file = cacheFile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }


    public static Bitmap scaleBitmap(Bitmap src) throws Exception {
        if (src == null) {
            return null;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        // Scales by the longer side: 400x1000 scales by 200/1000 = 0.2 to 80x200. An image with
        // both sides at most 200 keeps factor 1.
        if (width <= height) {
            width = height;
        }
        int expectWidth = 200;
        Matrix ma = new Matrix();
        float scale = expectWidth / (float) width;
        if (scale > 1) {
            scale = 1;// 不放大
        }
        ma.postScale(scale, scale);
        src = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
                src.getHeight(), ma, true);
        return src;
    }

    public static Bitmap compressBitmap(Bitmap src, int sizeInKB) {
        try {
            Bitmap bit = scaleBitmap(src);
            if (bit == null) {
                return src;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bit.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 100;
            // Quality steps through 100, 85, 70, 55, 40, 25 and 10. Then -5 is clamped to 5, and
            // the loop stops at 5 whether or not the target is met.
            while (baos.toByteArray().length / 1024 > sizeInKB && options > 5) {
                options -= 15;
                if (options < 0) {
                    options = 5;
                }
                baos.reset();
                bit.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            ByteArrayInputStream bais = new ByteArrayInputStream(
                    baos.toByteArray());
            // The result is the JPEG decoded back into a new bitmap, so it carries compression
            // artifacts; on any exception the original src is returned.
            src = BitmapFactory.decodeStream(bais, null, null);
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return src;
    }

    public static boolean containsChinese(String string) {
        // Matches one character from U+4E00 to U+9FA5, the main CJK Unified Ideographs range; find
        // succeeds on the first such character anywhere. A null string throws.
        String regex = "[\\u4e00-\\u9fa5]";
        Matcher m = Pattern.compile(regex).matcher(string);
        return m.find();
    }

    /**
     * 程序截屏，只截除了状态栏外的其他部分
     */
    public static Bitmap captureScreen(Activity activity) {
        // Returns null for a missing or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Bitmap newBitmap = null;
        View rootView = activity.getWindow().getDecorView();
        rootView.setDrawingCacheEnabled(true);
        rootView.buildDrawingCache(true);
        // The decor view's drawing cache covers the whole window, status bar included.
        Bitmap tempBitmap = rootView.getDrawingCache();
        Rect frame = new Rect();
        rootView.getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is taken as the status bar height and cut off the top.
        int statusHeight = frame.top;
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        try {
            // If the crop box built from the display size falls outside the cache bitmap,
            // createBitmap throws IllegalArgumentException and the whole cache is copied instead.
            // Any other failure leaves the result null.
            newBitmap = Bitmap.createBitmap(tempBitmap, 0, statusHeight, width, height - statusHeight);
        }catch (IllegalArgumentException e) {
            try {
                if (tempBitmap != null && !tempBitmap.isRecycled()) {
                    newBitmap = Bitmap.createBitmap(tempBitmap);
                }
            } catch (Throwable error) {
            }
        } catch (Exception e) {
        } catch (Throwable e) {
        } finally {
            // The drawing cache is switched off and destroyed in every case, including after a
            // successful copy.
            rootView.setDrawingCacheEnabled(false);
            rootView.destroyDrawingCache();
            if (tempBitmap != null && !tempBitmap.isRecycled()) {
                tempBitmap.recycle();
            }
        }
        return newBitmap;
    }

    public static String defaultIfEmpty(String str, String defaultStr) {
        // Null and empty strings both fall back to the default.
        return TextUtils.isEmpty(str) ? defaultStr : str;
    }

    public static String floatToString(float v){
        // Whole values lose the fraction: 3.0f gives "3" and 2.5f gives "2.5". Values beyond the
        // int range fail the check, so 1e10f gives "1.0E10", and NaN gives "NaN".
        if((int)v == v){
            return String.valueOf((int)v);
        }
        return String.valueOf(v);
    }
}
