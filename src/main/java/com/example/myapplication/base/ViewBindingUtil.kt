/*
 * Finds a subclass's ViewBinding type by walking up its generic superclasses and letting the
 * caller inflate the first type argument that has the expected inflate method.
 */
package com.example.myapplication.base

import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object ViewBindingUtil {
    @JvmStatic
    fun <VB : ViewBinding> createBinding(`object`: Any, function: (Class<VB>) -> VB): VB {
        // 遍历该类所有父类的 ParameterizedType
        val types = mutableListOf<ParameterizedType>()
        // Each entry collected belongs to the superclass just reached, so MainActivity :
        // BaseActivity<ActivityMainBinding> yields BaseActivity<ActivityMainBinding> first.
        var type = `object`.javaClass.genericSuperclass
        var clazz: Class<*> = `object`.javaClass
        while (true) {
            clazz = clazz.superclass ?: break
            if (type is ParameterizedType) {
                types += type
            }
            type = clazz.genericSuperclass
        }

        for (pt in types) {
            // 对该类所有父类的泛型作遍历
            for (actualTypeArgument in pt.actualTypeArguments) {
                try {
                    return function(actualTypeArgument as Class<VB>)
                } catch (ignored: NoSuchMethodException) {
                    // 找不到目标方法去找下个泛型
                }
            }
        }
        throw IllegalArgumentException("There is no generic of ViewBinding.")
    }
}
