package com.esri.fieldmaps.editing;

import app.editing.Section;


import kotlin.jvm.functions.Function2;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Builds one flat list from the items and header of every template section.
 */
@DebugMetadata(c = "com.esri.fieldmaps.editing.FeatureTemplatePickerFragment$TemplatesAdapter$findItems$2", f = "FeatureTemplatePickerFragment.kt", l = {}, m = "invokeSuspend")
public final class FindTemplateItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<Section> templates;

    public FindTemplateItems(List<Section> list, Continuation<? super FindTemplateItems> continuation) {
        super(2, (Continuation) continuation);
        this.templates = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FindTemplateItems(this.templates, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FindTemplateItems) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Kept for the coroutine state machine; this body never suspends.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        List<Section> list = this.templates;
        ArrayList arrayList = new ArrayList<>();

        // Output order follows the section order; within each section the header comes first and
        // its items follow.
        for (Section sectionVar : list) {
            // The header is wrapped as a collection so it can go ahead of the items in one
            // step.
            Collection fieldSection2 = (Collection) kotlin.collections.CollectionsKt.listOf(sectionVar.header);
            Iterable iterable = (Iterable) sectionVar.items;
            // Appends into the shared list, so the result is one flat list with no per-section
            // grouping.
            CollectionsKt.addAll(arrayList, CollectionsKt.plus(fieldSection2, iterable));
        }

        return arrayList;
    }
}
