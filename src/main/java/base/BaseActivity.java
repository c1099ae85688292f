package base;

import androidx.appcompat.app.AppCompatActivity;

/** The app's screens' base activity. */
public class BaseActivity extends AppCompatActivity {
}
