package app.levelofdetail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.collections.EmptyList;

public final class LevelOfDetailViewModel extends ViewModel {
    
    /**
     * Starts with the empty list EmptyList.INSTANCE until items are set.
     */
    public List<LevelOfDetail> items = EmptyList.INSTANCE;
    public MutableLiveData<LevelOfDetail> selected;
}
