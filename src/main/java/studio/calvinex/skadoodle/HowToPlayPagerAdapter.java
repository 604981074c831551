/*
 * Supplies the six tutorial pages: positions 0 to 4 use the plain layout and position 5 uses the
 * layout with the button. Each page is built through HowToPlayFragment.FACTORY with its position,
 * which decides its image.
 */
package studio.calvinex.skadoodle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class HowToPlayPagerAdapter extends FragmentPagerAdapter {
    private final int pageCount = 6;

    public HowToPlayPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        int layoutID;

        switch (position) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                layoutID = R.layout.fragment_how_to_play;
                break;
            case 5:
                layoutID = R.layout.fragment_how_to_play_with_button;
                break;
            // Positions beyond the six counted pages yield null.
            default:
                return null;
        }
        return HowToPlayFragment.FACTORY.newInstance(layoutID, position);
    }
}
