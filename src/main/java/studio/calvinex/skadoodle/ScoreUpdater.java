/*
 * Holds references to the results screen, its shared score and its text view, and applies each
 * score change: clamp, persist under playerScore, redisplay.
 */
package studio.calvinex.skadoodle;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import android.content.SharedPreferences;
import android.widget.TextView;

final class ScoreUpdater extends Lambda {
    final ResultsActivity resultsActivity;
    final Ref.IntRef score;
    final SharedPreferences preferences;
    final TextView scoreView;

    ScoreUpdater(ResultsActivity resultsActivity, Ref.IntRef score, SharedPreferences sharedPreferences, TextView textView) {
        super(0);
        this.resultsActivity = resultsActivity;
        this.score = score;
        this.preferences = sharedPreferences;
        this.scoreView = textView;
    }

    // Clamps the score to 0..99, stores it and shows it.
    public final void updateScore() {
        // Examples: a minus press at 0 makes -1, which is reset to 0; a plus press at 99 makes
        // 100, which is cut back to 99.
        if (this.score.element < 0) {
            this.score.element = 0;
        }
        if (this.score.element > 99) {
            this.score.element = 99;
        }
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putInt("playerScore", this.score.element);
        // apply writes in the background, so the text updates without waiting for storage.
        edit.apply();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(this.scoreView, "playerScoreText");
        this.scoreView.setText(this.resultsActivity.getString(R.string.score, this.score.element));
    }
}
