/*
 * Helpers that report a bitmap's memory size and shrink its JPEG encoding toward roughly 100 KB
 * before decoding it back.
 */
package com.tortenex.gamecenter.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    public static int getBitmapSize(Bitmap bitmap) {
        int size;
        // getByteCount does not exist before API 12, so row bytes times height is used there to
        // give the same figure.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            size = bitmap.getRowBytes() * bitmap.getHeight();
        } else {
            size = bitmap.getByteCount();
        }
        return size;
    }

    /**
     * Encodes at quality 100, then re-encodes at 100, 90, down to 0 while the result is over 100
     * KB; after the quality 0 pass options becomes -10 and the loop stops even if the data is
     * still too large. Integer division means 103,423 bytes still counts as 100 and is accepted.
     * The decoded bitmap keeps the original pixel dimensions.
     */
    public static Bitmap compressBitmap(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即让下一次的写入覆盖之前的内容
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;//每次都减少10
            if (options < 0) break;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }
}
