/*
 * Static string helpers, each forwarding its arguments unchanged to StringOperations,
 * StringConversions or StringChecks and returning that result. The methods whose names end in
 * Default take an extra int mask and an Object marker after their ordinary parameters, and pass
 * both through untouched. The class adds no checks of its own, so null handling, index ranges and
 * case rules all come from the called classes.
 */
package kit.text;

public final class StringFunctionsKt extends StringFunctionsBase {
   /**
    * Pass startIndex, ignoreCase, mask and marker in exactly this order, because the callee
    * receives them by position.
    */
   public static int indexOfDefault(CharSequence sequence, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
      return StringOperations.indexOfDefault(sequence, string, startIndex, ignoreCase, mask, marker);
   }

   public static Long toLongOrNull(String string) {
      // The result is a boxed Long, so callers must check it for null before unboxing it to a
      // primitive.
      return StringConversions.toLongOrNull(string);
   }

   public static boolean isBlank(CharSequence sequence) {
      // Goes to StringChecks, not StringOperations, like the two prefix and suffix tests below.
      return StringChecks.isBlank(sequence);
   }

   public static boolean startsWithDefault(String string, String prefix, boolean ignoreCase, int mask, Object marker) {
      return StringChecks.startsWithDefault(string, prefix, ignoreCase, mask, marker);
   }

   public static boolean endsWithDefault(String string, String suffix, boolean ignoreCase, int mask, Object marker) {
      return StringChecks.endsWithDefault(string, suffix, ignoreCase, mask, marker);
   }

   public static String substringBeforeCharDefault(String string, char delimiter, String fallback, int mask, Object marker) {
      // The char delimiter overload has its own callee method, separate from the String delimiter
      // version that follows.
      return StringOperations.substringBeforeCharDefault(string, delimiter, fallback, mask, marker);
   }

   public static String substringBeforeDefault(String string, String delimiter, String fallback, int mask, Object marker) {
      return StringOperations.substringBeforeDefault(string, delimiter, fallback, mask, marker);
   }

   public static CharSequence trim(CharSequence sequence) {
      // Returns a CharSequence, so callers needing a String must convert it themselves.
      return StringOperations.trim(sequence);
   }

   public static int lastIndexOfDefault(CharSequence sequence, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
      // Takes the same parameter order as indexOfDefault, so the two are easy to mix up when
      // editing calls.
      return StringOperations.lastIndexOfDefault(sequence, string, startIndex, ignoreCase, mask, marker);
   }

   public static String substringAfterDefault(String string, String delimiter, String fallback, int mask, Object marker) {
      return StringOperations.substringAfterDefault(string, delimiter, fallback, mask, marker);
   }

   public static int indexOfCharDefault(CharSequence sequence, char character, int startIndex, boolean ignoreCase, int mask, Object marker) {
      return StringOperations.indexOfCharDefault(sequence, character, startIndex, ignoreCase, mask, marker);
   }

   public static boolean containsDefault(CharSequence sequence, CharSequence other, boolean ignoreCase, int mask, Object marker) {
      // Takes no start index, unlike the index searches; ignoreCase, mask and marker follow the
      // two sequences.
      return StringOperations.containsDefault(sequence, other, ignoreCase, mask, marker);
   }

   public static String substringAfterCharDefault(String string, char delimiter, String fallback, int mask, Object marker) {
      // Mirrors substringBeforeCharDefault with the same parameters, forwarded to the matching
      // after-delimiter method in StringOperations.
      return StringOperations.substringAfterCharDefault(string, delimiter, fallback, mask, marker);
   }
}
