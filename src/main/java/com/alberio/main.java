package com.alberio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

// Activity che mostra la foto ritagliata con il topping scelto
public class main extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        final Button add = (Button) findViewById(R.id.add);
        // the cropped photo, at the size that the crop result set
        if (presentation.global.cropped) {
            FrameLayout frame = (FrameLayout) findViewById(R.id.frame);
            frame.setLayoutParams(new LinearLayout.LayoutParams(presentation.global.width, presentation.global.height));
            ImageView photo = (ImageView) findViewById(R.id.photo);
            photo.setImageBitmap(presentation.global.image);
        }
        // click su add
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toppings = new Intent(main.this, toppings.class);
                startActivity(toppings);
            }
        });
    }

    /**
     * Back from toppings with a new pick, lays that drawable over the photo in place of the last one.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presentation.global.topping != presentation.global.oldtopping) {
            ImageView topping = (ImageView) findViewById(R.id.topping);
            topping.setImageResource(presentation.global.topping);
            presentation.global.oldtopping = presentation.global.topping;
        }
    }
}
