/*
 * Checks under Robolectric that every generated R id resolves to a resource of the same type and
 * name, and that the manifest and the splash theme point at the expected resources.
 */
package com.belnolin.engineering.ours;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void everyIdOfRNamesAResourceOfItsTypeAndName() throws Exception {
    Resources resources = context.getResources();
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        // Style field names use underscores where resource names use dots, so
        // Theme_App_SplashScreen is expected as Theme.App.SplashScreen.
        String name = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals(name, "com.belnolin.engineering.ours:" + type.getSimpleName() + "/" + name,
            resources.getResourceName(id));
        count++;
      }
    }
    // Fixing the total makes the test fail whenever an R field is added or removed.
    assertEquals(110, count);
  }

  @Test
  public void applicationTakesLabelIconAndThemeFromTheManifest() {
    ApplicationInfo info = context.getApplicationInfo();
    assertEquals(context.getString(R.string.app_name), info.loadLabel(context.getPackageManager()));
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void splashThemeCarriesItsBackgroundAndLogo() {
    context.setTheme(R.style.Theme_App_SplashScreen);
    // The attribute order sets the indexes 0 and 1 read below; a missing attribute yields the
    // default 0.
    TypedArray splash = context.obtainStyledAttributes(
        new int[] {android.R.attr.windowBackground, android.R.attr.windowSplashscreenContent});
    assertEquals(R.color.splashscreen_background, splash.getResourceId(0, 0));
    assertEquals(R.drawable.splashscreen_logo, splash.getResourceId(1, 0));
    // Recycling happens only after both reads.
    splash.recycle();
  }
}
