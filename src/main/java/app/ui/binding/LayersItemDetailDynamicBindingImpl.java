/*
 * Binds an expandable layer row to a LayerListItemViewModel, showing the layer's name, an indent
 * bullet, a subtitle caption, progress and busy indicators, filter and layer icons and a
 * visibility checkbox. All of these come from the view model's layerInfo, its plain getters and
 * six observed LiveData values. Low dirty bits record which input changed; while executeBindings
 * evaluates conditions, it ORs in higher bits so that later steps read only the values they need.
 * Three ClickAdapter listeners with ids 1 to 3 go on the root, the container and the checkbox, and
 * onItemClick branches on those ids.
 */
package app.ui.binding;

import app.editing.CoroutineLauncher;
import app.layers.LayerInfo;
import app.layers.LayerListItemViewModel;
import app.databinding.ListItemBinding;
import app.callback.ClickAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.fieldmaps.MarkupLayerItem;
import com.esri.fieldmaps.R;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class LayersItemDetailDynamicBindingImpl extends ListItemBinding implements ClickAdapter.ClickCallback {
    /**
     * Maps the view with id layer_item_text_container to slot 11 of the mapBindings array, where
     * the constructor reads it as a ConstraintLayout for the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;
    public final ClickAdapter expandListener;
    public final AppCompatImageView filterIconView;
    public final AppCompatImageView layerIconView;
    public final ClickAdapter rowClickListener;
    public final ClickAdapter checkListener;

    public LayersItemDetailDynamicBindingImpl(DataBindingComponent component, View view) {
        // Twelve slots are collected; slot 11 comes from sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds));
    }

    private LayersItemDetailDynamicBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The superclass receives ten of the views; slots 2 and 3 stay in this class as the filter
        // and layer icons.
        super(component, view, (TextView) bindings[7], (AppCompatImageView) bindings[5], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[11], (ContentLoadingProgressBar) bindings[4], (TextView) bindings[8], (FrameLayout) bindings[1], (TextView) bindings[9], (CheckBox) bindings[10], (AppCompatImageView) bindings[6]);
        this.titleView.setTag(null);
        this.actionView.setTag(null);
        ((ConstraintLayout) this.imageView).setTag(null);
        ((ContentLoadingProgressBar) this.progressView).setTag(null);
        this.subtitleView.setTag(null);
        ((FrameLayout) this.containerView).setTag(null);
        this.captionView.setTag(null);
        ((CheckBox) this.checkView).setTag(null);
        ((AppCompatImageView) this.iconView).setTag(null);
        AppCompatImageView filterIcon = (AppCompatImageView) bindings[2];
        this.filterIconView = filterIcon;
        filterIcon.setTag(null);
        AppCompatImageView layerIcon = (AppCompatImageView) bindings[3];
        this.layerIconView = layerIcon;
        layerIcon.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The three listeners share this callback and differ only in the id onItemClick branches
        // on: 2 for the container, 1 for the root and 3 for the checkbox, all attached during a
        // full invalidation.
        this.expandListener = new ClickAdapter((ClickAdapter.ClickCallback) this, 2);
        this.rowClickListener = new ClickAdapter((ClickAdapter.ClickCallback) this, 1);
        this.checkListener = new ClickAdapter((ClickAdapter.ClickCallback) this, 3);
        invalidateAll();
    }

    @Override
    public void onItemClick(View view, int sourceId) {
        // Ids 1 and 2 both post the container view, not the clicked view, to viewData and
        // loadingViewData respectively; a null view model makes any click a no-op.
        if (sourceId == 1) {
            LayerListItemViewModel viewModel = (LayerListItemViewModel) this.itemState;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                FrameLayout frameLayout = (FrameLayout) this.containerView;
                CoroutineLauncher.postEvent(viewModel.viewData, frameLayout);
            }
        } else if (sourceId == 2) {
            LayerListItemViewModel viewModel = (LayerListItemViewModel) this.itemState;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                FrameLayout frameLayout = (FrameLayout) this.containerView;
                CoroutineLauncher.postEvent(viewModel.loadingViewData, frameLayout);
            }
        } else if (sourceId == 3) {
            LayerListItemViewModel viewModel = (LayerListItemViewModel) this.itemState;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                LayerInfo layerInfo = viewModel.layerInfo;
                // Visibility is flipped first so the later setValue publishes the new state; the
                // reload callback runs only while a reload is pending, and tryEmit on reloadFlow
                // does not suspend, so this runs directly from the click.
                layerInfo.setVisible(!layerInfo.isVisible());
                if (layerInfo.getReloadPending()) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> reloadCallback = layerInfo.getReloadCallback();
                    if (reloadCallback != null) {
                        reloadCallback.invoke();
                    }
                }
                MutableSharedFlow<kotlin.Unit> reloadFlow = (MutableSharedFlow<kotlin.Unit>) layerInfo.getReloadFlow();
                if (reloadFlow != null) {
                    reloadFlow.tryEmit(kotlin.Unit.INSTANCE);
                }
                // Mirrors the toggled value into the view model's visibility LiveData.
                viewModel.visibility.setValue(layerInfo.isVisible());
            }
        }
    }

    @Override
    public void executeBindings() {
        // Each bit of the dirty flags marks a bound value that changed since the last pass.
        long flags;
        // Copying and clearing together keeps changes reported during the pass as new bits for the
        // next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LayerListItemViewModel viewModel = (LayerListItemViewModel) this.itemState;
        // The derived bit meaning canChangeVisibility is false, the same one set in the view-model
        // branch below.
        long cannotChangeFlag = 17179869184L;
        int failedToLoad;
        LayerInfo layerInfo;
        int progressVisibility;
        int bulletVisibility;
        Drawable layerIcon;
        boolean canChangeVisibility;
        boolean sourceVisible;
        int captionVisibility;
        String subtitle;
        String name;
        int depth;
        Boolean sourceVisibleValue;
        Drawable filterIcon;
        LiveData visibilitySource;
        int busyVisibility;
        boolean loaded;
        // Mask 0xff covers all eight input bits; with none set, every derived value falls back to
        // null, false or 0.
        if ((0xffL & flags) != 0L) {
            // 0xc6 covers visibilitySource (2), load status (4), a new view model (64) and full
            // invalidation (128). Registering visibilitySource as local field 1 makes its changes
            // return as bit 2; a null view model registers null and sourceVisible becomes false.
            long sourceDirty = flags & 0xc6L;
            if (sourceDirty != 0L) {
                if (viewModel != null) {
                    visibilitySource = viewModel.visibilitySource;
                } else {
                    visibilitySource = null;
                }
                updateLiveDataRegistration(1, visibilitySource);
                if (visibilitySource != null) {
                    sourceVisibleValue = (Boolean) visibilitySource.getValue();
                } else {
                    sourceVisibleValue = null;
                }
                sourceVisible = ViewDataBinding.safeUnbox(sourceVisibleValue);
                if (sourceDirty != 0L) {
                    if (sourceVisible) {
                        flags |= 0x80000000000L;
                    } else {
                        flags |= 0x40000000000L;
                    }
                }
            } else {
                sourceVisible = false;
                visibilitySource = null;
                sourceVisibleValue = null;
            }
            if (viewModel != null) {
                layerInfo = viewModel.layerInfo;
            } else {
                layerInfo = null;
            }
            // Depth, name and canChangeVisibility come from plain getters rather than LiveData, so
            // they are refreshed only for a new view model or a full invalidation (0xc0).
            long infoDirty = flags & 0xc0L;
            if (infoDirty != 0L) {
                if (layerInfo != null) {
                    depth = layerInfo.getIndex();
                    name = layerInfo.getDisplayName();
                    canChangeVisibility = layerInfo.canChangeVisibility();
                } else {
                    depth = 0;
                    canChangeVisibility = false;
                    name = null;
                }
                if (infoDirty != 0L) {
                    if (canChangeVisibility) {
                        flags |= 0x800000000L;
                    } else {
                        flags |= 0x400000000L;
                    }
                }
                // Markup layers get the gesture drawable and every other layer the layers
                // drawable.
                boolean isMarkup = layerInfo instanceof MarkupLayerItem;
                if ((flags & 0xc0L) != 0L) {
                    flags |= isMarkup ? 8589934592L : 4294967296L;
                }
                int nested;
                if (depth > 0) {
                    nested = 1;
                } else {
                    nested = 0;
                }
                if (isMarkup) {
                    layerIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.layerIconView.getContext(), R.drawable.ic_round_gesture);
                } else {
                    layerIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.layerIconView.getContext(), R.drawable.ic_outline_layers);
                }
                if ((flags & 0xc0L) != 0L) {
                    flags |= nested != 0 ? 32768L : 16384L;
                }
                // Example: getIndex 0 hides the bullet (8, GONE); an index of 1 or more shows it
                // (0).
                bulletVisibility = nested != 0 ? 0 : 8;
            } else {
                bulletVisibility = 0;
                depth = 0;
                canChangeVisibility = false;
                layerIcon = null;
                name = null;
            }
            long subtitleDirty = flags & 0xc1L;
            if (subtitleDirty != 0L) {
                LiveData subtitleData;
                if (layerInfo != null) {
                    subtitleData = layerInfo.getSubtitle();
                } else {
                    subtitleData = null;
                }
                // The subtitle LiveData is observed as local field 0; TextUtils.isEmpty treats
                // null and "" alike, so either hides the caption.
                updateLiveDataRegistration(0, subtitleData);
                if (subtitleData != null) {
                    subtitle = (String) subtitleData.getValue();
                } else {
                    subtitle = null;
                }
                boolean hasSubtitle = !TextUtils.isEmpty(subtitle);
                if (subtitleDirty != 0L) {
                    flags |= hasSubtitle ? 8388608L : 4194304L;
                }
                captionVisibility = hasSubtitle ? 0 : 8;
            } else {
                captionVisibility = 0;
                subtitle = null;
            }
            // Load status is read whenever 0xe6 is dirty (visibilitySource, load status, the
            // hasFilter value, view model or invalidation), because loaded feeds the filter icon,
            // the layer icon and the checkbox; failedToLoad and loading are recomputed only for
            // 0xc4.
            if ((flags & 0xe6L) != 0L) {
                LiveData loadStatusData;
                if (layerInfo != null) {
                    loadStatusData = layerInfo.getLoadStatusLiveData();
                } else {
                    loadStatusData = null;
                }
                updateLiveDataRegistration(2, loadStatusData);
                LoadStatus loadStatus;
                if (loadStatusData != null) {
                    loadStatus = (LoadStatus) loadStatusData.getValue();
                } else {
                    loadStatus = null;
                }
                long statusDirty = flags & 0xc4L;
                if (statusDirty != 0L) {
                    if (loadStatus == LoadStatus.FAILED_TO_LOAD) {
                        failedToLoad = 1;
                    } else {
                        failedToLoad = 0;
                    }
                    int loading;
                    if (loadStatus == LoadStatus.LOADING) {
                        loading = 1;
                    } else {
                        loading = 0;
                    }
                    if (statusDirty != 0L) {
                        flags |= failedToLoad != 0 ? 134217728L : 67108864L;
                    }
                    if ((flags & 0xc4L) != 0L) {
                        flags |= loading != 0 ? 35184372088832L : 17592186044416L;
                    }
                    // progressView is visible only while the status is LOADING.
                    if (loading != 0) {
                        progressVisibility = 0;
                    } else {
                        progressVisibility = 8;
                    }
                } else {
                    progressVisibility = 0;
                    failedToLoad = 0;
                }
                if (loadStatus == LoadStatus.LOADED) {
                    loaded = true;
                } else {
                    loaded = false;
                }
                // Records loaded as bits 0x2000 and 0x20000000 (or 0x1000 and 0x10000000 when not
                // loaded); these gate reading the hasFilter LiveData and computing cannotFilter
                // further down.
                if ((flags & 0xe6L) != 0L) {
                    if (loaded) {
                        flags = flags | 0x2000L | 0x20000000L;
                    } else {
                        flags = flags | 0x1000L | 0x10000000L;
                    }
                }
                if ((flags & 0xc4L) != 0L) {
                    if (loaded) {
                        flags |= 0x20000L;
                    } else {
                        flags |= 0x10000L;
                    }
                }
            } else {
                loaded = false;
                progressVisibility = 0;
                failedToLoad = 0;
            }
            long filterDirty = flags & 0xc8L;
            if (filterDirty != 0L) {
                LiveData<Boolean> filterData;
                if (layerInfo != null) {
                    filterData = layerInfo.getVisibleLiveData();
                } else {
                    filterData = null;
                }
                updateLiveDataRegistration(3, filterData);
                // The getVisibleLiveData value only picks between the filled and outline
                // filter-circle drawables; null unboxes to false and gives the outline one.
                boolean filtered = ViewDataBinding.safeUnbox(filterData != null ? filterData.getValue() : null);
                if (filterDirty != 0L) {
                    flags |= filtered ? 2147483648L : 1073741824L;
                }
                Context iconContext;
                int iconRes;
                if (filtered) {
                    iconContext = this.filterIconView.getContext();
                    iconRes = R.drawable.ic_outline_filter_circle_fill;
                } else {
                    iconContext = this.filterIconView.getContext();
                    iconRes = R.drawable.ic_outline_filter_circle_outline;
                }
                filterIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconContext, iconRes);
            } else {
                filterIcon = null;
            }
            long busyDirty = flags & 0xd0L;
            if (busyDirty != 0L) {
                LiveData busyData;
                if (layerInfo != null) {
                    busyData = layerInfo.getBusy();
                } else {
                    busyData = null;
                }
                updateLiveDataRegistration(4, busyData);
                // busy true shows iconView (0); false or null hides it (8).
                boolean busy = ViewDataBinding.safeUnbox(busyData != null ? (Boolean) busyData.getValue() : null);
                if (busyDirty != 0L) {
                    flags |= busy ? 549755813888L : 274877906944L;
                }
                if (!busy) {
                    busyVisibility = 8;
                } else {
                    busyVisibility = 0;
                }
            } else {
                busyVisibility = 0;
            }
        } else {
            filterIcon = null;
            layerInfo = null;
            layerIcon = null;
            sourceVisibleValue = null;
            name = null;
            subtitle = null;
            visibilitySource = null;
            busyVisibility = 0;
            progressVisibility = 0;
            failedToLoad = 0;
            bulletVisibility = 0;
            captionVisibility = 0;
            depth = 0;
            sourceVisible = false;
            canChangeVisibility = false;
            loaded = false;
        }
        boolean canFilter;
        boolean cannotFilter;
        // canFilter is read when the layer is loaded (0x20000000) or did not fail to load
        // (0x4000000); after a failure the action view shows regardless, so canFilter stays false
        // then.
        if ((flags & 0x24000000L) != 0L) {
            if (layerInfo != null) {
                canFilter = layerInfo.canFilter();
            } else {
                canFilter = false;
            }
            if ((flags & 0x20000000L) != 0L) {
                cannotFilter = !canFilter;
            } else {
                cannotFilter = false;
            }
        } else {
            cannotFilter = false;
            canFilter = false;
        }
        // In a pass where only load status changed, the 0xc0 block was skipped and
        // canChangeVisibility is still false, so a loaded layer reads it again here.
        if ((flags & 0x20000L) != 0L) {
            if (layerInfo != null) {
                canChangeVisibility = layerInfo.canChangeVisibility();
            }
            if ((flags & 0xc0L) != 0L) {
                flags |= canChangeVisibility ? 34359738368L : cannotChangeFlag;
            }
        }
        Boolean loadableValue;
        boolean loadable;
        LiveData loadableData;
        // The hasFilter LiveData is observed as local field 5 only once the layer is loaded;
        // before that, loadable stays false.
        if ((flags & 0x2000L) != 0L) {
            if (layerInfo != null) {
                loadableData = layerInfo.getHasFilterLiveData();
            } else {
                loadableData = null;
            }
            updateLiveDataRegistration(5, loadableData);
            if (loadableData != null) {
                loadableValue = (Boolean) loadableData.getValue();
            } else {
                loadableValue = null;
            }
            loadable = ViewDataBinding.safeUnbox(loadableValue);
        } else {
            loadableData = null;
            loadableValue = null;
            loadable = false;
        }
        long loadDirty = flags & 0xe6L;
        boolean loadedCannotFilter;
        // Example: status LOADED with canFilter false gives loadedCannotFilter true (bit
        // 0x2000000); any status other than LOADED forces both loadable and loadedCannotFilter to
        // false.
        if (loadDirty != 0L) {
            if (!loaded) {
                loadable = false;
            }
            if (loaded) {
                loadedCannotFilter = cannotFilter;
            } else {
                loadedCannotFilter = false;
            }
            if (loadDirty != 0L) {
                if (loadable) {
                    flags |= 0x200000L;
                } else {
                    flags |= 0x100000L;
                }
            }
            if ((flags & 0xe6L) != 0L) {
                if (loadedCannotFilter) {
                    flags |= 0x2000000L;
                } else {
                    flags |= 0x1000000L;
                }
            }
        } else {
            loadable = false;
            loadedCannotFilter = false;
        }
        long statusDirty = flags & 0xc4L;
        boolean loadedChangeable;
        int actionVisibility;
        // The action view shows when loading failed or the layer can filter. Example: LOADING with
        // canFilter false gives 8 (GONE). loadedChangeable is true only for a loaded layer that
        // can change visibility.
        if (statusDirty != 0L) {
            if (loaded) {
                loadedChangeable = canChangeVisibility;
            } else {
                loadedChangeable = false;
            }
            boolean actionShown;
            if (failedToLoad != 0) {
                actionShown = true;
            } else {
                actionShown = canFilter;
            }
            if (statusDirty != 0L) {
                flags |= loadedChangeable ? 140737488355328L : 70368744177664L;
            }
            if ((flags & 0xc4L) != 0L) {
                flags |= actionShown ? 2048L : 1024L;
            }
            actionVisibility = actionShown ? 0 : 8;
        } else {
            actionVisibility = 0;
            loadedChangeable = false;
        }
        // When loadable is true, sourceVisible is read again, because a pass started only by the
        // hasFilter bit (32) falls outside 0xc6 and left it false.
        if ((flags & 0x200000L) != 0L) {
            if (viewModel != null) {
                visibilitySource = viewModel.visibilitySource;
            }
            updateLiveDataRegistration(1, visibilitySource);
            if (visibilitySource != null) {
                sourceVisibleValue = (Boolean) visibilitySource.getValue();
            }
            sourceVisible = ViewDataBinding.safeUnbox(sourceVisibleValue);
            if ((flags & 0xc6L) != 0L) {
                if (sourceVisible) {
                    flags |= 0x80000000000L;
                } else {
                    flags |= 0x40000000000L;
                }
            }
        }
        // 0x800000000000 marks loadedChangeable true and 0x800000000 marks canChangeVisibility
        // true. Either one makes cannotFilter come from layerInfo.canFilter() even for an unloaded
        // layer, since the checkbox's visibility and enabled state both use it.
        if ((flags & 0x800800000000L) != 0L) {
            cannotFilter = !(layerInfo != null ? layerInfo.canFilter() : canFilter);
        }
        long loadableDirty = flags & 0x2000000L;
        boolean notLoadable;
        // notLoadable is the negated hasFilter value, read only for a loaded layer that cannot
        // filter.
        if (loadableDirty != 0L) {
            if (layerInfo != null) {
                loadableData = layerInfo.getHasFilterLiveData();
            }
            updateLiveDataRegistration(5, loadableData);
            notLoadable = !ViewDataBinding.safeUnbox(loadableData != null ? (Boolean) loadableData.getValue() : loadableValue);
            if (loadableDirty != 0L) {
                flags |= notLoadable ? 524288L : 262144L;
            }
        } else {
            notLoadable = false;
        }
        // The filter icon shows only when loadable (hasFilter true on a loaded layer) and
        // sourceVisible are both true.
        long filterVisibilityDirty = flags & 0xe6L;
        int filterIconVisibility;
        if (filterVisibilityDirty != 0L) {
            boolean filterShown;
            if (loadable) {
                filterShown = sourceVisible;
            } else {
                filterShown = false;
            }
            if (filterVisibilityDirty != 0L) {
                flags |= filterShown ? 2199023255552L : 1099511627776L;
            }
            if (!filterShown) {
                filterIconVisibility = 8;
            } else {
                filterIconVisibility = 0;
            }
        } else {
            filterIconVisibility = 0;
        }
        long checkDirty = flags & 0xc0L;
        int checkVisibility;
        // The checkbox shows when the layer can change visibility and cannot filter; otherwise it
        // gets 4 (INVISIBLE), which keeps its space, unlike the 8 (GONE) used elsewhere.
        if (checkDirty != 0L) {
            boolean checkShown;
            if (canChangeVisibility) {
                checkShown = cannotFilter;
            } else {
                checkShown = false;
            }
            if (checkDirty != 0L) {
                flags |= checkShown ? 512L : 256L;
            }
            if (!checkShown) {
                checkVisibility = 4;
            } else {
                checkVisibility = 0;
            }
        } else {
            checkVisibility = 0;
        }
        boolean checkEnabled;
        if ((flags & 0xc4L) != 0L) {
            // Enabled only for a loaded layer that can change visibility and cannot filter.
            checkEnabled = !loadedChangeable ? false : cannotFilter;
        } else {
            checkEnabled = false;
        }
        boolean layerIconShown;
        // Together with the next two steps, this shows the layer icon only for a loaded layer that
        // cannot filter and has either hasFilter false or sourceVisible false. Example: loaded,
        // canFilter false, hasFilter true and sourceVisible true gives 8 (GONE).
        if ((flags & 0x40000L) != 0L) {
            if (viewModel != null) {
                visibilitySource = viewModel.visibilitySource;
            }
            updateLiveDataRegistration(1, visibilitySource);
            sourceVisible = ViewDataBinding.safeUnbox(visibilitySource != null ? (Boolean) visibilitySource.getValue() : sourceVisibleValue);
            if ((flags & 0xc6L) != 0L) {
                if (sourceVisible) {
                    flags |= 0x80000000000L;
                } else {
                    flags |= 0x40000000000L;
                }
            }
            layerIconShown = !sourceVisible;
        } else {
            layerIconShown = false;
        }
        if ((flags & 0x2000000L) != 0L) {
            if (notLoadable) {
                layerIconShown = true;
            }
        } else {
            layerIconShown = false;
        }
        long layerIconDirty = flags & 0xe6L;
        int layerIconVisibility;
        if (layerIconDirty != 0L) {
            if (!loadedCannotFilter) {
                layerIconShown = false;
            }
            if (layerIconDirty != 0L) {
                flags |= layerIconShown ? 137438953472L : 68719476736L;
            }
            layerIconVisibility = layerIconShown ? 0 : 8;
        } else {
            layerIconVisibility = 0;
        }
        long checkedDirty = flags & 0xc6L;
        // From here, loaded is reused as the checkbox's checked state. It stays true only when a
        // 0xc6 bit is dirty, the layer is loaded and sourceVisible is true, and setChecked runs
        // only for those bits.
        int checkedChanged = checkedDirty < 0L ? -1 : checkedDirty == 0L ? 0 : 1;
        if (checkedChanged == 0 || !sourceVisible) {
            loaded = false;
        }
        if ((flags & 0xc0L) != 0L) {
            TextView textView = this.titleView;
            textView.setVisibility(bulletVisibility);
            // Unit 1 is density-independent pixels, so the start margin is 16 dp per depth level.
            // Example: depth 2 at density 2.0 gives 32 px times 2, which is 64 px; a title view
            // without ConstraintLayout params keeps its margin.
            int applyDimension = (int) TypedValue.applyDimension(1, 16.0f, textView.getResources().getDisplayMetrics());
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            ConstraintLayout.LayoutParams constraintParams = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
            if (constraintParams != null) {
                constraintParams.setMarginStart(applyDimension * depth);
            }
            if (depth > 0) {
                // Odd depths get a filled bullet and even depths a hollow one; at depth 0 the text
                // is left as it was, but the view is hidden.
                textView.setText(depth % 2 == 0 ? "◦" : "•");
            }
            // The display name goes to subtitleView and also becomes the checkbox's content
            // description, while the subtitle LiveData value goes to captionView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, name);
            ((CheckBox) this.checkView).setVisibility(checkVisibility);
            this.layerIconView.setImageDrawable(layerIcon);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((CheckBox) this.checkView).setContentDescription(name);
            }
        }
        if ((flags & 0xc4L) != 0L) {
            ((AppCompatImageView) this.actionView).setVisibility(actionVisibility);
            ((ContentLoadingProgressBar) this.progressView).setVisibility(progressVisibility);
            ((CheckBox) this.checkView).setEnabled(checkEnabled);
        }
        // Listeners go on only during a full invalidation; onItemClick reads itemState when
        // clicked, so a new view model needs no new listeners.
        if ((flags & 0x80L) != 0L) {
            ((ConstraintLayout) this.imageView).setOnClickListener(this.rowClickListener);
            ((FrameLayout) this.containerView).setOnClickListener(this.expandListener);
            ((CheckBox) this.checkView).setOnClickListener(this.checkListener);
        }
        if ((flags & 0xc1L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, subtitle);
            this.captionView.setVisibility(captionVisibility);
        }
        if (checkedChanged != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked((CheckBox) this.checkView, loaded);
        }
        if ((flags & 0xd0L) != 0L) {
            ((AppCompatImageView) this.iconView).setVisibility(busyVisibility);
        }
        // Both icon visibilities depend on the 0xe6 inputs because both are derived from loaded
        // and the hasFilter value.
        if ((flags & 0xe6L) != 0L) {
            this.filterIconView.setVisibility(filterIconVisibility);
            this.layerIconView.setVisibility(layerIconVisibility);
        }
        if ((flags & 0xc8L) != 0L) {
            this.filterIconView.setImageDrawable(filterIcon);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 alone reaches every branch, since each input mask tested in executeBindings
            // includes it.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one input bit: 0 subtitle to 1, 1 visibilitySource to 2, 2
        // load status to 4, 3 getVisibleLiveData to 8, 4 busy to 16 and 5 hasFilter to 32; only
        // fieldId 0 counts, and anything else returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            }
                            LiveData loadableData = (LiveData) object;
                            if (fieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.dirtyFlags |= 32;
                            }
                            return true;
                        }
                        MutableLiveData busyData = (MutableLiveData) object;
                        if (fieldId != 0) {
                            return false;
                        }
                        synchronized (this) {
                            this.dirtyFlags |= 16;
                        }
                        return true;
                    }
                    LiveData filterData = (LiveData) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                LiveData loadStatusData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            LiveData visibilitySource = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        MutableLiveData subtitleData = (MutableLiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2 is accepted; bit 64 makes the next pass reread every value keyed on the view
        // model.
        if (2 != variableId) {
            return false;
        }
        this.itemState = (LayerListItemViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layer_item_text_container, 11);
    }
}
