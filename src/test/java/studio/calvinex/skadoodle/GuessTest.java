/*
 * Checks the guess screen. It shows a saved drawing and stores the typed guess in shared
 * preferences. After confirmation, it hands the guess on to the next phrase round, or to the
 * results once the count reaches the number of players. With guessCount n, the drawing shown is
 * drawing_(n+1), the guess is stored as phrase_(n+2), and n+2 is the next count. For example,
 * count 0 reads drawing_1 and writes phrase_2.
 */
package studio.calvinex.skadoodle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static studio.calvinex.skadoodle.Screens.dialog;
import static studio.calvinex.skadoodle.Screens.drawing;
import static studio.calvinex.skadoodle.Screens.opened;
import static studio.calvinex.skadoodle.Screens.prefs;
import static studio.calvinex.skadoodle.Screens.start;
import static studio.calvinex.skadoodle.Screens.tap;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuessTest {
    @Test
    public void aGuessOfTheLastDrawingIsStoredAndHandedOnToTheNextPhrase() throws IOException {
        // Six players with count 0 gives a next count of 2. That is below 6, so play continues to
        // another phrase.
        prefs().edit().putInt("numberOfPlayers", 6).commit();
        drawing("drawing_1");
        GuessActivity guess = start(GuessActivity.class, new Intent().putExtra("guessCount", 0));
        assertNotNull(((ImageView) guess.findViewById(R.id.user_drawn_image)).getDrawable());

        ((EditText) guess.findViewById(R.id.guessEditText)).setText("A red square");
        guess.findViewById(R.id.done_guessing_button).performClick();
        // The guess is stored before the confirmation dialog is answered.
        assertEquals("A red square", prefs().getString("phrase_2", null));
        tap(DialogInterface.BUTTON_POSITIVE);
        Intent next = opened(guess, PhraseActivity.class);
        assertEquals("A red square", next.getStringExtra("guessString"));
        assertEquals(2, next.getIntExtra("guessCount", -1));
        assertTrue(guess.isFinishing());
    }

    @Test
    public void theGuessThatReachesThePlayerCountEndsTheGame() throws IOException {
        // Four players with count 2 stores phrase_4. The next count, 4, equals the player count,
        // so the results open instead of a phrase.
        prefs().edit().putInt("numberOfPlayers", 4).commit();
        drawing("drawing_3");
        GuessActivity guess = start(GuessActivity.class, new Intent().putExtra("guessCount", 2));
        ((EditText) guess.findViewById(R.id.guessEditText)).setText("A sunset");
        guess.findViewById(R.id.done_guessing_button).performClick();
        tap(DialogInterface.BUTTON_POSITIVE);
        assertEquals("A sunset", prefs().getString("phrase_4", null));
        opened(guess, ResultsActivity.class);
    }

    @Test
    public void anEmptyGuessIsRefused() throws IOException {
        drawing("drawing_1");
        GuessActivity guess = start(GuessActivity.class, new Intent().putExtra("guessCount", 0));
        // With the text field left empty, only a toast appears. No dialog is raised and phrase_2
        // stays unset.
        guess.findViewById(R.id.done_guessing_button).performClick();
        assertEquals(guess.getString(R.string.no_guess_entered), ShadowToast.getTextOfLatestToast());
        assertNull(dialog());
        assertNull(prefs().getString("phrase_2", null));
    }
}
