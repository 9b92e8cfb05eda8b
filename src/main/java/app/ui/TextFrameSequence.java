/*
 * Plays a looping text animation in a TextView from a list of frames, each holding styled text and
 * a fixed 175 ms duration. The constructor pairs every frame with its position. animate builds a
 * FrameAnimator over those entries, registers an AttachStartListener on the view, arranges for
 * stop() to unregister it, then starts the animator. The animator shows a frame, then posts the
 * next one on the main-thread handler after that frame's duration, wrapping to the first after the
 * last, for as long as running stays true.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TextFrameSequence {

    public final List<Frame> frames;
    public final ArrayList entries;

    public TextFrameSequence(final ArrayList frames) {
        super();
        this.frames = frames;
        final Iterable source = frames;
        // Capacity hint: the size for a collection, otherwise 10.
        final Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
        final Iterator iterator = source.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            final Object item = iterator.next();
            final int entryIndex = index++;
            // Guards against an int index wrapping negative past Integer.MAX_VALUE frames;
            // throwIndexOverflow throws, so the throw null after it is never reached.
            if (entryIndex < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            final Frame frame = (Frame) item;
            final FrameEntry entry = new FrameEntry(entryIndex, frame);
            destination.add(entry);
        }
        // entries is a fresh list, so later changes to frames do not reach the animator.
        entries = ((ArrayList) destination);
    }

    /**
     * Returns the started animator so the caller can stop it, which also removes the attach
     * listener through onStop.
     */
    public static FrameAnimator animate(final TextFrameSequence textFrameSequence, final TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        final FrameAnimator animator = new FrameAnimator(textView, textFrameSequence.entries);
        final AttachStartListener startListener = new AttachStartListener(true, animator, true);
        textView.addOnAttachStateChangeListener(startListener);
        animator.onStop = new AttachListenerRemover(textView, startListener);
        animator.start();
        return animator;
    }

    public static final class FrameEntry {

        public final int index;
        public final Frame frame;

        public FrameEntry(final int index, final Frame frame) {
            super();
            Intrinsics.checkNotNullParameter(frame, "frame");
            this.index = index;
            this.frame = frame;
        }

        public final boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof FrameEntry)) {
                return false;
            }
            final FrameEntry that = (FrameEntry) other;
            if (index != that.index) return false;
            return Intrinsics.areEqual(frame, that.frame);
        }

        public final int hashCode() {
            return ((Integer.hashCode(index) * 31) + frame.hashCode());
        }

        public final String toString() {
            return "FrameEntry(index=" + index +
                   ", frame=" + frame +
                   ")";
        }
    }

    public static final class FrameAnimator implements Animatable {

        public final TextView textView;
        public final List<FrameEntry> frameEntries;
        public Function0<Unit> onStop;
        public boolean running;
        private final Handler handler = new Handler(Looper.getMainLooper());

        public FrameAnimator(final TextView textView, final ArrayList frameEntries) {
            super();
            Intrinsics.checkNotNullParameter(textView, "textView");
            Intrinsics.checkNotNullParameter(frameEntries, "frameEntries");
            this.textView = textView;
            this.frameEntries = frameEntries;
        }

        public final void showFrame(final FrameEntry frameEntry) {
            final boolean isRunning = running;
            // Once running is cleared, a still-posted callback returns here and posts nothing
            // further, which ends the loop.
            if (!isRunning) return;
            textView.setText(frameEntry.frame.text);
            // A single frame is just shown and nothing is scheduled, since a repost would only set
            // the same text again.
            if (frameEntries.size() != 1) {
                final int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(frameEntries);
                // Relies on each entry's index matching its position in frameEntries, as the
                // constructor builds them. With 3 frames, index 2 is last and wraps to 0, showing
                // frames 0, 1, 2, 0 at 0, 175, 350 and 525 ms.
                final int entryIndex = frameEntry.index;
                final FrameEntry frameEntry1;
                if (entryIndex == lastIndex) {
                    frameEntry1 = frameEntries.get(0);
                } else {
                    frameEntry1 = frameEntries.get(entryIndex + 1);
                }
                handler.postDelayed(() -> showFrame(frameEntry1),
                        frameEntry.frame.durationMillis);
            }
        }

        @Override
        public final boolean isRunning() {
            return running;
        }

        @Override
        public final void start() {
            final boolean isRunning = running;
            if (!isRunning) {
                // A frame still posted by an earlier run (a detach only clears running) is
                // dropped, so the new run is the only loop.
                handler.removeCallbacksAndMessages(null);
                // An empty sequence never starts: running stays false and no text is set.
                if (!frameEntries.isEmpty()) {
                    running = true;
                    // The first frame is set on the calling thread and later ones on the main
                    // looper, so start should be called on the main thread.
                    showFrame(frameEntries.get(0));
                }
            }
        }

        @Override
        public final void stop() {
            running = false;
            // Removing every pending post means no further frame appears after stop, even before
            // running would be checked.
            handler.removeCallbacksAndMessages(null);
            final Function0 stopCallback = onStop;
            if (stopCallback != null) stopCallback.invoke();
        }
    }

    public static final class Frame {

        public final CharSequence text;
        public final long durationMillis;

        public Frame(final Spanned text) {
            super();
            this.text = text;
            this.durationMillis = 175L;
        }

        public final boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof Frame)) {
                return false;
            }
            final Frame that = (Frame) other;
            if (!Intrinsics.areEqual(text, that.text)) return false;
            return durationMillis == that.durationMillis;
        }

        public final int hashCode() {
            // Long.hashCode(175) is 175, so every frame built here hashes to text.hashCode()*31 +
            // 175.
            return ((text.hashCode() * 31) + Long.hashCode(durationMillis));
        }

        public final String toString() {
            return "Frame(text=" + text +
                   ", durationInMilliseconds=" + durationMillis +
                   ")";
        }
    }
}
