/*
 * Orders strings by String.compareTo; a non-String argument fails the cast, and a null on either
 * side throws NullPointerException.
 */
package com.melvonex;

import java.util.Comparator;

public class StringComparator implements Comparator{
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareStrings((String) lhs, (String) rhs);
    }

    public int compareStrings(String lstr, String rstr){
        return lstr.compareTo(rstr);
    }
}
