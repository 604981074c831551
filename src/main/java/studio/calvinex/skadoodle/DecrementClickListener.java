package studio.calvinex.skadoodle;

import a.d.b.h;

import android.view.View;

/**
 * Lowers the shared score by one and leaves the 0 floor to ScoreUpdater.
 */
final class DecrementClickListener implements android.view.View.OnClickListener {
    final h.a_2 score;
    final ScoreUpdater scoreUpdater;

    DecrementClickListener(h.a_2 score, ScoreUpdater scoreUpdater) {
        this.score = score;
        this.scoreUpdater = scoreUpdater;
    }

    @Override
    public final void onClick(View it) {
        this.score.a--;
        this.scoreUpdater.updateScore();
    }
}
