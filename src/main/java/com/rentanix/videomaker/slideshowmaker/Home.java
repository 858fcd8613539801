/*
 * Shows every picture saved so far in Constant.hashMapImages as a row of image views, and lets the
 * user pick one image through the system content picker. The button starts the picker under
 * PICK_PHOTO. When the picker answers, onActivityResult decodes the chosen image, fills
 * Constant.image and Constant.position, and only then starts MainActivity. Any failed, cancelled
 * or unreadable pick returns early, so Home stays as it is.
 */
package com.rentanix.videomaker.slideshowmaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

/**
 * The start: picks the photo to edit and shows the pictures saved so far.
 */
public class Home extends AppCompatActivity {

    /**
     * The request code of the photo pick.
     */
    static final int PICK_PHOTO = 1;
    /**
     * The Pick photo button.
     */
    Button pickPhoto;
    /**
     * The Saved images list.
     */
    LinearLayout savedImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        savedImages = (LinearLayout) findViewById(R.id.savedImages);
        // The list is rebuilt each time the activity is created, so pictures saved while Home was
        // away show up when it is created again. An empty map leaves the list empty.
        for (Bitmap bitmap : Constant.hashMapImages.values()) {
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            imageView.setImageBitmap(bitmap);
            savedImages.addView(imageView);
        }

        pickPhoto = (Button) findViewById(R.id.pickPhoto);
        pickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_PHOTO);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A foreign request code, a cancelled pick or an answer without a URI ends here before
        // Constant is touched.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap;
        // try-with-resources closes the stream on every path. A URI that cannot be opened throws
        // FileNotFoundException, which is an IOException and is caught below.
        try (InputStream stream = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            return;
        }
        // decodeStream gives null when the data is not a decodable image, and MainActivity must
        // not start without one.
        if (bitmap == null) {
            return;
        }
        Constant.image = bitmap;
        // The next free slot: saved pictures fill the slots from 0 up.
        Constant.position = Constant.hashMapImages.size();
        startActivity(new Intent(Home.this, MainActivity.class));
    }
}
