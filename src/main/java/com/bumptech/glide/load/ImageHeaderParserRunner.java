/*
 * Asks a list of image header parsers in turn for an image's orientation or type, reading from an
 * InputStream or a ByteBuffer, and stops at the first definite answer. Between parsers the input
 * is rewound so that each one reads from the start: streams get a mark and a reset, and buffers go
 * through ByteBufferUtil.rewind.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserRunner {
   /**
    * Returns the first orientation other than -1 from the parsers, tried in list order. Returns -1
    * for a null stream, an empty list, or when every parser gives -1.
    */
   public static int getOrientation(ArrayPool arrayPool, InputStream is, List parsers) throws IOException {
      if (is == null) {
         return -1;
      } else {
         InputStream is2 = is;
         // Parsers rewind the stream between attempts, so a stream that cannot mark is wrapped in
         // one that can.
         if (!is.markSupported()) {
            is2 = new RecyclableBufferedInputStream(is, arrayPool);
         }

         // Lets each parser read up to 5 MB before the stream is reset.
         is2.mark(5242880);
         // An empty list skips the loop and returns -1.
         int size = parsers.size();

         for (int i = 0; i < size; ++i) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);

            int orientation;
            try {
               orientation = parser.getOrientation(is2, arrayPool);
            } finally {
               // Resetting in finally means the next parser starts at the mark even when this one
               // read part of the stream. An exception still propagates and stops the loop.
               is2.reset();
            }

            // With parsers answering -1, 6 and 3 in that order, the result is 6 and the third
            // parser is never asked.
            if (orientation != -1) {
               return orientation;
            }
         }

         return -1;
      }
   }

   /**
    * Same order and rewind rules as getOrientation(), but the first type other than UNKNOWN wins.
    */
   public static ImageHeaderParser.ImageType getType(ArrayPool arrayPool, InputStream is, List parsers) throws IOException {
      if (is == null) {
         return ImageHeaderParser.ImageType.UNKNOWN;
      } else {
         InputStream is2 = is;
         if (!is.markSupported()) {
            is2 = new RecyclableBufferedInputStream(is, arrayPool);
         }

         // The mark covers 5242880 bytes (5 MB); a parser that reads beyond it may leave reset
         // unable to return to the mark.
         is2.mark(5242880);
         int size = parsers.size();

         for (int i = 0; i < size; ++i) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            ImageHeaderParser.ImageType type = ImageHeaderParser.ImageType.UNKNOWN;
            try {
               type = parser.getType(is2);
            } finally {
               // As in getOrientation, an exception from the parser propagates after the reset,
               // and no later parser is tried.
               is2.reset();
            }

            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
               return type;
            }
         }

         return ImageHeaderParser.ImageType.UNKNOWN;
      }
   }

   /**
    * ByteBuffer variant: after every parser, even one that throws, the buffer goes through
    * ByteBufferUtil.rewind before the next attempt.
    */
   public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
      // A null buffer returns UNKNOWN without asking any parser.
      if (buffer == null) {
         return ImageHeaderParser.ImageType.UNKNOWN;
      } else {
         int size = parsers.size();

         for (int i = 0; i < size; ++i) {
            ImageHeaderParser parser = parsers.get(i);

            ImageHeaderParser.ImageType type;
            try {
               // The buffer's position moves as the parser reads; the rewind in finally is what
               // lets the next parser see the same bytes.
               type = parser.getType(buffer);
            } finally {
               ByteBufferUtil.rewind(buffer);
            }

            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
               return type;
            }
         }

         return ImageHeaderParser.ImageType.UNKNOWN;
      }
   }

}
