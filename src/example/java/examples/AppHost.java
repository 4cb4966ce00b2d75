package examples;

import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraManager;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pribevia.mediaprojectionlibrary.utils.MediaProjectionHelper;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The app's host: starts the launcher activity (or {@code start:Class[,key=value...]}) as a user's tap on the icon would,
 * then runs the steps given on the command line and prints the screen after each. Steps ({@code start:} later in a run is
 * another app starting that screen; {@code true}/{@code false} values are boolean extras):
 * {@code click:id}, {@code tap:text} (the view showing that text, or its clickable parent), {@code longclick:id},
 * {@code drag:id,dx,dy[,ms]} (a finger put on the view's centre, moved by dx, dy, held ms, lifted; with 0,0 a tap),
 * {@code outside} (a touch outside the topmost window), {@code item:listId,position} (taps a row of the list on the screen),
 * {@code text:id=value}, {@code back}, {@code wait:ms}, {@code restart} (the app's process ends, its data stays, and
 * it is started again from its launcher), {@code install:package,label,version,bytes[,action or category...]} (an app
 * installed on the device, whose launcher screen also answers those intents, e.g. APP_CONTACTS; {@code package:} a scheme),
 * {@code link:url} (a tap on a link in the shown web page: the page's client decides, as the web engine asks it),
 * {@code grant:overlay|admin|accessibility|notification|<permission>}, {@code deny:shortcut} (the launcher pins no shortcuts),
 * {@code result:OK|CANCELED} (answers the latest request the app sent to another app), {@code shot:file.png} (a picture of the screen),
 * {@code seek:id=value} (moves a slider's thumb there, the finger kept down), {@code release} (lifts it).
 * Ids are resource names searched in the topmost window first (overlay, dialog, popup, then the activity); back goes to
 * the topmost window that takes keys.
 * The device has a camera "0" with a torch.
 * What a device fills and Robolectric can't: {@code frame} draws the shown windows on the screen-capture mirror (the
 * ImageReader a virtual display would draw on), {@code recording} writes the running recorder's output file as its encoder
 * would, and a sound the app loads finishes loading.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppHost.LoadingSoundPool.class)
public class AppHost {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> forResult = new ArrayDeque<>();
    private final List<Object[]> pending = new ArrayList<>();
    private final List<String> outside = new ArrayList<>();
    private Application app;
    private int toasts;
    private int pins;
    private View pressed;
    private float pressedX;
    private AccessibilityService accessibility;
    private int globalActions;
    private boolean torch;
    private final Set<String> galleried = new HashSet<>();
    private static final List<Object[]> sounds = new ArrayList<>();

    public static void main(String[] args) {
        Host.run(AppHost.class, args);
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        cameras.setTorchMode("0", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        List<String> steps = new ArrayList<>(Host.args());
        if (!steps.isEmpty() && steps.get(0).startsWith("start:")) {
            launch(named(steps.remove(0).substring(6)), null);
        } else {
            launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
        }
        settle();
        print("start");
        for (String step : steps) {
            perform(step);
            settle();
            print(step);
        }
    }

    private void perform(String step) throws Exception {
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (step.contains(":") ? step.substring(0, step.indexOf(':')) : step) {
            case "click": find(arg).performClick(); break;
            case "tap": tap(arg); break;
            case "longclick": find(arg).performLongClick(); break;
            case "drag": drag(arg.split(",")); break;
            case "outside": roots().get(roots().size() - 1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0)); break;
            case "restart": restart(); break;
            case "item": item((RecyclerView) find(arg.split(",")[0], view -> view.getGlobalVisibleRect(new Rect())), Integer.parseInt(arg.split(",")[1])); break;
            case "install": install(arg.split(",")); break;
            case "link": link(arg); break;
            case "text": ((TextView) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1)); break;
            case "back": back(); break;
            case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg))); break;
            case "grant": grant(arg); break;
            case "deny": shadowOf(app.getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(false); break;
            case "seek": seek((SeekBar) find(arg.substring(0, arg.indexOf('='))), Integer.parseInt(arg.substring(arg.indexOf('=') + 1))); break;
            case "release": touch(pressed, MotionEvent.ACTION_UP, pressedX, pressed.getHeight() / 2f); break;
            case "result": answer("OK".equals(arg) ? Activity.RESULT_OK : Activity.RESULT_CANCELED); break;
            case "shot": shot(arg); break;
            case "frame": frame(); break;
            case "recording": recording(); break;
            case "start": launch(named(arg), null); break;
            default: throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private Intent named(String spec) throws Exception {
        String[] parts = spec.split(",");
        Intent intent = new Intent(app, Class.forName(parts[0]));
        for (int i = 1; i < parts.length; i++) {
            String key = parts[i].substring(0, parts[i].indexOf('=')), value = parts[i].substring(parts[i].indexOf('=') + 1);
            if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, Activity caller) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        for (ActivityController<? extends Activity> c : stack) { // an open screen asked to the front is reused
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) == 0 || c.get().getClass() != type) continue;
            if (c == stack.peek()) return;
            stack.peek().pause().stop();
            stack.remove(c);
            stack.push(c);
            c.restart().start().resume();
            return;
        }
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(type, intent).setup());
        if (caller != null && forResult.contains(intent)) pending.add(new Object[] {caller, intent, stack.peek().get()});
    }

    private void item(RecyclerView list, int position) {
        list.scrollToPosition(position); // a row is bound once it is on screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Every screen and window goes, as when the app's process ends; then the app starts again from its launcher. */
    private void restart() throws Exception {
        for (ActivityController<? extends Activity> c : stack) (c == stack.peek() ? c.pause().stop() : c).destroy();
        stack.clear();
        pending.clear();
        WindowManagerGlobal wmg = WindowManagerGlobal.getInstance();
        for (String name : wmg.getViewRootNames()) wmg.removeView(wmg.getRootView(name), true);
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
    }

    /** A window that follows the finger (a dragged overlay) keeps the finger on the same point of the view. */
    private void drag(String[] a) {
        View v = find(a[0]);
        View root = v.getRootView();
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) root.getLayoutParams();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = window.x + at[0] + v.getWidth() / 2f, y = window.y + at[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) { // down, three moves, up
            if (i == 4 && a.length > 3) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(a[3])));
            float f = Math.min(i, 3) / 3f;
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), i == 0 ? MotionEvent.ACTION_DOWN : i == 4
                    ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x + f * Integer.parseInt(a[1]), y + f * Integer.parseInt(a[2]), 0);
            e.offsetLocation(-window.x, -window.y);
            root.dispatchTouchEvent(e);
        }
    }

    /** Runs what is due, opens the app's own screens it started, and closes the ones that finished. */
    private void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            for (int i = 0; i < 3; i++) { // work on background threads posts its results back meanwhile
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            shadowOf(Looper.getMainLooper()).idle();
            for (View root : roots()) { // the web engine keeps each page it loads in the view's history
                WebView web = webView(root);
                if (web != null && web.getUrl() != null && !web.getUrl().equals(web.copyBackForwardList().getCurrentItem() == null
                        ? null : web.copyBackForwardList().getCurrentItem().getUrl())) shadowOf(web).pushEntryToHistory(web.getUrl());
            }
            Activity top = stack.isEmpty() ? null : stack.peek().get();
            Intent next = top == null ? null : shadowOf(top).getNextStartedActivity();
            Activity caller = top;
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
                caller = null;
            }
            if (next != null) {
                if (top != null) {
                    ShadowActivity.IntentForResult r = shadowOf(top).peekNextStartedActivityForResult();
                    if (r != null && r.intent == next) forResult.add(shadowOf(top).getNextStartedActivityForResult().intent);
                }
                ComponentName own = resolveOwn(next);
                if (own != null) {
                    launch(new Intent(next).setComponent(own), caller);
                } else {
                    outside.add(next.toUri(0));
                    if (caller != null && forResult.contains(next)) pending.add(new Object[] {caller, next, null});
                }
                continue;
            }
            ActivityController<? extends Activity> done = null;
            for (ActivityController<? extends Activity> c : stack) if (c.get().isFinishing()) done = c;
            if (done != null) {
                boolean wasTop = done == stack.peek();
                stack.remove(done);
                for (Object[] p : new ArrayList<>(pending)) {
                    if (p[2] == done.get()) {
                        pending.remove(p);
                        shadowOf((Activity) p[0]).receiveResult((Intent) p[1], shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                    }
                }
                if (wasTop) done.pause().stop();
                done.destroy();
                if (wasTop && !stack.isEmpty()) stack.peek().restart().start().resume();
                continue;
            }
            return;
        }
    }

    private ComponentName resolveOwn(Intent intent) {
        if (intent.getComponent() != null) {
            return app.getPackageName().equals(intent.getComponent().getPackageName()) ? intent.getComponent() : null;
        }
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        ActivityInfo a = info == null ? null : info.activityInfo;
        return a != null && app.getPackageName().equals(a.packageName) ? new ComponentName(a.packageName, a.name) : null;
    }

    private void answer(int code) {
        Object[] p = pending.remove(pending.size() - 1);
        shadowOf((Activity) p[0]).receiveResult((Intent) p[1], code, code == Activity.RESULT_OK ? new Intent() : null);
    }

    private void link(String url) {
        WebView view = null;
        for (View root : roots()) if (webView(root) != null) view = webView(root);
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        if (!shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request)) view.loadUrl(url);
    }

    private WebView webView(View v) {
        if (v instanceof WebView && v.isShown()) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private void install(String[] app) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = app[0];
        info.versionName = app[2];
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = app[0];
        info.applicationInfo.nonLocalizedLabel = app[1];
        File apk = new File(this.app.getCacheDir(), app[0] + ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[Integer.parseInt(app[3])]);
        }
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(this.app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(app[0], app[0] + ".Main"); // its launcher screen, which answers the given intents
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        IntentFilter answers = new IntentFilter(Intent.ACTION_MAIN);
        answers.addCategory(Intent.CATEGORY_DEFAULT);
        for (int i = 4; i < app.length; i++) {
            if (app[i].endsWith(":")) answers.addDataScheme(app[i].substring(0, app[i].length() - 1));
            else if (app[i].contains(".")) answers.addAction(app[i]); else answers.addCategory("android.intent.category." + app[i]);
        }
        shadowOf(this.app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(this.app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        if (app.length > 4) shadowOf(this.app.getPackageManager()).addIntentFilterForActivity(main, answers);
    }

    @SuppressWarnings("unchecked")
    private void grant(String what) throws Exception {
        switch (what) {
            case "overlay": ShadowSettings.setCanDrawOverlays(true); break;
            case "admin": shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE))
                    .setActiveAdmin(new ComponentName(app.getPackageName(), "com.tool.newtool158.receiver.AdminReceiver")); break;
            case "accessibility": Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                    app.getPackageName() + "/cn.ixsatro.auto.core.AccessibilityApi");
                Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
                accessibility = Robolectric.buildService((Class<? extends AccessibilityService>) Class.forName("cn.ixsatro.auto.core.AccessibilityApi")).create().get();
                break;
            case "notification": Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                    app.getPackageName() + "/com.tool.newtool158.service.NotificationListener"); break;
            default: shadowOf(app).grantPermissions(what.contains(".") ? what : "android.permission." + what);
        }
    }

    /** Presses a slider's thumb and moves it to the value; the finger stays down until {@code release}. */
    private void seek(SeekBar bar, int value) {
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        pressed = bar;
        pressedX = bar.getPaddingLeft() + width * (value - bar.getMin()) / (bar.getMax() - bar.getMin());
        touch(bar, MotionEvent.ACTION_DOWN, bar.getPaddingLeft() + width * (bar.getProgress() - bar.getMin()) / (bar.getMax() - bar.getMin()), bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_MOVE, pressedX, bar.getHeight() / 2f);
    }

    private void touch(View v, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The back key, delivered to the topmost window that takes keys, as the system delivers it. */
    private void back() {
        List<View> roots = roots();
        int i = roots.size() - 1;
        while (i > 0 && (((WindowManager.LayoutParams) roots.get(i).getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) i--;
        View top = roots.get(i);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Every shown window, bottom first: the app's own (activity, dialogs, popups) in the order they came, then overlays. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal wmg = WindowManagerGlobal.getInstance();
        View top = stack.isEmpty() ? null : stack.peek().get().getWindow().getDecorView();
        for (String name : wmg.getViewRootNames()) {
            View v = wmg.getRootView(name);
            if (v != null && v.isShown() && (v == top || !isActivityWindow(v))) roots.add(v);
        }
        roots.sort(Comparator.comparing(v -> ((WindowManager.LayoutParams) v.getLayoutParams()).type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW));
        return roots;
    }

    private boolean isActivityWindow(View root) {
        return ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
    }

    private View find(String idName) {
        return find(idName, view -> true);
    }

    /** The shown view with that id that also passes the test, e.g. is on the screen (a pager's other pages are not). */
    private View find(String idName, Predicate<View> test) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = shown(roots.get(i), view -> view.getId() == id && test.test(view)); // pages of a pager may repeat ids
            if (v != null) return v;
        }
        throw new IllegalStateException("no shown view with id " + idName);
    }

    private void tap(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = shown(roots.get(i), view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
            while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            if (v != null) {
                v.performClick();
                return;
            }
        }
        throw new IllegalStateException("no shown view with text " + text);
    }

    private View shown(View v, Predicate<View> match) {
        if (!v.isShown()) return null;
        if (match.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    private void print(String step) {
        System.out.println("== after " + step + ": " + (stack.isEmpty() ? "(no activity)" : stack.peek().get().getClass().getName()));
        for (View root : roots()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            int type = lp.type;
            System.out.println("  [" + (isActivityWindow(root) ? "activity" : type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    ? "overlay at " + lp.x + "," + lp.y + ", " + root.getWidth() + "x" + root.getHeight() : type == WindowManager.LayoutParams.TYPE_APPLICATION ? "dialog" : type < 2000 ? "popup" : "window type " + type) + "]");
            describe(root, "    ");
        }
        for (String intent : outside) System.out.println("  -> to another app: " + intent);
        outside.clear();
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            CharSequence text = ShadowToast.getTextOfLatestToast();
            View view = ShadowToast.getLatestToast().getView();
            if (text == null && view != null) text = ((TextView) view.findViewById(android.R.id.message)).getText();
            System.out.println("  toast: " + text);
        }
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        for (; pins < pinned.size(); pins++) {
            System.out.println("  pinned shortcut: " + pinned.get(pins).getShortLabel() + " -> " + pinned.get(pins).getIntent().toUri(0));
        }
        List<Integer> actions = accessibility == null ? List.of() : shadowOf(accessibility).getGlobalActionsPerformed();
        for (; globalActions < actions.size(); globalActions++) {
            System.out.println("  accessibility global action: " + new String[] {"", "back", "home", "recents"}[actions.get(globalActions)]);
        }
        if (torch != shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).getTorchMode("0")) {
            System.out.println("  torch: " + ((torch = !torch) ? "on" : "off"));
        }
        for (String path : ShadowMediaScannerConnection.getSavedPaths()) {
            if (galleried.add(path)) System.out.println("  gallery: " + path + " (" + new File(path).length() + " bytes)");
        }
        for (Object[] s : sounds) {
            if (((ShadowSoundPool) s[0]).wasResourcePlayed((int) s[1])) System.out.println("  sound: " + app.getResources().getResourceEntryName((int) s[1]));
            ((ShadowSoundPool) s[0]).clearPlayed();
        }
        if (((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked()) System.out.println("  (screen locked)");
    }

    private void describe(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String name = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : null;
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : v instanceof WebView ? page((WebView) v) : null;
        String image = resourceName(v instanceof ImageView ? ((ImageView) v).getDrawable()
                : v instanceof TextView ? ((TextView) v).getCompoundDrawables()[2] : null);
        float dp = v.getResources().getDisplayMetrics().density;
        if ((name != null && v.isClickable()) || v instanceof CompoundButton || (text != null && !text.isEmpty()) || image != null || v.getAlpha() < 1) {
            System.out.println(indent + (name == null ? "" : name + " ") + (text == null || text.isEmpty() ? "" : "\"" + text + "\" ")
                    + (v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? "[on] " : "[off] ") : "")
                    + (v instanceof ImageView && v.isSelected() ? "[selected] " : "") + (image == null ? "" : "<" + image + "> ")
                    + (!(v instanceof ViewGroup) && (text == null || text.isEmpty()) ? Math.round(v.getWidth() / dp) + "x" + Math.round(v.getHeight() / dp) + "dp " : "")
                    + (v.getAlpha() < 1 ? "[alpha " + v.getAlpha() + "] " : ""));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), indent);
        }
    }

    /** What a web view shows: its address, or for a page it was handed as text, that page's words (as the engine shows them). */
    private static String page(WebView web) {
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
        if (data == null || (web.getUrl() != null && !web.getUrl().isEmpty())) return web.getUrl();
        return data.data.replaceAll("(?s)<head>.*</head>|<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    private static String resourceName(Drawable d) {
        int id = d == null ? 0 : shadowOf(d).getCreatedFromResId();
        return id == 0 ? null : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
    }

    /** What the virtual display does on a device: draws the screen, the shown windows, on the capture helper's mirror. */
    private void frame() throws Exception {
        ImageReader reader = (ImageReader) projection("imageReader");
        if (reader == null) {
            System.out.println("  (no consent: nothing mirrors the screen)");
            return;
        }
        Surface surface = reader.getSurface();
        Canvas canvas = surface.lockHardwareCanvas();
        drawScreen(canvas);
        surface.unlockCanvasAndPost(canvas);
    }

    /**
     * Draws the shown windows, bottom first, each where the window manager places it: by its gravity and offsets, moved
     * into the screen unless it may lie beyond it.
     */
    private void drawScreen(Canvas canvas) {
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        Rect screen = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
        for (View root : roots()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            int gravity = Gravity.getAbsoluteGravity(lp.gravity, View.LAYOUT_DIRECTION_LTR);
            Rect at = new Rect();
            Gravity.apply(gravity, root.getWidth(), root.getHeight(), screen, lp.x, lp.y, at);
            if ((lp.flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) == 0) Gravity.applyDisplay(gravity, screen, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * What the encoder does on a device: writes the recorder's file, with video only when a granted projection's display
     * feeds it. Robolectric makes no virtual display; the helper's mirror, made only from a granted consent, stands for it.
     */
    private void recording() throws Exception {
        ShadowMediaRecorder recorder = shadowOf((MediaRecorder) projection("mediaRecorder"));
        if (recorder.getVideoSource() == MediaRecorder.VideoSource.SURFACE && projection("imageReader") == null) {
            System.out.println("  (no consent: nothing feeds the recorder)");
            return;
        }
        Files.write(new File(recorder.getOutputPath()).toPath(), new byte[] {0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 0, 0}); // an MP4 file-type box
    }

    private static Object projection(String field) throws Exception {
        Field f = MediaProjectionHelper.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(MediaProjectionHelper.getInstance());
    }

    /** What the audio service does on a device: a sound the app loads finishes loading (Robolectric's never does). */
    @Implements(SoundPool.class)
    public static class LoadingSoundPool extends ShadowSoundPool {
        @Implementation
        protected int load(Context context, int resId, int priority) {
            int id = super.load(context, resId, priority);
            sounds.add(new Object[] {this, resId});
            new Handler(Looper.getMainLooper()).post(() -> notifyResourceLoaded(resId, true));
            return id;
        }
    }

    private void shot(String file) throws Exception {
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        drawScreen(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + new File(file).getAbsolutePath());
    }
}
