/*
 * Checks the phrase-list picker. It shows ten rows, toggles free lists between coloured and gray
 * images, opens an unlock dialog for locked rows, and refuses to leave with nothing ticked. The
 * Done button saves the ticked list names as a size and indexed entries in shared preferences. The
 * purchase tests set up answers through b before starting the screen. They then check the toast,
 * the stored unlock flag, the unlock button's visibility, row images and the adapter's own
 * unlocked state.
 */
package studio.calvinex.skadoodle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static studio.calvinex.skadoodle.Screens.art;
import static studio.calvinex.skadoodle.Screens.dialog;
import static studio.calvinex.skadoodle.Screens.idle;
import static studio.calvinex.skadoodle.Screens.prefs;
import static studio.calvinex.skadoodle.Screens.start;
import static studio.calvinex.skadoodle.Screens.tap;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.b;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhraseListSelectionTest {
    @After
    public void noStore() {
        b.resetForTest();
    }

    @Test
    public void tappingTogglesTheFreeListsAndDoneSavesTheTickedOnes() {
        PhraseListSelectionActivity lists = start(PhraseListSelectionActivity.class, null);
        assertEquals(lists.getString(R.string.select_phrase_lists), ((TextView) lists.findViewById(R.id.action_bar_title)).getText());
        ListView list = lists.findViewById(R.id.phrase_selection_list_view);
        // Ten rows in all, ticked and locked ones together.
        assertEquals(10, list.getAdapter().getCount());

        // Row 1 starts ticked. One click grays it and a second click restores it.
        View geography = row(list, 1);
        assertEquals(art(R.drawable.geography), image(geography));
        geography.performClick();
        assertEquals(art(R.drawable.geography_gray), image(geography));
        geography.performClick();
        assertEquals(art(R.drawable.geography), image(geography));
        // Row 0 starts ticked too, so this click unticks it and leaves geography as the only saved
        // list.
        row(list, 0).performClick();

        lists.findViewById(R.id.action_bar_done_button).performClick();
        assertTrue(lists.isFinishing());
        // Ticked lists are saved as a count under checkedPhraseListsArray_size plus one name per
        // index.
        assertEquals(1, prefs().getInt("checkedPhraseListsArray_size", 0));
        assertEquals("geography", prefs().getString("checkedPhraseListsArray_0", null));
    }

    @Test
    public void aLockedListStaysLockedAndOpensTheUnlockDialog() {
        PhraseListSelectionActivity lists = start(PhraseListSelectionActivity.class, null);
        // Row 2 is locked. Clicking it raises the unlock dialog and leaves its lock image
        // unchanged.
        View locked = row(lists.findViewById(R.id.phrase_selection_list_view), 2);
        assertEquals(art(R.drawable.have_you_been_to_lock), image(locked));
        locked.performClick();
        assertTrue(dialog().isShowing());
        assertEquals(art(R.drawable.have_you_been_to_lock), image(locked));
    }

    @Test
    public void noTickedListIsRefusedOnBack() {
        PhraseListSelectionActivity lists = start(PhraseListSelectionActivity.class, null);
        ListView list = lists.findViewById(R.id.phrase_selection_list_view);
        // Both default-ticked rows are unticked here, leaving none.
        row(list, 0).performClick();
        row(list, 1).performClick();
        lists.onBackPressed();
        // Back is refused with a toast, and the screen does not finish.
        assertEquals(lists.getString(R.string.no_phrase_lists_selected), ShadowToast.getTextOfLatestToast());
        assertFalse(lists.isFinishing());
    }

    @Test
    public void withoutAStoreTheUnlockEndsUnpaidAndTheListsStayLocked() {
        // With no purchase answer set, the unlock ends in the unsuccessful toast. The flag stays
        // false, the unlock button stays visible and row 9 keeps its lock image.
        PhraseListSelectionActivity lists = buy();
        assertEquals(lists.getString(R.string.purchase_unsuccessful), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("allPhraseListsUnlocked", false));
        assertEquals(View.VISIBLE, lists.findViewById(R.id.unlockAllListsButton).getVisibility());
        assertEquals(art(R.drawable.wizarding_world_lock), image(row(lists.findViewById(R.id.phrase_selection_list_view), 9)));
    }

    @Test
    public void aCompletedPurchaseUnlocksAllLists() {
        // Answer 0 leads to the success toast, while answer 7 leads to the already-owned toast.
        // Both end fully unlocked.
        b.answerPurchaseForTest(0);
        PhraseListSelectionActivity lists = buy();
        assertEquals(lists.getString(R.string.purchase_successful), ShadowToast.getTextOfLatestToast());
        assertUnlocked(lists);
    }

    @Test
    public void anItemAlreadyOwnedUnlocksAllLists() {
        b.answerPurchaseForTest(7);
        PhraseListSelectionActivity lists = buy();
        assertEquals(lists.getString(R.string.purchase_already_owned), ShadowToast.getTextOfLatestToast());
        assertUnlocked(lists);
    }

    @Test
    public void anEarlierPurchaseFoundAtConnectionUnlocksAllLists() {
        // Set before the screen starts. Idling the looper lets the work on connection run, which
        // shows the previous-purchase toast and unlocks.
        b.ownPurchaseForTest();
        PhraseListSelectionActivity lists = start(PhraseListSelectionActivity.class, null);
        idle();
        assertTrue(ShadowToast.showedToast(lists.getString(R.string.found_previous_purchase_message)));
        assertUnlocked(lists);
    }

    private static PhraseListSelectionActivity buy() {
        PhraseListSelectionActivity lists = start(PhraseListSelectionActivity.class, null);
        lists.findViewById(R.id.unlockAllListsButton).performClick();
        // The dialog message is the unlock string formatted with an empty argument.
        assertEquals(lists.getString(R.string.unlock_all_phrase_lists_message, ""),
                shadowOf(dialog()).getMessage().toString());
        tap(DialogInterface.BUTTON_POSITIVE);
        return lists;
    }

    private static void assertUnlocked(PhraseListSelectionActivity lists) {
        assertTrue(prefs().getBoolean("allPhraseListsUnlocked", false));
        // Unlocking also ticks every list, so all ten names are saved.
        assertEquals(10, prefs().getInt("checkedPhraseListsArray_size", 0));
        assertEquals(View.INVISIBLE, lists.findViewById(R.id.unlockAllListsButton).getVisibility());
        ListView list = lists.findViewById(R.id.phrase_selection_list_view);
        assertEquals(art(R.drawable.wizarding_world), image(row(list, 9)));
        assertTrue(((PhraseSelectionAdapter) list.getAdapter()).isUnlocked());
    }

    /**
     * Builds a fresh detached row through the adapter with no view to reuse. Clicks on it reach
     * whatever listeners the adapter sets on the row.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static Object image(View row) {
        // Compared by constant state, which drawables loaded from the same resource share.
        return ((ImageView) row.findViewById(R.id.phrase_selection_list_thumbnail)).getDrawable().getConstantState();
    }
}
