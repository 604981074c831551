/*
 * Shows the how-to-play pages in a swipeable pager with matching tabs, and leaves through either
 * the back key or the exit button. Both exits take the same path: they start GameSetupActivity
 * explicitly and then finish this activity.
 */
package studio.calvinex.skadoodle;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * This activity displays the how to play instructions to the user.
 */
public final class HowToPlayActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so back always leads to the game setup screen
        // instead of any earlier screen on the stack.
        Intent intent = new Intent(HowToPlayActivity.this, GameSetupActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play_view_pager);
        Button exitButton = findViewById(R.id.exitButton);
        ViewPager viewPager = findViewById(R.id.howToPlayViewPager);
        TabLayout tabLayout = findViewById(R.id.howToPlayTabLayout);
        // Links the tabs to the pager, so selecting a tab and swiping the pages stay in step.
        tabLayout.setupWithViewPager(viewPager);

        if (viewPager != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // The adapter gets the support fragment manager, which it uses to host the fragment
            // for each instruction page.
            HowToPlayPagerAdapter howToPlayPagerAdapter = new HowToPlayPagerAdapter(supportFragmentManager);
            viewPager.setAdapter(howToPlayPagerAdapter);
        }

        exitButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Does the same as the back key, so both ways out end on game setup.
                        Intent intent = new Intent(HowToPlayActivity.this, GameSetupActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
        );
    }
}
