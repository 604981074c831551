/*
 * Exercises the game-setup screen. Picking a player count and a drawing time stores both in shared
 * preferences and highlights the picked buttons. A confirmed start opens the phrase screen for the
 * first round, and the help and phrase-list buttons open their own screens. Highlighting is
 * checked in two ways: plain colour backgrounds on some buttons, and drawables with left and right
 * variants on others. The drawables are compared by constant state.
 */
package studio.calvinex.skadoodle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static studio.calvinex.skadoodle.Screens.app;
import static studio.calvinex.skadoodle.Screens.art;
import static studio.calvinex.skadoodle.Screens.dialog;
import static studio.calvinex.skadoodle.Screens.opened;
import static studio.calvinex.skadoodle.Screens.prefs;
import static studio.calvinex.skadoodle.Screens.start;
import static studio.calvinex.skadoodle.Screens.tap;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSetupTest {
    @Test
    public void choicesAreHighlightedAndStoredThenStartGameAsksAndOpensThePhrase() {
        GameSetupActivity setup = start(GameSetupActivity.class, null);
        View six = setup.findViewById(R.id.sixPlayerButton);
        six.performClick();
        setup.findViewById(R.id.unlimitedButton).performClick();
        assertEquals(6, prefs().getInt("numberOfPlayers", 0));
        // The unlimited choice is stored as 999, the value DrawingTest uses to hide the countdown.
        assertEquals(999, prefs().getInt("secondsToDraw", 0));
        // The chosen button takes colorPrimary, while an unchosen one such as four players keeps
        // colorAccent.
        assertEquals(colour(R.color.colorPrimary), ((ColorDrawable) six.getBackground()).getColor());
        assertEquals(colour(R.color.colorAccent), ((ColorDrawable) setup.findViewById(R.id.fourPlayerButton).getBackground()).getColor());
        assertEquals(art(R.drawable.button_right_primary), setup.findViewById(R.id.unlimitedButton).getBackground().getConstantState());
        assertEquals(art(R.drawable.button_left_accent), setup.findViewById(R.id.ninetySecondButton).getBackground().getConstantState());

        setup.findViewById(R.id.startGameButton).performClick();
        // Declining closes the prompt and leaves the setup screen open.
        tap(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        assertFalse(setup.isFinishing());

        setup.findViewById(R.id.startGameButton).performClick();
        tap(DialogInterface.BUTTON_POSITIVE);
        // The first round starts with an empty phrase and a count of 0, and setup finishes itself.
        Intent phrase = opened(setup, PhraseActivity.class);
        assertEquals("", phrase.getStringExtra("guessString"));
        assertEquals(0, phrase.getIntExtra("guessCount", -1));
        assertTrue(setup.isFinishing());
    }

    @Test
    public void theStoredChoiceIsHighlightedWhenTheScreenOpens() {
        // Values stored beforehand must be reflected when the screen is created, with no clicks.
        prefs().edit().putInt("numberOfPlayers", 10).putInt("secondsToDraw", 90).commit();
        GameSetupActivity setup = start(GameSetupActivity.class, null);
        assertEquals(art(R.drawable.button_right_primary), setup.findViewById(R.id.tenPlayerButton).getBackground().getConstantState());
        assertEquals(art(R.drawable.button_left_accent), setup.findViewById(R.id.twoPlayerButton).getBackground().getConstantState());
        assertEquals(art(R.drawable.button_left_primary), setup.findViewById(R.id.ninetySecondButton).getBackground().getConstantState());
    }

    @Test
    public void howToPlayAndPhraseListsOpenTheirScreens() {
        GameSetupActivity setup = start(GameSetupActivity.class, null);
        setup.findViewById(R.id.phraseListButton).performClick();
        opened(setup, PhraseListSelectionActivity.class);
        // The phrase-list screen is opened on top, so setup stays alive to be returned to.
        // How-to-play, by contrast, finishes setup.
        assertFalse(setup.isFinishing());

        setup.findViewById(R.id.howToPlayButton).performClick();
        opened(setup, HowToPlayActivity.class);
        assertTrue(setup.isFinishing());
    }

    private static int colour(int resource) {
        // Resolves a colour resource through the application context so it can be compared with a
        // ColorDrawable's colour.
        return app().getColor(resource);
    }
}
