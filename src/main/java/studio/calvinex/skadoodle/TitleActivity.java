/*
 * Title screen: each time it is created, it starts an endless fade on the title text and resets
 * the stored player score to 0. On the first play the start button marks the tutorial as seen and
 * opens it; otherwise it goes straight to game setup. The info button opens the info screen. Each
 * button finishes the title screen after starting the next one. The fade goes through
 * fadeViewWithDefaults, which fills unset arguments from a bit mask before calling fadeView.
 */
package studio.calvinex.skadoodle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

public final class TitleActivity extends AppCompatActivity {
    private final String prefsName = "studio.calvinex.Skadoodle.sharedPreferences";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title);
        final SharedPreferences preferences = getSharedPreferences(this.prefsName, MODE_PRIVATE);
        // Read once here; the click handler uses this snapshot, not a fresh read.
        final boolean isFirstPlay = preferences.getBoolean("isFirstPlay", true);
        Button startBtn = findViewById(R.id.startButton);
        Button infoBtn = findViewById(R.id.infoButton);
        TextView title = findViewById(R.id.titleTextView);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(title, "titleTextView");
        // Mask 63 sets the low six bits, so every fade argument takes its default: endless repeat,
        // 1000 ms, 200 ms offset, alpha 0 to 1, reverse mode.
        TitleActivity.fadeViewWithDefaults(this, title, 0, 0, 0, 0.0f,
                0.0f, 0, 63, null);
        SharedPreferences.Editor playerScoreEditor = preferences.edit();
        // Every visit to the title screen clears the score left from the previous game.
        playerScoreEditor.putInt("playerScore", 0);
        playerScoreEditor.apply();
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent nextIntent;
                if (isFirstPlay) {
                    SharedPreferences.Editor firstPlayEditor = preferences.edit();
                    // Cleared before leaving so later starts skip the tutorial.
                    firstPlayEditor.putBoolean("isFirstPlay", false);
                    firstPlayEditor.apply();
                    nextIntent = new Intent(TitleActivity.this, HowToPlayActivity.class);
                } else {
                    nextIntent = new Intent(TitleActivity.this, GameSetupActivity.class);
                }
                startActivity(nextIntent);
                finish();
            }
        }
        );
        infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent infoIntent = new Intent(TitleActivity.this, InfoActivity.class);
                startActivity(infoIntent);
                finish();
            }
        }
        );
    }

    /**
     * Builds an AlphaAnimation from the given values and runs it on the view; no reference to it
     * is kept to stop it later.
     */
    private final void fadeView(View view, int repeatCount, long duration, long startOffset, float fromAlpha, float toAlpha, int repeatMode) {
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        animation.setStartOffset(startOffset);
        animation.setRepeatMode(repeatMode);
        animation.setRepeatCount(repeatCount);
        view.startAnimation(animation);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    static void fadeViewWithDefaults(TitleActivity activity, View view, int repeatCount, long duration, long startOffset,
            float fromAlpha, float toAlpha, int repeatMode, int defaultsMask, Object marker) {
        // Example: mask 2 replaces only the duration with 1000 ms and keeps the other five
        // arguments as passed; marker is never read.
        activity.fadeView(view, (defaultsMask & 1) != 0 ? Animation.INFINITE : repeatCount, (defaultsMask & 2) != 0 ? 1000L : duration,
                (defaultsMask & 4) != 0 ? 200L : startOffset, (defaultsMask & 8) != 0 ? 0.0F : fromAlpha,
                (defaultsMask & 0x10) != 0 ? 1.0F : toAlpha, (defaultsMask & 0x20) != 0 ? Animation.REVERSE : repeatMode);
    }
}
