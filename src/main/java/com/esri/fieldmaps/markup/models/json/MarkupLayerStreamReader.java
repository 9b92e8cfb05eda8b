/*
 * Reads the whole content behind a content-resolver Uri as UTF-8 text when invoked, and returns
 * the string or null. A failure while opening, reading or closing is logged under the Markup
 * category at level 4 and turns into null, so callers only need a null check.
 */
package com.esri.fieldmaps.markup.models.json;

import kotlin.io.CloseableKt;

import android.content.ContentResolver;
import android.net.Uri;

import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import logging.AppLogger;

import java.io.InputStream;

import java.io.InputStreamReader;

public final class MarkupLayerStreamReader extends Lambda implements Function0 {
    public final ContentResolver $resolver;
    public final Uri $uri;

    public MarkupLayerStreamReader(ContentResolver contentResolver, Uri uri) {
        super(0);
        $resolver = contentResolver;
        $uri = uri;
    }

    @Override
    public final Object invoke() {
        InputStream inputStream;
        try {
            inputStream = $resolver.openInputStream($uri);
            // openInputStream may return null, which yields null without a log line.
            if (inputStream == null) {
                return null;
            }
        } catch (Throwable th) {
            AppLogger.log("Failed to load markup layer from JSON (" + th.getLocalizedMessage() + ")", AppLogger.LogCategory.Markup, 4);
            return null;
        }
        String text;
        try {
            text = TextStreamsKt.readText(new InputStreamReader(inputStream, Charsets.UTF_8));
        } catch (Throwable readError) {
            try {
                // Closes the stream and attaches any close failure to the read error, then
                // rethrows the read error so the catch below logs it.
                CloseableKt.closeFinally(inputStream, readError);
                throw readError;
            } catch (Throwable th) {
                AppLogger.log("Failed to load markup layer from JSON (" + th.getLocalizedMessage() + ")", AppLogger.LogCategory.Markup, 4);
                return null;
            }
        }
        try {
            // The stream is closed after a successful read; if closing fails, the text is
            // discarded and null is returned.
            CloseableKt.closeFinally(inputStream, null);
            return text;
        } catch (Throwable th) {
            AppLogger.log("Failed to load markup layer from JSON (" + th.getLocalizedMessage() + ")", AppLogger.LogCategory.Markup, 4);
            return null;
        }
    }
}
