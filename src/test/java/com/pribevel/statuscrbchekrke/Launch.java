/*
 * Starts each of the app's launcher entries in turn and dumps its screen as text. Each resolved
 * entry's class name is loaded by reflection, and the activity is built through its full startup.
 * The print method then walks the view tree from the content root, depth first.
 */
package com.pribevel.statuscrbchekrke;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, as Android's launcher does it: starts each MAIN/LAUNCHER entry of the manifest
 * and prints its label and the texts its screen shows. An example, not a test: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        for (ResolveInfo entry : pm.queryIntentActivities(main, 0)) {
            // Class.forName throws if the name cannot be loaded, and the unchecked cast assumes
            // every entry names an Activity.
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(entry.activityInfo.name);
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            System.out.println("== " + entry.loadLabel(pm) + " (" + screen.getSimpleName() + ")");
            print(activity.findViewById(android.R.id.content));
        }
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint in brackets, so input fields still show what they ask
            // for. A field with neither text nor hint prints "[null]".
            System.out.println(text.length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
