/* Stand-in for the ad SDK's obfuscated immutable list: a list, with o its empty iterator. */
package com.google.android.gms.internal.ads;

import adsdk.ElementIterator;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public class i7_2<E> extends ArrayList<E> {
    public static final ElementIterator<Object> o = new ElementIterator<Object>() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            throw new NoSuchElementException();
        }
    };
}
