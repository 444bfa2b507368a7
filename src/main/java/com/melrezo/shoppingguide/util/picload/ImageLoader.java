/*
 * Wraps Glide with two entry points. loadImage loads the url as it is. loadRoundImage adds a
 * placeholder, a disk-cache strategy taken from PicLoadConfig.CacheMode, and the RoundCorners
 * transformation, which redraws each bitmap with rounded corners.
 */
package com.melrezo.shoppingguide.util.picload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.melrezo.shoppingguide.util.picload.glide.PicLoadConfig;

/**
 * Loads pictures into image views through Glide.
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView target) {
        Glide.with(context).load(url).into(target);
    }

    /**
     * Loads with corners rounded by radius pixels; placeholder is a drawable shown meanwhile, 0 for none.
     */
    public static void loadRoundImage(Context context, int radius, int placeholder, PicLoadConfig.CacheMode cacheMode,
                                      String url, ImageView target) {
        // The mode's strategy field is passed straight to diskCacheStrategy.
        Glide.with(context).load(url).placeholder(placeholder).diskCacheStrategy(cacheMode.strategy)
                .bitmapTransform(new RoundCorners(context, radius)).into(target);
    }

    private static class RoundCorners extends BitmapTransformation {

        private final int radius;

        RoundCorners(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The output has the source's size, not outWidth by outHeight. An ARGB_8888 bitmap
            // starts transparent, so the corners outside the rounded rectangle stay transparent.
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The CLAMP shader paints the source's pixels in place inside the drawn shape.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // Uses the same radius in pixels for both the x and y corner radii.
            new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Including the radius keeps Glide's cache entries separate per radius; for example,
            // radius 8 gives "round_corners_8".
            return "round_corners_" + radius;
        }
    }
}
