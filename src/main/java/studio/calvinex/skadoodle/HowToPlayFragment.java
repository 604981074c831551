/*
 * One page of the how-to-play pager. The factory packs a layout resource and a page position into
 * the arguments, onCreateView inflates that layout and records the position, and onViewCreated
 * swaps in the matching tutorial image. The page whose layout holds a skadoodleButton uses it to
 * open game setup and close the hosting activity. Arguments must be set through
 * FACTORY.newInstance before the fragment is shown, because onCreateView fails without them.
 */
package studio.calvinex.skadoodle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import java.util.HashMap;

public final class HowToPlayFragment extends Fragment {
    public final static HowToPlayFactory FACTORY = new HowToPlayFactory(null);
    /**
     * Page index read from the arguments in onCreateView; onViewCreated runs after that, so its
     * switch sees the stored value.
     */
    private int fragmentPosition;
    private HashMap cache;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Fails with a NullPointerException when the fragment was built without newInstance and so
        // has no arguments.
        if (args == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        int layoutID = args.getInt("layoutID");
        fragmentPosition = args.getInt("fragmentPosition");
        return inflater.inflate(layoutID, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        Button button = view.findViewById(R.id.skadoodleButton);
        ImageView imageView = view.findViewById(R.id.imageView2);
        // Positions 1 to 4 pick how_to_play2 to how_to_play5; position 0 and any other position
        // keep whatever image the layout declares.
        switch (fragmentPosition) {
            case 1:
                imageView.setImageResource(R.drawable.how_to_play2);
                break;
            case 2:
                imageView.setImageResource(R.drawable.how_to_play3);
                break;
            case 3:
                imageView.setImageResource(R.drawable.how_to_play4);
                break;
            case 4:
                imageView.setImageResource(R.drawable.how_to_play5);
                break;
            default:
                break;
        }
        // findViewById gives null on layouts without this button, so only the layout that has one
        // gets the listener.
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    Intent setupIntent = new Intent(getContext(), GameSetupActivity.class);
                    startActivity(setupIntent);
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                    }
                    // Finishing after starting setup keeps the tutorial off the back stack.
                    activity.finish();
                }
            });
        }

    }

    public void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }
    @Override public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    public static final class HowToPlayFactory {
        private HowToPlayFactory() {
        }

        public HowToPlayFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final HowToPlayFragment newInstance(int layoutID, int fragmentPosition) {
            Bundle args = new Bundle();
            args.putInt("layoutID", layoutID);
            args.putInt("fragmentPosition", fragmentPosition);
            HowToPlayFragment htpFragment = new HowToPlayFragment();
            htpFragment.setArguments(args);
            return htpFragment;
        }
    }
}
