/*
 * Runs the drawing screen of a guessing game: the player picks colors or the eraser, sets a stroke
 * size and draws on a DrawingView, optionally under a 90-second countdown. onCreate reads the time
 * limit from shared preferences and the guess count from the launching intent, binds the views,
 * and installs every listener. Color buttons share resetTools, which clears eraser state and
 * selection highlights before one color is applied, while the seek bar writes to the brush or
 * eraser size depending on eraserMode. The done dialog and the timer's times-up dialog both end in
 * openGuessActivity, which stops the timer, saves the drawing and replaces this screen with
 * GuessActivity.
 */
package studio.calvinex.skadoodle;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import studio.calvinex.skadoodle.ResourceIds.ViewIds;

import java.util.HashMap;

public final class DrawingActivity extends AppCompatActivity {
    /**
     * onCreate reads the secondsToDraw setting from the preference file with this name.
     */
    private final String sharedPreferencesName = "studio.calvinex.Skadoodle.sharedPreferences";
    private Button whiteButton;
    private Button greenButton;
    private Button yellowButton;
    private Button purpleButton;
    private Button blueButton;
    private Button brownButton;
    private Button redButton;
    private Button orangeButton;
    private Button blackButton;
    private TextView countdownTime;
    private CountDownTimer timer;
    private AlertDialog doneDialog;
    private AlertDialog clearDialog;
    /**
     * Decides whether a seek bar release updates eraserSize or brushSize; only the white button
     * sets it to true, and resetTools sets it back to false.
     */
    private boolean eraserMode;
    /**
     * Taken from the launching intent, then passed on both to the saved drawing and to the next
     * activity.
     */
    private int guessCount;
    /**
     * The brush and eraser sizes are kept apart, so switching between a color and the eraser
     * restores each tool's own last size, 14 and 55 by default.
     */
    private int brushSize = 14;
    private int eraserSize = 55;
    /**
     * Raw map from boxed view ids to views, created on first lookup.
     */
    private HashMap viewCache;
    public DrawingView drawingView;

    /**
     * The timer is cancelled first so that onFinish cannot fire after the player has left and open
     * a times-up dialog on a closed screen. The drawing is saved before GuessActivity starts, and
     * finish() removes this screen so it cannot be returned to.
     */
    private final void openGuessActivity() {
        if (this.timer != null) {
            this.timer.cancel();
        }

        Intent goToGuessIntent = new Intent(this, GuessActivity.class);
        goToGuessIntent.putExtra("guessCount", this.guessCount);
        this.drawingView.saveDrawing(this.guessCount);
        this.startActivity(goToGuessIntent);
        this.finish();
    }

    /**
     * Called at the start of every palette click, so that only the clicked button ends up with a
     * selected background. It returns the seek bar and the view to the brush size, which the
     * eraser handler then overrides.
     */
    private final void resetTools() {
        this.eraserMode = false;
        ((SeekBar) findCachedViewById(ViewIds.brushSizeSeekBar)).setProgress(this.brushSize);
        this.drawingView.setBrushSize(this.brushSize);
        this.blackButton.setBackgroundResource(R.drawable.btn_black);
        this.brownButton.setBackgroundResource(R.drawable.btn_brown);
        this.redButton.setBackgroundResource(R.drawable.btn_red);
        this.orangeButton.setBackgroundResource(R.drawable.btn_orange);
        this.yellowButton.setBackgroundResource(R.drawable.btn_yellow);
        this.greenButton.setBackgroundResource(R.drawable.btn_green);
        this.blueButton.setBackgroundResource(R.drawable.btn_blue);
        this.purpleButton.setBackgroundResource(R.drawable.btn_purple);
        this.whiteButton.setBackgroundResource(R.drawable.btn_white);
    }

    /**
     * This setter and the two size setters below are called from the anonymous listeners in
     * onCreate.
     */
    public final void setEraserMode(boolean eraserMode) {
        this.eraserMode = eraserMode;
    }

    public final void setBrushSize(int brushSize) {
        this.brushSize = brushSize;
    }

    public final void setEraserSize(int eraserSize) {
        this.eraserSize = eraserSize;
    }

