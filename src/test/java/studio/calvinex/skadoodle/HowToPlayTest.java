/*
 * Checks the how-to-play pager. It has six pages, each with a tab, and the tab selection follows
 * the page. Pages 1 to 4 show their own images, and the button on the last page opens game setup.
 * The exit button and the back key also open game setup, and all three routes finish the
 * how-to-play screen.
 */
package studio.calvinex.skadoodle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static studio.calvinex.skadoodle.Screens.art;
import static studio.calvinex.skadoodle.Screens.opened;
import static studio.calvinex.skadoodle.Screens.page;
import static studio.calvinex.skadoodle.Screens.start;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToPlayTest {
    @Test
    public void sixPagesWithTheirImagesAndTheLastOneOpensGameSetup() {
        HowToPlayActivity howToPlay = start(HowToPlayActivity.class, null);
        ViewPager pager = howToPlay.findViewById(R.id.howToPlayViewPager);
        TabLayout tabs = howToPlay.findViewById(R.id.howToPlayTabLayout);
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(6, tabs.getTabCount());

        // Images for pages 1 to 4 only, indexed by position minus one. Pages 0 and 5 are not
        // checked for an image.
        int[] images = {R.drawable.how_to_play2, R.drawable.how_to_play3, R.drawable.how_to_play4, R.drawable.how_to_play5};
        for (int position = 1; position <= 4; position++) {
            ImageView image = page(howToPlay, pager, position).findViewById(R.id.imageView2);
            assertEquals(art(images[position - 1]), image.getDrawable().getConstantState());
            // Moving the pager must move the selected tab to the same position.
            assertEquals(position, tabs.getSelectedTabPosition());
        }
        page(howToPlay, pager, 5).findViewById(R.id.skadoodleButton).performClick();
        opened(howToPlay, GameSetupActivity.class);
        assertTrue(howToPlay.isFinishing());
    }

    @Test
    public void exitAndBackOpenGameSetup() {
        HowToPlayActivity exited = start(HowToPlayActivity.class, null);
        exited.findViewById(R.id.exitButton).performClick();
        opened(exited, GameSetupActivity.class);
        assertTrue(exited.isFinishing());

        HowToPlayActivity backed = start(HowToPlayActivity.class, null);
        // Back behaves like the exit button: game setup opens and this screen finishes.
        backed.onBackPressed();
        opened(backed, GameSetupActivity.class);
        assertTrue(backed.isFinishing());
    }
}
