/*
 * Shows a fixed information screen. Its close button starts TitleActivity and finishes this
 * activity.
 */
package studio.calvinex.skadoodle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The InfoActivity displays miscellaneous information to the user.
 */
public final class InfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        Button closeButton = findViewById(R.id.exitInfoButton);

        closeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the title screen explicitly and then finishes, so this screen is
                        // not kept behind it.
                        Intent intent = new Intent(InfoActivity.this, TitleActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
        );
    }
}
