/*
 * Robolectric tests that go from the launcher into the editor through AppLauncher.openEditor on
 * PNG photos written to a temporary folder. They then check the editor's views and the shared
 * Constant state it leaves behind. The Constant fields are static, so they are reset before each
 * test. The later tests pin the rules the editor rests on: display size by photo height, back
 * navigation, and a cancelled pick.
 */
package com.rentanix.videomaker.slideshowmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zomato.photofilters.SampleFilters;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * What the editor does, each from the launcher on a photo file, then the rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Gives each test a fresh directory for its photo files and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each test starts with no photo, slot 0 and no saved pictures. Tests that need an earlier
     * picture put one into slot 0 themselves.
     */
    @Before
    public void clearSlots() {
        Constant.image = null;
        Constant.position = 0;
        Constant.hashMapImages.clear();
    }

    /**
     * Writes a PNG photo whose pixels vary in x and y.
     */
    private File photo(int width, int height) throws IOException {
        // TYPE_INT_RGB has no alpha, so every decoded pixel is opaque.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Red is x mod 256, green is y mod 256 and blue is fixed at 0x80. For example,
                // (120, 250) becomes 0x78fa80, which decodes as 0xff78fa80. Any pixel can be
                // checked without reading the file back.
                image.setRGB(x, y, (x % 256) << 16 | (y % 256) << 8 | 0x80);
            }
        }
        File file = folder.newFile();
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * The cast fails if the pick leads to any activity other than MainActivity.
     */
    private MainActivity editor(int width, int height) throws Exception {
        return (MainActivity) AppLauncher.openEditor(photo(width, height));
    }

    /**
     * Works only for views that show a BitmapDrawable; any other drawable throws
     * ClassCastException.
     */
    private static Bitmap shown(View imageView) {
        return ((BitmapDrawable) ((ImageView) imageView).getDrawable()).getBitmap();
    }

    /**
     * Pixels are read row by row with a stride of one width, so two bitmaps compare equal only if
     * their sizes and every pixel match.
     */
    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    /**
     * Robolectric's shadow records which resource a drawable was made from, so drawables can be
     * compared by resource id.
     */
    private static int resourceOf(ImageView imageView) {
        return shadowOf(imageView.getDrawable()).getCreatedFromResId();
    }

    /**
     * Slot 0 is taken, so the next free slot must be 1. A 400 px tall photo is below the 700 px
     * threshold in displaySizeFollowsThePhotoHeight, so it is shown at 300 by 400. The pixel at
     * (120, 250) still has its written value, so no scaling or filter has touched it.
     */
    @Test
    public void startOpensTheEditorOnThePickedPhotoInTheNextFreeSlot() throws Exception {
        Constant.hashMapImages.put(0, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        MainActivity editor = editor(300, 400);

        assertEquals(1, Constant.position);
        Bitmap shown = shown(editor.findViewById(R.id.place_holder_imageview));
        assertEquals(300, shown.getWidth());
        assertEquals(400, shown.getHeight());
        assertEquals(0xff000000 | 120 << 16 | 250 << 8 | 0x80, shown.getPixel(120, 250));
        assertEquals(View.VISIBLE, editor.menuRL.getVisibility());
    }

    /**
     * Idling the main looper lets the strip lay out its children, so getChildAt finds them. Child
     * 2 must equal the blue filter applied to a copy of the unfiltered photo, which shows filters
     * replace one another rather than stack. Child 0 restores the original, and Constant.image
     * itself is never changed.
     */
    @Test
    public void filterStripShowsSixThumbnailsAndFiltersReplaceEachOther() throws Exception {
        MainActivity editor = editor(300, 400);
        editor.findViewById(R.id.Filters).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView strip = (RecyclerView) editor.findViewById(R.id.thumbnails);
        View placeHolder = editor.findViewById(R.id.place_holder_imageview);
        int[] original = pixels(Constant.image);

        assertEquals(View.VISIBLE, editor.filterRl.getVisibility());
        assertEquals(6, strip.getAdapter().getItemCount());
        strip.getChildAt(1).performClick();
        assertFalse(Arrays.equals(original, pixels(shown(placeHolder))));
        strip.getChildAt(2).performClick();
        assertArrayEquals(pixels(SampleFilters.getBlueMessFilter().processFilter(Constant.image.copy(Bitmap.Config.ARGB_8888, true))), pixels(shown(placeHolder)));
        strip.getChildAt(0).performClick();
        assertArrayEquals(original, pixels(shown(placeHolder)));
        assertArrayEquals(original, pixels(Constant.image));
    }

    /**
     * size5 must give a text size of 28 and color6 the colour #0400ff. The tick hides only the
     * drag handle and keeps the overlay and its text. Reopening the panel and pressing the cross
     * hides the overlay and returns to the menu.
     */
    @Test
    public void textTakesStyleSizeAndColourAndTickKeepsItWhileCrossRemovesIt() throws Exception {
        MainActivity editor = editor(300, 400);
        View overlay = editor.findViewById(R.id.imageView);
        editor.findViewById(R.id.Texts).performClick();
        editor.etText.setText("Hello");
        TextView style3 = (TextView) editor.findViewById(R.id.style3);
        style3.performClick();
        editor.findViewById(R.id.size5).performClick();
        editor.findViewById(R.id.color6).performClick();

        assertEquals(View.VISIBLE, editor.textRl.getVisibility());
        assertSame(style3.getTypeface(), editor.etText.getTypeface());
        assertEquals(28f, editor.etText.getTextSize(), 0.01f);
        assertEquals(Color.parseColor("#0400ff"), editor.etText.getCurrentTextColor());
        editor.txtTick.performClick();
        assertEquals(View.GONE, editor.dragImg.getVisibility());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("Hello", editor.etText.getText().toString());
        editor.findViewById(R.id.Texts).performClick();
        editor.txtCross.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(View.VISIBLE, editor.menuRL.getVisibility());
    }

    /**
     * sticker13 must show the rose drawable. Seekbar progress 40 must give a 120 by 120 sticker,
     * and progress 0 a zero size. The tick hides the drag handle but keeps the sticker; the cross
     * after reopening removes it.
     */
    @Test
    public void stickerPickSetsItsPictureAndTheSeekbarItsSize() throws Exception {
        MainActivity editor = editor(300, 400);
        View overlay = editor.findViewById(R.id.imageViewSticker);
        editor.findViewById(R.id.Sticker).performClick();
        editor.sticker13.performClick();
        editor.seekbarStickerSize.setProgress(40);

        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(R.drawable.rose, resourceOf(editor.imgStickerMain));
        assertEquals(120, editor.imgStickerMain.getLayoutParams().width);
        assertEquals(120, editor.imgStickerMain.getLayoutParams().height);
        editor.seekbarStickerSize.setProgress(0);
        assertEquals(0, editor.imgStickerMain.getLayoutParams().width);
        assertEquals(0, editor.imgStickerMain.getLayoutParams().height);
        editor.stickerTick.performClick();
        assertEquals(View.GONE, editor.dragImgSticker.getVisibility());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        editor.findViewById(R.id.Sticker).performClick();
        editor.stickerCross.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    /**
     * Button and drawable names are not aligned: frame1 must show fr and frame3 must show frame2.
     * frame0 hides the frame view altogether.
     */
    @Test
    public void framePickShowsItOverThePhotoAndFrameZeroRemovesIt() throws Exception {
        MainActivity editor = editor(300, 400);
        editor.Frame.performClick();
        editor.frame1.performClick();

        assertEquals(View.VISIBLE, editor.frameRl.getVisibility());
        assertEquals(R.drawable.fr, resourceOf(editor.FramesImg));
        editor.frame3.performClick();
        assertEquals(View.VISIBLE, editor.FramesImg.getVisibility());
        assertEquals(R.drawable.frame2, resourceOf(editor.FramesImg));
        editor.frame0.performClick();
        assertEquals(View.GONE, editor.FramesImg.getVisibility());
    }

    /**
     * Idling lays the overlay out, so the drag handle's left and top are real positions. The touch
     * lands 2 px inside the handle and moves by (60, 30). The overlay starts at margins 0, so it
     * must end at margins 60 and 30, following the finger's offset.
     */
    @Test
    public void textOverlayFollowsTheFingerByItsDragHandle() throws Exception {
        MainActivity editor = editor(300, 400);
        editor.findViewById(R.id.Texts).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View overlay = editor.findViewById(R.id.imageView);
        int x = editor.dragImg.getLeft() + 2;
        int y = editor.dragImg.getTop() + 2;
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + 60, y + 30, 0));

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) overlay.getLayoutParams();
        assertEquals(60, params.leftMargin);
        assertEquals(30, params.topMargin);
    }

    /**
     * Slot 0 is taken, so back from the menu must save into slot 1. The saved bitmap has
     * view_root's size, so the whole editing area is captured. Back then finishes the editor and
     * starts Home. Home, built again, lists both pictures, and its second child is the very bitmap
     * that was saved.
     */
    @Test
    public void backFromTheMenuSavesThePictureInItsSlotAndHomeShowsIt() throws Exception {
        Constant.hashMapImages.put(0, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        MainActivity editor = editor(300, 400);
        View viewRoot = editor.findViewById(R.id.view_root);
        editor.onBackPressed();

        Bitmap saved = Constant.hashMapImages.get(1);
        assertEquals(viewRoot.getWidth(), saved.getWidth());
        assertEquals(viewRoot.getHeight(), saved.getHeight());
        assertTrue(editor.isFinishing());
        Home home = (Home) AppLauncher.start(shadowOf(editor).getNextStartedActivity());
        LinearLayout savedImages = (LinearLayout) home.findViewById(R.id.savedImages);
        assertEquals(2, savedImages.getChildCount());
        assertSame(saved, shown(savedImages.getChildAt(1)));
    }

    /**
     * Each case opens a fresh editor on a 300 px wide photo. Cases sit on both sides of 700 and
     * 1000 px heights. For example, 699 is shown unchanged at 300 by 699, while 700 becomes 50 by
     * 450.
     */
    @Test
    public void displaySizeFollowsThePhotoHeight() throws Exception {
        // photo height, then the shown width and height of a 300 px wide photo
        int[][] cases = {{2400, 100, 800}, {2000, 150, 1000}, {1000, 150, 500}, {999, 50, 749}, {700, 50, 450}, {699, 300, 699}};
        for (int[] size : cases) {
            // Nothing is saved between cases, so each editor opens in slot 0.
            Bitmap shown = shown(editor(300, size[0]).findViewById(R.id.place_holder_imageview));
            assertEquals("width at height " + size[0], size[1], shown.getWidth());
            assertEquals("height at height " + size[0], size[2], shown.getHeight());
        }
    }

    /**
     * Back from each panel must return to the menu. A frame chosen before back stays shown. Back
     * from the sticker and text panels hides their overlays. Back from a panel neither finishes
     * the editor nor saves anything.
     */
    @Test
    public void backFromAPanelReturnsToTheMenu() throws Exception {
        MainActivity editor = editor(300, 400);
        View textOverlay = editor.findViewById(R.id.imageView);
        View stickerOverlay = editor.findViewById(R.id.imageViewSticker);

        editor.findViewById(R.id.Filters).performClick();
        editor.onBackPressed();
        assertEquals(View.GONE, editor.filterRl.getVisibility());
        assertEquals(View.VISIBLE, editor.menuRL.getVisibility());
        editor.Frame.performClick();
        editor.frame2.performClick();
        editor.onBackPressed();
        assertEquals(View.GONE, editor.frameRl.getVisibility());
        assertEquals(View.VISIBLE, editor.FramesImg.getVisibility());
        assertEquals(View.VISIBLE, editor.menuRL.getVisibility());
        editor.findViewById(R.id.Sticker).performClick();
        editor.onBackPressed();
        assertEquals(View.GONE, editor.stickerRl.getVisibility());
        assertEquals(View.GONE, stickerOverlay.getVisibility());
        assertEquals(View.VISIBLE, editor.menuRL.getVisibility());
        editor.findViewById(R.id.Texts).performClick();
        editor.onBackPressed();
        assertEquals(View.GONE, editor.textRl.getVisibility());
        assertEquals(View.GONE, textOverlay.getVisibility());
        assertEquals(View.VISIBLE, editor.menuRL.getVisibility());
        assertFalse(editor.isFinishing());
        assertTrue(Constant.hashMapImages.isEmpty());
    }

    /**
     * A cancelled pick must start no activity, leave Constant.image null and keep Home open.
     */
    @Test
    public void cancelledPickLeavesHomeAsItIs() throws Exception {
        Home home = AppLauncher.startHome();

        assertNull(AppLauncher.answerPick(home, Activity.RESULT_CANCELED, null));
        assertNull(Constant.image);
        assertFalse(home.isFinishing());
    }
}
