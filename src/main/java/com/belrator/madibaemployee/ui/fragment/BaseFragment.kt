/*
 * Base Fragment whose open inject hook does nothing unless overridden.
 */
package com.belrator.madibaemployee.ui.fragment

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    open fun inject(){

    }
}
