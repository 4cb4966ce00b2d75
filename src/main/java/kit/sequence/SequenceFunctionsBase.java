package kit.sequence;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Base of SequenceFunctions: collecting a sequence, handed on to kotlin.sequences. */
public class SequenceFunctionsBase {
    public static <T> List<T> sequenceToList(Sequence<? extends T> sequence) {
        return SequencesKt.toList(sequence);
    }
}
