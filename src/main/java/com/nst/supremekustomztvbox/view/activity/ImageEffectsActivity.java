/*
 * Blur makes a fresh 64 by 64 blue bitmap, passes it to ImageEffects.blurBitmap, and shows the
 * image and its size. Tint shows a drawable tinted white. Only the blur path catches errors.
 */
package com.nst.supremekustomztvbox.view.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nst.supremekustomztvbox.R;

import graphics.effects.ImageEffects;

/**
 * Blurs a plain bitmap or tints a drawable and shows the result, or the error that stopped it.
 */
public class ImageEffectsActivity extends Activity {
    private TextView result;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        result = new TextView(this);
        result.setId(R.id.screen_result);
        image = new ImageView(this);
        Button blur = new Button(this);
        blur.setText(R.string.blur);
        blur.setOnClickListener(view -> {
            // A new solid-colour bitmap is made on each tap, so every blur starts from the same
            // input.
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            try {
                // Both float arguments are zero; the printed size is taken from the returned
                // bitmap, so a result that differs from 64x64 shows as different numbers.
                Bitmap blurred = ImageEffects.blurBitmap(this, bitmap, 0f, 0f);
                image.setImageBitmap(blurred);
                result.setText("Blurred: " + blurred.getWidth() + "x" + blurred.getHeight());
            } catch (RuntimeException | LinkageError e) {
                result.setText("Failed: " + e);
            }
        });
        Button tint = new Button(this);
        tint.setText(R.string.tint_drawable);
        tint.setOnClickListener(view -> {
            // Not wrapped in a try, so this screen does not catch a failure here.
            image.setImageDrawable(ImageEffects.tintDrawable(this, R.color.white, R.drawable.file_icon_dir));
            result.setText("Tinted");
        });
        layout.addView(blur);
        layout.addView(tint);
        layout.addView(image);
        layout.addView(result);
        setContentView(layout);
    }
}
