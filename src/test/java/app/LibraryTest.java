/*
 * Robolectric tests of three library parts. The SQLite wrapper runs against an in-memory database
 * through transactions, bound parameters, its path and close. The reveal animator is built on a
 * real view before and after RevealInfo is set. The ads objects are built from inputs the test
 * keeps, and the test checks by identity where those inputs end up.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.animation.CircularRevealAnimator;
import app.animation.RevealModes;
import app.db.SqliteDatabaseWrapper;
import app.db.SqliteProgramWrapper;

import com.google.android.gms.internal.ads.TaskObserver;
import com.google.android.gms.internal.ads.bb0;
import com.google.android.gms.internal.ads.cg2;
import com.google.android.gms.internal.ads.gl1;
import com.google.android.gms.internal.ads.ha0;
import com.google.android.gms.internal.ads.k00;
import com.google.android.gms.internal.ads.k11;
import com.google.android.gms.internal.ads.l11;
import com.google.android.gms.internal.ads.la0;
import com.google.android.gms.internal.ads.ll1;
import com.google.android.gms.internal.ads.ly1;
import com.google.android.gms.internal.ads.ml1;
import com.google.android.gms.internal.ads.nm1;
import com.google.android.gms.internal.ads.ol1;
import com.google.android.gms.internal.ads.ta0;
import com.google.android.gms.internal.ads.x11;
import com.google.android.gms.internal.ads.y40;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealWidget;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Reads the row count and closes the cursor, so every query checked through this helper frees
     * its cursor at once.
     */
    private static int count(Cursor cursor) {
        int rows = cursor.getCount();
        cursor.close();
        return rows;
    }

    @Test
    public void sqliteWrapperRunsSqlTransactionsAndBoundQueries() {
        // SQLiteDatabase.create(null) opens an in-memory database, which is why getPath is
        // expected to return ":memory:" further down.
        SqliteDatabaseWrapper db = new SqliteDatabaseWrapper(SQLiteDatabase.create(null));
        db.execSql("CREATE TABLE p (name TEXT, lat REAL, n INTEGER)");
        db.execSql("INSERT INTO p VALUES ('a', 1.5, 1), ('b', 2.5, 2), ('a', 2.5, 3)");
        db.beginTransaction();
        db.execSql("DELETE FROM p");
        // Ending without setTransactionSuccessful rolls the DELETE back, so all three rows are
        // still there.
        db.endTransaction();
        assertEquals(3, count(db.query("SELECT * FROM p")));
        db.beginTransaction();
        db.execSql("DELETE FROM p WHERE n = 3");
        // Marked successful, this transaction commits: only the row with n = 3 goes, which leaves
        // 2.
        db.setTransactionSuccessful();
        db.endTransaction();
        assertEquals(2, count(db.query("SELECT * FROM p")));

        // For the expected single row n = 2, name must get "b", lat 2.5 and n 2. So the string and
        // double calls pass value then index, while bindLong(3, 2) puts 2 in placeholder 3.
        e1.d bound = new e1.d() {
            @Override
            public String a() {
                return "SELECT n FROM p WHERE name = ? AND lat = ? AND n = ?";
            }

            @Override
            public void b(SqliteProgramWrapper program) {
                program.bindString("b", 1);
                program.bindDouble(2.5, 2);
                program.bindLong(3, 2);
            }
        };
        Cursor cursor = db.rawQuery(bound);
        assertTrue(cursor.moveToFirst());
        assertEquals(2, cursor.getInt(0));
        // count reads the row count of 1 and closes the cursor that was already moved to the first
        // row.
        assertEquals(1, count(cursor));
        assertEquals(":memory:", db.getPath());
        db.close();
        assertFalse(db.database.isOpen());
    }

    @Test
    public void revealAnimatorPlaysTheRevealTogetherAndNeedsRevealInfo() {
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CircularRevealFrameLayout view = new CircularRevealFrameLayout(screen);
        screen.setContentView(view);
        // Without RevealInfo the factory must throw IllegalStateException with exactly this
        // message, so the catch checks the text as well.
        try {
            CircularRevealAnimator.createRevealAnimator(view, 5, 5, 50);
            throw new AssertionError("no RevealInfo must throw");
        } catch (IllegalStateException expected) {
            assertEquals("Caller must set a non-null RevealInfo before calling this.", expected.getMessage());
        }
        // RevealInfo at (5, 5) with radius 0 meets that precondition and is centred where the
        // animator is built.
        view.setRevealInfo(new CircularRevealWidget.RevealInfo(5, 5, 0));
        Animator animator = CircularRevealAnimator.createRevealAnimator(view, 5, 5, 50);
        assertEquals(2, ((AnimatorSet) animator).getChildAnimations().size());
        assertEquals(2, RevealModes.revealMode);
    }

    @Test
    public void adsInternalsBuildTheirProductAndChains() {
        Context context = RuntimeEnvironment.getApplication();
        ha0 config = new ha0();
        k00 source = new k00();
        ArrayDeque<Object> deque = new ArrayDeque<>();
        nm1 tracker = new nm1();
        // Every supplier returns the exact object made above, so assertSame can show which inputs
        // the built product holds as they are rather than as copies.
        k11 product = (k11) new l11(new la0(context), new ta0(() -> config), new x11(new bb0(source)), () -> deque, () -> tracker).c();
        assertSame(context, product.a);
        assertSame(y40.a, product.b);
        assertSame(config, product.d);
        assertSame(source, product.e.b);
        assertEquals(3, product.e.a);
        assertSame(deque, product.f);
        assertSame(tracker, product.g);

        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        TaskObserver observer = new TaskObserver();
        ly1 start = (listener, executor) -> { };
        List<Object> futures = Collections.emptyList();
        // Runnable::run runs work on the calling thread, and the same no-op lambda fills both
        // start slots.
        ll1 chain = new ll1(new ml1(Runnable::run, scheduler, observer), new ol1("named by input"), start, futures, start);
        // Each of the three derived chains must share four fields with the original by identity
        // and hold a different object in the fifth.
        for (ll1 next : new ll1[]{chain.d(new com.google.android.gms.internal.ads.g11(0, null)), chain.c(null), chain.e(1, TimeUnit.SECONDS)}) {
            assertSame(chain.f, next.f);
            assertSame(chain.a, next.a);
            assertSame(chain.c, next.c);
            assertSame(chain.d, next.d);
            assertNotSame(chain.e, next.e);
        }
        // The built task's b must equal the text given to ol1, and the task must be the observer's
        // first recorded one.
        gl1 task = chain.a();
        assertEquals("named by input", task.b);
        assertSame(task, observer.tasks.get(0));
        // A String passed in that slot instead is expected to show up in b as well.
        assertEquals("given", new ll1(chain.f, chain.a, "given", start, futures, start).a().b);
        scheduler.shutdown();
    }
}
