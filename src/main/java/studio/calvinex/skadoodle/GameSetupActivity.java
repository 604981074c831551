/*
 * Lets players choose a player count of 2, 4, 6, 8 or 10 and a drawing time of 90 seconds or
 * unlimited, and saves both to shared preferences each time one changes. On creation the saved
 * choices are read, with defaults of 4 players and 90 seconds, into two local mutable holders that
 * every click listener reads and writes. The chosen buttons are highlighted while the others are
 * reset to the accent style. Starting a game needs confirmation in a dialog; it then stores the
 * settings again and opens the phrase screen with an empty guess and a count of 0. Other buttons
 * open the rules and phrase-list screens.
 */
package studio.calvinex.skadoodle;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public final class GameSetupActivity extends AppCompatActivity {

    private Button players2Button;
    private Button players4Button;
    private Button players6Button;
    private Button players8Button;
    private Button players10Button;

    private Button seconds90Button;
    private Button unlimitedTimeButton;

    /**
     * Writes both values together under the keys onCreate reads, so each button tap also keeps the
     * selection that did not change.
     */
    private void storeSettings(int numberOfPlayers, int seconds) {

        // This name must match the one used when reading the settings here and in GuessActivity.
        final String sharedPreferencesName = "studio.calvinex.Skadoodle.sharedPreferences";
        SharedPreferences.Editor editor = getSharedPreferences(sharedPreferencesName, MODE_PRIVATE).edit();

        editor.putInt("numberOfPlayers", numberOfPlayers);
        editor.putInt("secondsToDraw", seconds);
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without blocking the tap.
        editor.apply();
    }

    /**
     * Left empty so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_setup);

        Button phraseListButton = findViewById(R.id.phraseListButton);
        Button startGameButton = findViewById(R.id.startGameButton);
        Button howToPlayButton = findViewById(R.id.howToPlayButton);

        players2Button = findViewById(R.id.twoPlayerButton);
        players4Button = findViewById(R.id.fourPlayerButton);
        players6Button = findViewById(R.id.sixPlayerButton);
        players8Button = findViewById(R.id.eightPlayerButton);
        players10Button = findViewById(R.id.tenPlayerButton);

        seconds90Button = findViewById(R.id.ninetySecondButton);
        unlimitedTimeButton = findViewById(R.id.unlimitedButton);

        final String sharedPreferencesName = "studio.calvinex.Skadoodle.sharedPreferences";
        final SharedPreferences sharedPreferences = getSharedPreferences(sharedPreferencesName, MODE_PRIVATE);

        // Mutable holder so the click listeners can update the current selection.
        class Wrapper<T> {
            T value;
        }

        final Wrapper<Integer> playersHolder = new Wrapper<>();
        // Falls back to 4 players when nothing has been stored yet.
        playersHolder.value = sharedPreferences.getInt("numberOfPlayers", 4);

        final Wrapper<Integer> secondsHolder = new Wrapper<>();
        // Falls back to 90 seconds when nothing has been stored yet.
        secondsHolder.value = sharedPreferences.getInt("secondsToDraw", 90);

        // Every player button starts in the accent style so only the stored choice ends up
        // highlighted.
        resetButtonStyles();

        // Both time buttons start unhighlighted for the same reason before the stored time is
        // applied.
        seconds90Button.setBackgroundResource(R.drawable.button_left_accent);
        unlimitedTimeButton.setBackgroundResource(R.drawable.button_right_accent);

        // The end buttons use left and right rounded drawables while the middle ones get a flat
        // colour; any stored value other than 2, 4, 6 or 8 highlights the 10-player button.
        switch (playersHolder.value) {
            case 2:
                players2Button.setBackgroundResource(R.drawable.button_left_primary);
                break;
            case 4:
                players4Button.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;
            case 6:
                players6Button.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;
            case 8:
                players8Button.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;
            default:
                players10Button.setBackgroundResource(R.drawable.button_right_primary);
                break;
        }

        // Any stored time other than 90, such as 999, highlights the unlimited button.
        if (secondsHolder.value == 90) {
            seconds90Button.setBackgroundResource(R.drawable.button_left_primary);
        } else {
            unlimitedTimeButton.setBackgroundResource(R.drawable.button_right_primary);
        }

        howToPlayButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final Intent rulesIntent = new Intent(GameSetupActivity.this, HowToPlayActivity.class);
                startActivity(rulesIntent);
                // Finishing removes this screen from the back stack, while the phrase-list button
                // below leaves it in place so the player can return.
                finish();
            }
        });

        phraseListButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent phraseListIntent = new Intent(GameSetupActivity.this, PhraseListSelectionActivity.class);
                startActivity(phraseListIntent);
            }
        });

        // Each player-count listener updates the holder, resets all player buttons, highlights its
        // own and stores both settings.
        players2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                playersHolder.value = 2;
                resetButtonStyles();
                players2Button.setBackgroundResource(R.drawable.button_left_primary);
                storeSettings(playersHolder.value, secondsHolder.value);
            }
        });

        players4Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                playersHolder.value = 4;
                resetButtonStyles();
                players4Button.setBackgroundColor(ContextCompat.getColor(GameSetupActivity.this, R.color.colorPrimary));
                storeSettings(playersHolder.value, secondsHolder.value);
            }
        });

        players6Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                playersHolder.value = 6;
                resetButtonStyles();
                players6Button.setBackgroundColor(ContextCompat.getColor(GameSetupActivity.this, R.color.colorPrimary));
                storeSettings(playersHolder.value, secondsHolder.value);
            }
        });

        players8Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                playersHolder.value = 8;
                resetButtonStyles();
                players8Button.setBackgroundColor(ContextCompat.getColor(GameSetupActivity.this, R.color.colorPrimary));
                storeSettings(playersHolder.value, secondsHolder.value);
            }
        });

        players10Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                playersHolder.value = 10;
                resetButtonStyles();
                players10Button.setBackgroundResource(R.drawable.button_right_primary);
                storeSettings(playersHolder.value, secondsHolder.value);
            }
        });

        seconds90Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                secondsHolder.value = 90;
                // The time buttons restyle each other directly because resetButtonStyles only
                // covers the player buttons.
                seconds90Button.setBackgroundResource(R.drawable.button_left_primary);
                unlimitedTimeButton.setBackgroundResource(R.drawable.button_right_accent);
                storeSettings(playersHolder.value, secondsHolder.value);
            }
        });

        unlimitedTimeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Unlimited time is stored as 999 seconds; the highlight check above treats any
                // value other than 90 this way.
                secondsHolder.value = 999;
                seconds90Button.setBackgroundResource(R.drawable.button_left_accent);
                unlimitedTimeButton.setBackgroundResource(R.drawable.button_right_primary);
                storeSettings(playersHolder.value, secondsHolder.value);
            }
        });

        startGameButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(GameSetupActivity.this);

                builder.setCancelable(true);
                builder.setTitle(R.string.start_new_game);
                builder.setMessage(R.string.new_game_message);

                builder.setPositiveButton(R.string.start_game, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Stored again so the phrase screen reads the current choices even if no
                        // button was tapped on this visit.
                        storeSettings(playersHolder.value, secondsHolder.value);
                        Intent phraseIntent = new Intent(GameSetupActivity.this, PhraseActivity.class);
                        // A new game begins with an empty guess and a count of 0; GuessActivity
                        // later passes the count on with 2 added.
                        phraseIntent.putExtra("guessString", "");
                        phraseIntent.putExtra("guessCount", 0);
                        startActivity(phraseIntent);
                        finish();
                    }
                });

                // The shared listener only cancels the dialog, leaving the setup screen as it was.
                builder.setNegativeButton(R.string.cancel, GameSetupCancelListener.instance);

                final AlertDialog alert = builder.create();
                alert.show();
                // Dialog buttons exist only after show(), so their text colours are set after the
                // dialog is shown.
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(GameSetupActivity.this, R.color.colorPrimary));
                alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(GameSetupActivity.this, R.color.colorAccent));
            }
        });
    }

    /**
     * Puts all five player buttons back in the accent style, with rounded drawables at the ends
     * and a flat colour in the middle.
     */
    private void resetButtonStyles() {

        players2Button.setBackgroundResource(R.drawable.button_left_accent);

        players4Button.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        players6Button.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        players8Button.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));

        players10Button.setBackgroundResource(R.drawable.button_right_accent);
    }
}
