/*
 * Checks that ImageHeaderParserRunner asks its parsers in order, keeps the first known answer and
 * hands each parser the input from its start. Every fake parser asserts that the first byte it
 * reads is 'H' and then consumes a second byte. A runner that did not rewind between parsers would
 * therefore fail that assertion in the next parser.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParserRunnerTest {
    /** Reads two bytes, checking that the input starts at its first byte. */
    private static void readTwo(InputStream is) throws IOException {
        assertEquals('H', is.read());
        is.read();
    }

    /** A parser that reads two bytes and answers with the given values. */
    private static ImageHeaderParser parser(int orientation, ImageType type) {
        return new ImageHeaderParser() {
            public ImageType getType(InputStream is) throws IOException {
                readTwo(is);
                return type;
            }

            public ImageType getType(ByteBuffer buffer) {
                assertEquals('H', buffer.get());
                buffer.get();
                return type;
            }

            public int getOrientation(InputStream is, ArrayPool pool) throws IOException {
                readTwo(is);
                return orientation;
            }

            // This ByteBuffer overload reads nothing, and only the stream overload of
            // getOrientation is called below.
            public int getOrientation(ByteBuffer buffer, ArrayPool pool) {
                return orientation;
            }
        };
    }

    /** A stream without mark support, so the helpers must wrap it. */
    private static InputStream stream() {
        return new FilterInputStream(new ByteArrayInputStream("HEAD".getBytes())) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    @Test
    public void firstFoundValueWinsAndInputIsRewoundBetweenParsers() throws IOException {
        // The first parser answers -1 and UNKNOWN, so the runner must move on to the second. The
        // second parser's 6 and PNG then win over the third parser's 3 and JPEG.
        List<ImageHeaderParser> parsers = Arrays.asList(parser(-1, ImageType.UNKNOWN), parser(6, ImageType.PNG), parser(3, ImageType.JPEG));
        ArrayPool pool = new LruArrayPool();
        assertEquals(6, ImageHeaderParserRunner.getOrientation(pool, stream(), parsers));
        assertEquals(ImageType.PNG, ImageHeaderParserRunner.getType(pool, stream(), parsers));
        // The ByteBuffer path must also rewind. The second parser asserts 'H' again, so the buffer
        // position has to be back at zero after the first parser read two bytes.
        assertEquals(ImageType.PNG, ImageHeaderParserRunner.getType(parsers, ByteBuffer.wrap("HEAD".getBytes())));
        // With only the unknown parser, the runner returns that parser's -1 unchanged.
        assertEquals(-1, ImageHeaderParserRunner.getOrientation(pool, stream(), parsers.subList(0, 1)));
        // A null stream must give UNKNOWN without reaching any parser, since a fake parser reading
        // from it would throw.
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserRunner.getType(pool, null, parsers));
    }
}
