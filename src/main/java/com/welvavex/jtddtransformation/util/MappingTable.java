/*
 * Two-way lookup between keys and values, backed by a HashMap that subclasses populate in fill().
 * The base constructor calls fill(), so it runs before any subclass field initializer or
 * constructor body.
 */
package com.welvavex.jtddtransformation.util;

import java.util.HashMap;
import java.util.Map;

public abstract class MappingTable<TKey, TValue>
{
    protected HashMap<TKey, TValue> table = new HashMap<TKey, TValue>();

    public MappingTable()
    {
        fill();
    }

    public void add(TKey key, TValue value)
    {
        table.put(key, value);
    }

    public abstract void fill();

    public boolean hasValueForKey(TKey key)
    {
        return table.containsKey(key);
    }

    public TValue mapKeyToValue(TKey key)
    {
        TValue oValue = null;
        oValue = table.get(key);
        // An absent key and a key stored with a null value both end up here.
        if (oValue == null)
        {
            throw new IllegalArgumentException(String.format("%s is not supported for mapping",
                key.toString()));
        }
        return oValue;
    }

    public TKey mapValueToKey(TValue value)
    {
        Object oKey = null;

        //perform reverse mapping
        for (final Map.Entry<TKey, TValue> entry : table.entrySet())
        {
            if (entry.getValue().equals(value))
            {
                oKey = entry.getKey();
            }
        }

        if (oKey == null)
        {
            throw new IllegalArgumentException(String.format("%s is not supported for mapping",
                value.toString()));
        }

        return (TKey) oKey;
    }
}
