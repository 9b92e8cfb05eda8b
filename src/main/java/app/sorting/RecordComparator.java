package app.sorting;

import org.commonmark.parser.delimiter.DelimiterRun;

/**
 * Ordering contract for two records of type DelimiterRun, with a rank and two identifying characters.
 */
public interface RecordComparator {
	int getRank();

	int compare(DelimiterRun s1, DelimiterRun s2);

	char getFirstChar();

	char getSecondChar();
}
