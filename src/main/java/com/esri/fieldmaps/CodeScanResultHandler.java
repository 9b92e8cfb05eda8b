/*
 * Consumes a barcode scan result for the start screen. It first detaches the scan view model's
 * onResult callback and then takes the scanned text. An Empty result yields null and nothing else
 * happens, a BarcodeData result yields its value, and any other subtype throws
 * NoWhenBranchMatchedException. Text that Uri.parse rejects brings up an invalid-code dialog.
 * Parsed text is either launched as a VIEW intent or handed to the start view model's URL sign-in.
 */
package com.esri.fieldmaps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.Unit;
import dialogs.AlertDialogs;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.scanner.viewmodel.BarcodeResult;
import app.scanner.viewmodel.BarcodeResultViewModel;
import kotlin.text.StringsKt;

/**
 * Handles a scanned code: opens external links through the system and passes other links to the
 * view model's URL sign-in.
 */
public final class CodeScanResultHandler extends Lambda implements Function1 {
    /**
     * Resolved lazily, so the scan view model is only created or fetched when a result actually
     * arrives.
     */
    public final Lazy<BarcodeResultViewModel> resultState;
    public final StartFragment fragment;

    public CodeScanResultHandler(ViewModelLazy viewModelLazy, StartFragment startFragment) {
        super(1);
        this.resultState = viewModelLazy;
        this.fragment = startFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BarcodeResult codeScanResult = (BarcodeResult) obj;
        Intrinsics.checkNotNullParameter(codeScanResult, "result");
        int i = StartFragment.REQUEST_CODE;
        BarcodeResultViewModel value = this.resultState.getValue();
        String str = null;
        // Cleared before the result is inspected, so this happens even for an Empty result or an
        // unparseable code.
        value.onResult = null;
        // An Empty result leaves str null, so the method returns Unit with no dialog, intent or
        // sign-in.
        if (!(codeScanResult instanceof BarcodeResult.Empty)) {
            if (!(codeScanResult instanceof BarcodeResult.BarcodeData)) {
                throw new NoWhenBranchMatchedException();
            }
            str = ((BarcodeResult.BarcodeData) codeScanResult).value;
        }
        if (str != null) {
            StartFragment startFragment = this.fragment;
            Uri parse;
            try {
                parse = Uri.parse(str);
            } catch (Exception unused) {
                String string2 = startFragment.getString(R.string.sign_in_error_invalid_code_title);
                String string3 = startFragment.getString(R.string.sign_in_error_invalid_code);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.sign_in_error_invalid_code)");
                AlertDialogs.show(startFragment, string2, string3, startFragment.getString(R.string.sign_in_error_rescan),
                        startFragment.getString(R.string.cancel), new StartFragmentHandler(startFragment), NoOpAction.INSTANCE, EmptyUnitAction.INSTANCE);
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullExpressionValue(parse, "uri");
            startFragment.getClass();
            String uri = parse.toString();
            Intrinsics.checkNotNullExpressionValue(uri, "uri.toString()");
            // Links meant for another app are handed to the system
            boolean external = false;
            if (StringsKt.startsWith(uri, "tasklink://", false)) {
                external = true;
            } else {
                String host = parse.getHost();
                if (host != null) {
                    external = StringsKt.startsWith(host, "tasks.example", false);
                }
            }
            if (external) {
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                // FLAG_ACTIVITY_NEW_TASK starts the target activity in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Context context = startFragment.getContext();
                // If the fragment is detached, getContext is null and the link is dropped without
                // any message.
                if (context != null) {
                    context.startActivity(intent);
                }
            } else {
                // Passes the original scanned string, not the parsed URI's text, with true as the
                // second argument.
                startFragment.getViewModel().signInWithUrl(str, true);
            }
        }
        return Unit.INSTANCE;
    }
}
