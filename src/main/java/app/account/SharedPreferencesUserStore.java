package app.account;

import app.editing.CoroutineLauncher;
import app.featureutils.SketchOverlay;

import android.content.Context;
import android.content.SharedPreferences;

import cb.ViewModelScopeKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import ce.TypeReferences;

import com.esri.account.User;
import com.esri.arcgisruntime.portal.Portal;

import d9.AppLogger;

import kotlinx.serialization.KSerializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

import kotlin.collections.EmptyList;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementSerializer;

/**
 * Keeps the last user and the recent URI list as JSON strings in the "com.esri.persistedUser"
 * preferences file.
 */
public final class SharedPreferencesUserStore implements UserStore {

    public final Context context;
    public final SharedPreferences preferences;

    public SharedPreferencesUserStore(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("com.esri.persistedUser", 0);
    }

    @Override
    public final void saveRecents(ArrayList recentURIs) {
        Intrinsics.checkNotNullParameter(recentURIs, "recentURIs");
        SharedPreferences.Editor editor = this.preferences.edit();
        try {
            Json json = Json.Default;
            SketchOverlay sketchOverlay = json.serializersModule;
            int i = KSerializer.mode;
            // Stored as a JSON list of strings under "recents.key"; loadRecents must decode with
            // the matching list type.
            editor.putString("recents.key", json.encodeToString(CoroutineLauncher.serializerFor(sketchOverlay, Reflection.typeOf(KSerializer.Companion.serializer(Reflection.getOrCreateKotlinClass(String.class)))), recentURIs));
            editor.apply();
        } catch (Throwable th) {
        }
    }

    @Override
    public final User loadUser() {
        User user = null;
        try {
            String prefString = this.preferences.getString("user.key", null);
            if (prefString == null) {
                return null;
            }
            // Decoding ignores unknown keys so stored JSON with extra fields still loads.
            Json json = ViewModelScopeKt.createJson(UserJsonConfig.INSTANCE);
            JsonElement decodeFromString = (JsonElement) json.decodeFromString(JsonElementSerializer.INSTANCE, prefString);
            User loadedUser = (User) json.decodeFromJsonElement(CoroutineLauncher.serializerFor(json.getSerializersModule(), Reflection.getOrCreateKotlinClass(User.class)), decodeFromString);
            // The portal is not serialized, so it is rebuilt from portalUrl and isLoginRequired
            // and the load listener is attached again.
            Portal portal = new Portal(loadedUser.portalUrl, loadedUser.isLoginRequired);
            loadedUser.portal = portal;
            portal.addLoadStatusChangedListener(new UserLoadListener(loadedUser));
            // Older stored settings are converted before the user is handed out.
            loadedUser.migrateLegacySettings(this.context);
            kotlinx.coroutines.CoroutineScope logger = AppLogger.logger;
            AppLogger.log("Successfully loaded last user", AppLogger.LogCategory.Authentication, 4);
            user = loadedUser;
        } catch (Throwable th) {
            kotlinx.coroutines.CoroutineScope logger = AppLogger.logger;
            AppLogger.logError("Failed to load last User: " + th, AppLogger.LogCategory.Authentication, null, 4);
        }
        return user;
    }

    @Override
    public final void saveUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        SharedPreferences preferences = this.preferences;
        Intrinsics.checkNotNullExpressionValue(preferences, "preferences");
        SharedPreferences.Editor edit = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        try {
            Json json = Json.Default;
            edit.putString("user.key", json.encodeToString(CoroutineLauncher.serializerFor(json.getSerializersModule(), Reflection.getOrCreateKotlinClass(User.class)), user));
        } catch (Throwable th) {
        }
        // apply writes asynchronously; if encoding failed nothing was put, so the old stored user
        // remains.
        edit.apply();
    }

    @Override
    public final List<String> loadRecents() {
        String prefString = this.preferences.getString("recents.key", (String) null);
        List emptyList = EmptyList.INSTANCE;
        if (prefString == null) {
            return emptyList;
        }
        try {
            Json json = Json.Default;
            SketchOverlay sketchOverlay = json.serializersModule;
            int i = KSerializer.mode;
            KSerializer serializer = KSerializer.Companion.serializer(Reflection.getOrCreateKotlinClass(String.class));
            KClass kotlinClassOf = Reflection.getOrCreateKotlinClass(List.class);
            List singletonList = Collections.singletonList(serializer);
            Reflection.factory.getClass();
            // The list type is built as nullable, which is why a null result is checked below.
            List list = (List) json.decodeFromString(CoroutineLauncher.serializerFor(sketchOverlay, TypeReferences.createType(kotlinClassOf, singletonList, true)), prefString);
            if (list != null) {
                emptyList = list;
            }
            return emptyList;
        } catch (Throwable th) {
            return emptyList;
        }
    }

    @Override
    public final void clearUser() {
        SharedPreferences preferences = this.preferences;
        Intrinsics.checkNotNullExpressionValue(preferences, "preferences");
        SharedPreferences.Editor edit = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        edit.remove("user.key");
        edit.apply();
    }
}
