/*
 * Robolectric tests pin down what the shared CustomTabsHelper singleton returns: which browser
 * package it picks for Custom Tabs, how it maps Android key events, how it sizes shared flows, the
 * script it builds for an AFMA message and how a KeyEventModifierNode forwards events. pick
 * registers fake browsers and Custom Tabs services with the shadow package manager. It then resets
 * the singleton's stored package name and asks for one, so each browser test depends only on the
 * browsers it just installed. acceptedWhileCollectorIsStuck measures a flow's real capacity by
 * jamming a collector and counting the tryEmit calls that succeed.
 */
package keyinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key_androidKt;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsHelperTest {
    /**
     * Robolectric gives each test a fresh application, so browsers registered by pick do not carry
     * over into the next test.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * The helper is a process-wide object, so anything stored on it outlives a single test; pick
     * resets it before each lookup.
     */
    private final CustomTabsHelper helper = CustomTabsHelper.INSTANCE;

    /** Installs the browsers in order, the first being the default; those in tabs offer Custom Tabs. */
    private String pick(List<String> browsers, List<String> tabs) {
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        // Every fake browser is registered as a handler of this http ACTION_VIEW intent, in list
        // order.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        for (String name : browsers) {
            ResolveInfo activity = new ResolveInfo();
            activity.activityInfo = new ActivityInfo();
            activity.activityInfo.packageName = name;
            pm.addResolveInfoForIntent(view, activity);
            if (tabs.contains(name)) {
                ResolveInfo service = new ResolveInfo();
                service.serviceInfo = new ServiceInfo();
                service.serviceInfo.packageName = name;
                // The service is registered only for the Custom Tabs action with that package set,
                // so only a query naming the browser's package finds it.
                pm.addResolveInfoForIntent(new Intent("android.support.customtabs.action.CustomTabsService").setPackage(name), service);
            }
        }
        // Clears whatever package name the singleton holds, so the lookup below starts from
        // nothing.
        helper.setPackageNameToUse(null);
        return helper.getPackageNameToUse(context);
    }

    @Test
    public void picksTheOnlyCustomTabsBrowserElseNone() {
        // One browser without the service yields null even though it is the only browser; one with
        // the service yields its own name.
        assertNull(pick(Collections.singletonList("plain"), Collections.emptyList()));
        assertEquals("one", pick(Collections.singletonList("one"), Collections.singletonList("one")));
    }

    @Test
    public void picksTheDefaultBrowserAmongSeveral() {
        List<String> both = Arrays.asList("default", "com.android.chrome");
        // Both entries offer Custom Tabs, and the first registered, default, is preferred over
        // com.android.chrome.
        assertEquals("default", pick(both, both));
    }

    @Test
    public void picksChromeWhenTheDefaultHasNoCustomTabs() {
        // The default, plain, has no service, so the choice falls on com.chrome.beta rather than
        // on other, which also offers Custom Tabs.
        assertEquals("com.chrome.beta", pick(Arrays.asList("plain", "other", "com.chrome.beta"), Arrays.asList("other", "com.chrome.beta")));
    }

    @Test
    public void picksNoneWhenSeveralAndNoDefaultOrChrome() {
        // Here two browsers offer Custom Tabs, but neither is the default nor one of the Chrome
        // package names used above, so no choice is made.
        assertNull(pick(Arrays.asList("plain", "a", "b"), Arrays.asList("a", "b")));
    }

    @Test
    public void mapsKeyEvents() {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        // getKey must equal the Compose Key built from the same key code.
        assertEquals(Key_androidKt.Key(KeyEvent.KEYCODE_A), helper.getKey(down));
        // getType gives 2 for down, 1 for up and 0 for any other action such as ACTION_MULTIPLE.
        // These are the values that Compose's KeyEventType uses for KeyDown, KeyUp and Unknown.
        assertEquals(2, helper.getType(down));
        assertEquals(1, helper.getType(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertEquals(0, helper.getType(new KeyEvent(KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A)));
    }

    /**
     * Subscribes a collector that never finishes handling its first value, then counts the values,
     * of at most 10, that tryEmit still takes: that first value plus a full buffer.
     */
    private static int acceptedWhileCollectorIsStuck(SharedFlowImpl<Integer> flow) {
        // The collector lambda returns COROUTINE_SUSPENDED and is never resumed, so it stays stuck
        // inside its first value. The continuation has an empty context and ignores its result, so
        // collect just suspends and hands control back here.
        flow.collect((value, continuation) -> IntrinsicsKt.getCOROUTINE_SUSPENDED(), new Continuation<Object>() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
            }
        });
        int accepted = 0;
        // The cap of 10 keeps the loop finite when the buffer is unbounded. Otherwise the loop
        // stops at the first tryEmit that returns false because the buffer is full.
        while (accepted < 10 && flow.tryEmit(accepted)) {
            accepted++;
        }
        return accepted;
    }

    @Test
    public void createSharedFlowChecksAndClampsCapacities() {
        // Replay 2 plus extra capacity 3 gives a buffer of 5, and the stuck collector holds one
        // more value, hence 6.
        assertEquals(1 + 5, acceptedWhileCollectorIsStuck(helper.createSharedFlow(2, 3, BufferOverflow.SUSPEND)));
        // Replay 1 plus Integer.MAX_VALUE overflows an int. The helper is expected to clamp the
        // total rather than wrap to a negative size, so all 10 emissions up to the loop's cap are
        // taken.
        assertEquals(10, acceptedWhileCollectorIsStuck(helper.createSharedFlow(1, Integer.MAX_VALUE, BufferOverflow.SUSPEND)));
        // A negative replay or a negative extra capacity is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> helper.createSharedFlow(-1, 0, BufferOverflow.SUSPEND));
        assertThrows(IllegalArgumentException.class, () -> helper.createSharedFlow(0, -1, BufferOverflow.SUSPEND));
        // A policy other than SUSPEND with no replay and no extra capacity is rejected too, as
        // MutableSharedFlow does, since there would be no buffer to drop from.
        assertThrows(IllegalArgumentException.class, () -> helper.createSharedFlow(0, 0, BufferOverflow.DROP_OLDEST));
    }

    @Test
    public void dispatchAfmaEventBuildsScript() throws JSONException {
        List<String> scripts = new ArrayList<>();
        // The lambda collects every script the helper hands over, so the test sees exactly what is
        // emitted and how often.
        helper.dispatchAfmaEvent(scripts::add, "foo", new JSONObject().put("a", 1));
        // The event name is single-quoted and the JSON follows as the second argument. If
        // window.AFMA_ReceiveMessage is undefined, the empty function makes the call do nothing.
        assertEquals(Collections.singletonList("(window.AFMA_ReceiveMessage || function() {})('foo',{\"a\":1});"), scripts);
    }

    @Test
    public void modifierNodePassesKeyEventsToHandlers() {
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        List<KeyEventWrapper> seen = new ArrayList<>();
        // Only the key event handler is given; the preview handler is null.
        KeyEventModifierNode node = new KeyEventModifierNode(wrapper -> seen.add(wrapper), null);
        // onKeyEvent returns the handler's result, which is true here because List.add returns
        // true. With no preview handler, onPreviewKeyEvent reports the event as not consumed.
        assertTrue(node.onKeyEvent(event));
        assertFalse(node.onPreviewKeyEvent(event));
        // The handler ran exactly once, with a wrapper equal to one built around the same event.
        assertEquals(Collections.singletonList(new KeyEventWrapper(event)), seen);
    }
}
