/*
 * End-of-round screen: it loads the stored player score, lets the player adjust it with plus and
 * minus buttons, and offers three exits. A single IntRef holds the score and is shared by both
 * click listeners and the ScoreUpdater, which clamps, saves and redisplays it after each change.
 * The recap button opens the presentation screen at once, while new round and game setup each ask
 * for confirmation in a dialog first. Every exit finishes this activity, and the back button does
 * nothing.
 */
package studio.calvinex.skadoodle;

import kotlin.jvm.internal.Ref;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class ResultsActivity extends AppCompatActivity {
    private final String prefsName = "studio.calvinex.Skadoodle.sharedPreferences";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);
        SharedPreferences preferences = getSharedPreferences(prefsName, MODE_PRIVATE);
        Ref.IntRef score = new Ref.IntRef();
        // Starts at 0 when nothing is stored under playerScore yet.
        score.element = preferences.getInt("playerScore", 0);
        Button gameRecapButton = findViewById(R.id.game_recap_button);
        Button gameSetupButton = findViewById(R.id.game_setup_button);
        Button newRoundButton = findViewById(R.id.new_round_button);
        TextView playerScoreText = findViewById(R.id.score_text);
        Button minusButton = findViewById(R.id.minus_button);
        Button plusButton = findViewById(R.id.plus_button);
        // Built once so both score buttons write to the same score, preferences and text view.
        final ScoreUpdater scoreUpdater = new ScoreUpdater(this, score, preferences, playerScoreText);

        // The first display shows the stored value as it is; clamping to 0..99 only happens on the
        // first button press.
        playerScoreText.setText(getString(R.string.score, score.element));
        minusButton.setOnClickListener(new DecrementClickListener(score, scoreUpdater)
        );
        plusButton.setOnClickListener(new IncrementClickListener(score, scoreUpdater)
        );
        gameRecapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent gameRecapIntent = new Intent(ResultsActivity.this, PresentationActivity.class);
                startActivity(gameRecapIntent);
                // Finishing keeps the results screen off the back stack.
                finish();
            }
        }
        );
        newRoundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ResultsActivity.this);
                // A cancelable dialog also closes on a back press without either button being
                // chosen.
                builder.setCancelable(true);
                builder.setTitle(R.string.start_new_round);
                builder.setMessage(R.string.exit_game_recap_message);
                builder.setPositiveButton(R.string.new_round, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        Intent newRoundIntent = new Intent(ResultsActivity.this, PhraseActivity.class);
                        // The new round starts with an empty guess string and a guess count of
                        // zero.
                        newRoundIntent.putExtra("guessString", "");
                        newRoundIntent.putExtra("guessCount",0);
                        startActivity(newRoundIntent);
                        finish();
                    }
                }
                );
                // Cancel only dismisses the dialog and leaves the score and the screen as they
                // are.
                builder.setNegativeButton(R.string.cancel, DialogCancelListener.INSTANCE);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // The dialog buttons exist only once it has been shown, so their colors are set
                // after show rather than on the builder.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(android.support.v4.content.ContextCompat.getColor(ResultsActivity.this, R.color.colorPrimary));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(android.support.v4.content.ContextCompat.getColor(ResultsActivity.this, R.color.colorAccent));
            }
        }
        );
        gameSetupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ResultsActivity.this);
                builder.setCancelable(true);
                builder.setTitle(R.string.back_to_game_setup);
                builder.setMessage(R.string.exit_game_recap_message);
                builder.setPositiveButton(R.string.continue_string,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                // Confirming leaves for game setup; the stored score stays as last
                                // saved.
                                Intent setupIntent = new Intent(ResultsActivity.this, GameSetupActivity.class);
                                startActivity(setupIntent);
                                finish();
                            }
                        }
                );
                // Same dismiss-only behavior as the new-round dialog, through a separate listener
                // instance.
                builder.setNegativeButton(R.string.cancel, SetupCancelListener.INSTANCE);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(android.support.v4.content.ContextCompat.getColor(ResultsActivity.this, R.color.colorPrimary));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(android.support.v4.content.ContextCompat.getColor(ResultsActivity.this, R.color.colorAccent));
            }
        });

    }

    @Override
    public void onBackPressed() {
        //disables back button on Android
    }
}
