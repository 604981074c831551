/*
 * Shows one ViewPager page per player, with the page count taken from "numberOfPlayers" in the
 * shared preferences file and tabs bound to the pager. Tapping the camera icon checks the storage
 * write permission, asks for it when it is missing, and then shows a confirmation dialog. Saving
 * hides the controls, draws the content view into a bitmap, writes it as a JPEG under the external
 * storage root, asks the media scanner to index it and swaps the camera for a checkmark.
 * CameraIconPageListener puts the camera back when another page is selected. Back and the exit
 * button both open ResultsActivity and finish this one.
 */
package studio.calvinex.skadoodle;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Activity that shows one page per player. Players cycle through the tabs.
 *
 * This class uses a customized {@link PresentationPagerAdapter} and
 * {@link CameraIconPageListener} to determine how many pages to display and how to handle the
 * camera icon as each page is selected, respectively.
 *
 * The current screen can also be saved as a JPEG image to external storage.
 */
public final class PresentationActivity extends android.support.v7.app.AppCompatActivity {

    private final String preferencesName = "studio.calvinex.Skadoodle.sharedPreferences";
    /**
     * Matched in onRequestPermissionsResult so only this activity's own request continues to the
     * save dialog.
     */
    private final int permissionRequestCode = 1234;

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {

        // Only the first result is checked because exactly one permission is requested; an empty
        // array, as on an interrupted request, or a denial does nothing, and the camera stays
        // clickable for another try.
        if (requestCode == permissionRequestCode
                && grantResults.length != 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            showSaveScreenshotDialog();

        }

    }

    @Override
    public void onBackPressed() {

        startActivity(new Intent(this, ResultsActivity.class));
        // Finishing removes this activity from the back stack, so leaving ResultsActivity does not
        // return here.
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presentation_view_pager);

        SharedPreferences sharedPreferences = getSharedPreferences(preferencesName, MODE_PRIVATE);
        // Defaults to 0 pages when no player count has been stored.
        final int numberOfPlayers = sharedPreferences.getInt("numberOfPlayers", 0);


        final Button exitButton = findViewById(R.id.exitButton);
        final ImageView screenshotButton = findViewById(R.id.camera_icon);
        final ViewPager presentationViewPager = findViewById(R.id.presentationViewPager);
        final TabLayout presentationTabLayout = findViewById(R.id.presentationTabLayout);

        presentationTabLayout.setupWithViewPager(presentationViewPager);

        if (presentationViewPager != null) {

            PresentationPagerAdapter presentationPagerAdapter = new PresentationPagerAdapter(getSupportFragmentManager());
            presentationPagerAdapter.setPageCount(numberOfPlayers);
            presentationViewPager.setAdapter(presentationPagerAdapter);

        }


        // This listener is what makes the checkmark left by saveScreenshot temporary: choosing
        // another page restores the camera and its clickability.
        presentationViewPager.addOnPageChangeListener(new CameraIconPageListener(screenshotButton));

        screenshotButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                checkStoragePermission();

            }

        });

        exitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(PresentationActivity.this, ResultsActivity.class);
                startActivity(intent);
                finish();

            }

        });

    }

    /**
     * Draws the given view into a new bitmap.
     *
     * @param view view to capture
     * @return Bitmap object of screenshot
     */
    private Bitmap captureView(final View view) {

        // The view must already be laid out, because createBitmap throws on a zero width or
        // height; the capture happens on a click, after layout.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the view's current state, so children made invisible just before the capture are
        // left out of the image.
        view.draw(canvas);

        return bitmap;

    }

    private void checkStoragePermission() {
        if ((android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {


            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    permissionRequestCode);

        } else {

            showSaveScreenshotDialog();

        }
    }


    private void showSaveScreenshotDialog() {

        Context context = PresentationActivity.this;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setCancelable(true);
        builder.setTitle(R.string.save_screenshot);
        builder.setMessage(R.string.save_screenshot_message);

        builder.setPositiveButton(R.string.save,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        saveScreenshot();

                    }

                });

        builder.setNegativeButton(R.string.cancel, PresentationCancelListener.INSTANCE);

        AlertDialog saveScreenshotAlertDialog = builder.create();
        saveScreenshotAlertDialog.show();

        // Buttons only exist once the dialog is shown, so the colours are applied after show().
        Button positiveButton = saveScreenshotAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = saveScreenshotAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        positiveButton.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.colorPrimary));
        negativeButton.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.colorAccent));

    }

    private void saveScreenshot() {

        Button exitButton = findViewById(R.id.exitButton);
        ImageView screenshotButton = findViewById(R.id.camera_icon);
        TabLayout presentationTabLayout = findViewById(R.id.presentationTabLayout);

        // The controls are hidden before capture so that only the page content ends up in the
        // image; both paths below restore them.
        exitButton.setClickable(false);
        exitButton.setVisibility(View.INVISIBLE);
        screenshotButton.setClickable(false);
        screenshotButton.setVisibility(View.INVISIBLE);
        presentationTabLayout.setClickable(false);
        presentationTabLayout.setVisibility(View.INVISIBLE);

        Date date = new Date();
        // Year-month-day_hour-minute-second, so file names sort by time and differ only per
        // second; a second save within the same second uses the same name.
        CharSequence timeStamp = DateFormat.format("yyyy-MM-dd_HH-mm-ss", date);

        String path = Environment.getExternalStorageDirectory().toString() + "/Skadoodle";
        // The leading slash joins the name to the folder path, giving <external
        // root>/Skadoodle/skadoodle-<timestamp>.jpg.
        String fileName = "/skadoodle-" + timeStamp + ".jpg";

        Window window = getWindow();
        View contentView = window.getDecorView().findViewById(android.R.id.content);
        Bitmap bitmap = captureView(contentView);

        File file;

        file = new File(path);
        // mkdir creates only the Skadoodle folder itself; if it fails, opening the stream below
        // throws FileNotFoundException, an IOException handled by the catch.
        if (!file.exists()) {

            file.mkdir();

        }

        file = new File(path + fileName);

        try {

            FileOutputStream fileOutputStream = new FileOutputStream(file);

            // Quality 100 is the highest JPEG setting; a false return is turned into an
            // IOException so it takes the same restore path as a write failure.
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            if (!written) {
                throw new IOException("The screenshot could not be written to " + file);
            }

            // Built from the same path and file name as the file written, so the media scanner
            // indexes the new image.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path + fileName));

            sendBroadcast(intent);

            exitButton.setClickable(true);
            exitButton.setVisibility(View.VISIBLE);
            // The checkmark is left unclickable so the same page is not saved twice; selecting
            // another page brings the camera back.
            screenshotButton.setImageResource(R.drawable.checkmark_icon);
            screenshotButton.setClickable(false);
            screenshotButton.setVisibility(View.VISIBLE);
            presentationTabLayout.setClickable(true);
            presentationTabLayout.setVisibility(View.VISIBLE);
            Toast.makeText(getApplicationContext(), R.string.screenshot_saved, Toast.LENGTH_SHORT).show();

        } catch (IOException exception) {

            // The camera stays, so the player can try again.
            exitButton.setClickable(true);
            exitButton.setVisibility(View.VISIBLE);
            screenshotButton.setClickable(true);
            screenshotButton.setVisibility(View.VISIBLE);
            presentationTabLayout.setClickable(true);
            presentationTabLayout.setVisibility(View.VISIBLE);

        }

    }

}
