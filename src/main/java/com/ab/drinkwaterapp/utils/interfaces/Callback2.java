/*
 * Like Callback, but the one method receives two values.
 */
package com.ab.drinkwaterapp.utils.interfaces;

public interface Callback2<T, U> {
    void action(T t, U u);
}
