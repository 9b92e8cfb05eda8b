/*
 * Declares the views and the view-model variable for a related-elements list layout. The views are
 * three buttons, a title, a progress bar, a RecyclerView, a divider and an empty-state text, all
 * handed to the constructor by a subclass. The subclass also implements bindViewModel, which takes
 * the RelatedElementsViewModel that its binding logic reads. The static inflate method builds the
 * concrete binding that the data-binding runtime has registered for the layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.relatedrecords.RelatedElementsViewModel;

public abstract class AbstractPlaylistBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    // views
    @NonNull
    public final MaterialButton mPrimaryButton;
    @NonNull
    public final MaterialButton mSecondaryButton;
    @NonNull
    public final MaterialButton mTertiaryButton;
    @NonNull
    public final ConstraintLayout mRootLayout;
    @NonNull
    public final MaterialTextView mTitleText;
    @NonNull
    public final ProgressBar mProgressBar;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final View mDivider;
    @NonNull
    public final MaterialTextView mEmptyText;
    // variables
    @Nullable
    public RelatedElementsViewModel mViewModel;

    public AbstractPlaylistBinding(Object _bindingComponent, View _root, MaterialButton mPrimaryButton, MaterialButton mSecondaryButton, MaterialButton mTertiaryButton, ConstraintLayout mRoot, MaterialTextView mTitle, ProgressBar mLoadingBar, RecyclerView mRecyclerView, View mDivider, MaterialTextView mMessageText) {
        // The 6 reserves six local observable slots, numbered 0 to 5. Subclasses pass those slot
        // numbers when they register the LiveData they watch.
        super(_bindingComponent, _root, 6);
        this.mPrimaryButton = mPrimaryButton;
        this.mSecondaryButton = mSecondaryButton;
        this.mTertiaryButton = mTertiaryButton;
        // Several constructor parameters are stored under different field names: mRoot becomes
        // mRootLayout, mTitle becomes mTitleText, mLoadingBar becomes mProgressBar and
        // mMessageText becomes mEmptyText.
        this.mRootLayout = mRoot;
        this.mTitleText = mTitle;
        this.mProgressBar = mLoadingBar;
        this.mRecyclerView = mRecyclerView;
        this.mDivider = mDivider;
        this.mEmptyText = mMessageText;
    }
    /**
     * The view model may be null. Implementations must cope with a null model when they read from
     * it.
     */
    public abstract void bindViewModel(@Nullable RelatedElementsViewModel ViewModel);

    @NonNull
    public static AbstractPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As in the media popup base class, no binding component is passed, and the result is cast
        // to this abstract type.
        return ViewDataBinding.inflateInternal(inflater, com.esri.fieldmaps.R.layout.related_elements, root, attachToRoot, null);
    }

}