    /**
     * Looks the id up in the cache and calls findViewById only on a miss. A null result is stored
     * too, but it reads back as a miss, so a missing view is searched for again on every call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final DrawingView getDrawingView() {
        return this.drawingView;
    }

    public final int getBrushSize() {
        return this.brushSize;
    }

    public final int getEraserSize() {
        return this.eraserSize;
    }

    public final boolean isEraserMode() {
        return this.eraserMode;
    }

    /**
     * Left empty so the back key does nothing; the player can leave this screen only through the
     * done dialog or the times-up dialog.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Stops the countdown so it cannot keep ticking or show a dialog after the activity is
     * destroyed; timer is null when no time limit is set.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_drawing);
        // Keep the screen on while drawing.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        SharedPreferences sharedPreferences = this.getSharedPreferences(this.sharedPreferencesName, MODE_PRIVATE);
        // Defaults to 90 seconds when no setting has been stored.
        int secondsToDraw = sharedPreferences.getInt("secondsToDraw", 90);
        Intent fromPreviousActivity = this.getIntent();
        this.guessCount = fromPreviousActivity.getIntExtra("guessCount", 0);
        this.blackButton = this.findViewById(R.id.black_button);
        this.brownButton = this.findViewById(R.id.brown_button);
        this.redButton = this.findViewById(R.id.red_button);
        this.orangeButton = this.findViewById(R.id.orange_button);
        this.yellowButton = this.findViewById(R.id.yellow_button);
        this.greenButton = this.findViewById(R.id.green_button);
        this.blueButton = this.findViewById(R.id.blue_button);
        this.purpleButton = this.findViewById(R.id.purple_button);
        this.whiteButton = this.findViewById(R.id.white_button);
        this.drawingView = this.findViewById(R.id.drawingView);
        // Renders the drawing view into a hardware layer.
        this.drawingView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        Button clearDrawingButton = this.findViewById(R.id.clear_drawing_button);
        this.countdownTime = this.findViewById(R.id.countdown_time);
        Button doneDrawingButton = this.findViewById(R.id.done_drawing_button);
        // Declared final so the seek bar and eraser listeners can capture it.
        final SeekBar brushSizeSeekBar = this.findViewById(R.id.brushSizeSeekBar);
        brushSizeSeekBar.setProgress(this.brushSize);
        this.drawingView.setBrushSize(this.brushSize);
        // Starts in opaque black, the same color the black button sets.
        this.drawingView.setColor("#FF000000");
        // The countdown is only used when the setting is exactly 90. Any other stored value shows
        // the infinity symbol, hides the counter and skips creating the timer further down, so
        // timer stays null.
        if (secondsToDraw == 90) {
            this.countdownTime.setText(String.valueOf(secondsToDraw));
        } else {
            this.countdownTime.setText(this.getString(R.string.infinity_symbol));
            this.countdownTime.setVisibility(View.INVISIBLE);
        }

        brushSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Sizes change only when the thumb is released, not while dragging. For example, in
            // eraser mode a release at 30 sets eraserSize and the stroke to 30, and brushSize
            // keeps its 14.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isEraserMode()) {
                    setEraserSize(brushSizeSeekBar.getProgress());
                    getDrawingView().setBrushSize(getEraserSize());
                } else {
                    setBrushSize(brushSizeSeekBar.getProgress());
                    getDrawingView().setBrushSize(getBrushSize());
                }
            }
        });
        clearDrawingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // A new dialog is built on each click and kept in clearDialog, so the timer's
                // onFinish can close it if time runs out while it is open.
                AlertDialog.Builder clearDialogBuilder = new AlertDialog.Builder(DrawingActivity.this);
                clearDialogBuilder.setCancelable(true);
                clearDialogBuilder.setTitle(R.string.clear_drawing);
                clearDialogBuilder.setMessage(R.string.clear_drawing_message);
                clearDialogBuilder.setPositiveButton(R.string.clear_drawing_button, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface di, int i) {
                        // Runs only when the player confirms; the negative button just cancels the
                        // dialog and leaves the drawing as it is.
                        drawingView.clearCanvas();
                        di.dismiss();
                    }
                });
                clearDialogBuilder.setNegativeButton(R.string.cancel, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface di, int i) {
                        di.cancel();
                    }
                });

                clearDialog = clearDialogBuilder.create();
                clearDialog.show();
                // The dialog buttons exist only after show(), so the colors are set after it.
                clearDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(DrawingActivity.this, R.color.colorPrimary));
                clearDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(DrawingActivity.this, R.color.colorAccent));
            }
        });
        doneDrawingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Kept in doneDialog for the same reason as clearDialog. Confirming goes straight
                // to the guess screen.
                AlertDialog.Builder doneDialogBuilder = new AlertDialog.Builder(DrawingActivity.this);
                doneDialogBuilder.setCancelable(true);
                doneDialogBuilder.setTitle(R.string.done_drawing);
                doneDialogBuilder.setMessage(R.string.done_drawing_message);
                doneDialogBuilder.setPositiveButton(R.string.ready, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface di, int i) {
                        openGuessActivity();
                    }
                });
                doneDialogBuilder.setNegativeButton(R.string.cancel, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface di, int i) {
                        di.cancel();
                    }
                });
                doneDialog = doneDialogBuilder.create();
                doneDialog.show();
                // As with the clear dialog, these buttons can only be colored once show() has
                // created them.
                doneDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(DrawingActivity.this, R.color.colorPrimary));
                doneDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(DrawingActivity.this, R.color.colorAccent));
            }
        });
        this.blackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each color handler follows the same order: reset all tools, highlight this
                // button, then set the color as an ARGB hex string.
                resetTools();
                blackButton.setBackgroundResource(R.drawable.btn_black_selected);
                getDrawingView().setColor("#FF000000");
            }
        });
        this.brownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                resetTools();
                brownButton.setBackgroundResource(R.drawable.btn_brown_selected);
                getDrawingView().setColor("#FF654321");
            }
        });
        this.redButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                resetTools();
                redButton.setBackgroundResource(R.drawable.btn_red_selected);
                getDrawingView().setColor("#FFFF0000");
            }
        });
        this.orangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                resetTools();
                orangeButton.setBackgroundResource(R.drawable.btn_orange_selected);
                getDrawingView().setColor("#FFFF6600");
            }
        });
        this.yellowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                resetTools();
                yellowButton.setBackgroundResource(R.drawable.btn_yellow_selected);
                getDrawingView().setColor("#FFFFFF00");
            }
        });
        this.greenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                resetTools();
                greenButton.setBackgroundResource(R.drawable.btn_green_selected);
                getDrawingView().setColor("#FF00FF00");
            }
        });
        this.blueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                resetTools();
                blueButton.setBackgroundResource(R.drawable.btn_blue_selected);
                getDrawingView().setColor("#FF1E90FF");
            }
        });
        this.purpleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                resetTools();
                purpleButton.setBackgroundResource(R.drawable.btn_purple_selected);
                getDrawingView().setColor("#FF8B008B");
            }
        });
        // The white button acts as the eraser and has its own brush size.
        this.whiteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // resetTools turns eraser mode off and applies the brush size, so eraser mode has
                // to be set after it or resetTools would undo it.
                resetTools();
                setEraserMode(true);
                // Shows the eraser's own size on the seek bar, 55 by default, so the next release
                // is stored in eraserSize.
                brushSizeSeekBar.setProgress(getEraserSize());
                getDrawingView().setBrushSize(getEraserSize());
                whiteButton.setBackgroundResource(R.drawable.btn_white_selected);
                // Switches the view into erasing; the next color button's setColor call follows a
                // resetTools that has already cleared eraserMode here.
                getDrawingView().enableEraser();
            }
        });
        if (secondsToDraw == 90) {
            // One extra second is added, so with 90 this gives 91000 ms. Any tick that reads above
            // 90 is kept off the display by the guard in onTick, and the counter starts from the
            // 90 set earlier in onCreate.
            long millisInFuture = (secondsToDraw + 1) * 1000L;
            this.timer = new CountDownTimer(millisInFuture, 1000L) {
                @Override
                public void onFinish() {
                    // Closes any clear or done dialog still open, so the times-up dialog is the
                    // only one left on screen.
                    if (clearDialog != null && clearDialog.isShowing()) {
                        clearDialog.dismiss();
                    }

                    if (doneDialog != null && doneDialog.isShowing()) {
                        doneDialog.dismiss();
                    }

                    // Forces the display to zero, because the last tick can still show 1 when the
                    // timer finishes.
                    countdownTime.setText(R.string.zero);
                    AlertDialog.Builder timesUpDialogBuilder = new AlertDialog.Builder(DrawingActivity.this);
                    timesUpDialogBuilder.setTitle(R.string.times_up);
                    timesUpDialogBuilder.setMessage(R.string.times_up_message);
                    // This dialog has only a positive button, which takes the player to the guess
                    // screen.
                    timesUpDialogBuilder.setPositiveButton(R.string.ready, new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface di, int i) {
                            openGuessActivity();
                        }
                    });
                    AlertDialog timesUpDialog = timesUpDialogBuilder.create();
                    timesUpDialog.show();
                    timesUpDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(DrawingActivity.this, R.color.colorPrimary));
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the fraction, so 45600 ms remaining shows as 45.
                    long secondsLeft = millisUntilFinished / 1000L;
                    if (secondsLeft <= 90L) {
                        countdownTime.setText(String.valueOf(secondsLeft));
                    }

                }
            }.start();
        }

    }
}
