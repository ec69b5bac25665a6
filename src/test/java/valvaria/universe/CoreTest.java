/*
 * Integration tests that drive the Clojure API through load-string against a local PostgreSQL
 * database with a universe.store table. They check encoding round trips, make's caching, stores
 * and watches from swap, reset and compare-and-set, notifications from other processes, ls and rm,
 * and transaction rollback. One listener is started per class, and each test first empties the
 * table and the multiverse cache.
 */
package valvaria.universe;

import static org.junit.Assert.assertTrue;

import clojure.lang.RT;
import clojure.lang.Util;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class CoreTest
{
  /**
   * Evaluates every form in the string and returns the value of the last one.
   */
  static Object eval(String code)
  {
    return RT.var("clojure.core", "load-string").invoke(code);
  }

  /**
   * Compares with equiv, so a vector result matches an expected list. The failure message shows
   * the code and what it gave.
   */
  static void check(String expected, String code)
  {
    Object value = eval(code);
    assertTrue(code + " gave " + RT.printString(value), Util.equiv(eval(expected), value));
  }

  /**
   * wait polls ok? and sleeps 50 ms between checks, at most 100 times or about 5 seconds, because
   * notifications arrive asynchronously.
   */
  @BeforeClass
  public static void start()
  {
    eval("(require '[valvaria.universe.core :as u] '[clojure.java.jdbc :as jdbc])"
      + "(def ds (doto (org.postgresql.ds.PGSimpleDataSource.) (.setUrl \"jdbc:postgresql://localhost/postgres?user=postgres&password=postgres\")))"
      + "(def db {:datasource ds}) (u/start-listener! ds)"
      + "(defn wait [ok?] (loop [n 100] (when-not (or (ok?) (zero? n)) (Thread/sleep 50) (recur (dec n)))))");
  }

  /**
   * Clearing the table and the multiverse atom keeps tests independent. seen collects the [old
   * new] pairs that watches record.
   */
  @Before
  public void clear()
  {
    eval("(jdbc/execute! db [\"DELETE FROM universe.store\"]) (reset! @#'u/multiverse {}) (def seen (atom []))");
  }

  @Test
  public void readObjGivesBackWhatWriteObjWrote()
  {
    check("{:a [1 \"b\" #{:c}] :d {:e 2.5}}", "(u/read-obj (u/write-obj {:a [1 \"b\" #{:c}] :d {:e 2.5}}))");
  }

  @Test
  public void rwMethodChoosesTheMethods()
  {
    eval("(defmethod u/write-obj :upper [s] (.getBytes (.toUpperCase s))) (defmethod u/read-obj :upper [b] (String. b))");
    check("\"ABC\"", "(binding [u/*rw-method* :upper] (u/read-obj (u/write-obj \"abc\")))");
  }

  @Test
  public void makeStoresInitOrGivesWhatIsStored()
  {
    // make inserts the initial value, so the cached state and the row both hold 0.
    check("[0 0]", "[@(u/make db :c 0) (@#'u/select-for-update :c db)]");
    // A second call without an initial value returns the same cached object.
    check("true", "(identical? (u/make db :c 5) (u/make db :c))");
    // After the cache is cleared, make reloads the stored 0 and ignores the new initial value 5.
    eval("(reset! @#'u/multiverse {})");
    check("0", "@(u/make db :c 5)");
    // Eight futures calling make at once must all deref to one value.
    check("1", "(count (distinct (map deref (doall (repeatedly 8 #(future (u/make db :r 0)))))))");
  }

  @Test
  public void swapAndResetStoreTheRowAndCallWatches()
  {
    eval("(def c (u/make db :c 1)) (add-watch c :w (fn [_ _ o n] (swap! seen conj [o n])))");
    // (swap! c + 2 4) gives 1+2+4 = 7, and reset! then stores {:a 1}. The watch sees [1 7] and
    // then [7 {:a 1}].
    check("[7 7 {:a 1} {:a 1} [[1 7] [7 {:a 1}]]]",
      "[(swap! c + 2 4) (@#'u/select-for-update :c db) (reset! c {:a 1}) (@#'u/select-for-update :c db) @seen]");
  }

  @Test
  public void swapThatThrowsChangesNothing()
  {
    eval("(def c (u/make db :c 1))");
    check("\"boom\"", "(try (swap! c (fn [_] (throw (Exception. \"boom\")))) (catch Exception e (.getMessage e)))");
    // After the throwing swap, both the cache and the row still hold 1.
    check("[1 1]", "[@c (@#'u/select-for-update :c db)]");
  }

  @Test
  public void compareAndSetNeedsTheCurrentValue()
  {
    eval("(def c (u/make db :c [1]))");
    // old is [1], but after reset! the cache holds [3], so the first CAS fails. The second CAS
    // passes the current value and stores [4].
    check("[false [3] true [4]]",
      "(let [old @c] (reset! c [3]) [(compare-and-set! c old [2]) @c (compare-and-set! c @c [4]) (@#'u/select-for-update :c db)])");
    // Writing [5] under this process's own client-id leaves the cache at [4]. The CAS then passes
    // the identity check, sees [5] in the row and fails.
    eval("(u/with-transaction [tx db] (@#'u/insert-or-update u/client-id :c [5] tx))");
    check("[false [5]]", "[(compare-and-set! c @c [6]) (@#'u/select-for-update :c db)]");
  }

  @Test
  public void anotherProcessChangeReachesTheUniverse()
  {
    // An update tagged "other" comes back through the listener. It refreshes c to 2 and fires the
    // watch once with [1 2].
    eval("(def c (u/make db :c 1)) (add-watch c :w (fn [_ _ o n] (swap! seen conj [o n])))"
      + "(u/with-transaction [tx db] (@#'u/insert-or-update \"other\" :c 2 tx)) (wait #(= 2 @c))");
    check("[2 [[1 2]]]", "[@c @seen]");
  }

  @Test
  public void ownNotificationIsIgnored()
  {
    // Only the update tagged "other" reaches its universe, and the one tagged with the own
    // client-id leaves c at 1. Waiting on d also gives c's notification time to arrive.
    eval("(def c (u/make db :c 1)) (def d (u/make db :d 1))"
      + "(u/with-transaction [tx db] (@#'u/insert-or-update u/client-id :c 2 tx))"
      + "(u/with-transaction [tx db] (@#'u/insert-or-update \"other\" :d 2 tx)) (wait #(= 2 @d))");
    check("[1 2]", "[@c @d]");
  }

  @Test
  public void lsListsKeysInOrderAndRmDeletes()
  {
    eval("(u/make db :b 1) (u/make db :a 2)");
    // Keys are stored as strings such as ":a". rm returns 1 for the deleted row and 0 the second
    // time.
    check("[[\":a\" \":b\"] 1 0 [\":b\"]]", "[(u/ls db) (u/rm db :a) (u/rm db :a) (u/ls db)]");
  }

  @Test
  public void withTransactionCommitsOrRollsBack()
  {
    // The body throws, so the insert of :a is rolled back and the later ls shows only :b.
    check("\"boom\"", "(try (u/with-transaction [tx db] (@#'u/insert :a 1 tx) (throw (Exception. \"boom\"))) (catch Exception e (.getMessage e)))");
    check("[:done [\":b\"]]", "[(u/with-transaction [tx db] (@#'u/insert :b 1 tx) :done) (u/ls db)]");
  }
}
