package com.esri.fieldmaps.editing;

import app.editing.Section;

import app.featureutils.e_2;

import be.Function2;

import cb.g6_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import rd.Unit;

import sd.m_2;
import sd.q_2;

import td.Continuation;

import ud.CoroutineSingletons;

import vd.DebugMetadata;
import vd.SuspendLambda;

/**
 * Builds one flat list from the items and header of every template section.
 */
@DebugMetadata(c = "com.esri.fieldmaps.editing.FeatureTemplatePickerFragment$TemplatesAdapter$findItems$2", f = "FeatureTemplatePickerFragment.kt", l = {}, m = "invokeSuspend")
public final class FindTemplateItems extends SuspendLambda implements Function2 {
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
        e_2.i0(obj);
        List<Section> list = this.templates;
        ArrayList arrayList = new ArrayList<>();

        // Output order follows the section order; within each section the items come first and the
        // header is appended after them.
        for (Section sectionVar : list) {
            // The header is wrapped as a collection so it can be appended to the items in one
            // step.
            Collection fieldSection2 = (Collection) g6_2.G(sectionVar.header);
            Iterable iterable = (Iterable) sectionVar.items;
            // Appends into the shared list, so the result is one flat list with no per-section
            // grouping.
            m_2.Y(q_2.z0(iterable, fieldSection2), arrayList);
        }

        return arrayList;
    }
}
