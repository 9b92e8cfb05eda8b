/*
 * Persists one User and a list of recent URI strings as JSON text in a SharedPreferences file,
 * under the keys user.key and recents.key. Saves encode with kotlinx.serialization and commit with
 * apply. Loads decode the text and fall back to null or an empty list when the key is missing or
 * decoding fails. A loaded User gets a freshly built Portal with a UserLoadListener attached. When
 * that portal finishes loading, the listener refreshes the user's fields and emits on the user's
 * refresh channel.
 */
package app.account;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;

import com.esri.account.User;
import com.esri.arcgisruntime.portal.Portal;

import logging.AppLogger;

import kotlinx.serialization.SerializersKt;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

import kotlin.collections.EmptyList;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonKt;

public final class SharedPreferencesUserStore implements UserStore {

    public final Context context;
    public final SharedPreferences preferences;

    public SharedPreferencesUserStore(Context context) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
        this.preferences = context.getSharedPreferences("com.esri.persistedUser", 0);
    }

    @Override
    public final void saveRecents(ArrayList recentURIs) {
        Intrinsics.checkNotNullParameter(recentURIs, "recentURIs");
        SharedPreferences.Editor editor = this.preferences.edit();
        try {
            Json json = Json.Default;
            editor.putString("recents.key", json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ArrayList.class, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class)))), recentURIs));
            // apply sits inside the try, so if encoding throws, the editor is dropped and the
            // previously stored recents remain.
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
            // Decoding uses UserJsonConfig, which ignores unknown keys, so stored JSON with fields
            // the User class does not declare still loads.
            Json json = JsonKt.Json(Json.Default, UserJsonConfig.INSTANCE);
            JsonElement decodeFromString = (JsonElement) json.decodeFromString(JsonElementSerializer.INSTANCE, prefString);
            User loadedUser = (User) json.decodeFromJsonElement(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(User.class)), decodeFromString);
            // The Portal is rebuilt from the saved portalUrl and isLoginRequired. The listener
            // fills in user details once the portal loads.
            Portal portal = new Portal(loadedUser.portalUrl, loadedUser.isLoginRequired);
            loadedUser.portal = portal;
            portal.addLoadStatusChangedListener(new UserLoadListener(loadedUser));
            loadedUser.migrateLegacySettings(this.context);
            AppLogger.log("Successfully loaded last user", AppLogger.LogCategory.Authentication);
            user = loadedUser;
        } catch (Throwable th) {
            // Any failure, including a malformed string or a throwing migration, is logged and
            // yields null, as if no user were stored.
            AppLogger.e("Failed to load last User: " + th, AppLogger.LogCategory.Authentication);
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
            edit.putString("user.key", json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(User.class)), user));
        } catch (Throwable th) {
        }
        // Unlike in saveRecents, apply runs even when encoding throws; the editor then holds no
        // change and the old user value stays.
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
            List list = (List) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.nullableTypeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class)))), prefString);
            if (list != null) {
                emptyList = list;
            }
            // A stored JSON null decodes to null, which also falls back to the empty list.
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
        // Only the user entry is removed; the recents list survives clearUser.
        edit.remove("user.key");
        edit.apply();
    }
}
