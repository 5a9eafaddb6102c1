/*
 * Declares an empty ViewModel that holds no state and has no methods.
 */
package com.ab.drinkwaterapp.ui.main

import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {

}
