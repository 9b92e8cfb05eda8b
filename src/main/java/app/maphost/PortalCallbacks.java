/*
 * Callbacks that portal-handling code calls on its host: visibility and dismissal hooks, a dialog
 * whose confirm action is a suspending function, and coroutine-style waits whose HandlerResult
 * arrives through the passed continuation. Failures go back through respond as an AppException or
 * through onFailure as a PortalResult.
 */
package app.maphost;

import android.content.Intent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface PortalCallbacks {

    void onShown();

    void onHidden();

    void finish();

    void dismiss();

    boolean hasView(int destinationId);

    void onDismiss(Function0<Unit> action);

    void showDialog(
            String title,
            String message,
            boolean cancelable,
            String confirmText,
            Function1<? super Continuation<? super Unit>, ? extends Object> onConfirm);

    Object awaitOutcome(Continuation<? super HandlerResult> continuation);

    Object awaitResult(String title, Continuation<? super HandlerResult> continuation);

    void handleIntent(Intent intent);

    void respond(AppException error);

    void onFailure(PortalResult result);
}
