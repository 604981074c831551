package studio.calvinex.skadoodle;

import a.d.b.h;

import android.view.View;

/**
 * Raises the shared score by one and leaves the 99 ceiling to ScoreUpdater.
 */
final class IncrementClickListener implements android.view.View.OnClickListener {
    final h.a_2 score;
    final ScoreUpdater scoreUpdater;

    IncrementClickListener(h.a_2 score, ScoreUpdater scoreUpdater) {
        this.score = score;
        this.scoreUpdater = scoreUpdater;
    }

    @Override
    public final void onClick(View it) {
        this.score.a++;
        this.scoreUpdater.updateScore();
    }
}
