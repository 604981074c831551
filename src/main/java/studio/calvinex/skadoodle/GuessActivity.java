/*
 * Shows the previous player's saved drawing and takes a typed guess of what it shows. The
 * guessCount from the intent picks both the drawing file to load (guessCount + 1) and the
 * preference key the guess is saved under (guessCount + 2). After confirmation, the game goes to
 * the results screen once that phrase number equals the stored player count, and otherwise back to
 * the phrase screen with the new count and the guess. The screen is kept on and the back button is
 * ignored.
 */
package studio.calvinex.skadoodle;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class GuessActivity extends AppCompatActivity {

    /**
     * Must match the preferences name GameSetupActivity writes the player count to.
     */
    private final String sharedPreferencesName = "studio.calvinex.Skadoodle.sharedPreferences";

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guess);

        // Keeps the display awake while a player looks at the drawing and types.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        final int guessCount = getIntent().getIntExtra("guessCount", 0);
        // For example, a guessCount of 0 loads "drawing_1" and saves the guess as "phrase_2".
        final int drawingCount = guessCount + 1;
        final int phraseCount = guessCount + 2;

        final SharedPreferences sharedPreferences = getSharedPreferences(sharedPreferencesName, MODE_PRIVATE);
        final int numberOfPlayers = sharedPreferences.getInt("numberOfPlayers", 0);

        Button doneGuessingButton = findViewById(R.id.done_guessing_button);

        ImageView image = findViewById(R.id.user_drawn_image);

        // A missing or unreadable file raises an IOException, which is rethrown unchecked from
        // onCreate.
        try (FileInputStream imageStream = openFileInput("drawing_" + drawingCount)) {
            byte[] inputData = readBytes(imageStream);
            // BitmapFactory returns null for bytes it cannot decode, which leaves the image view
            // empty.
            image.setImageBitmap(BitmapFactory.decodeByteArray(inputData, 0, inputData.length));
        } catch (IOException exception) {
            throw sneakyThrow(exception);
        }

        doneGuessingButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                EditText guessEditText = findViewById(R.id.guessEditText);
                final String guess = guessEditText.getText().toString();

                // Only a fully empty field is rejected; text made only of spaces is accepted as a
                // guess.
                if (guess.equals("")) {
                    final CharSequence guessText = getString(R.string.no_guess_entered);
                    final int toastDuration = Toast.LENGTH_SHORT;

                    Toast toast = Toast.makeText(getApplicationContext(), guessText, toastDuration);
                    toast.show();
                } else {

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Stored under a numbered key so each guess in the game keeps its own entry.
                    editor.putString("phrase_" + phraseCount, guess);
                    editor.apply();

                    final AlertDialog.Builder builder = new AlertDialog.Builder(GuessActivity.this);
                    builder.setCancelable(true);
                    builder.setTitle(R.string.done_guessing);
                    builder.setMessage(R.string.done_guessing_message);

                    builder.setPositiveButton(R.string.ready, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            Intent nextIntent;

                            // With 2 players and a guessCount of 0, phraseCount is 2 and play
                            // moves to results; with 4 players it returns to the phrase screen
                            // with count 2.
                            if (numberOfPlayers == phraseCount) {
                                nextIntent = new Intent(GuessActivity.this, ResultsActivity.class);
                            } else {
                                nextIntent = new Intent(GuessActivity.this, PhraseActivity.class);
                                nextIntent.putExtra("guessCount", phraseCount);
                                nextIntent.putExtra("guessString", guess);
                            }

                            startActivity(nextIntent);
                            finish();
                        }
                    });

                    builder.setNegativeButton(R.string.cancel, GuessCancelListener.instance);

                    final AlertDialog alert = builder.create();
                    alert.show();
                    alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(GuessActivity.this, R.color.colorPrimary));
                    alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(GuessActivity.this, R.color.colorAccent));
                }
            }
        });
    }

    // Reads the whole stream into a byte array; the stream is left open.
    private static byte[] readBytes(InputStream input) throws IOException {
        // The initial size is at least 8192 bytes, because available() only estimates how much can
        // be read.
        ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(8192, input.available()));
        byte[] buffer = new byte[8192];
        int count;
        // read returns -1 at end of stream, which ends the loop; any shorter read copies just the
        // bytes it got.
        while ((count = input.read(buffer)) >= 0) {
            output.write(buffer, 0, count);
        }
        return output.toByteArray();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
