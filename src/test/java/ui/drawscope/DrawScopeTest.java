/*
 * Tests DrawScopeDefaults, whose static helpers replace the arguments flagged in a bit mask with
 * defaults before calling DrawScope. It also tests DrawTransform, which turns pivot transforms
 * into canvas calls. A Proxy implements DrawScope, reports a fixed 100 by 50 size and records the
 * arguments of every other call in calls, so each helper call can be checked argument by argument.
 * An anonymous canvas records transform calls as strings, in order.
 */
package ui.drawscope;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.t0_2;
import androidx.compose.ui.graphics.v0_2;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import geometry.Sizes;

public class DrawScopeTest {
    /** Two floats packed as Compose packs offsets and sizes: x or width high, y or height low. */
    private static long pack(float high, float low) {
        // The 0xFFFFFFFFL mask keeps a negative low word from sign-extending. Without it, a low
        // value with the sign bit set, such as -1f, would fill the high 32 bits with ones and
        // erase the high value.
        return ((long) Float.floatToRawIntBits(high) << 32) | (Float.floatToRawIntBits(low) & 0xFFFFFFFFL);
    }

    private final List<Object[]> calls = new ArrayList<>();
    /**
     * Only getSize gets an answer; every other call is recorded and returns null, so the methods
     * called on the proxy must return void or an object type.
     */
    private final DrawScope scope = (DrawScope) Proxy.newProxyInstance(DrawScope.class.getClassLoader(),
            new Class<?>[] {DrawScope.class}, (proxy, method, args) -> {
                if (method.getName().equals("getSize")) {
                    return pack(100f, 50f);
                }
                calls.add(args);
                return null;
            });

    @Test
    public void defaultsReplaceFlaggedArguments() {
        t0_2 path = new t0_2() {};
        StrokeStyle stroke = new StrokeStyle();
        long topLeft = pack(10f, 5f);
        // Mask 2|4|8|16|64 replaces topLeft with 0, and the size then becomes the scope size minus
        // that offset, 100 by 50. Alpha becomes 1, the style FillStyle and the blend mode 3,
        // Compose's SrcOver; the colour filter is null.
        DrawScopeDefaults.drawPath(scope, path, topLeft, 7L, 0.5f, stroke, 2 | 4 | 8 | 16 | 64);
        assertArrayEquals(new Object[] {path, 0L, pack(100f, 50f), 1f, FillStyle.INSTANCE, null, 3}, calls.get(0));
        // With only bit 4, the size is derived from the given topLeft (100-10 by 50-5, so 90 by
        // 45). The other arguments pass through, and without bit 64 the blend mode is 0.
        DrawScopeDefaults.drawPath(scope, path, topLeft, 7L, 0.5f, stroke, 4);
        long size = (Long) calls.get(1)[2];
        assertEquals(90f, Sizes.getWidth(size), 0f);
        assertEquals(45f, Sizes.getHeight(size), 0f);
        assertArrayEquals(new Object[] {path, topLeft, size, 0.5f, stroke, null, 0}, calls.get(1));

        ImageBitmap image = (ImageBitmap) Proxy.newProxyInstance(ImageBitmap.class.getClassLoader(),
                new Class<?>[] {ImageBitmap.class}, (proxy, method, args) -> switch (method.getName()) {
                    case "getWidth" -> 8;
                    case "getHeight" -> 4;
                    default -> proxy == args[0]; // equals, which assertArrayEquals calls
                });
        ColorFilter filter = new ColorFilter(new android.graphics.ColorFilter());
        DrawScopeDefaults.drawImage(scope, image, 9L, filter, 4 | 16 | 128);
        // Image sizes pack as two ints, width high and height low: 8 and 4 give (8L << 32) | 4,
        // not the float packing that pack uses.
        long imageSize = (8L << 32) | 4L;
        // Neither 9L nor the filter reaches DrawScope under this mask. Source and destination both
        // span the whole 8 by 4 image from offset 0.
        assertArrayEquals(new Object[] {image, 0L, imageSize, 0L, imageSize, 0f, null, null, 0, 0}, calls.get(2));
    }

    @Test
    public void transformAppliesAroundPivotOnProvidedCanvas() {
        List<String> ops = new ArrayList<>();
        v0_2 canvas = new v0_2() {
            public void m(float dx, float dy) { ops.add("translate " + dx + "," + dy); }
            public void n() { ops.add("rotate"); }
            public void i() { ops.add("scale"); }
            public void k(float left, float top, float right, float bottom, int clipOp) { ops.add("clip"); }
        };
        // DrawTransform gets its canvas from this lambda, so every transform below lands on the
        // recording canvas.
        DrawTransform transform = new DrawTransform(() -> canvas);
        // A plain translate is a single canvas call with the same offsets.
        transform.translate(1f, 2f);
        // The pivot (3, 4) is handled by translating to it, rotating and translating back by the
        // negated offsets, so the rotation turns about the pivot. scaleAt wraps its scale the same
        // way.
        transform.rotateAt(pack(3f, 4f));
        transform.scaleAt(pack(3f, 4f));
        assertEquals(Arrays.asList("translate 1.0,2.0",
                "translate 3.0,4.0", "rotate", "translate -3.0,-4.0",
                "translate 3.0,4.0", "scale", "translate -3.0,-4.0"), ops);
    }
}
