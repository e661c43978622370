/*
 * Forwards to Kotlin standard-library array operations: range copies with copyInto, drop, fill,
 * joining to text, and ascending or descending sorts of a leading range. Each function passes its
 * arguments straight on; h and j instead use a bit mask to swap chosen arguments for defaults,
 * with startIndex fixed at 0.
 */
@file:JvmMultifileClass
@file:JvmName("ArraysKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlin.collections

import kotlinx.coroutines.internal.Symbol

/**
 * copyInto copies source[startIndex until endIndex] to destination starting at destinationOffset.
 * With 2, 5 and offset 0, three elements land in destination[0..2]; an out-of-range index throws
 * IndexOutOfBoundsException.
 */
fun a(source: FloatArray, destination: FloatArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun b(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun c(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun d(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun e(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun f(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

/**
 * The whole source is copied, so destination needs source.size free slots from destinationOffset.
 */
fun g(source: FloatArray, destination: FloatArray, destinationOffset: Int) {
    source.copyInto(destination, destinationOffset)
}

// Each set bit of defaultMask makes the matching copyInto argument take its default value.
fun h(source: IntArray, destination: IntArray, destinationOffset: Int, endIndex: Int, defaultMask: Int) {
    // Example: defaultMask 10 sets bits 2 and 8, so all of source is copied to destination from
    // index 0.
    source.copyInto(
        destination,
        if ((defaultMask and 2) != 0) 0 else destinationOffset,
        0,
        if ((defaultMask and 8) != 0) source.size else endIndex
    )
}

fun i(source: LongArray, destination: LongArray, destinationOffset: Int) {
    source.copyInto(destination, destinationOffset)
}

// Each set bit of defaultMask makes the matching copyInto argument take its default value.
fun j(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, endIndex: Int, defaultMask: Int) {
    source.copyInto(
        destination,
        if ((defaultMask and 2) != 0) 0 else destinationOffset,
        0,
        if ((defaultMask and 8) != 0) source.size else endIndex
    )
}

/**
 * Fewer than two elements yield an empty list.
 */
fun k(elements: Array<Any?>): List<Any?> = elements.drop(2)

fun l(elements: IntArray, value: Int) {
    elements.fill(value)
}

fun m(elements: LongArray) {
    elements.fill(-9187201950435737472L)
}

fun n(elements: Array<Any?>, value: Symbol) {
    elements.fill(value)
}

/**
 * Appends "<a, b>" for elements a and b; a null transform writes each element's own text.
 */
fun o(elements: Array<Any?>, buffer: StringBuilder, transform: ((Any?) -> CharSequence)?) {
    elements.joinTo(buffer, prefix = "<", postfix = ">", transform = transform)
}

fun p(elements: Array<Any?>): String = elements.joinToString()

/**
 * Only [0, toIndex) is sorted and later elements stay put; a toIndex above size throws.
 */
fun q(elements: FloatArray, toIndex: Int) {
    elements.sort(0, toIndex)
}

fun r(elements: IntArray, toIndex: Int) {
    elements.sort(0, toIndex)
}

fun s(elements: LongArray, toIndex: Int) {
    elements.sort(0, toIndex)
}

/**
 * The range is sorted, then reversed: [1, 3, 2, 9] with toIndex 3 becomes [3, 2, 1, 9].
 */
fun t(elements: FloatArray, toIndex: Int) {
    elements.sortDescending(0, toIndex)
}

fun u(elements: IntArray, toIndex: Int) {
    elements.sortDescending(0, toIndex)
}

fun v(elements: LongArray, toIndex: Int) {
    elements.sortDescending(0, toIndex)
}
