/*
 * Shows a wave animation while ProfileManager computes the drink norma, then stops the wave and
 * puts GenerationPlan2 in its place in the container 1.5 seconds after the view is created.
 * Injection through BaseFragment has to run before onCreateView, because createNormaDrink is
 * called there.
 */
package com.ab.drinkwaterapp.ui.gidration_plan

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.ui.base.BaseFragment
import javax.inject.Inject
import me.itangqi.waveloadingview.WaveLoadingView

class GenerationPlan1 : BaseFragment() {

    @Inject
    lateinit var mProfileManager: ProfileManager


    override fun injectDependencies(component: AppComponent?) {
        // Reached only from BaseFragment.onCreate, and only when the application is App.
        component!!.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super, so it replaces the false that BaseFragment sets from its zero
        // menuResId.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val rootView = inflater.inflate(R.layout.fragment_generation_plan1, container, false)

        if (rootView.findViewById<View>(R.id.waveLoadingView) != null) {
            rootView.findViewById<WaveLoadingView>(R.id.waveLoadingView).setAnimDuration(2000)
            rootView.findViewById<WaveLoadingView>(R.id.waveLoadingView).startAnimation()
        }

        mProfileManager.createNormaDrink()

        // Shows the loading wave for a moment, then moves on to the plan screen
        Handler(Looper.myLooper()!!).postDelayed({
            // By the time the delay ends the view may be gone, so the wave is looked up through
            // the nullable view. The swap uses no back stack, so pressing back does not return to
            // this loading screen.
            if (view?.findViewById<View>(R.id.waveLoadingView) != null) {
                requireView().findViewById<WaveLoadingView>(R.id.waveLoadingView).cancelAnimation()
            }
            addFragment(GenerationPlan2(), false)
        }, 1500)

        return rootView
    }

}
