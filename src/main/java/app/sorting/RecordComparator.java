package app.sorting;

import qf.f;

/**
 * Ordering contract for two records of type f, with a rank and two identifying characters.
 */
public interface RecordComparator {
	int getRank();

	int compare(f s1, f s2);

	char getFirstChar();

	char getSecondChar();
}
