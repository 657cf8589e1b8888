/*
 * Bitmap and drawable helpers for the UI. One blurs a downscaled copy of a bitmap with
 * RenderScript, and the others tint drawable resources with a color state list. Each tint method
 * ends in tintDrawableWithAttr, which takes its color from a color resource, then a theme
 * attribute, then a fallback color. The logger tag comes from decodedStrings, decoded once at
 * class load.
 */
package graphics.effects;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import app.cast.media.TaggedLogger;
import app.strings.StringDecoder;

public final class ImageEffects {
    private static String[] decodedStrings;
    public static final TaggedLogger logger;

    static {
        String[] encoded = {"ScKit-265674efb1cacd36f441bb106d616c69",
                "ScKit-e05d80fafc357ca7d902646505af8fbd620da64f8512bb400cbc8286324636c10275e630b12c88c518014fb460d3393ca1c002687f8ba9ec05e40df338356b8397395659f9f12c2ddc881d7874f6c4c7",
                "ScKit-191868e5808a1221b7a07d8cd14829cc8cee5bacc194bf2bdc0daee247f1e606e1532aa63492ba284ac91772f95020c0b4bc54aec53681d638838a18a55354eb9b2f6ffe32153ddf00245c65480f4f0d"};
        String[] decoded = new String[3];
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decodedStrings = decoded;
        logger = new TaggedLogger(decodedStrings[0]);
    }

    // The bitmap is always scaled to a quarter and blurred with a fixed radius; both float parameters are unused.
    @TargetApi(17)
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float blurRadius, float scaleFactor) {
        logger.debug(decodedStrings[1], new Object[]{bitmap, bitmap.getWidth(), bitmap.getHeight()});

        // Each side is scaled to a quarter and rounded, so 1000x600 becomes 250x150. A 1-pixel
        // side rounds to 0, and Bitmap creation rejects a size of 0.
        int inputWidth = Math.round(bitmap.getWidth() * 0.25F);
        int inputHeight = Math.round(bitmap.getHeight() * 0.25F);

        // Shrinking first means the fixed radius covers four times as many source pixels along
        // each side.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, inputWidth, inputHeight, false);
        // The output takes the scaled size and config, so the caller gets a blurred bitmap at
        // quarter size, not at the input size.
        Bitmap outputBitmap = Bitmap.createBitmap(inputWidth, inputHeight, scaledBitmap.getConfig());

        RenderScript rs = RenderScript.create(context);
        Allocation inputAllocation = Allocation.createFromBitmap(rs, scaledBitmap);
        Allocation outputAllocation = Allocation.createTyped(rs, inputAllocation.getType());
        // The script is created for the input's element type, and ScriptIntrinsicBlur supports
        // only U8 and U8_4 elements.
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, inputAllocation.getElement());

        blurScript.setInput(inputAllocation);
        // A radius of 7.5 on the quarter-size copy acts like about 30 pixels on the original.
        // ScriptIntrinsicBlur accepts radii up to 25.
        blurScript.setRadius(7.5F);
        blurScript.forEach(outputAllocation);
        // copyTo must run before rs.destroy(), which releases the context and its allocations.
        outputAllocation.copyTo(outputBitmap);
        rs.destroy();

        logger.debug(decodedStrings[2], new Object[]{scaledBitmap, inputWidth, inputHeight});
        return outputBitmap;
    }

    public static Drawable tintDrawable(Context context, int colorResId, int drawableResId) {
        // Passes colorForeground, so when colorResId is 0 the tint is the theme's foreground
        // color, at half alpha when disabled.
        return tintDrawableWithAttr(context, colorResId, drawableResId, android.R.attr.colorForeground, 0);
    }

    public static Drawable tintDrawableWithAttr(Context context, int colorResId, int drawableResId, int attrResId, int defaultColorResId) {
        Resources resources = context.getResources();
        // mutate keeps the tint from changing other users of the same cached drawable resource.
        Drawable drawable = resources.getDrawable(drawableResId).mutate();
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        // SRC_IN keeps the drawable's alpha shape and replaces its colors with the tint.
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);

        ColorStateList colorStateList;
        // A nonzero color resource wins and is used as its own state list, and the attribute and
        // default color are then ignored.
        if (colorResId != 0) {
            colorStateList = ContextCompat.getColorStateList(context, colorResId);
        } else {
            int baseColor;
            // The theme attribute is tried before the default color. If the attribute has no
            // color, getColor returns 0, which is fully transparent.
            if (attrResId != 0) {
                TypedArray typedArray = context.obtainStyledAttributes(new int[]{attrResId});
                baseColor = typedArray.getColor(0, 0);
                typedArray.recycle();
            } else {
                baseColor = ContextCompat.getColor(context, defaultColorResId);
            }

            // Disabled state uses the same color at half alpha
            int alphaColor = ColorUtils.setAlphaComponent(baseColor, 128);
            int[] colors = new int[]{baseColor, alphaColor};
            // ColorStateList picks the first entry that matches. A disabled view fails the first
            // entry, which requires enabled, so only the second entry matches it.
            int[][] states = new int[][]{
                {android.R.attr.state_enabled},
                {-android.R.attr.state_enabled}
            };

            colorStateList = new ColorStateList(states, colors);
        }

        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        return wrappedDrawable;
    }

    public static Drawable tintDrawableDefault(Context context, int colorResId, int drawableResId) {
        // Passes no attribute, so when colorResId is 0 the tint is white, and half-transparent
        // white when disabled.
        return tintDrawableWithAttr(context, colorResId, drawableResId, 0, android.R.color.white);
    }

}
