/*
 * Represents an operation's outcome as success with data, error with an exception and code, or
 * loading.
 */
package com.velnonor.logomaker.data.model

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>() {
        override fun toString(): String {
            return "Success(data=$data)"
        }
    }

    /**
     * The code defaults to -1 when none is given.
     */
    data class Error(val exception: Exception, val code: Int = -1) : Result<Nothing>() {
        override fun toString(): String {
            return "Error(exception=$exception, code=$code)"
        }
    }

    /**
     * Because Result is covariant, this single Result<Nothing> object can stand in for any Result
     * type, and it prints as "Loading" through the base toString.
     */
    object Loading : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[code=$code exception=$exception]"
            Loading -> "Loading"
        }
    }
}
