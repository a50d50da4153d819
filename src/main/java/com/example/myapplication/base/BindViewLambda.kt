package com.example.myapplication.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Calls the static inflate(LayoutInflater) method on the given binding class, passing inflater as
 * its argument.
 */
internal class BindViewLambda(private val inflater: LayoutInflater) : (Class<*>) -> ViewBinding {
    override fun invoke(clazz: Class<*>): ViewBinding {
        return clazz
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as ViewBinding
    }
}
