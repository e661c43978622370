/*
 * Wraps Kotlin standard-library collection calls such as addAll, binary search, drop,
 * joinToString, min, max, single, sort, take and zip. Each forwards its arguments unchanged except
 * l, which picks defaults by bit mask.
 */
@file:JvmMultifileClass
@file:JvmName("CollectionsKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlin.collections

import java.util.EnumSet
import okio.ByteString

fun a(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    collection.addAll(elements)
}

fun b(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
    collection.addAll(elements)
}

fun c(collection: MutableCollection<Any?>, elements: Array<Any?>) {
    collection.addAll(elements)
}

/**
 * The list must already be sorted in ByteString order. A miss returns minus the insertion point
 * minus one, so an absent element that belongs at index 2 gives -3.
 */
fun d(list: List<ByteString>, element: ByteString): Int = list.binarySearch(element)

/**
 * Returns the size of a Collection, otherwise 10.
 */
fun e(elements: Iterable<Any?>): Int = elements.collectionSizeOrDefault(10)

/**
 * A negative n throws IllegalArgumentException.
 */
fun f(list: List<Any?>, n: Int): List<Any?> = list.drop(n)

fun g(list: List<Any?>): List<Any?> = list.dropLast(1)

fun h(set: Set<Any?>): Any? = set.firstOrNull()

fun i(groups: MatchGroupCollection): IntRange = groups.indices

fun <E : Enum<E>> j(set: EnumSet<E>, other: Set<E>): Set<E> = set.intersect(other)

fun k(list: List<Any?>, buffer: StringBuilder, separator: String): Appendable = list.joinTo(buffer, separator)

// Each set bit of defaultMask makes the matching joinToString argument take its default value.
fun l(
    elements: Iterable<Any?>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    defaultMask: Int
): String =
    elements.joinToString(
        if ((defaultMask and 1) != 0) ", " else separator!!,
        if ((defaultMask and 2) != 0) "" else prefix!!,
        if ((defaultMask and 4) != 0) "" else postfix!!,
        if ((defaultMask and 8) != 0) -1 else 0,
        transform = if ((defaultMask and 32) != 0) null else transform
    )

/**
 * An empty collection gives null here and in n.
 */
fun <T : Comparable<T>> m(elements: Collection<T>): T? = elements.maxOrNull()

fun <T : Comparable<T>> n(elements: ArrayList<T>): T? = elements.minOrNull()

/**
 * An empty list is left unchanged.
 */
fun o(list: ArrayList<Any?>) {
    list.removeLastOrNull()
}

/**
 * Removes, in place, every element the predicate rejects.
 */
fun <E : Enum<E>> p(set: EnumSet<E>, predicate: (E) -> Boolean) {
    set.retainAll(predicate)
}

/**
 * Throws when the collection is empty or holds more than one element.
 */
fun q(elements: Collection<Any?>): Any? = elements.single()

fun <T : Comparable<T>> r(list: List<T>): List<T> = list.sorted()

/**
 * The sort is stable, so equal elements keep their input order in the new list.
 */
fun <T> s(list: List<T>, comparator: Comparator<in T>): List<T> = list.sortedWith(comparator)

fun t(list: List<Any?>, n: Int): List<Any?> = list.take(n)

fun u(list: List<Int>): IntArray = list.toIntArray()

/**
 * The pairs stop at the length of the shorter list.
 */
fun <T, R> v(list: List<T>, other: ArrayList<R>): List<Pair<T, R>> = list.zip(other)
