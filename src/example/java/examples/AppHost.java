package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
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
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's host: starts the launcher activity (or {@code start:Class[,key=value...]}) as a user's tap on the icon would,
 * then runs the steps given on the command line and prints the screen after each. Steps:
 * {@code click:id}, {@code tap:text} (the view showing that text, or its clickable parent), {@code longclick:id},
 * {@code item:listId,position} (taps a list row), {@code text:id=value}, {@code back},
 * {@code wait:ms}, {@code install:package,label,version,bytes} (an app installed on the device),
 * {@code grant:overlay|admin|accessibility|notification|<permission>}, {@code result:OK|CANCELED} (answers the latest
 * request the app sent to another app), {@code shot:file.png}. Ids are resource names searched in the topmost window first
 * (dialog, popup, overlay, then the activity). What a device fills and Robolectric can't: {@code frame} draws the shown
 * windows on the screen-capture mirror (the ImageReader a virtual display would draw on), {@code recording} writes the
 * running recorder's output file as its encoder would, and a sound the app loads finishes loading.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppHost.LoadingSoundPool.class)
public class AppHost {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> forResult = new ArrayDeque<>();
    private final List<Object[]> pending = new ArrayList<>();
    private Application app;
    private int toasts;
    private final Set<String> galleried = new HashSet<>();
    private static final List<Object[]> sounds = new ArrayList<>();

    public static void main(String[] args) {
        Host.run(AppHost.class, args);
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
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
            case "item": ((RecyclerView) find(arg.split(",")[0])).findViewHolderForAdapterPosition(Integer.parseInt(arg.split(",")[1]))
                    .itemView.performClick(); break;
            case "install": install(arg.split(",")); break;
            case "text": ((TextView) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1)); break;
            case "back": back(); break;
            case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg))); break;
            case "grant": grant(arg); break;
            case "result": answer("OK".equals(arg) ? Activity.RESULT_OK : Activity.RESULT_CANCELED); break;
            case "shot": shot(arg); break;
            case "frame": frame(); break;
            case "recording": Files.write(new File(shadowOf((MediaRecorder) projection("mediaRecorder")).getOutputPath()).toPath(),
                    new byte[] {0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 0, 0}); break; // an MP4 file-type box
            default: throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private Intent named(String spec) throws Exception {
        String[] parts = spec.split(",");
        Intent intent = new Intent(app, Class.forName(parts[0]));
        for (int i = 1; i < parts.length; i++) {
            intent.putExtra(parts[i].substring(0, parts[i].indexOf('=')), parts[i].substring(parts[i].indexOf('=') + 1));
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, Activity caller) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(type, intent).setup());
        if (caller != null && forResult.contains(intent)) pending.add(new Object[] {caller, intent, stack.peek().get()});
    }

    /** Runs what is due, opens the app's own screens it started, and closes the ones that finished. */
    private void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            for (int i = 0; i < 3; i++) { // work on background threads posts its results back meanwhile
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            shadowOf(Looper.getMainLooper()).idle();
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
                    System.out.println("  -> to another app: " + next.toUri(0));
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
    }

    private void grant(String what) {
        switch (what) {
            case "overlay": ShadowSettings.setCanDrawOverlays(true); break;
            case "admin": shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE))
                    .setActiveAdmin(new ComponentName(app.getPackageName(), "com.tool.newtool158.receiver.AdminReceiver")); break;
            case "accessibility": Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                    app.getPackageName() + "/cn.ixsatro.auto.core.AccessibilityApi");
                Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1); break;
            case "notification": Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                    app.getPackageName() + "/com.tool.newtool158.service.NotificationListener"); break;
            default: shadowOf(app).grantPermissions(what.contains(".") ? what : "android.permission." + what);
        }
    }

    private void back() {
        View top = roots().get(roots().size() - 1);
        if (isActivityWindow(top)) {
            stack.peek().get().onBackPressed();
        } else {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    /** Every shown window, bottom first: activities, dialogs, popups, overlays. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal wmg = WindowManagerGlobal.getInstance();
        View top = stack.isEmpty() ? null : stack.peek().get().getWindow().getDecorView();
        for (String name : wmg.getViewRootNames()) {
            View v = wmg.getRootView(name);
            if (v != null && v.isShown() && (v == top || !isActivityWindow(v))) roots.add(v);
        }
        return roots;
    }

    private boolean isActivityWindow(View root) {
        return ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
    }

    private View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        throw new IllegalStateException("no shown view with id " + idName);
    }

    private void tap(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = withText(roots.get(i), text);
            while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            if (v != null) {
                v.performClick();
                return;
            }
        }
        throw new IllegalStateException("no shown view with text " + text);
    }

    private View withText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private void print(String step) {
        System.out.println("== after " + step + ": " + (stack.isEmpty() ? "(no activity)" : stack.peek().get().getClass().getName()));
        for (View root : roots()) {
            int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
            System.out.println("  [" + (isActivityWindow(root) ? "activity" : type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    ? "overlay" : type == WindowManager.LayoutParams.TYPE_APPLICATION ? "dialog" : type < 2000 ? "popup" : "window type " + type) + "]");
            describe(root, "    ");
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            CharSequence text = ShadowToast.getTextOfLatestToast();
            View view = ShadowToast.getLatestToast().getView();
            if (text == null && view != null) text = ((TextView) view.findViewById(android.R.id.message)).getText();
            System.out.println("  toast: " + text);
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
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        if ((name != null && v.isClickable()) || v instanceof CompoundButton || (text != null && !text.isEmpty())) {
            System.out.println(indent + (name == null ? "" : name + " ") + (text == null || text.isEmpty() ? "" : "\"" + text + "\" ")
                    + (v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? "[on] " : "[off] ") : "")
                    + (v instanceof ImageView && v.isSelected() ? "[selected] " : ""));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), indent);
        }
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
        for (View root : roots()) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        surface.unlockCanvasAndPost(canvas);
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
        View top = roots().get(roots().size() - 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, top.getWidth()), Math.max(1, top.getHeight()), Bitmap.Config.ARGB_8888);
        top.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + new File(file).getAbsolutePath());
    }
}
