package imageload;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.gif.GifOptions;

/**
 * Glide option the image loads set to true: icons and thumbnails are shown still, not animated.
 */
public final class ImageOptions {
    public static final Option<Boolean> BOOLEAN_OPTION = GifOptions.DISABLE_ANIMATION;
}
