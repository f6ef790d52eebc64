package androidx.appcompat.app;

import android.app.Activity;

/** Stand-in for androidx.appcompat's activity (not served by Maven Central): a plain activity. */
public class AppCompatActivity extends Activity
{
}
