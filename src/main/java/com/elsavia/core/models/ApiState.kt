/*
 * States of a remote call: idle, loading or failed, with no success value.
 */
package com.elsavia.core.models

enum class ApiState {
    IDLE,
    LOADING,
    ERROR
}
