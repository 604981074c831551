/*
 * Checks the end-of-game recap. A two-player chain with phrase_0, drawing_1 and phrase_2 becomes
 * three pager pages with tabs. The camera asks for storage permission, then, once a dialog is
 * confirmed, saves a JPEG of the screen in a Skadoodle folder on external storage. The camera
 * shows a checkmark until the page changes. When saving fails, the screen's controls end up
 * visible and the camera stays usable. The exit button and the back key return to the results.
 */
package studio.calvinex.skadoodle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static studio.calvinex.skadoodle.Screens.art;
import static studio.calvinex.skadoodle.Screens.dialog;
import static studio.calvinex.skadoodle.Screens.drawing;
import static studio.calvinex.skadoodle.Screens.opened;
import static studio.calvinex.skadoodle.Screens.page;
import static studio.calvinex.skadoodle.Screens.prefs;
import static studio.calvinex.skadoodle.Screens.start;
import static studio.calvinex.skadoodle.Screens.tap;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PresentationTest {
    /**
     * The single permission the camera is expected to request, reused to grant it and to report
     * results.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void aGameOfTwo() throws IOException {
        // Two players give the chain phrase_0, drawing_1, phrase_2, so three pages are expected.
        prefs().edit().putInt("numberOfPlayers", 2).putString("phrase_0", "A dragon").putString("phrase_2", "A lizard").commit();
        drawing("drawing_1");
    }

    @Test
    public void onePagePerStepOfTheChainWithItsTab() {
        PresentationActivity recap = start(PresentationActivity.class, null);
        ViewPager pager = recap.findViewById(R.id.presentationViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((TabLayout) recap.findViewById(R.id.presentationTabLayout)).getTabCount());
        assertEquals("A dragon", ((TextView) page(recap, pager, 0).findViewById(R.id.presentation_text_view)).getText().toString());
        assertNotNull(((ImageView) page(recap, pager, 1).findViewById(R.id.presentation_image_view)).getDrawable());
        assertEquals("A lizard", ((TextView) page(recap, pager, 2).findViewById(R.id.presentation_text_view)).getText().toString());
    }

    @Test
    public void theCameraAsksForStorageThenSavesAJpegOfTheScreen() throws IOException {
        PresentationActivity recap = start(PresentationActivity.class, null);
        ImageView camera = recap.findViewById(R.id.camera_icon);
        camera.performClick();
        // The activity must have requested storage. The test then grants it and delivers the
        // result by hand, passing the request code 1234 as is.
        assertEquals(STORAGE[0], shadowOf(recap).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(recap.getApplication()).grantPermissions(STORAGE);
        recap.onRequestPermissionsResult(1234, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});

        // Confirming the dialog writes exactly one file into the Skadoodle folder.
        tap(DialogInterface.BUTTON_POSITIVE);
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Skadoodle").listFiles();
        assertEquals(1, saved.length);
        try (FileInputStream jpeg = new FileInputStream(saved[0])) {
            // A JPEG file starts with the bytes FF D8, so this confirms the format without
            // decoding the image.
            assertEquals(0xFF, jpeg.read());
            assertEquals(0xD8, jpeg.read());
        }
        // After saving, the camera turns into a checkmark and stops taking clicks until another
        // page is shown.
        assertEquals(art(R.drawable.checkmark_icon), camera.getDrawable().getConstantState());
        assertFalse(camera.isClickable());

        page(recap, recap.findViewById(R.id.presentationViewPager), 1);
        assertEquals(art(R.drawable.camera_icon), camera.getDrawable().getConstantState());
        assertTrue(camera.isClickable());
    }

    @Test
    public void aScreenshotThatCannotBeSavedGivesTheScreenBack() throws IOException {
        // A plain file named Skadoodle is created where the folder would go, so the screenshot
        // cannot be saved there.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Skadoodle").createNewFile());
        PresentationActivity recap = start(PresentationActivity.class, null);
        // Permission is granted before the click, so the camera goes straight to its dialog.
        shadowOf(recap.getApplication()).grantPermissions(STORAGE);
        ImageView camera = recap.findViewById(R.id.camera_icon);
        camera.performClick();

        tap(DialogInterface.BUTTON_POSITIVE);
        // After the failed save, the exit button, the tab strip and the camera are all visible,
        // and the camera keeps its icon and stays clickable.
        assertEquals(View.VISIBLE, recap.findViewById(R.id.exitButton).getVisibility());
        assertEquals(View.VISIBLE, recap.findViewById(R.id.presentationTabLayout).getVisibility());
        assertEquals(View.VISIBLE, camera.getVisibility());
        assertEquals(art(R.drawable.camera_icon), camera.getDrawable().getConstantState());
        assertTrue(camera.isClickable());
    }

    @Test
    public void storageRefusedShowsNoDialogAndStorageGrantedAsksNothing() {
        PresentationActivity refused = start(PresentationActivity.class, null);
        refused.findViewById(R.id.camera_icon).performClick();
        // A denied result raises no dialog.
        refused.onRequestPermissionsResult(1234, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(dialog());

        shadowOf(refused.getApplication()).grantPermissions(STORAGE);
        PresentationActivity granted = start(PresentationActivity.class, null);
        // With permission already granted, no request is made and the dialog appears at once.
        granted.findViewById(R.id.camera_icon).performClick();
        assertNull(shadowOf(granted).getLastRequestedPermission());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void exitAndBackReturnToTheResults() {
        PresentationActivity exited = start(PresentationActivity.class, null);
        // Exit and back both open the results and finish the recap.
        exited.findViewById(R.id.exitButton).performClick();
        opened(exited, ResultsActivity.class);
        assertTrue(exited.isFinishing());

        PresentationActivity backed = start(PresentationActivity.class, null);
        backed.onBackPressed();
        opened(backed, ResultsActivity.class);
        assertTrue(backed.isFinishing());
    }
}
