package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

/**
 * Calls RxRoom with the stored Maybe and the incoming value, then always returns that same Maybe,
 * whatever the value.
 */
public final class iIu4e28LLL1_2 implements Function {
  public final Maybe Ilil;

  @Override
  public final Object apply(Object value) throws Throwable {
    Maybe maybe = Ilil;
    RxRoom._lambda$createObservable$5(maybe, value);
    return maybe;
  }

  public iIu4e28LLL1_2(Maybe maybe) {
    Ilil = maybe;
  }
}
