/*
 * Picks the phrase a player is to draw and then starts DrawingActivity. Phrases come from asset
 * text files, one phrase per line. The files used are the lists saved in shared preferences, or
 * two default lists when none are saved. A phrase passed in the intent as guessString is shown as
 * given and the reroll button is hidden. Otherwise a random phrase is chosen, and it can be
 * rerolled up to three times with no phrase repeating. Pressing start saves the phrase under
 * phrase_0 when guessCount is 0 and passes guessCount on.
 */
package studio.calvinex.skadoodle;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * This activity allows the user to choose whether to draw the phrase they are given, whether
 * to generate a new phrase, and starting the drawing.
 */
public final class PhraseActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Empty so you can't press back while on this screen
    }

    /**
     * Private preferences file that holds the saved list selection and that receives phrase_0.
     */
    private final String sharedPreferencesName = "studio.calvinex.Skadoodle.sharedPreferences";
    /**
     * The list length is stored under this key plus "_size", and each entry under this key plus
     * "_" plus its index.
     */
    private final String checkedListsKey = "checkedPhraseListsArray";

    /**
     * Reads the stored length, then entries 0 to length-1. For example, a length of 2 reads key_0
     * and key_1. A missing entry becomes "", and a missing or zero length gives an empty list.
     */
    private ArrayList<String> loadStringList(String key, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        int arraySize = sharedPreferences.getInt(key + "_size", 0);
        ArrayList<String> array = new ArrayList<>();

        for (int n = 0; n < arraySize; n++) {
            array.add("");
            array.set(n, sharedPreferences.getString(key + "_" + n, ""));
        }
        return array;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phrase);
        // Keeps the display awake while the phrase is on screen.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        final SharedPreferences sharedPreferences = getSharedPreferences(sharedPreferencesName, MODE_PRIVATE);

        final ArrayList<String> phraseList = new ArrayList<>();
        final Button startDrawingButton = findViewById(R.id.start_drawing_button);
        final TextView phraseTextView = findViewById(R.id.phraseTextView);
        final Button rerollButton = findViewById(R.id.reroll_button);
        // These single-element holders let the click listeners below change the used indices,
        // reroll count and phrase after onCreate returns, because captured locals must stay final.
        final Ref.ObjectRef<Integer[]> usedIndices = new Ref.ObjectRef<>();
        usedIndices.element = new Integer[0];
        final Ref.IntRef rerollCount = new Ref.IntRef();
        rerollCount.element = 0;
        final Ref.ObjectRef<String> phraseRef = new Ref.ObjectRef<>();
        phraseRef.element = getIntent().getStringExtra("guessString");
        // Defaults to 0 when the extra is absent, and 0 is the case in which the phrase is saved
        // on start.
        final int guessCount = getIntent().getIntExtra("guessCount", 0);

        ArrayList<String> checkedFileList;

        // Only a stored size other than zero uses the saved lists. An absent or zero size falls
        // back to the two defaults.
        if (sharedPreferences.getInt(checkedListsKey + "_size", 0) != 0) {
            checkedFileList = loadStringList(checkedListsKey, getApplicationContext());
        } else {
            checkedFileList = CollectionsKt.arrayListOf(new String[]{"animal_kingdom", "geography"});
        }

        try {
            for (String choice : checkedFileList) {
                // Each list name is the name of an asset file with ".txt" added. The lines of
                // every file are joined into one list in the order of the list names.
                String filePath = choice + ".txt";
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(getApplication().getAssets().open(filePath), kotlin.text.Charsets.UTF_8));

                for (String line : TextStreamsKt.readLines(bufferedReader)) {
                    phraseList.add(line);

                }
            }
        } catch (IOException e) {
            // An IOException from opening or reading any asset is thrown on unchanged as an
            // unchecked exception, so onCreate ends with it.
            throw rethrowUnchecked(e);
        }

        if (phraseRef.element == null || Intrinsics.areEqual(phraseRef.element, "")) {
            // Shuffling the range 0 to size-1 and taking the first value gives one uniform random
            // index; with 50 phrases it is 0 to 49. With no phrases the range is empty, and
            // first() throws NoSuchElementException.
            IntRange indices = new IntRange(0, phraseList.size() - 1);
            int index = CollectionsKt.first(CollectionsKt.shuffled(indices));
            // Recording the first pick means rerolls never show it again.
            usedIndices.element = ArraysKt.plus(usedIndices.element, index);
            phraseRef.element = phraseList.get(index);

        } else {
            // A phrase given in the intent cannot be rerolled. INVISIBLE hides the button but
            // keeps its space in the layout.
            findCachedView(ResourceIds.ViewIds.reroll_button).setClickable(false);
            findCachedView(ResourceIds.ViewIds.reroll_button).setVisibility(View.INVISIBLE);
        }

        rerollButton.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        rerollCount.element += 1;

                        IntRange indices = new IntRange(0, phraseList.size() - 1);
                        int index = CollectionsKt.first(CollectionsKt.shuffled(indices));

                        // Draws again until the index is not among those already shown, so no
                        // phrase repeats on this screen.
                        while (ArraysKt.contains(usedIndices.element, index)) {
                            indices = new IntRange(0, phraseList.size() - 1);
                            index = CollectionsKt.first(CollectionsKt.shuffled(indices));
                        }

                        usedIndices.element = ArraysKt.plus(usedIndices.element, index);
                        phraseRef.element = phraseList.get(index);
                        // The label shows the rerolls left: 3-1=2 after the first reroll and 0
                        // after the third.
                        rerollButton.setText(getString(R.string.pick_a_new_phrase, 3 - rerollCount.element));
                        phraseTextView.setText(phraseRef.element);

                        // Only the third reroll changes the button. It becomes unclickable and
                        // takes the inactive colour.
                        switch (rerollCount.element) {
                            case 3: {
                                findCachedView(ResourceIds.ViewIds.reroll_button).setClickable(false);
                                findCachedView(ResourceIds.ViewIds.reroll_button).setBackgroundColor(ContextCompat.getColor(PhraseActivity.this, R.color.colorInactive));
                            }
                        }
                    }
                }
        );

        startDrawingButton.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Only when guessCount is 0 is the phrase stored under phrase_0. apply()
                        // updates the in-memory preferences at once and writes them to disk in the
                        // background.
                        if (guessCount == 0) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("phrase_0", phraseRef.element);
                            editor.apply();
                        }
                        Intent intent = new Intent(PhraseActivity.this, DrawingActivity.class);
                        intent.putExtra("guessCount", guessCount);
                        startActivity(intent);
                        finish();
                    }
                }
        );

        // Shows the first pick or the given phrase. Later rerolls set the text in the listener.
        if (!Intrinsics.areEqual(phraseRef.element, "")) {
            phraseTextView.setText(phraseRef.element);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown. The
        // RuntimeException return type only lets callers write "throw" so the compiler sees that
        // the path ends.
        throw (T) thrown;
    }

    /**
     * Maps view ids to views. It is created on first use.
     */
    private HashMap viewCache;

    /**
     * Looks a view up with findViewById once and then serves it from the cache. A null result is
     * stored, but it is looked up again on each call because get() returns null for it too.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }
}
