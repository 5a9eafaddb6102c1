/*
 * One-method callback taking a single value; a lambda can implement it.
 */
package com.ab.drinkwaterapp.utils.interfaces;

public interface Callback<T> {
    void action(T t);
}
