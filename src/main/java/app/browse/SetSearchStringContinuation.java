/*
 * Coroutine body that pushes one search string to every searchable data source of the view model
 * and returns those sources as a list. It never suspends, so it runs to completion once started.
 * Sources that cannot search are left untouched.
 */
package app.browse;

import app.datasource.BaseDataSource;
import app.datasource.SearchableDataSource;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.browse.BrowseViewModel$initObservations$5$setSearchString$2", f = "BrowseViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetSearchStringContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowseListViewModel viewModel;
    public final String searchString;

    public SetSearchStringContinuation(BrowseListViewModel browseViewModel, String str, Continuation<? super SetSearchStringContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = browseViewModel;
        this.searchString = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetSearchStringContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each fresh instance copies the view model and the string; the scope argument is
        // discarded.
        return new SetSearchStringContinuation(this.viewModel, this.searchString, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterable<BaseDataSource> iterable = (Iterable) this.viewModel.dataSources;
        ArrayList arrayList = new ArrayList();
        // Searchable sources are collected first in their dataSources order, so the returned list
        // is exactly the set of sources that received the string.
        for (Object next : iterable) {
            if (next instanceof SearchableDataSource) {
                arrayList.add(next);
            }
        }
        for (SearchableDataSource searchableDataSource : (ArrayList<SearchableDataSource>) arrayList) {
            String str = this.searchString;
            // A null searchString throws NullPointerException here, but only when at least one
            // searchable source exists. With none, an empty list is returned.
            Intrinsics.checkNotNullExpressionValue(str, "searchString");
            searchableDataSource.setSearchString(str);
        }
        return arrayList;
    }
}
