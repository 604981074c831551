/*
 * Checks the phrase screen. On the first round it picks a random phrase from the ticked lists,
 * read from asset text files with one phrase per line. It allows three rerolls, counting down on
 * the button, with no repeats within a game. Start drawing stores the phrase as phrase_0 and opens
 * drawing with the same count. A phrase handed on from a guess is shown as is, with no reroll
 * button and nothing written to phrase_0.
 */
package studio.calvinex.skadoodle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static studio.calvinex.skadoodle.Screens.app;
import static studio.calvinex.skadoodle.Screens.opened;
import static studio.calvinex.skadoodle.Screens.prefs;
import static studio.calvinex.skadoodle.Screens.start;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhraseTest {
    @Test
    public void aRandomPhraseRerollsThreeTimesThenDrawingStoresIt() throws IOException {
        PhraseActivity phrase = start(PhraseActivity.class, firstRound());
        TextView text = phrase.findViewById(R.id.phraseTextView);
        Button reroll = phrase.findViewById(R.id.reroll_button);
        // With no stored choice, the pool is the two default-ticked lists, animal_kingdom and
        // geography.
        List<String> defaults = phrases("animal_kingdom");
        defaults.addAll(phrases("geography"));
        assertTrue(defaults.contains(text.getText().toString()));

        // The button label counts the rerolls left: 2, 1, then 0. After the third reroll the
        // button is unclickable and greyed.
        for (int left = 2; left >= 0; left--) {
            reroll.performClick();
            assertEquals(phrase.getString(R.string.pick_a_new_phrase, left), reroll.getText().toString());
            assertTrue(defaults.contains(text.getText().toString()));
        }
        assertFalse(reroll.isClickable());
        assertEquals(app().getColor(R.color.colorInactive), ((ColorDrawable) reroll.getBackground()).getColor());

        phrase.findViewById(R.id.start_drawing_button).performClick();
        // The shown phrase is stored as phrase_0, and DrawingActivity receives the count 0
        // unchanged.
        assertEquals(text.getText().toString(), prefs().getString("phrase_0", null));
        assertEquals(0, opened(phrase, DrawingActivity.class).getIntExtra("guessCount", -1));
        assertTrue(phrase.isFinishing());
    }

    @Test
    public void rerollsComeFromTheTickedListsAndNeverRepeat() throws IOException {
        // Only one list is ticked, so every phrase must come from it.
        prefs().edit().putInt("checkedPhraseListsArray_size", 1)
                .putString("checkedPhraseListsArray_0", "whats_for_dinner").commit();
        List<String> dinner = phrases("whats_for_dinner");
        // Four picks of eight repeat by chance more often than not; ten games make a miss unlikely.
        for (int game = 0; game < 10; game++) {
            PhraseActivity phrase = start(PhraseActivity.class, firstRound());
            TextView text = phrase.findViewById(R.id.phraseTextView);
            Set<String> seen = new HashSet<>();
            seen.add(text.getText().toString());
            for (int reroll = 0; reroll < 3; reroll++) {
                phrase.findViewById(R.id.reroll_button).performClick();
                // Set.add returns false on a duplicate, so this fails if a reroll repeats an
                // earlier phrase from the same game.
                assertTrue(seen.add(text.getText().toString()));
            }
            assertTrue(dinner.containsAll(seen));
        }
    }

    @Test
    public void aPhraseHandedOnFromAGuessIsKeptWithoutRerolls() {
        // The count 2 and the guess text mimic what GuessTest shows the guess screen sending on.
        Intent handedOn = new Intent().putExtra("guessString", "A cat on a skateboard").putExtra("guessCount", 2);
        PhraseActivity phrase = start(PhraseActivity.class, handedOn);
        assertEquals("A cat on a skateboard", ((TextView) phrase.findViewById(R.id.phraseTextView)).getText().toString());
        assertEquals(View.INVISIBLE, phrase.findViewById(R.id.reroll_button).getVisibility());

        phrase.findViewById(R.id.start_drawing_button).performClick();
        // This round stores nothing under phrase_0, and the count 2 is handed on unchanged.
        assertNull(prefs().getString("phrase_0", null));
        assertEquals(2, opened(phrase, DrawingActivity.class).getIntExtra("guessCount", -1));
    }

    private static Intent firstRound() {
        // The extras a first round starts with, matching what game setup sends: an empty phrase
        // and a count of 0.
        return new Intent().putExtra("guessString", "").putExtra("guessCount", 0);
    }

    private static List<String> phrases(String list) throws IOException {
        List<String> lines = new ArrayList<>();
        // Reads the asset named list plus .txt as UTF-8, one phrase per line, in file order.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(app().getAssets().open(list + ".txt"), "UTF-8"))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                lines.add(line);
            }
        }
        return lines;
    }
}
