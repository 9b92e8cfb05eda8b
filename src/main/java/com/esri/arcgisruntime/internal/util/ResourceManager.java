package com.esri.arcgisruntime.internal.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.esri.arcgisruntime.internal.jni.ArrayCallback;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementReference;
import com.esri.arcgisruntime.internal.jni.CoreResourceProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Gives the core access to localized Android string resources. The main responsibility of this
 * type is to hold a CoreResourceProvider through which the core looks up the string resources
 * of the application.
 */
public final class ResourceManager {

  /**
   * Both "he" and "iw" and both "id" and "in" are listed, so old and new language codes each find
   * a locale.
   */
  public static final Map<String, Locale> LOCALES = Collections.unmodifiableMap(new HashMap<String, Locale>() {{
    put("en", new Locale("en"));
    put("ar", new Locale("ar"));
    put("bg", new Locale("bg"));
    put("bs", new Locale("bs"));
    put("ca", new Locale("ca"));
    put("cs", new Locale("cs"));
    put("da", new Locale("da"));
    put("de", new Locale("de"));
    put("el", new Locale("el"));
    put("es", new Locale("es"));
    put("et", new Locale("et"));
    put("fi", new Locale("fi"));
    put("fr", new Locale("fr"));
    put("he", new Locale("he"));
    put("hu", new Locale("hu"));
    put("iw", new Locale("iw"));
    put("hr", new Locale("hr"));
    put("id", new Locale("id"));
    put("in", new Locale("in"));
    put("it", new Locale("it"));
    put("ja", new Locale("ja"));
    put("ko", new Locale("ko"));
    put("lt", new Locale("lt"));
    put("lv", new Locale("lv"));
    put("nl", new Locale("nl"));
    put("no", new Locale("no"));
    put("pl", new Locale("pl"));
    put("pt-BR", new Locale("pt", "BR"));
    put("pt-PT", new Locale("pt", "PT"));
    put("ro", new Locale("ro"));
    put("ru", new Locale("ru"));
    put("sl", new Locale("sl"));
    put("sr", new Locale("sr"));
    put("sv", new Locale("sv"));
    put("th", new Locale("th"));
    put("tr", new Locale("tr"));
    put("uk", new Locale("uk"));
    put("vi", new Locale("vi"));
    put("zh", new Locale("zh"));
    put("zh-CN", new Locale("zh", "CN"));
    put("zh-HK", new Locale("zh", "HK"));
    put("zh-TW", new Locale("zh", "TW"));
  }});
  
  private static final String ANDROID_RESOURCE_PREFIX = "arcgisruntime_";
  /**
   * volatile is needed for the double-checked lock in getInstance so another thread never sees a
   * half-built instance.
   */
  private static volatile ResourceManager sInstance;
  private final Context mContext;
  private final CoreResourceProvider mCoreResourceProvider;
  private ArrayCallback mCoreGetResourceStringCallbackListener = new ArrayCallback() {
    @Override
    public void onResult(String locale, final String defaultFormatString, final CoreArray args,
                         final CoreElementReference p) {
      CoreElement formattedString = null;
      try {
        // An empty format name or a null reference leaves the reference unset, and the handles are
        // still disposed.
        if (StringUtils.isNotEmpty(defaultFormatString) && p != null) {
          final List argsList = new ArrayList<>();
          if (args != null) {
            long n = args.getSize();
            for (int i = 0; i < n; ++i) {
              CoreElement arg = args.at(i);
              // Each argument is turned into a Java value and its native element disposed before
              // the next is read.
              argsList.add(ElementFactory.toValue(arg));
              arg.dispose();
            }
          }
          Object[] argsArray = argsList.toArray();

          // App string resources are looked up under the prefixed name, for example
          // "arcgisruntime_" plus the core's name.
          String androidFormatString = ANDROID_RESOURCE_PREFIX + defaultFormatString;
          String formattedNumberString = getLocalizedString(androidFormatString, locale, argsArray);
          formattedString = CoreElement.fromString(formattedNumberString);
          p.setElement(formattedString);
        }
      } catch (Exception e) {
        // Exceptions are swallowed; the reference is left unset
      } finally {
        if (args != null) {
          args.dispose();
        }
        if (p != null) {
          p.dispose();
        }
        if (formattedString != null) {
          formattedString.dispose();
        }
      }
    }
  };

  /**
   * Returns the shared ResourceManager, creating it with the given context on first use.
   *
   * @param context
   *        a Context object to the local directory of resources on the java side
   */
  public static ResourceManager getInstance(Context context) {
    // Only the first call's context is used; later calls return the existing instance and ignore
    // their context.
    if (sInstance == null) {
      synchronized (ResourceManager.class) {
        if (sInstance == null) {
          sInstance = new ResourceManager(context);
        }
      }
    }
    return sInstance;
  }

  /**
   * Returns the JNI's CoreResourceProvider stored in this ResourceManager. CoreResourceProvider
   * is a JNI element that when access from the native side can access the java side resources.
   */
  public CoreResourceProvider getCoreResourceProvider() {
    return mCoreResourceProvider;
  }


  /**
   * Provides a Java String for the native side. The string is looked up by the given
   * resource name, localized for the given locale, and the formatting parameters are filled into
   * the format placeholders. Returns an empty string if the resource is not found.
   *
   * @param  resourceName
   *         the name (as a string) of the string to be get
   * @param locale
   *        the locale tag to localize the string for
   * @param args
   *        an Object[] with all the arg.
   */
  private String getLocalizedString(String resourceName, String locale, Object... args) {
    Resources current = mContext.getResources();
    // A copy of the configuration is changed so the app's own Resources keep their locale.
    Configuration newConf = new Configuration(current.getConfiguration());
    newConf.setLocale(getLocale(locale));
    Context localizedContext = mContext.createConfigurationContext(newConf);
    Resources devRes = localizedContext.getResources();
    // getIdentifier returns 0 when no such string exists, which gives the empty string.
    int id = devRes.getIdentifier(resourceName, "string", mContext.getPackageName());
    if (id != 0) {
      // Arguments are applied as format arguments, so a mismatch with the resource's placeholders
      // throws and is caught by the caller.
      return devRes.getString(id, args);
    } else {
      return "";
    }
  }

  /**
   * Finds the locale for the given tag among the supported locales.
   *
   * @param locale
   *        the locale tag to look up
   *
   * @return the matching locale, or the default locale if the tag is not supported
   */
  private Locale getLocale(String locale) {
    // Tags must match a key exactly, for example "pt-BR"; "pt" alone falls back to the device
    // default.
    Locale nativeLocale = LOCALES.get(locale);
    if (nativeLocale == null) {
      nativeLocale = Locale.getDefault();
    }
    return nativeLocale;
  }

  /**
   * Just holds a Context and an Instance of CoreResourceProvider to be used..
   *
   * @param context
   *        a Context object to the local directory of resources on the java side
   */
  private ResourceManager(Context context) {
    ArgumentChecks.checkNotNull(context, "context");
    mCoreResourceProvider = new CoreResourceProvider();
    // The application context is kept so the long-lived singleton does not hold an Activity.
    mContext = context.getApplicationContext();
    mCoreResourceProvider.setGetResourceStringCallback(mCoreGetResourceStringCallbackListener);
  }
}
