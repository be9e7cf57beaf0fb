/*
 * Declares a single string test and offers two fixed predicates through the shared Predicates
 * singleton: one that accepts every string and one that rejects every string.
 */
package reporting;

public interface StringPredicate {
    public static final Predicates PREDICATES = Predicates.INSTANCE;

    boolean test(String str);

    public static final class Predicates {
        static final Predicates INSTANCE = new Predicates();
        /**
         * Each lambda calls a private helper that ignores its argument, so even a null string gets
         * the fixed answer.
         */
        private static final StringPredicate alwaysFalse = s -> returnFalse(s);
        private static final StringPredicate alwaysTrue = s -> returnTrue(s);

        private static final boolean returnFalse(String str) {
            return false;
        }

        private static final boolean returnTrue(String str) {
            return true;
        }

        private Predicates() {
        }

        public final StringPredicate getAlwaysTrue() {
            return alwaysTrue;
        }

        public final StringPredicate getAlwaysFalse() {
            return alwaysFalse;
        }
    }
}
