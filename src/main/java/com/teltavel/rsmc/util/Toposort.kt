package com.teltavel.rsmc.util

object Toposort {
    /**
     * Orders items so each comes after the items it depends on; ties keep the order of [cmp].
     * Unknown dependencies are ignored and a cycle throws.
     */
    fun <T> sort(items: Collection<T>, key: (T) -> String, deps: (T) -> Array<String>, cmp: Comparator<T>): List<T> {
        val byKey = items.associateBy(key)
        val out = LinkedHashSet<T>()
        val visiting = HashSet<T>()
        fun visit(item: T) {
            if (item in out) return
            if (!visiting.add(item)) throw IllegalStateException("dependency cycle at ${key(item)}")
            deps(item).mapNotNull { byKey[it] }.sortedWith(cmp).forEach(::visit)
            out += item
        }
        items.sortedWith(cmp).forEach(::visit)
        return out.toList()
    }
}
