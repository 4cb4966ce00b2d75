/*
 * Static wrappers for building and draining Kotlin sequences. Each method passes its arguments
 * straight to SequenceBuilderFunctions, SequenceFactory or the base class and returns the result,
 * adding no checks or buffering of its own.
 */
package kit.sequence;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequenceScope;

import java.util.Iterator;
import java.util.List;

public final class SequenceFunctions extends SequenceFunctionsBase {
   public static <T> Sequence<T> sequence(Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      return SequenceBuilderFunctions.sequence(block);
   }

   public static <T> Sequence<T> asSequence(Iterator<? extends T> iterator) {
      // The iterator is handed over as is, so any state it already holds carries into the returned
      // sequence.
      return SequenceFactory.asSequence(iterator);
   }

   public static <T> Sequence<T> generateSequence(T seed, Function1<? super T, ? extends T> nextFunction) {
      return SequenceFactory.generateSequence(seed, nextFunction);
   }

   public static <T> List<T> toList(Sequence<? extends T> sequence) {
      // This is the one method here that goes through SequenceFunctionsBase instead of a factory
      // class.
      return SequenceFunctionsBase.sequenceToList(sequence);
   }
}
