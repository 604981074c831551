package studio.calvinex.skadoodle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static studio.calvinex.skadoodle.Screens.app;
import static studio.calvinex.skadoodle.Screens.opened;
import static studio.calvinex.skadoodle.Screens.prefs;
import static studio.calvinex.skadoodle.Screens.start;

import android.app.Activity;
import android.content.Intent;
import android.view.animation.AlphaAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleTest {
    @Test
    public void theLauncherHandsOffToTheTitleWhichFadesAndResetsTheScore() throws Exception {
        prefs().edit().putInt("playerScore", 7).commit();
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity splash = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        assertTrue(splash.isFinishing());

        TitleActivity title = start(TitleActivity.class, opened(splash, TitleActivity.class));
        assertTrue(title.findViewById(R.id.titleTextView).getAnimation() instanceof AlphaAnimation);
        assertEquals(0, prefs().getInt("playerScore", -1));
    }

    @Test
    public void onlyTheFirstStartOpensHowToPlay() {
        TitleActivity first = start(TitleActivity.class, null);
        first.findViewById(R.id.startButton).performClick();
        opened(first, HowToPlayActivity.class);
        assertFalse(prefs().getBoolean("isFirstPlay", true));

        TitleActivity later = start(TitleActivity.class, null);
        later.findViewById(R.id.startButton).performClick();
        opened(later, GameSetupActivity.class);
        assertTrue(later.isFinishing());
    }

    @Test
    public void infoOpensFromTheTitleAndClosesBackToIt() {
        TitleActivity title = start(TitleActivity.class, null);
        title.findViewById(R.id.infoButton).performClick();
        InfoActivity info = start(InfoActivity.class, opened(title, InfoActivity.class));

        info.findViewById(R.id.exitInfoButton).performClick();
        opened(info, TitleActivity.class);
        assertTrue(info.isFinishing());
        assertTrue(title.isFinishing());
    }
}
