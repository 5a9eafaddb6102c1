package com.ab.drinkwaterapp.utils

/**
 * Does nothing; it can be called where a statement is needed but no action is wanted.
 */
fun ignore(){}
