/*
 * Starts androidx.startup's initializers by hand: it builds an InitializationProvider and attaches
 * it with the provider's own manifest info.
 */
package startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.startup.InitializationProvider;

/**
 * Runs androidx.startup's discovery of the initializers declared under InitializationProvider in
 * the manifest (the process lifecycle, which the app-open manager observes). Ones already run
 * are kept, so calling it after the provider itself ran changes nothing.
 */
public final class AppInitializer
{
    public static void initialize(Context context) throws PackageManager.NameNotFoundException
    {
        ComponentName provider = new ComponentName(context, InitializationProvider.class);
        // getProviderInfo throws NameNotFoundException when the provider is not declared in the
        // manifest, and the exception is passed on to the caller.
        new InitializationProvider().attachInfo(context, context.getPackageManager().getProviderInfo(provider, 0));
    }
}
