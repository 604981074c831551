/*
 * One page of the game recap: even positions show a saved phrase and odd positions a saved
 * drawing. The factory stores the layout and position in the arguments, onCreateView inflates the
 * layout and keeps the position, and onViewCreated loads the page's content from the app's private
 * storage. Phrases come from shared preferences under phrase_<position>. Drawings come from the
 * internal file drawing_<position> and are decoded into a bitmap.
 */
package studio.calvinex.skadoodle;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileInputStream;
import java.util.HashMap;

public final class PresentationFragment extends Fragment {
    public final static PresentationFactory FACTORY = new PresentationFactory(null);
    /**
     * Same preferences name that ResultsActivity and TitleActivity use, so all three read one
     * preferences file.
     */
    private final String prefsName = "studio.calvinex.Skadoodle.sharedPreferences";
    private int position;
    private HashMap cache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        final int layoutID = args.getInt("layoutID");
        // Kept for onViewCreated, which chooses between phrase and drawing from it.
        this.position = args.getInt("fragmentPosition");
        return inflater.inflate(layoutID, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
            FragmentActivity activity = getActivity();
            if(activity == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            SharedPreferences preferences = activity.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
            ImageView imageView = view.findViewById(R.id.presentation_image_view);
            TextView textView = view.findViewById(R.id.presentation_text_view);
            Bitmap drawingBitmap = null;
            String phraseText = null;
            // Example: position 4 reads phrase_4 and gets an empty string if none is stored;
            // position 3 opens the file drawing_3.
            if(position % 2==0) {
                phraseText = preferences.getString("phrase_" + position, "");
            }
            else {
                // try-with-resources closes the stream even if reading or decoding throws; a
                // missing file makes openFileInput throw FileNotFoundException.
                try (FileInputStream drawingStream = activity.openFileInput("drawing_" + position)) {
                    byte[] drawingByteArray = kotlin.io.ByteStreamsKt.readBytes(drawingStream);
                    // decodeByteArray returns null for bytes it cannot decode, which leaves the
                    // image view empty.
                    drawingBitmap = BitmapFactory.decodeByteArray(drawingByteArray, 0, drawingByteArray.length);
                }
            }

            // Only positions 0 to 10 are handled; any other position still loads its content but
            // leaves both views unchanged.
            switch(position) {
                case 0:
                case 2:
                case 4:
                case 6:
                case 8:
                case 10:
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "phrase");
                    textView.setText(phraseText);
                    break;
                case 1:
                case 3:
                case 5:
                case 7:
                case 9:
                    imageView.setImageBitmap(drawingBitmap);
            }

        } catch (Throwable thrown) {
            // Lets the checked IOException from the file read leave onViewCreated, which declares
            // no throws clause, with its original type.
            throw rethrow(thrown);
        }
    }

    public void clearCache() {
        if(this.cache != null) {
            this.cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class PresentationFactory {
        private PresentationFactory() {
        }

        public PresentationFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final PresentationFragment newInstance(int layoutID, int fragmentPosition) {
            Bundle args = new Bundle();
            args.putInt("layoutID", layoutID);
            args.putInt("fragmentPosition", fragmentPosition);
            PresentationFragment presentationFragment = new PresentationFragment();
            presentationFragment.setArguments(args);

            return presentationFragment;
        }

    }
}
