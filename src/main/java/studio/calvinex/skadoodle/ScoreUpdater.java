package studio.calvinex.skadoodle;

import a.d.b.g;
import a.d.b.h;

import android.content.SharedPreferences;
import android.widget.TextView;

/**
 * Called by both score buttons after they change the shared score.
 */
final class ScoreUpdater extends g {
    final ResultsActivity resultsActivity;
    final h.a_2 score;
    final SharedPreferences preferences;
    final TextView scoreView;

    ScoreUpdater(ResultsActivity resultsActivity, h.a_2 score, SharedPreferences sharedPreferences, TextView textView) {
        // The 0 passed to the superclass is kept as given.
        super(0);
        this.resultsActivity = resultsActivity;
        this.score = score;
        this.preferences = sharedPreferences;
        this.scoreView = textView;
    }

    // Clamps the score to 0..99, stores it and shows it.
    public final void updateScore() {
        // Clamping happens after the change, so a press at 0 or 99 leaves the value where it was;
        // for example 99 + 1 becomes 99 again.
        if (this.score.a < 0) {
            this.score.a = 0;
        }
        if (this.score.a > 99) {
            this.score.a = 99;
        }
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putInt("playerScore", this.score.a);
        // apply() writes in the background; the next screen that reads "playerScore" gets the
        // clamped value.
        edit.apply();
        TextView textView = this.scoreView;
        a.d.b.f.a(textView, "playerScoreText");
        textView.setText(this.resultsActivity.getString(R.string.score, new Object[]{Integer.valueOf(this.score.a)}));
    }
}
