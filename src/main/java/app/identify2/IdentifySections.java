/*
 * Keeps an observable, sorted list of identify sections. addResult wraps each non-empty result in
 * a section, and insertSection places it by content-type code and then by title, publishing a new
 * list each time. getTotalCount sums the popup counts across all sections, and isLoading starts
 * false.
 */
package app.identify2;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class IdentifySections {

  public static final IdentifySections.Companion Companion = new IdentifySections.Companion();
  public final MutableLiveData<List<IdentifySection>> mutableSections;
  public final MutableLiveData<List<IdentifySection>> sections;

  public final MutableLiveData<Boolean> isLoading;

  public static final class Companion {

    public Companion() {
    }
  }

  public IdentifySections() {
    mutableSections = new MutableLiveData<>();
    // Both fields refer to the same LiveData object, so a value set through mutableSections is
    // exactly what sections reports.
    this.sections = this.mutableSections;
    isLoading = new MutableLiveData<>(Boolean.FALSE);
  }

  public final void addResult(IdentifyContent content, IdentifyResult identifyResult) {
    Intrinsics.checkNotNullParameter(content, "content");
    Intrinsics.checkNotNullParameter(identifyResult, "identifyResult");
    // Results with no popups never become sections.
    if(identifyResult.isEmpty()){
      return;
    }
    IdentifySection sectionToInsert = new IdentifySection(content.getName(), content.getContentType(), identifyResult);
    this.insertSection(sectionToInsert);
  }

  public final void insertSection(IdentifySection section) {
    Intrinsics.checkNotNullParameter(section, "section");
    List list = this.sections.getValue();
    List mutableList;
    if(list != null){
      // The current list is copied rather than changed in place, so the later setValue hands
      // observers a fresh list.
      mutableList = CollectionsKt.toMutableList((Collection<IdentifySection>)list);
    }else{
      mutableList = new ArrayList();
    }
    Companion.getClass();

    int i = 0;

    // Insert after all sections with a lower content type code, ordered by title within the same code
    for(; i < mutableList.size(); ++i) {
      ContentType sectionContentType = section.contentType;
      ContentType itemContentType = ((IdentifySection)mutableList.get(i)).contentType;
      // Example: with existing entries [100, 300 "A", 300 "C", 500], inserting 300 "B" passes 100
      // and "A", then stops at "C" because "B" < "C", landing at index 2. A 400 section stops at
      // the 500 entry, and equal titles go after existing ones.
      if (sectionContentType.code <= itemContentType.code) {

        ContentType next = ((IdentifySection)mutableList.get(i)).contentType;
        if (sectionContentType.code != next.code) {
          break;
        }

        String itemAtIndex = ((IdentifySection)mutableList.get(i)).title;
        int result = section.title.compareTo(itemAtIndex);
        if (result < 0) {
          break;
        }
      }
    }
    mutableList.add(i, section);
    // LiveData setValue must be called on the main thread, so insertions have to happen there.
    this.mutableSections.setValue(mutableList);
  }

  public final int getTotalCount() {
    List list = this.sections.getValue();
    if(list == null){
      return 0;
    }else{
      int sum = 0;
      Iterable sectionList = (Iterable)list;
      Iterator iterator = sectionList.iterator();

      while(iterator.hasNext()) {
        Object element = iterator.next();
        IdentifySection identifySection = (IdentifySection)element;
        int count = identifySection.identifyResult.count();
        sum = sum + count;
      }

      return sum;
    }
  }
}
