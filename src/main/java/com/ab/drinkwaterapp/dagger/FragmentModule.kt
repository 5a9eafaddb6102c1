/*
 * Supplies the Fragment this module was built with to the graph, as the very same instance.
 */
package com.ab.drinkwaterapp.dagger

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

@Module
class FragmentModule constructor(val mFragment: Fragment) {

    @Provides
    fun provideFragment(): Fragment {
        return mFragment
    }

}
