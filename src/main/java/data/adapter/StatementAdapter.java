/*
 * One class serving several unrelated roles, chosen by the constructor. It can be a SQLite
 * argument binder over a tag and an Object array, a Retrofit converter that parses a response body
 * with a Gson TypeAdapter, or a completion callback that updates an si1 under its lock. It can
 * also be a locked cache keyed by three classes. Both fields are typed Object and every method
 * casts them to the type its own role expects. A method called on an instance built by another
 * constructor therefore fails with ClassCastException.
 */
package data.adapter;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;
import com.google.android.gms.internal.ads.nu1;
import com.google.android.gms.internal.ads.ri1;
import com.google.android.gms.internal.ads.si1;
import com.google.gson.JsonIOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sqlite.BindableStatement;

public final class StatementAdapter implements StatementBinder, nu1, Converter
{
    /**
     * Holds a map, an AtomicReference, a Gson, a tag string or an ri1, depending on the
     * constructor used.
     */
    public final Object payload;
    /**
     * Holds a counter, an ArrayMap, a TypeAdapter, the argument array or the si1 whose lock guards
     * the callbacks.
     */
    public final Object cache;

    public StatementAdapter(int mode)
    {
        // Mode 2 holds a concurrent map and a counter. Any other value holds an AtomicReference
        // and an ArrayMap, the latter used by cacheEntries.
        if(mode == 2)
        {
            payload = new ConcurrentHashMap();
            cache = new AtomicInteger(0);

            return;
        }

        this.payload = new AtomicReference();
        this.cache = new ArrayMap();
    }

    public StatementAdapter(Object payload, TypeAdapter cache)
    {
        this.payload = payload;
        this.cache = cache;
    }

    public StatementAdapter(String tag, Object[] arguments)
    {
        this.payload = tag;
        this.cache = arguments;
    }

    public StatementAdapter(si1 cache, ri1 payload)
    {
        this.cache = cache;
        this.payload = payload;
    }

    /**
     * Binds the arguments to the given statement.
     *
     * @param statement The statement.
     */
    @Override
    public void bindArgs(BindableStatement statement)
    {
        // Positions are 1-based as SQLite expects, so argument i binds at i + 1; for example
        // {null, 5} binds NULL at 1 and long 5 at 2. A null array binds nothing.
        for (int i = 0; cache != null && i < ((Object[]) this.cache).length; i++)
        {
            int position = i + 1;
            Object argument = ((Object[]) cache)[i];

            if (argument == null)
            {
                statement.bindNull(position);
            }
            else if (argument instanceof byte[])
                statement.bindBlob((byte[]) argument, position);

            else if (argument instanceof Float)
                statement.bindDouble((float) argument, position);

            else if (argument instanceof Double)
                statement.bindDouble((double) argument, position);

            else if (argument instanceof Long)
                statement.bindLong(position, (long) argument);

            else if (argument instanceof Integer)
                statement.bindLong(position, (int) argument);

            else if (argument instanceof Short)
                statement.bindLong(position, (short) argument);

            else if (argument instanceof Byte)
                statement.bindLong(position, (byte) argument);

            else if (argument instanceof String)
                statement.bindString(position, (String) argument);

            else if (argument instanceof Boolean)
            {
                // SQLite has no boolean type, so true binds as 1 and false as 0.
                statement.bindLong(position, (boolean) argument ? 1L : 0L);
            }
            else
            {
                // Any other type, such as a Character, stops binding with an exception, and
                // arguments before it stay bound.
                throw new IllegalArgumentException("Cannot bind " + argument + " at index "
                    + position + " Supported types: null, byte[], float, double"
                    + ", long, int, short, byte, string");
            }
        }
    }

    /**
     * Returns the string held by this binder.
     */
    @Override
    public String getTag()
    {
        // Throws ClassCastException unless the payload is a String, as with the (String, Object[])
        // constructor.
        return (String) this.payload;
    }

    @Override
    public Object convert(Object responseBody) throws IOException
    {
        ResponseBody body = (ResponseBody) responseBody;
        Gson gson = (Gson) this.payload;
        // The reader is kept on the body, so later reads reuse it. Its charset comes from the
        // body's content type.
        Reader charReader = body.charStream();
        // getClass acts as a null check, throwing NullPointerException before parsing if no Gson
        // was supplied.
        gson.getClass();
        JsonReader reader = new JsonReader(charReader);
        // Strict mode rejects nonstandard JSON such as unquoted names or single-quoted strings.
        reader.setLenient(false);
        Object result;

        try{
            result = ((TypeAdapter) this.cache).read(reader);
            // After one value is read, anything left but end of input, such as the second object
            // in {}{}, makes the conversion fail.
            if (reader.peek() != JsonToken.END_DOCUMENT)
                throw new JsonIOException("JSON document was not fully consumed.");
        }finally {
            // The body is closed whether parsing succeeds or throws.
            body.close();
        }
        return result;
    }

    @Override
    public void f(Throwable t)
    {
        // Locks on the si1 itself, so clearing d is ordered with the update in c.
        synchronized (this.cache)
        {
            ((si1) this.cache).d = null;
        }
    }

    @Override
    public void c(Object result)
    {
        synchronized (this.cache)
        {
            ((si1) this.cache).d = null;
            ((si1) this.cache).c.addFirst((ri1) this.payload);
            // After the ri1 goes back to the front of the deque, b runs only when e equals 1.
            if(((si1) this.cache).e == 1)
                ((si1) this.cache).b();
        }
    }

    public void cacheEntries(Class first, Class second, Class third, List entries)
    {
        // The put runs under the map's lock because ArrayMap is not thread-safe. A later put with
        // an equal key replaces the earlier list.
        synchronized (this.cache)
        {
            ((ArrayMap) this.cache).put(new MultiClassKey(first, second, third), entries);
        }
    }
}
