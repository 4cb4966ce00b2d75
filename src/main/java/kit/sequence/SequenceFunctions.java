package kit.sequence;

import kit.Unit;
import kit.coroutine.Continuation;
import kit.platform.functions.Function1;
import kit.platform.functions.Function2;

import java.util.Iterator;
import java.util.List;

/**
 * Each method forwards unchanged to SequenceBuilderFunctions, SequenceFactory or the base class,
 * so element order and laziness are set there.
 */
public final class SequenceFunctions extends SequenceFunctionsBase {
   public static <T> Sequence<T> sequence(Function2<? super SequenceBuilder<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      return SequenceBuilderFunctions.sequence(block);
   }

   public static <T> Sequence<T> asSequence(Iterator<? extends T> iterator) {
      return SequenceFactory.asSequence(iterator);
   }

   public static <T> Sequence<T> generateSequence(T seed, Function1<? super T, ? extends T> nextFunction) {
      return SequenceFactory.generateSequence(seed, nextFunction);
   }

   public static <T> List<T> toList(Sequence<? extends T> sequence) {
      return SequenceFunctionsBase.sequenceToList(sequence);
   }
}
