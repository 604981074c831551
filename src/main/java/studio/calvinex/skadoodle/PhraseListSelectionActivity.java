/*
 * Lets the player choose which of ten named phrase lists are active, and unlocks the eight lists
 * at indices 2 to 9 through billingClient, keeping both the selection and an unlocked flag in a
 * shared preferences file. onCreate loads the saved selection, or two default lists when none is
 * saved. It turns that selection into a Boolean array whose indices match phraseListNames, hands
 * the array to PhraseSelectionAdapter and wires the unlock and done buttons. The done button
 * rebuilds the name list from the adapter and saves it. Results passed to a(int, List), including
 * a stored purchase that onCreate replays, mark every unlockable list checked, save the selection
 * and flag, and hide the unlock button.
 */
package studio.calvinex.skadoodle;

import kotlin.collections.CollectionsKt;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that handles selecting phrase lists and purchasing phrases not included
 * on the basic version of the app. Implements the {@link h}
 * interface to make IAP possible.
 *
 * @see h
 */
public final class PhraseListSelectionActivity extends android.support.v7.app.AppCompatActivity implements h {

    /**
     * Base key for the saved selection: the count goes under this key plus "_size", and each name
     * under this key plus "_" and its index.
     */
    private final String checkedListsKey = "checkedPhraseListsArray";
    /**
     * Entry i is true when phraseListNames entry i is selected; onCreate fills it in that order,
     * and a(int, List) relies on this by setting indices 2 to 9 directly.
     */
    private final ArrayList<Boolean> checkedListsArray = new ArrayList<>();
    /**
     * The order fixes each list's index in checkedListsArray and the adapter; index 2 is
     * "have_you_been_to" through index 9 "wizarding_world", the eight names a(int, List) adds on
     * unlock.
     */
    private final ArrayList<String> phraseListNames = CollectionsKt.arrayListOf(new String[]
            {
                    "animal_kingdom", "geography", "have_you_been_to", "movie_characters", "mythical_creatures",
                    "oh_the_horror", "space_and_time", "whats_for_dinner", "when_i_grow_up", "wizarding_world"
            }
    );
    private PhraseSelectionAdapter adapter;
    private ListView listView;
    /**
     * Same file name that PresentationActivity reads "numberOfPlayers" from, so both activities
     * share one preferences store.
     */
    private String preferencesName = "studio.calvinex.Skadoodle.sharedPreferences";
    /**
     * Stays empty until the price callback in onCreate fills it in; if the unlock dialog opens
     * before that, the message is formatted with an empty string and shows no price.
     */
    private String price = "";
    /**
     * Read once in onCreate from "allPhraseListsUnlocked"; it decides whether the unlock button is
     * hidden and whether a stored purchase is replayed.
     */
    private boolean allListsUnlocked;
    private com.android.billingclient.api.b billingClient;

    /**
     * Writes the list as a size plus one string per index, e.g. ["animal_kingdom","geography"]
     * becomes checkedPhraseListsArray_size=2, _0=animal_kingdom, _1=geography; when a shorter list
     * is saved later, entries past the new size stay in the file but are never read.
     */
    private void savePhraseLists(final List<String> selectedLists, final String phraseListKey, final Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor phraseListEditor = sharedPreferences.edit();
        phraseListEditor.putInt(phraseListKey + "_size", selectedLists.size());

        for (int i = 0; i < selectedLists.size(); i++) {

            phraseListEditor.putString(phraseListKey + "_" + i, selectedLists.get(i));

        }

        // apply() writes in the background, so a load straight after still sees the new values
        // through the same SharedPreferences instance.
        phraseListEditor.apply();

    }

    /**
     * Reads back what savePhraseLists wrote, using only _size to decide how many entries to read;
     * a missing size gives an empty list and a missing entry gives "".
     */
    private ArrayList<String> loadPhraseLists(final String phraseListKey, final Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        int size = sharedPreferences.getInt(phraseListKey + "_size", 0);

        ArrayList<String> tempPhraseArray = new ArrayList<>();
        for (int i = 0; i < size; i++) {

            tempPhraseArray.add("");
            tempPhraseArray.set(i, sharedPreferences.getString(phraseListKey + "_" + i, ""));

        }

        return tempPhraseArray;

    }

