/*
 * Lets a labor host supply a failure listener per execution.
 */
package com.elsavia.catalog

interface LaborListenerFactory {
    fun listener(exec: LaborExecution): LaborListener
}
