/*
 * Computes an average hash of a bitmap. The bitmap is cropped and scaled to 8×8, turned to
 * grayscale, and each pixel is compared with the mean gray level. The 64 resulting bits are packed
 * into 16 lowercase hex digits and stored in a HashResult together with the mean. hammingDistance
 * compares two such strings position by position.
 */
package com.lanlevio.camera.imagehash;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.util.Log;

import com.lanlevio.camera.data.bean.HashResult;

/**
 * 工具类,包含图片缩放、灰度处理相关函数
 */
public class ImageHashUtils {

    public static Bitmap thumbnail(Bitmap bitmap, int w, int h) {
        return ThumbnailUtils.extractThumbnail(bitmap, w, h);
    }

    /**
     * 灰度化处理:根据像素值计算颜色
     *
     * @param color 当前点像素值
     * @return 图片灰度值
     */
    public static int toGrayscale(int color) {
        // Weighted sum, truncated; for example pure red gives 0.3 × 255 = 76.5, so 76.
        return (int) (0.3 * Color.red(color) + 0.59 * Color.green(color) + 0.11 * Color.blue(color));
    }

    private static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * 获取平均灰度值
     *
     * @param pixels 一个4*16=64位数组
     * @return 图片的平均灰度值
     */
    public static int average(int[] pixels) {
        // Summed as a float and truncated, so the mean of {10, 11} is 10; an empty array divides
        // by zero and the NaN casts to 0.
        float m = 0;
        for (int i = 0; i < pixels.length; ++i) {
            m += pixels[i];
        }
        m = m / pixels.length;
        return (int) m;
    }

    /**
     * 返回两个汉明码，相同返回0
     *
     * @param src 源
     * @param obj 对比
     * @return 汉明码
     */
    public static int hammingDistance(String src, String obj) {
        // Counts differing positions over src's length, so obj must be at least as long. On hash
        // strings each differing hex digit counts once however many of its bits differ, so "a1f"
        // against "a2f" gives 1.
        int i = 0;
        int count = 0;
        int length = src.length();
        while (i < length) {
            if (src.charAt(i) != obj.charAt(i)) {
                count++;
            }
            i++;
        }
        return count;
    }

    public static HashResult computeHash(Bitmap bitmap, String groupName,
                                         long groupId, String path) {
        HashResult hashResult = new HashResult(null, groupName, groupId, path);
        // 缩放为8*8
        Bitmap scaled = thumbnail(bitmap, 8, 8);
        // 转换为灰度图片
        int[] pixels = new int[64]; // 定义数组长度为64，保存所有的像素的值
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                // getPixel takes x then y, so the array is filled column by column; the order only
                // needs to match across hashes.
                pixels[i * 8 + j] = toGrayscale(scaled.getPixel(i, j));
            }
        }
        int avgPixel = ImageHashUtils.average(pixels);
        Log.i("SIMILAR_IMAGE", "平均灰度值为:"+String.valueOf(avgPixel));
        int[] comps = new int[64];
        for (int i = 0; i < comps.length; i++) {
            // Pixels equal to the mean count as 1.
            if (pixels[i] >= avgPixel) {
                comps[i] = 1;
            } else {
                comps[i] = 0;
            }
        }

        // 计算hash值
        StringBuffer hashCode = new StringBuffer();
        for (int i = 0; i < 64; i += 4) {
            // Packs four bits with the first as most significant: 1,0,1,1 gives 8+0+2+1 = 11,
            // written 'b'.
            int result = comps[i] * (int) Math.pow(2, 3) + comps[i + 1]
                    * (int) Math.pow(2, 2) + comps[i + 2]
                    * (int) Math.pow(2, 1) + comps[i + 3];
            hashCode.append(hexDigit(result));
        }


        // Both the thumbnail and the caller's bitmap are recycled, so the caller must not draw or
        // reuse the input afterwards.
        recycleBitmap(scaled);
        recycleBitmap(bitmap);

        hashResult.setHash(hashCode.toString());
        hashResult.setAverage(avgPixel);
        return hashResult;
    }

    /**
     * Maps 0 to 15 to lowercase hex digits and any other value to a space, which computeHash
     * cannot produce.
     */
    private static char hexDigit(int value) {
        char result = ' ';
        switch (value) {
            case 0:
                result = '0';
                break;
            case 1:
                result = '1';
                break;
            case 2:
                result = '2';
                break;
            case 3:
                result = '3';
                break;
            case 4:
                result = '4';
                break;
            case 5:
                result = '5';
                break;
            case 6:
                result = '6';
                break;
            case 7:
                result = '7';
                break;
            case 8:
                result = '8';
                break;
            case 9:
                result = '9';
                break;
            case 10:
                result = 'a';
                break;
            case 11:
                result = 'b';
                break;
            case 12:
                result = 'c';
                break;
            case 13:
                result = 'd';
                break;
            case 14:
                result = 'e';
                break;
            case 15:
                result = 'f';
                break;
            default:
                break;
        }
        return result;
    }

}