    /**
     * Handles results in four branches. Code 0 with a non-null list, and code 7, both run the same
     * unlock steps. Code 1 and every other code only show a toast. The unlock steps merge the
     * current ticks with all eight unlockable names, save them, mark indices 2 to 9 checked in the
     * adapter, persist the unlocked flag and hide the unlock button.
     */
    @Override
    public void a(final int responseCode, final List<com.android.billingclient.api.g> purchases) {

        SharedPreferences sharedPreferences = this.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        TextView purchaseAllListsButton = findViewById(R.id.unlockAllListsButton);

        //purchase successful
        if (responseCode == 0 && purchases != null) {

            for (com.android.billingclient.api.g purchase : purchases) {

                Toast.makeText(getApplicationContext(), R.string.purchase_successful, Toast.LENGTH_LONG).show();

                ArrayList<String> currentCheckedLists = new ArrayList<>();

                // Reads the adapter's array rather than the saved one, so ticks the player made
                // since opening the screen are kept in the saved selection.
                for (int i = 0; i < adapter.getCheckedListsArray().size(); i++) {

                    if (adapter.getCheckedListsArray().get(i)) {

                        currentCheckedLists.add(phraseListNames.get(i));

                    }
                }

                currentCheckedLists.add("have_you_been_to");
                currentCheckedLists.add("movie_characters");
                currentCheckedLists.add("mythical_creatures");
                currentCheckedLists.add("oh_the_horror");
                currentCheckedLists.add("space_and_time");
                currentCheckedLists.add("whats_for_dinner");
                currentCheckedLists.add("when_i_grow_up");
                currentCheckedLists.add("wizarding_world");

                // Alphabetical order, which is the same order as phraseListNames.
                CollectionsKt.sort(currentCheckedLists);

                // Saved at once, so the unlocked lists stay selected even if the player leaves
                // without pressing done.
                savePhraseLists(currentCheckedLists, checkedListsKey, getApplicationContext());

                // Indices 2 to 9 are the eight names added above; checkedListsArray must already
                // hold ten entries from onCreate or these set calls throw.
                checkedListsArray.set(2, true);
                checkedListsArray.set(3, true);
                checkedListsArray.set(4, true);
                checkedListsArray.set(5, true);
                checkedListsArray.set(6, true);
                checkedListsArray.set(7, true);
                checkedListsArray.set(8, true);
                checkedListsArray.set(9, true);

                adapter.setCheckedListsArray(checkedListsArray);
                adapter.setUnlocked(true);

                SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
                // The next onCreate reads this flag to hide the unlock button and skip replaying
                // the stored purchase.
                sharedPreferencesEditor.putBoolean("allPhraseListsUnlocked", true);
                sharedPreferencesEditor.apply();

                // Hidden and made unclickable, as onCreate does when the flag is already set, so
                // the purchase dialog cannot be reopened.
                purchaseAllListsButton.setClickable(false);
                purchaseAllListsButton.setVisibility(View.INVISIBLE);

                adapter.notifyDataSetChanged();

            }

            //purchase already occurred
        } else if (responseCode == 7) {

            // Same unlock steps as the branch above, run once without any purchase list.
            Toast.makeText(getApplicationContext(), R.string.purchase_already_owned, Toast.LENGTH_LONG).show();

            ArrayList<String> currentCheckedLists = new ArrayList<>();

            for (int i = 0; i < adapter.getCheckedListsArray().size(); i++) {

                if (adapter.getCheckedListsArray().get(i)) {

                    currentCheckedLists.add(phraseListNames.get(i));

                }

            }

            currentCheckedLists.add("have_you_been_to");
            currentCheckedLists.add("movie_characters");
            currentCheckedLists.add("mythical_creatures");
            currentCheckedLists.add("oh_the_horror");
            currentCheckedLists.add("space_and_time");
            currentCheckedLists.add("whats_for_dinner");
            currentCheckedLists.add("when_i_grow_up");
            currentCheckedLists.add("wizarding_world");

            CollectionsKt.sort(currentCheckedLists);

            savePhraseLists(currentCheckedLists, checkedListsKey, getApplicationContext());

            checkedListsArray.set(2, true);
            checkedListsArray.set(3, true);
            checkedListsArray.set(4, true);
            checkedListsArray.set(5, true);
            checkedListsArray.set(6, true);
            checkedListsArray.set(7, true);
            checkedListsArray.set(8, true);
            checkedListsArray.set(9, true);

            adapter.setCheckedListsArray(checkedListsArray);
            adapter.setUnlocked(true);

            SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
            sharedPreferencesEditor.putBoolean("allPhraseListsUnlocked", true);
            sharedPreferencesEditor.apply();

            purchaseAllListsButton.setClickable(false);
            purchaseAllListsButton.setVisibility(View.INVISIBLE);

            adapter.notifyDataSetChanged();

            //purchase canceled
        } else if (responseCode == 1) {

            Toast.makeText(getApplicationContext(), R.string.purchase_canceled, Toast.LENGTH_LONG).show();

            //purchase unsuccessful for unspecified reason
        } else {

            Toast.makeText(getApplicationContext(), R.string.purchase_unsuccessful, Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Clicks the unlock-all button, which opens the purchase dialog.
     */
    public void triggerUnlockAll() {

        TextView unlockAllListsButton = findViewById(R.id.unlockAllListsButton);
        unlockAllListsButton.performClick();

    }

    /**
     * Back acts like the done button.
     */
    @Override
    public void onBackPressed() {

        TextView doneButton = findViewById(R.id.action_bar_done_button);
        doneButton.performClick();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phrase_list_selection);

        Context context = this;
        SharedPreferences sharedPreferences = getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        // The builder is given this activity, which implements h.
        billingClient = com.android.billingclient.api.b.a(context).a(this).a();
        // A mutable holder, so the done button's anonymous listener can replace the list that
        // onCreate created.
        final kotlin.jvm.internal.Ref.ObjectRef<ArrayList<String>> selectedLists = new kotlin.jvm.internal.Ref.ObjectRef<>();

        allListsUnlocked = sharedPreferences.getBoolean("allPhraseListsUnlocked", false);

        // A stored size of 0 means either nothing was ever saved or an empty selection was saved
        // by the done button; both fall back to "animal_kingdom" and "geography".
        if (sharedPreferences.getInt(checkedListsKey + "_size", 0) != 0) {

            selectedLists.element = loadPhraseLists(checkedListsKey, getApplicationContext());

        } else {

            selectedLists.element = CollectionsKt.arrayListOf(new String[]{"animal_kingdom", "geography"});

        }

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar_phrase_list_selection);

        ((TextView) findViewById(R.id.action_bar_title)).setText(R.string.select_phrase_lists);

        listView = findViewById(R.id.phrase_selection_list_view);

        final TextView doneButton = findViewById(R.id.action_bar_done_button);
        final TextView purchaseAllListsButton = findViewById(R.id.unlockAllListsButton);

        if (allListsUnlocked) {

            purchaseAllListsButton.setClickable(false);
            purchaseAllListsButton.setVisibility(View.INVISIBLE);

        }


        billingClient.a(new com.android.billingclient.api.d() {

            @Override
            public void a() {
            }

            @Override
            public void a(int responseCode) {

                // Everything below runs only when the callback reports 0.
                if (responseCode == 0) {

                    final List<String> skuList = new ArrayList<>();
                    skuList.add("skadoodle_super_cool_list_mode_activated");
                    final com.android.billingclient.api.g.a purchaseQueryResult;
                    final j.a params = j.c();
                    params.a(skuList).a("inapp");

                    purchaseQueryResult = billingClient.a("inapp");

                    // restore a purchase made earlier that was not recorded locally
                    if (!allListsUnlocked && !purchaseQueryResult.b().isEmpty()) {

                        Toast.makeText(getApplicationContext(), R.string.found_previous_purchase_message, Toast.LENGTH_SHORT).show();

                        PhraseListSelectionActivity.this.a(purchaseQueryResult.a(), purchaseQueryResult.b());

                    }


                    billingClient.a(params.a(), new k() {

                        @Override
                        public void a(int i, List<i> list) {

                            if (i == 0 && list != null) {

                                for (i skuDetails : list) {

                                    String sku = skuDetails.a();
                                    String price = skuDetails.b();

                                    // Only the one id in skuList is used, and a leading space is
                                    // kept so the price sits apart from the text before it in the
                                    // dialog message.
                                    if ("skadoodle_super_cool_list_mode_activated".equals(sku)) {

                                        PhraseListSelectionActivity.this.price = " " + price;

                                    }

                                }

                            }

                        }

                    });

                }

            }

        });

        // Builds checkedListsArray in phraseListNames order; names in the saved selection that are
        // not in phraseListNames are ignored, and this must happen before the adapter is created
        // from it.
        for (int i = 0; i < phraseListNames.size(); i++) {

            if (selectedLists.element.contains(phraseListNames.get(i))) {

                checkedListsArray.add(true);

            } else {

                checkedListsArray.add(false);

            }

        }

        adapter = new PhraseSelectionAdapter(context, checkedListsArray, allListsUnlocked);
        listView.setAdapter(adapter);
        // Allows several rows to be ticked at once.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        purchaseAllListsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(PhraseListSelectionActivity.this);

                builder.setCancelable(true);
                builder.setTitle(R.string.unlock_all_phrase_lists);
                // Formats the message with the current price, so a price that arrives later shows
                // only in dialogs opened after it.
                builder.setMessage(getString(R.string.unlock_all_phrase_lists_message, price));
                builder.setPositiveButton(R.string.purchase,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {

                                final com.android.billingclient.api.e purchaseParams;
                                purchaseParams = com.android.billingclient.api.e.h()
                                        .a("skadoodle_super_cool_list_mode_activated")
                                        .b("inapp")
                                        .a();
                                billingClient.a(PhraseListSelectionActivity.this, purchaseParams);

                            }

                        });

                builder.setNegativeButton(R.string.cancel, PhraseListCancelListener.INSTANCE);

                AlertDialog alertDialog = builder.create();
                alertDialog.show();

                // getButton is called after show() because AlertDialog creates its buttons only
                // when shown and returns null before that.
                Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                positiveButton.setTextColor(android.support.v4.content.ContextCompat.getColor(PhraseListSelectionActivity.this, R.color.colorPrimary));
                negativeButton.setTextColor(android.support.v4.content.ContextCompat.getColor(PhraseListSelectionActivity.this, R.color.colorAccent));

            }

        });

        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Rebuilt from scratch on each press, so unticked lists drop out.
                selectedLists.element = new ArrayList<>();

                for (int i = 0; i < adapter.getCheckedListsArray().size(); i++) {

                    if (adapter.getCheckedListsArray().get(i)) {

                        selectedLists.element.add(phraseListNames.get(i));

                    }

                }

                // Saved before the empty check, so an empty selection is stored with size 0 and
                // the next onCreate falls back to the two defaults.
                savePhraseLists(selectedLists.element, checkedListsKey, getApplicationContext());

                // The activity only closes when at least one list is selected; because back
                // presses this button, back also stays put with a toast when nothing is ticked.
                if (selectedLists.element.size() != 0) {

                    billingClient.a();
                    finish();

                } else {

                    Toast.makeText(getApplicationContext(), R.string.no_phrase_lists_selected, Toast.LENGTH_SHORT).show();

                }

            }

        });

    }
}
