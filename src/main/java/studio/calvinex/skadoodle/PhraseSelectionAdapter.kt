/*
 * Feeds a list of phrase categories, one row per entry of checkedListsArray, showing each row as a
 * colour, grey or locked thumbnail. The unlocked flag and a fixed table of rows that are free at
 * start decide whether an unchecked row shows grey or locked. Tapping a row flips its entry in
 * checkedListsArray in place and swaps the thumbnail. Tapping a locked row instead asks the
 * hosting PhraseListSelectionActivity to start its unlock flow. Because the list is changed in
 * place, any caller holding the same ArrayList sees each change.
 */
package studio.calvinex.skadoodle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

class PhraseSelectionAdapter(
    context: Context,
    var checkedListsArray: ArrayList<Boolean>,
    private var unlocked: Boolean
) : BaseAdapter() {
    fun isUnlocked(): Boolean {
        return unlocked
    }

    /**
     * Only stores the flag; rows already drawn keep their thumbnail until getView runs again, for
     * example after notifyDataSetChanged.
     */
    fun setUnlocked(unlocked: Boolean) {
        this.unlocked = unlocked
    }

    private val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return checkedListsArray.size
    }

    /**
     * Returns the row's checked flag, boxed as Any.
     */
    override fun getItem(i: Int): Any {
        return checkedListsArray[i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Snapshot of the row's checked flag at draw time; the click handler refreshes it from
        // checkedListsArray before using it.
        val state = SelectionState(position)
        // A recycled row is safe to reuse because both the thumbnail and the click listener are
        // reset below.
        val theView: View = convertView ?: layoutInflater.inflate(R.layout.layout_phrase_list_selection, parent, false)
        val imageView = theView.findViewById<View>(R.id.phrase_selection_list_thumbnail) as ImageView
        // The four tables run in parallel and are indexed by position, with ten entries each, so
        // the list must hold at most ten rows.
        val colorResources = arrayOf(
            R.drawable.animal_kingdom,
            R.drawable.geography,
            R.drawable.have_you_been_to,
            R.drawable.movie_characters,
            R.drawable.mythical_creatures,
            R.drawable.oh_the_horror,
            R.drawable.space_and_time,
            R.drawable.whats_for_dinner,
            R.drawable.when_i_grow_up,
            R.drawable.wizarding_world
        )
        val greyResources = arrayOf(
            R.drawable.animal_kingdom_gray,
            R.drawable.geography_gray,
            R.drawable.have_you_been_to_gray,
            R.drawable.movie_characters_gray,
            R.drawable.mythical_creatures_gray,
            R.drawable.oh_the_horror_gray,
            R.drawable.space_and_time_gray,
            R.drawable.whats_for_dinner_gray,
            R.drawable.when_i_grow_up_gray,
            R.drawable.wizarding_world_gray
        )
        val lockResources = arrayOf(
            R.drawable.animal_kingdom_lock,
            R.drawable.geography_lock,
            R.drawable.have_you_been_to_lock,
            R.drawable.movie_characters_lock,
            R.drawable.mythical_creatures_lock,
            R.drawable.oh_the_horror_lock,
            R.drawable.space_and_time_lock,
            R.drawable.whats_for_dinner_lock,
            R.drawable.when_i_grow_up_lock,
            R.drawable.wizarding_world_lock
        )
        // Only the first two rows can be selected before unlocking.
        val freeAtStart = booleanArrayOf(
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false
        )
        // Example: at position 3, an unchecked row shows lockResources[3] while locked and
        // greyResources[3] once unlocked.
        imageView.setImageResource(
            if (state.isChecked) {
                colorResources[position]
            } else {
                if (unlocked) {
                    greyResources[position]
                } else {
                    when (freeAtStart[position]) {
                        true -> greyResources[position]
                        false -> lockResources[position]
                    }
                }
            }
        )
        theView.setOnClickListener {
            // Re-read here because earlier taps on this row changed the list, while the snapshot
            // only reflects the last draw.
            state.isChecked = checkedListsArray[position]
            imageView.setImageResource(
                if (state.isChecked) {
                    // Unchecking is allowed whether or not the row is locked.
                    checkedListsArray[position] = false
                    greyResources[position]
                } else {
                    when (unlocked || freeAtStart[position]) {
                        true -> {
                            checkedListsArray[position] = true
                            colorResources[position]
                        }
                        false -> {
                            // The list's context must be a PhraseListSelectionActivity, or this
                            // cast throws ClassCastException.
                            val activity = parent.context as PhraseListSelectionActivity
                            activity.triggerUnlockAll()
                            // The list entry also stays false.
                            return@setOnClickListener //Don't update imageView...
                        }
                    }
                }
            )
        }
        return theView
    }

    /**
     * Only forwards to the base class, which tells observing lists to redraw their rows.
     */
    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
    }

    /**
     * Holds one row's checked flag, read once from checkedListsArray when constructed.
     */
    internal inner class SelectionState(private val position: Int) {
        var isChecked: Boolean = checkedListsArray[position]

    }

}
