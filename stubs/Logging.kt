// Stand-in for Mojang's logging helper: hands on to slf4j.
package com.mojang.logging

import org.slf4j.LoggerFactory

object LogUtils {
    fun getLogger() = LoggerFactory.getLogger(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).callerClass)
}
