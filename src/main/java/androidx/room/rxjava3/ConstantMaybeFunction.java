/*
 * Wraps a fixed Maybe as an RxJava Function: each apply passes the held Maybe and the input to an
 * RxRoom helper, then returns that same Maybe.
 */
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

public final class ConstantMaybeFunction implements Function {
  public final Maybe maybe;

  @Override
  public final Object apply(Object value) throws Throwable {
    RxRoom._lambda$createObservable$5(maybe, value);
    return maybe;
  }

  public ConstantMaybeFunction(Maybe maybe) {
    this.maybe = maybe;
  }
}
