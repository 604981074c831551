/*
 * A custom view for finger drawing: touches build a Path that is shown live, lifting the finger
 * paints that path into an offscreen bitmap, and onDraw shows the bitmap with the current path on
 * top. Brush width, colour and an eraser mode that clears pixels all change the one shared Paint,
 * so they affect later strokes. saveDrawing compresses the bitmap to PNG and writes it to a
 * private app file. The bitmap and its canvas are created only in onSizeChanged, so drawing,
 * clearing and saving rely on the view having been laid out first.
 */
package studio.calvinex.skadoodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class DrawingView extends View {

    private int color;

    private Paint paint;
    private Path path;

    private Canvas canvas;
    private Bitmap bitmap;
    private Paint bitmapPaint;

    private final int brushSizeBase = 6;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        color = 0xFF000001;
        initPaints();
    }

    private void initPaints() {
        path = new Path();
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        // Starting width of 20 matches what setBrushSize(14) gives, since that method adds the
        // base of 6.
        paint.setStrokeWidth(20f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
    }

    public final void enableEraser() {
        // With CLEAR, a committed stroke turns the pixels it covers transparent instead of
        // painting them; this stays on until setColor sets the transfer mode back to null.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public final void saveDrawing(int drawingCount) {

        // The file index is one more than the count passed in, so saveDrawing(0) writes
        // "drawing_1".
        drawingCount += 1;

        ByteArrayOutputStream image = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, image);

        final String fileName = "drawing_" + drawingCount;

        // MODE_PRIVATE replaces any earlier file with the same name, so saving the same index
        // again overwrites that drawing.
        try (FileOutputStream outputStream = getContext().openFileOutput(fileName, Context.MODE_PRIVATE)) {

            byte[] bitmapBytes = image.toByteArray();
            outputStream.write(bitmapBytes);

        } catch (IOException exception) {
            // The IOException is rethrown unchecked, so callers need no throws clause but a failed
            // write still ends the call with that exception.
            throw sneakyThrow(exception);
        }
    }

    public final void clearCanvas() {
        // CLEAR mode makes every bitmap pixel transparent rather than painting a colour over it;
        // invalidate then redraws the empty bitmap.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Each size change makes a new blank bitmap, so strokes already drawn are not carried over
        // to the new size.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {

        final float pointX = event.getX();
        final float pointY = event.getY();

        // Actions other than down, move and up, such as cancel, return false without redrawing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(pointX, pointY);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(pointX, pointY);
                break;
            case MotionEvent.ACTION_UP:
                // The stroke must be painted into the bitmap before the path is reset, or it would
                // vanish on the next redraw.
                canvas.drawPath(path, paint);
                path.reset();
                // Reported as a click once per stroke so the view's click and accessibility
                // handling still fire for touches it handles itself.
                performClick();
                break;
            default:
                return false;
        }

        invalidate();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public final void setBrushSize(int newSize) {
        // The size passed in is offset by the base, so a size of 0 still draws a 6-pixel stroke
        // and 14 gives 20.
        paint.setStrokeWidth(newSize + brushSizeBase);
    }

    public final void setColor(@NonNull String newColor) {
        invalidate();
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, and then
        // the paint keeps its old colour.
        color = Color.parseColor(newColor);
        paint.setColor(color);
        // Clearing the transfer mode ends eraser mode, so picking a colour always returns to
        // normal painting.
        paint.setXfermode(null);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
