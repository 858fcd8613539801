package com.rentanix.videomaker.slideshowmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app on the photo named by -Dphoto, doing the host's part as Android would: it
 * starts the launcher activity, taps its pick control, answers the system picker with the photo,
 * starts the activity asked for, and writes the screen to target/screen.png. Its name keeps it
 * out of a plain test run; the tests use its steps too.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        String photo = System.getProperty("photo");
        assertNotNull("name the photo with -Dphoto=<file>", photo);
        Activity editor = openEditor(new File(photo));
        View screen = editor.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File out = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + out);
    }

    /**
     * Starts the manifest's launcher activity as Android does.
     */
    static Home startHome() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return (Home) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /**
     * Taps Home's pick control and answers the system picker, which takes only a request for an
     * image; returns the activity Home asked for next, or null.
     */
    static Intent answerPick(Home home, int resultCode, Intent data) {
        home.findViewById(R.id.pickPhoto).performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        shadowOf(home).receiveResult(picker, resultCode, data);
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Starts an activity from an intent that the app started.
     */
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * From the launcher to the editor on the given photo.
     */
    static Activity openEditor(File photo) throws ClassNotFoundException {
        Intent data = new Intent().setData(Uri.fromFile(photo));
        return start(answerPick(startHome(), Activity.RESULT_OK, data));
    }
}
