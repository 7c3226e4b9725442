/*
 * Serves as an activity base that applies a screen orientation read from an int extra of its
 * launch intent, using 1 when the extra is absent.
 */
package app.ads4;

import android.os.Bundle;

public abstract class OrientedActivity extends androidx.activity.ComponentActivity {

    public static final int DEFAULT_ORIENTATION = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int orientation = getIntent().getIntExtra("pAOK", 1);
        setRequestedOrientation(orientation);
    }
}
