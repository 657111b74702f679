// Replacement for the GreenDroid UI library's application class (library not served by any registry): a plain Application.
package greendroid.app;

import android.app.Application;

/**
 * Base class of MeldeVoApp. The app uses nothing of it beyond what {@link Application} gives.
 */
public class GDApplication extends Application {
}
