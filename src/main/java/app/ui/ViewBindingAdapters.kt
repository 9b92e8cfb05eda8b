/*
 * Binding adapters written as extension functions on views, exposed to Java as statics so the
 * generated bindings can call them. Each one sets listeners, tags or layout params on the view it
 * gets and keeps no state of its own. The only state kept between calls is the text animator,
 * which is stored in the TextView's tag. Insets handling must wait until the view is attached to
 * its window.
 */
package app.ui

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.InsetsPaddingListener
import app.extensions.InsetsRequestOnAttachListener
import app.extensions.windowManager
import com.esri.fieldmaps.R
import com.google.android.material.textfield.TextInputEditText

/**
 * View setup that the generated bindings call (binding adapters), callable from Java as statics.
 */
object ViewBindingAdapters {

    @JvmStatic
    fun ConstraintLayout.setLongClickAction(onLongPress: () -> Unit) {
        isLongClickable = true
        setOnLongClickListener(ActionLongClickListener(onLongPress))
    }

    @JvmStatic
    fun ConstraintLayout.setOnClickAction(onClick: (() -> Unit)?) {
        // A null action clears the listener, so a row without a model takes no taps.
        setOnClickListener(onClick?.let { action -> View.OnClickListener { action() } })
    }

    @JvmStatic
    fun WebView.loadWebContent(contentProvider: PageFinishedListener, path: String) {
        contentProvider.onPageLoaded(this, path)
    }

    @JvmStatic
    fun ViewGroup.applyWindowInsets(consumeHorizontalInsets: Boolean, consumeVerticalInsets: Boolean) {
        val insetsPaddingApplier = InsetsPaddingApplier(this, consumeHorizontalInsets, consumeVerticalInsets)
        // The padding at this call is captured once, before any insets arrive, and handed to the
        // listener together with the applier.
        this.setOnApplyWindowInsetsListener(InsetsPaddingListener(insetsPaddingApplier, Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)))
        // Insets reach only attached views, so a detached view asks again once it is attached.
        if (isAttachedToWindow()) {
            requestApplyInsets()
        } else {
            addOnAttachStateChangeListener(InsetsRequestOnAttachListener(this, this))
        }
    }

    @JvmStatic
    @SuppressLint("ClickableViewAccessibility")
    fun TextInputEditText.disableSelectionMenu() {
        customInsertionActionModeCallback = ActionModeCallback()
        setOnTouchListener(CursorToEndTouchListener())
        setOnLongClickListener(ConsumeLongClickListener())
    }

    @JvmStatic
    fun TextView.setCharSequenceAnimator(frameSequence: TextFrameSequence?) {
        // The running animator lives in the view's tag, so each rebind stops the previous one
        // before starting another. A null sequence only stops and clears it.
        val animator = getTag(R.id.charSequenceAnimator) as? Animatable
        animator?.stop()
        setTag(R.id.charSequenceAnimator, null)
        if (frameSequence != null) {
            setTag(R.id.charSequenceAnimator, TextFrameSequence.animate(frameSequence, this))
        }
    }

    @JvmStatic
    fun ImageView.tintImage(color: Int) {
        setColorFilter(color)
    }

    @JvmStatic
    fun addNavigationBarMargin(view: View) {
        // Views whose layout params carry no margins are left as they are.
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // From API R the navigation bar's bottom inset is read directly. Before that, usable
        // height is subtracted from real display height: a real height of 2400 and a usable height
        // of 2274 give a margin of 126 px, and the result is 0 when the real height is not larger.
        val navigationBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view.context.windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
        } else {
            val windowManager = view.context.windowManager
            val windowMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(windowMetrics)
            val usableHeight = windowMetrics.heightPixels
            val realMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealMetrics(realMetrics)
            val realHeight = realMetrics.heightPixels
            if (realHeight > usableHeight) realHeight - usableHeight else 0
        }
        layoutParams.bottomMargin = navigationBarHeight
        // Reassigning the params makes the view lay out again with the new margin.
        view.layoutParams = layoutParams
    }
}
