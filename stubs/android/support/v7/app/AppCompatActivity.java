package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for appcompat-v7's AppCompatActivity, which is served only with its resources to
 * merge: the framework Activity does the work.
 */
public class AppCompatActivity extends Activity {
}
