/*
 * Launch screen that opens the title screen at once and finishes, so back from the title does not
 * return here.
 */
package studio.calvinex.skadoodle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public final class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent titleIntent = new Intent(SplashActivity.this, TitleActivity.class);
        startActivity(titleIntent);
        finish();
    }
}
