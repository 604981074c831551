/*
 * Click handler that lowers the shared score by one, then lets ScoreUpdater clamp, store and show
 * it; ResultsActivity hands this listener the same IntRef as every other score control.
 */
package studio.calvinex.skadoodle;

import kotlin.jvm.internal.Ref;

import android.view.View;

final class DecrementClickListener implements android.view.View.OnClickListener {
    final Ref.IntRef score;
    final ScoreUpdater scoreUpdater;

    DecrementClickListener(Ref.IntRef score, ScoreUpdater scoreUpdater) {
        this.score = score;
        this.scoreUpdater = scoreUpdater;
    }

    @Override
    public final void onClick(View it) {
        this.score.element--;
        this.scoreUpdater.updateScore();
    }
}
