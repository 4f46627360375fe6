/*
 * Finds, across the paragraphs of a MultiParagraphIntrinsics, the largest value of one
 * per-paragraph float measure and returns it boxed, or 0.0f when there are no paragraphs. Mode 0
 * compares the values from a.b() on each ParagraphIntrinsicInfo, and the default mode compares the
 * values from a.i.c(). Both modes use the same linear scan: element 0 is the starting best, and
 * the rest are compared in index order.
 */
package app.text.layout;

import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.ParagraphIntrinsicInfo;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ParagraphMaxMeasure implements Function0 {
    // Selects which paragraph measure is maximised.
    public final int mode;
    public final MultiParagraphIntrinsics intrinsics;

    public ParagraphMaxMeasure(MultiParagraphIntrinsics multiParagraphIntrinsics, int mode) {
        this.mode = mode;
        this.intrinsics = multiParagraphIntrinsics;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object best;
        switch (this.mode) {
            case 0:
                ArrayList list = this.intrinsics.e;
                if (list.isEmpty()) {
                    best = null;
                } else {
                    best = list.get(0);
                    float maxValue = ((ParagraphIntrinsicInfo) best).a.b();
                    int lastIndex = CollectionsKt.getLastIndex(list);
                    int i = 1;
                    // With a single paragraph, lastIndex is 0, so this test skips the loop and
                    // element 0 stays the best.
                    if (1 <= lastIndex) {
                        while (true) {
                            Object candidate = list.get(i);
                            float candidateValue = ((ParagraphIntrinsicInfo) candidate).a.b();
                            // A strictly larger value replaces the best, and ties keep the earlier
                            // paragraph. Float.compare ranks NaN above every other float, so a NaN
                            // measure would win. Example: measures 120, 300, 300 and 80 pick index
                            // 1 and return 300.
                            if (Float.compare(maxValue, candidateValue) < 0) {
                                best = candidate;
                                maxValue = candidateValue;
                            }
                            // The loop exits after checking index lastIndex, so every element is
                            // visited exactly once.
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                ParagraphIntrinsicInfo result = (ParagraphIntrinsicInfo) best;
                if (result != null) {
                    // The result reads the measure again from the winning entry rather than
                    // reusing maxValue.
                    return Float.valueOf(result.a.b());
                }
                // An empty paragraph list returns 0.0f, the same result as a single paragraph
                // whose measure is 0.
                return Float.valueOf(0.0f);
            default:
                ArrayList list2 = this.intrinsics.e;
                if (list2.isEmpty()) {
                    best = null;
                } else {
                    best = list2.get(0);
                    // The default mode runs the same scan, comparing a.i.c() on each paragraph in
                    // place of a.b().
                    float maxValue2 = ((ParagraphIntrinsicInfo) best).a.i.c();
                    int lastIndex2 = CollectionsKt.getLastIndex(list2);
                    int j = 1;
                    if (1 <= lastIndex2) {
                        while (true) {
                            Object candidate2 = list2.get(j);
                            float candidateValue2 = ((ParagraphIntrinsicInfo) candidate2).a.i.c();
                            if (Float.compare(maxValue2, candidateValue2) < 0) {
                                best = candidate2;
                                maxValue2 = candidateValue2;
                            }
                            if (j == lastIndex2) {
                                break;
                            }
                            j++;
                        }
                    }
                }
                ParagraphIntrinsicInfo result2 = (ParagraphIntrinsicInfo) best;
                if (result2 != null) {
                    return Float.valueOf(result2.a.i.c());
                }
                return Float.valueOf(0.0f);
        }
    }
}
