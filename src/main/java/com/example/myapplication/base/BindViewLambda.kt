package com.example.myapplication.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Calls the static bind(LayoutInflater) method on the given binding class, passing null as its
 * argument.
 */
internal class BindViewLambda : (Class<*>) -> ViewBinding {
    override fun invoke(clazz: Class<*>): ViewBinding {
        return clazz
            .getMethod("bind", LayoutInflater::class.java)
            .invoke(null, null) as ViewBinding
    }
}
