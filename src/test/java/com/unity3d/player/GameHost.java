package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The game's part of the host; Android is run by Robolectric. It starts the app, plays the game's calls,
// one a line ("method arg arg…"), from the file that -Dcalls names, and prints what the game was told,
// each toast and each screen started or finished. Tests drive the app through it too.
@RunWith(RobolectricTestRunner.class)
public class GameHost {
    /**
     * Stack of live screens: index 0 is the game activity, the last entry is the one on top; pump
     * pushes started screens and pops finished ones.
     */
    final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    UnityPlayerActivity activity;
    /**
     * ShadowLog keeps every "Unity" line, so this index marks how many pump has already returned.
     */
    private int messagesSeen = 0;
    /**
     * Same role as messagesSeen, for the application's shown-toast list.
     */
    private int toastsSeen = 0;

    @Test
    public void play() throws Exception {
        start();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank()) {
                continue;
            }
            System.out.println("> " + line);
            // Words are split on whitespace, so arguments cannot contain spaces; for example
            // "showToast hi" calls showToast with ["hi"].
            String[] words = line.trim().split("\\s+");
            Object result = call(words[0], Arrays.copyOfRange(words, 1, words.length));
            pump().forEach(System.out::println);
            // The game runs a few seconds between two calls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            pump().forEach(System.out::println);
            // invoke returns null for void methods, so only calls with a result print a "=" line.
            if (result != null) {
                System.out.println("= " + result);
            }
        }
    }

    UnityPlayerActivity start() {
        // setup runs the create, start and resume steps, so the game screen is live on return;
        // activity always refers to screens.get(0).
        screens.add(Robolectric.buildActivity(UnityPlayerActivity.class).setup());
        return activity = (UnityPlayerActivity) screens.get(0).get();
    }

    Object call(String name, String... args) throws Exception {
        for (Method method : UnityPlayerActivity.class.getMethods()) {
            // The first public method with this name and argument count wins, inherited ones
            // included; overloads are told apart only by their count.
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    Class<?> type = method.getParameterTypes()[i];
                    // Boolean.valueOf gives true only for "true" in any case, so anything else is
                    // false; Integer.valueOf throws on non-numbers; other parameter types get the
                    // raw String.
                    values[i] = type == boolean.class ? Boolean.valueOf(args[i]) : type == int.class ? Integer.valueOf(args[i]) : args[i];
                }
                // An exception thrown by the called method comes back wrapped in
                // InvocationTargetException.
                return method.invoke(activity, values);
            }
        }
        throw new NoSuchMethodException(name + " with " + args.length + " arguments");
    }

    // The shown view in the game's window whose text is the word, or null.
    View shown(String word) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, word, View.FIND_VIEWS_WITH_TEXT);
        // Only the first match is checked; if it is not shown, null is returned even when a later
        // match is visible.
        return views.isEmpty() || !views.get(0).isShown() ? null : views.get(0);
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // Returns a fresh copy of every message logged under the tag since the test began.
        ShadowLog.getLogsForTag(tag).forEach(item -> messages.add(item.msg));
        return messages;
    }

    // Runs the main looper, starts each screen the app starts on top of the last and closes each one that
    // finished, as Android would; returns what happened since the last call.
    List<String> pump() throws Exception {
        List<String> out = new ArrayList<>();
        // Passes repeat while a screen starts or finishes, because that can post more work, start
        // more screens or close others.
        boolean changed = true;
        while (changed) {
            changed = false;
            // Robolectric hands the started screens back newest first.
            List<Intent> started = new ArrayList<>();
            // Drains every start request queued since the last pass; inserting at index 0 restores
            // the order in which they were started.
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; changed = true) {
                started.add(0, intent);
            }
            for (Intent intent : started) {
                // The current top is paused before the new screen is built, as Android does when
                // another activity comes to the front.
                screens.get(screens.size() - 1).pause();
                // The intent must name its component class, as in-app explicit intents do.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                screens.add(Robolectric.buildActivity(type, intent).setup());
                out.add("start: " + type.getSimpleName());
            }
            // Runs everything already posted to the main looper, including work the newly started
            // screens queued in their setup.
            shadowOf(Looper.getMainLooper()).idle();
            List<ShadowLog.LogItem> messages = ShadowLog.getLogsForTag("Unity");
            for (; messagesSeen < messages.size(); messagesSeen++) {
                out.add(messages.get(messagesSeen).msg);
            }
            List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            for (; toastsSeen < toasts.size(); toastsSeen++) {
                // Shadow toasts keep the text in a field named "text", read here by reflection.
                out.add("toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text"));
            }
            // The loop walks a copy because it removes finished screens from the list.
            for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
                if (screen.get().isFinishing()) {
                    screen.pause().stop().destroy();
                    screens.remove(screen);
                    out.add("finish: " + screen.get().getClass().getSimpleName());
                    if (!screens.isEmpty()) {
                        // The screen beneath a finished one is resumed, as on return to it in
                        // Android.
                        screens.get(screens.size() - 1).resume();
                    }
                    changed = true;
                }
            }
        }
        return out;
    }
}
