/*
 * Top-level helpers that convert strings to and from UTF-8 bytes and that look up enum constants
 * by name or ordinal through their Java class.
 */
@file:JvmName("ObjectUtilsKt")

package solutions.viae.coreutils.utils

import kotlin.reflect.KClass

fun String.toUtf8Bytes() = toByteArray(Charsets.UTF_8)
fun stringFromUtf8Bytes(bytes : ByteArray) = String(bytes, charset = Charsets.UTF_8)

fun <E : Enum<E>> enumFromName(enumClass: KClass<E>, value: String) =
    java.lang.Enum.valueOf(enumClass.java,
        value
    )
/**
 * An ordinal outside the constant array throws ArrayIndexOutOfBoundsException.
 */
fun <E : Enum<E>> enumFromOrdinal(enumClass: KClass<E>, ordinal: Int) =
    enumClass.java.enumConstants[ordinal]
fun <E : Enum<E>> KClass<E>.enumClassName() = java.canonicalName ?: ""

fun <E : Enum<E>> KClass<E>.enumMembers() = java.enumConstants
