package studio.calvinex.skadoodle;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

/**
 * Listener for each page in the presentation activity. Restores the camera
 * icon at the top of the screen each time a new page is selected.
 *
 * @see PresentationActivity
 */
public final class CameraIconPageListener implements ViewPager.OnPageChangeListener {

    /**
     * The same camera button that PresentationActivity hides, and swaps for a checkmark after a
     * save.
     */
    final ImageView screenshotButton;

    CameraIconPageListener(ImageView screenshotButton) {

        this.screenshotButton = screenshotButton;

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // do nothing
    }

    /**
     * After a save the button shows a checkmark and ignores clicks. Selecting any page brings back
     * the clickable camera so that page can be saved too.
     */
    @Override
    public void onPageSelected(int i) {

        screenshotButton.setClickable(true);
        screenshotButton.setImageResource(R.drawable.camera_icon);

    }

    @Override
    public void onPageScrollStateChanged(int i) {
        //do nothing
    }

}
