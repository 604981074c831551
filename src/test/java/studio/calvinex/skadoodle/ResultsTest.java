package studio.calvinex.skadoodle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static studio.calvinex.skadoodle.Screens.dialog;
import static studio.calvinex.skadoodle.Screens.opened;
import static studio.calvinex.skadoodle.Screens.prefs;
import static studio.calvinex.skadoodle.Screens.start;
import static studio.calvinex.skadoodle.Screens.tap;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
    @Test
    public void theScoreChangesAndIsStoredThenRecapOpens() {
        prefs().edit().putInt("playerScore", 5).commit();
        ResultsActivity results = start(ResultsActivity.class, null);
        TextView score = results.findViewById(R.id.score_text);
        assertEquals(results.getString(R.string.score, 5), score.getText().toString());
        results.findViewById(R.id.plus_button).performClick();
        results.findViewById(R.id.plus_button).performClick();
        results.findViewById(R.id.minus_button).performClick();
        assertEquals(results.getString(R.string.score, 6), score.getText().toString());
        assertEquals(6, prefs().getInt("playerScore", -1));

        results.onBackPressed();
        assertFalse(results.isFinishing());
        results.findViewById(R.id.game_recap_button).performClick();
        opened(results, PresentationActivity.class);
    }

    @Test
    public void theScoreStaysWithin0And99() {
        prefs().edit().putInt("playerScore", 99).commit();
        ResultsActivity top = start(ResultsActivity.class, null);
        top.findViewById(R.id.plus_button).performClick();
        assertEquals(99, prefs().getInt("playerScore", -1));

        prefs().edit().putInt("playerScore", 0).commit();
        ResultsActivity bottom = start(ResultsActivity.class, null);
        bottom.findViewById(R.id.minus_button).performClick();
        assertEquals(0, prefs().getInt("playerScore", -1));
        assertEquals(bottom.getString(R.string.score, 0), ((TextView) bottom.findViewById(R.id.score_text)).getText().toString());
    }

    @Test
    public void newRoundAndGameSetupEachAskFirst() {
        ResultsActivity results = start(ResultsActivity.class, null);
        results.findViewById(R.id.new_round_button).performClick();
        tap(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        results.findViewById(R.id.game_setup_button).performClick();
        tap(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(results.isFinishing());

        results.findViewById(R.id.new_round_button).performClick();
        tap(DialogInterface.BUTTON_POSITIVE);
        Intent round = opened(results, PhraseActivity.class);
        assertEquals("", round.getStringExtra("guessString"));
        assertEquals(0, round.getIntExtra("guessCount", -1));

        ResultsActivity again = start(ResultsActivity.class, null);
        again.findViewById(R.id.game_setup_button).performClick();
        tap(DialogInterface.BUTTON_POSITIVE);
        opened(again, GameSetupActivity.class);
        assertTrue(again.isFinishing());
    }
}
