/*
 * Drives the drawing screen under Robolectric with native graphics to check colour choice, the
 * eraser, clearing, separate brush and eraser sizes, and the round timer. Each test starts the
 * activity through the shared Screens helpers, acts on its views, answers any dialog with tap, and
 * then checks what was opened, stored or drawn. The two private helpers turn a horizontal swipe
 * into a down, move and up touch sequence, and render a view into a fresh bitmap so that single
 * pixels can be inspected.
 */
package studio.calvinex.skadoodle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static studio.calvinex.skadoodle.Screens.dialog;
import static studio.calvinex.skadoodle.Screens.opened;
import static studio.calvinex.skadoodle.Screens.prefs;
import static studio.calvinex.skadoodle.Screens.start;
import static studio.calvinex.skadoodle.Screens.tap;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {
    @Test
    public void strokesInTheChosenColourAndTheEraserAreSavedWhenDone() throws IOException {
        // With guessCount 2, the drawing is expected in the file drawing_3, one past the count,
        // and GuessActivity receives the count unchanged as 2.
        DrawingActivity drawing = start(DrawingActivity.class, new Intent().putExtra("guessCount", 2));
        drawing.findViewById(R.id.red_button).performClick();
        // The red stroke covers x 10 to 250 at height 100, so x 30 lies on it. The later white
        // stroke from 200 to 240 covers x 220 as well.
        stroke(drawing.drawingView, 10, 250, 100);
        drawing.findViewById(R.id.white_button).performClick();
        stroke(drawing.drawingView, 200, 240, 100);

        drawing.findViewById(R.id.done_drawing_button).performClick();
        tap(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, opened(drawing, GuessActivity.class).getIntExtra("guessCount", -1));
        Bitmap saved = BitmapFactory.decodeStream(drawing.openFileInput("drawing_3"));
        assertEquals(Color.RED, saved.getPixel(30, 100));
        // Pixel 220 lies on both strokes. The white stroke leaves it transparent in the saved
        // file, so the white button erases rather than painting white.
        assertEquals(Color.TRANSPARENT, saved.getPixel(220, 100));
    }

    @Test
    public void clearingAsksFirstThenEmptiesTheCanvas() {
        DrawingActivity drawing = start(DrawingActivity.class, null);
        // A default stroke from x 10 to 90 at height 100. The pixel at x 50 is read after each
        // dialog answer.
        stroke(drawing.drawingView, 10, 90, 100);
        drawing.findViewById(R.id.clear_drawing_button).performClick();
        tap(DialogInterface.BUTTON_NEGATIVE);
        // Declining the prompt keeps the default black stroke. Only the positive answer clears it,
        // after which the same pixel shows the white background.
        assertEquals(Color.BLACK, shown(drawing.drawingView).getPixel(50, 100));

        drawing.findViewById(R.id.clear_drawing_button).performClick();
        tap(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.WHITE, shown(drawing.drawingView).getPixel(50, 100));
    }

    @Test
    public void theBrushAndTheEraserKeepTheirOwnSizes() {
        DrawingActivity drawing = start(DrawingActivity.class, null);
        SeekBar size = drawing.findViewById(R.id.brushSizeSeekBar);
        // The brush starts at size 14 and the eraser at 55. Switching tools swaps the seek bar
        // between the two stored sizes.
        assertEquals(14, size.getProgress());
        drawing.findViewById(R.id.white_button).performClick();
        assertEquals(55, size.getProgress());
        size.setProgress(80);
        // The stop-tracking callback is called by hand because setProgress does not send it. The
        // test relies on the eraser keeping 80 once this callback has run.
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);

        drawing.findViewById(R.id.blue_button).performClick();
        assertEquals(14, size.getProgress());
        drawing.findViewById(R.id.white_button).performClick();
        assertEquals(80, size.getProgress());
    }

    @Test
    public void aNinetySecondRoundEndsInTimesUp() {
        // Done is pressed and its prompt is left unanswered, yet the countdown must still reach
        // zero and raise the times-up dialog.
        prefs().edit().putInt("secondsToDraw", 90).commit();
        DrawingActivity drawing = start(DrawingActivity.class, null);
        TextView countdown = drawing.findViewById(R.id.countdown_time);
        assertEquals("90", countdown.getText().toString());
        drawing.findViewById(R.id.done_drawing_button).performClick();

        // Ninety-two seconds of main-looper time passes the ninety-second limit with two seconds
        // to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(92));
        assertEquals("0", countdown.getText().toString());
        assertEquals(drawing.getString(R.string.times_up), shadowOf(dialog()).getTitle().toString());
        tap(DialogInterface.BUTTON_POSITIVE);
        opened(drawing, GuessActivity.class);
    }

    @Test
    public void aRoundLeftMidwayStopsItsTimer() {
        prefs().edit().putInt("secondsToDraw", 90).commit();
        // The activity is destroyed right after setup. No dialog after the full time shows that
        // destroying it cancels the pending countdown.
        Robolectric.buildActivity(DrawingActivity.class).setup().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(92));
        assertNull(dialog());
    }

    @Test
    public void anUnlimitedRoundHidesTheCountdownAndNeverEnds() {
        // The value 999 is the one the unlimited setup button stores, as GameSetupTest checks.
        prefs().edit().putInt("secondsToDraw", 999).commit();
        DrawingActivity drawing = start(DrawingActivity.class, null);
        assertEquals(View.INVISIBLE, drawing.findViewById(R.id.countdown_time).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertNull(dialog());
        assertFalse(drawing.isFinishing());
    }

    /** A finger stroke across the view at height y. */
    private static void stroke(View view, int fromX, int toX, int y) {
        // All three events share one timestamp and carry a single move straight to toX, so each
        // stroke is one straight segment along y.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, y, 0));
    }

    private static Bitmap shown(View view) {
        // Uses the view's laid-out width and height, so the view must already have been measured
        // and laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
