/*
 * Maps named UI images to encoded strings, decodes each into a Bitmap once and caches it on its
 * constant, then wraps that bitmap in a drawable scaled for the current display via getDrawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

// Each constant holds a Base64-encoded image, decoded lazily on first use.
public enum UiImage {

    video_close(StringDecoder.decode("")),
    video_empty_icon(StringDecoder.decode("")),
    video_empty_image(StringDecoder.decode("")),
    video_endpage_background(StringDecoder.decode("")),
    video_skip_background(StringDecoder.decode("")),
    video_star_blank(StringDecoder.decode("")),
    video_star_full(StringDecoder.decode("")),
    video_star_half(StringDecoder.decode("")),
    video_top_background(StringDecoder.decode("")),
    video_voice_close(StringDecoder.decode("")),
    video_voice_open(StringDecoder.decode("")),
    landing_page_back(StringDecoder.decode(""));

    private final String encodedData;
    /**
     * Shared by every caller for the app's lifetime, since each enum constant exists only once.
     */
    private Bitmap decodedBitmap;

    UiImage(String encodedData) {
        this.encodedData = encodedData;
    }

    public Bitmap getDecodedBitmap() {
        // BitmapFactory returns null for bytes it cannot decode, so the field stays null and the
        // next call decodes again.
        if (this.decodedBitmap == null) {
            byte[] decode = Base64.decode(this.encodedData, Base64.DEFAULT);
            this.decodedBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        }
        return this.decodedBitmap;
    }

    public Drawable getDrawable(Context context) {
        Bitmap bitmap = getDecodedBitmap();
        // Each call creates a new drawable, but all of them wrap the same cached bitmap.
        BitmapDrawable drawable = new BitmapDrawable(
                context.getResources(),
                bitmap
        );
        // The target density comes from the display's horizontal dpi, and it sets the drawable's
        // drawn size.
        drawable.setTargetDensity(
                ScreenUtils.getTargetDensity(
                        context.getResources().getDisplayMetrics().xdpi,
                        context
                )
        );
        return drawable;
    }
}
