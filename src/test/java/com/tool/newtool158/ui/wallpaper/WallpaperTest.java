/*
 * Drives the wallpaper screens end to end under Robolectric: the tabbed list opened through
 * WallpaperActivity.start, the detail screen's favourite, save, share and preview actions, and the
 * store reached through DatabaseManager. Every test shares the DatabaseManager singleton and
 * Glide, so the @After method closes the store, clears the singleton by reflection and tears Glide
 * down before the next test starts. The @Before method makes the screens' store reads synchronous,
 * but image loads still finish off the main thread, which is why views are polled with waitFor.
 * The tests expect each of the five kinds to hold exactly three stored rows.
 */
package com.tool.newtool158.ui.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.tool.newtool158.dao.DatabaseManager;
import com.tool.newtool158.dao.WallpaperDao;
import com.tool.newtool158.entitys.WallpaperEntity;
import com.tool.newtool158.ui.adapter.WallpaperListAdapter;
import com.tool.newtool158.ui.adapter.WallpaperListStaggeredAdapter;
import com.tool.newtool158.utils.VTBStringUtils;
import com.wcxj.flztx.R;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * Tab titles in order. Tab i is expected to list only rows whose classes equal KINDS[i], and
     * each kind must hold three rows or listOf times out.
     */
    private static final String[] KINDS = {"最新", "风景", "彩虹", "小清新", "动物动漫壁纸"};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void runStoreReadsInline() {
        // the screens read the store on Rx's io scheduler; here they read it at once, in order
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void closeStore() throws Exception {
        // Undoes the io scheduler override so it does not carry into other test classes.
        RxJavaPlugins.reset();
        // dao() goes through getInstance and getWallpaperEntityDao before close, so close acts on
        // a manager that has handed out its DAO even when the test never used the store.
        dao();
        DatabaseManager.getInstance(app).close();
        // Nulling the private static field instance makes the next getInstance call build a new
        // manager, so each test starts from a newly opened store rather than a closed one.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Glide keeps a process-wide instance; tearing it down keeps loads and caches from one
        // test out of the next.
        Glide.tearDown();
    }

    @Test
    public void tabsListTheirKindInStaggeredGridAndTapOpensDetail() {
        // Type 1 selects the staggered layout checked below; type 0 is covered by
        // typeZeroListsFixedHeightGrid.
        WallpaperActivity activity = startList(1);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(KINDS.length, tabs.getTabCount());
        for (int i = 0; i < KINDS.length; i++) {
            // Each tab uses a custom view whose tv text must equal the kind at the same position.
            assertEquals(KINDS[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv)).getText().toString());
            tabs.getTabAt(i).select();
            // listOf reads the page from mFragmentList by the same index, so tab order and
            // fragment order must agree.
            RecyclerView rv = listOf(activity, i);
            assertTrue(rv.getLayoutManager() instanceof StaggeredGridLayoutManager);
            assertTrue(rv.getAdapter() instanceof WallpaperListStaggeredAdapter);
            WallpaperListStaggeredAdapter adapter = (WallpaperListStaggeredAdapter) rv.getAdapter();
            for (int row = 0; row < adapter.getItemCount(); row++) {
                assertEquals(KINDS[i], adapter.getItem(row).classes);
            }
        }
        // A tap on the first row of tab 1 must start the detail screen with that row's url and the
        // row itself as extras.
        RecyclerView rv = listOf(activity, 1);
        WallpaperEntity first = ((WallpaperListStaggeredAdapter) rv.getAdapter()).getItem(0);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getUrl(), detail.getStringExtra("url"));
        // Ids are compared, not objects, so the check does not depend on whether the extra is the
        // same instance as the adapter's row.
        assertEquals(first.getId(), ((WallpaperEntity) detail.getSerializableExtra("data")).getId());
    }

    @Test
    public void typeZeroListsFixedHeightGrid() {
        // Type 0 swaps the staggered layout for a GridLayoutManager and the plain
        // WallpaperListAdapter.
        RecyclerView rv = listOf(startList(0), 0);
        assertTrue(rv.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(rv.getAdapter() instanceof WallpaperListAdapter);
    }

    @Test
    public void detailShowsTheImage() {
        // openDetail already waits for a drawable, so this assertion states that wait condition as
        // an explicit check.
        Activity detail = openDetail(dao().findByClasses("风景").get(0));
        assertTrue(((ImageView) detail.findViewById(R.id.iv)).getDrawable() != null);
    }

    @Test
    public void favouriteFlipsTheStoredRowAndTheIcon() {
        WallpaperEntity row = dao().findByClasses("彩虹").get(1);
        Activity detail = openDetail(row);
        ImageView icon = detail.findViewById(R.id.iv_collect);
        // Each tap must write the new collect flag to the store and swap the icon: the first tap
        // collects, the second uncollects.
        icon.performClick();
        assertTrue(dao().findById(row.getId()).isCollect());
        assertIcon(detail, R.mipmap.ic_app_collected, icon);
        icon.performClick();
        assertFalse(dao().findById(row.getId()).isCollect());
        assertIcon(detail, R.mipmap.ic_app_collect, icon);
        // The count stays at 3 after two toggles, so favouriting updates the existing row instead
        // of adding one.
        assertEquals(3, dao().findByClasses("彩虹").size());
    }

    @Test
    public void saveCopiesToTheWallpaperFolderAndTellsTheGallery() {
        Activity detail = openDetail(dao().findByClasses("小清新").get(0));
        detail.findViewById(R.id.iv_down).performClick();
        // The save is expected to leave exactly one file in this folder, so the folder must hold
        // no files before the tap.
        File[] saved = new File(VTBStringUtils.getBaseFilePath("wallpaper")).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);
        // The saved path must also reach the media scanner, as recorded by Robolectric's
        // ShadowMediaScannerConnection.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
    }

    @Test
    public void shareSendsTheImageThroughTheFileProvider() {
        Activity detail = openDetail(dao().findByClasses("最新").get(2));
        detail.findViewById(R.id.iv_title_right).performClick();
        // The share button starts a chooser whose EXTRA_INTENT wraps the actual ACTION_SEND
        // intent.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content URI under the app's file provider authority, and the
        // content resolver must report the generic binary type for it.
        assertEquals("com.wcxj.flztx.fileProvider", uri.getAuthority());
        assertEquals("application/octet-stream", app.getContentResolver().getType(uri));
    }

    @Test
    public void previewShowsTheImage() {
        WallpaperEntity row = dao().findByClasses("动物动漫壁纸").get(0);
        Activity detail = openDetail(row);
        detail.findViewById(R.id.iv_preview).performClick();
        // The preview button's intent carries the row url; the preview activity is then built from
        // that same intent.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(row.getUrl(), intent.getStringExtra("url"));
        Activity preview = Robolectric.buildActivity(WallpaperPreviewActivity.class, intent).setup().get();
        ImageView iv = preview.findViewById(R.id.iv);
        // Passes once the preview's image has a drawable, and fails with timed out after ten
        // seconds otherwise.
        waitFor(() -> iv.getDrawable() != null);
    }

    @Test
    public void storeIsSeededOnceAndSearchesByType() throws Exception {
        // Closing first discards the manager opened so far, so the counts below come from a store
        // reopened on the same files; three rows per kind means reopening does not add the stored
        // rows a second time.
        closeStore();
        for (String kind : KINDS) {
            assertEquals(3, dao().findByClasses(kind).size());
        }
        assertEquals(3, dao().searchByType("绿").size());
        // findById yields null for an id with no row; the missing-row test below relies on 999
        // being such an id.
        assertNull(dao().findById(999));
    }

    @Test
    public void missingRowKeepsTheCopyAndFavouriteStoresIt() {
        WallpaperEntity gone = dao().findByClasses("风景").get(0);
        // The entity is read from the store and then given id 999, so the detail screen receives
        // an entity whose id the store cannot find.
        gone.id = 999;
        // System.err is swapped for a buffer while the screen opens so any printed stack trace can
        // be checked; the finally restores it even if openDetail fails.
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed));
        Activity detail;
        try {
            detail = openDetail(gone);
        } finally {
            System.setErr(err);
        }
        // The captured text is the failure message, so a printed trace appears in the test report.
        assertFalse(printed.toString(), printed.toString().contains("Exception"));
        detail.findViewById(R.id.iv_collect).performClick();
        // Tapping favourite must store the passed entity, making id 999 findable with collect set.
        assertTrue(dao().findById(999).isCollect());
    }

    /**
     * Fetched anew on every call, so after closeStore a new manager and DAO are used.
     */
    private WallpaperDao dao() {
        return DatabaseManager.getInstance(app).getWallpaperEntityDao();
    }

    /**
     * Calls the real start helper from a plain activity and replays the intent it recorded, so the
     * list screen receives exactly the extras start writes for the given type and title.
     */
    private WallpaperActivity startList(int type) {
        Activity mainPage = Robolectric.buildActivity(Activity.class).setup().get();
        WallpaperActivity.start(mainPage, type, "壁纸");
        Intent intent = shadowOf(mainPage).getNextStartedActivity();
        return Robolectric.buildActivity(WallpaperActivity.class, intent).setup().get();
    }

    /**
     * Waits in two steps: first for the fragment at that index to have a view, then for its rv to
     * show three items with row 0 bound, which later taps and adapter reads need. A kind with any
     * other row count makes this time out.
     */
    private static RecyclerView listOf(WallpaperActivity activity, int position) {
        Fragment page = activity.mFragmentList.get(position);
        waitFor(() -> page.getView() != null);
        RecyclerView rv = page.requireView().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 3 && rv.findViewHolderForAdapterPosition(0) != null);
        return rv;
    }

    /** Opens the detail as a list tap does, and waits until the image is shown and the row read. */
    private Activity openDetail(WallpaperEntity entity) {
        // The url and the entity go under the same extra keys that the tab test sees a list tap
        // use.
        Intent intent = new Intent(app, WallpaperDetailActivity.class)
                .putExtra("url", entity.getUrl())
                .putExtra("data", entity);
        Activity detail = Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup().get();
        ImageView iv = detail.findViewById(R.id.iv);
        waitFor(() -> iv.getDrawable() != null);
        return detail;
    }

    /**
     * Drawables loaded from the same resource are distinct objects that share a constant state, so
     * comparing states tells which icon is shown.
     */
    private static void assertIcon(Activity activity, int resId, ImageView icon) {
        assertEquals(activity.getDrawable(resId).getConstantState(), icon.getDrawable().getConstantState());
    }

    /**
     * Polls on the test thread: each round advances the main looper by 20 ms of simulated time to
     * run posted work, then sleeps 5 ms of real time so background threads such as Glide's can
     * progress. The ten-second limit is wall-clock time, so a condition that never holds fails
     * with timed out instead of hanging.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
