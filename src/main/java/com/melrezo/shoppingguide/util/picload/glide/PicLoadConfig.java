package com.melrezo.shoppingguide.util.picload.glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Picture loading settings.
 */
public class PicLoadConfig {

    /**
     * What the disk cache keeps of a picture.
     */
    public enum CacheMode {
        ALL(DiskCacheStrategy.ALL);

        public final DiskCacheStrategy strategy;

        CacheMode(DiskCacheStrategy strategy) {
            this.strategy = strategy;
        }
    }
}
