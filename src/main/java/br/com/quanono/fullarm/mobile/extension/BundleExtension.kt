/*
 * Reads Serializable and Parcelable values from a Bundle across API levels: from API 33 it uses
 * the getters that check the class, and below that it uses the untyped ones. On any exception it
 * prints the stack trace and tries the untyped getter once more. A second failure gives null, and
 * so does a missing key.
 */
package br.com.quanono.fullarm.mobile.extension

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

inline fun <reified T : Serializable> Bundle.getSafeSerializable(name: String): T? {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.getSerializable(name, T::class.java)
        } else {
            // Because T is reified the cast is checked, so a value of another type throws
            // ClassCastException here and in the retry, and ends as null.
            this.getSerializable(name) as T?
        }
    } catch (e: Exception) {
        e.printStackTrace()
        try {
            this.getSerializable(name) as T?
        } catch (e: Exception) {
            null
        }
    }
}

inline fun <reified T : Parcelable> Bundle.getSafeParcelable(name: String): T? {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.getParcelable(name, T::class.java)
        } else {
            this.getParcelable(name)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        try {
            this.getParcelable(name)
        } catch (e: Exception) {
            null
        }
    }
}

inline fun <reified T : Parcelable> Bundle.getSafeParcelableArrayList(name: String): ArrayList<T>? {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.getParcelableArrayList(name, T::class.java)
        } else {
            this.getParcelableArrayList(name)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        try {
            this.getParcelableArrayList(name)
        } catch (e: Exception) {
            // Unlike the two helpers above, this one also prints the second failure before
            // returning null.
            e.printStackTrace()
            null
        }
    }
}
