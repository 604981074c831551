/*
 * Builds the recap pages, alternating phrase layouts at even positions and drawing layouts at odd
 * ones, each created through PresentationFragment.FACTORY.
 */
package studio.calvinex.skadoodle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class PresentationPagerAdapter extends FragmentPagerAdapter {
    private int pageCount;

    public PresentationPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        // One more than the set count: after setPageCount(4) the pager has positions 0 to 4, three
        // phrases and two drawings; before any call it has a single page.
        return this.pageCount + 1;
    }

    @Override
    public Fragment getItem(int position) {
        int layoutID;
        if(position % 2 == 0) {
            layoutID = R.layout.fragment_presentation_phrase;
        }
        else {
            layoutID = R.layout.fragment_presentation_drawing;
        }
        return PresentationFragment.FACTORY.newInstance(layoutID, position);
    }

    public final void setPageCount(int count) {
        this.pageCount = count;
    }
}
