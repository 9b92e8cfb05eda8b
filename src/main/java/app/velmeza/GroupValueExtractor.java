/*
 * A one-argument function, shared through INSTANCE, that maps a regex match to the text of its
 * first capturing group.
 */
package app.velmeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

public final class GroupValueExtractor extends Lambda implements Function1 {
  public static final GroupValueExtractor INSTANCE = new GroupValueExtractor();

  public GroupValueExtractor() {
    super(1);
  }

  @Override
  public final Object invoke(Object obj) {
    MatchResult matchResult = (MatchResult) obj;
    Intrinsics.checkNotNullParameter(matchResult, "match");
    // Group index 1 is the first capture and index 0 is the whole match; a match with no capture
    // group throws here.
    return matchResult.getGroupValues().get(1);
  }
}
