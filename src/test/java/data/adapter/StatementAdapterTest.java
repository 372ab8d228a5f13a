/*
 * Plain JUnit tests of StatementAdapter that need no Robolectric. A recording BindableStatement
 * turns each bind call into "position:kind value", so one list comparison checks both positions
 * and types. The tests cover binding by Java type, strict JSON conversion of an OkHttp body
 * through a Gson adapter, and storing a list in the adapter's cache under a three-class key.
 */
package data.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import sqlite.BindableStatement;

public class StatementAdapterTest {
    private final List<String> bound = new ArrayList<>();
    private final BindableStatement statement = new BindableStatement() {
        public void bindNull(int position) { bound.add(position + ":null"); }
        public void bindBlob(byte[] value, int position) { bound.add(position + ":blob" + value.length); }
        public void bindDouble(double value, int position) { bound.add(position + ":d" + value); }
        public void bindLong(int position, long value) { bound.add(position + ":l" + value); }
        public void bindString(int position, String value) { bound.add(position + ":s" + value); }
    };

    @Test
    public void bindArgsBindsEachTypeAtItsPosition() {
        // Positions start at 1. Float and double bind as doubles, and long, int, short and byte
        // bind as longs. Booleans bind as 1 and 0, null binds as null, and a byte[] binds as a
        // blob (recorded by length). Any other type throws IllegalArgumentException.
        Object[] args = {null, new byte[2], 1.5f, 2.5d, 3L, 4, (short) 5, (byte) 6, "x", true, false};
        new StatementAdapter("q", args).bindArgs(statement);
        assertEquals(Arrays.asList("1:null", "2:blob2", "3:d1.5", "4:d2.5", "5:l3", "6:l4", "7:l5", "8:l6",
                "9:sx", "10:l1", "11:l0"), bound);
        assertThrows(IllegalArgumentException.class, () -> new StatementAdapter("q", new Object[] {new Object()}).bindArgs(statement));
    }

    private static Object convert(String json) throws IOException {
        Gson gson = new Gson();
        return new StatementAdapter(gson, gson.getAdapter(JsonObject.class))
                .convert(ResponseBody.create(json, MediaType.get("application/json")));
    }

    @Test
    public void convertParsesStrictlyAndRejectsTrailingContent() throws IOException {
        assertEquals(1, ((JsonObject) convert("{\"a\":1}")).get("a").getAsInt());
        // Unquoted names fail, so the reader is not lenient. A second value after the first object
        // also fails, so the body must hold exactly one document.
        assertThrows(IOException.class, () -> convert("{a:1}"));
        assertThrows(IOException.class, () -> convert("{\"a\":1} {}"));
    }

    @Test
    public void cacheEntriesStoresListUnderClassTriple() {
        StatementAdapter adapter = new StatementAdapter(0);
        List<Class<?>> entries = Collections.singletonList(String.class);
        adapter.cacheEntries(Integer.class, Long.class, String.class, entries);
        // A new key built from the same three classes finds the very list instance, so keys
        // compare by value and the list is stored as given.
        assertSame(entries, ((ArrayMap) adapter.cache).get(new MultiClassKey(Integer.class, Long.class, String.class)));
    }
}
