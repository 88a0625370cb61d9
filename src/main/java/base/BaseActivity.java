package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every activity of the app; each screen draws its own bar.
 */
public class BaseActivity extends AppCompatActivity
{
}
