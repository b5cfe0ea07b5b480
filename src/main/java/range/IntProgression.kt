package range

open class IntProgression(start: Int, endInclusive: Int, step: Int) : Iterable<Int> {

    val first: Int = start
    val last:kotlin.Int
    val step: kotlin.Int

    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // Rejected because the negative-step branch negates step, and -Int.MIN_VALUE overflows.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")

        // Compute the last element that actually exists in the progression
        this.last = when {
            // Snap last down onto the step grid. For first=1, end=9, step=3: mod(9,3)=0,
            // mod(1,3)=1, mod(-1,3)=2, so last=7.
            step > 0 -> if (first >= endInclusive) endInclusive else endInclusive - differenceModulo(endInclusive, first, step)
            step < 0 -> if (first <= endInclusive) endInclusive else endInclusive + differenceModulo(first, endInclusive, -step)
            else -> throw IllegalArgumentException("Step is zero.")
        }

        this.step = step
    }

    final override fun iterator(): Iterator<Int> = IntProgressionIterator(first, last, step)

}

// Remainder of a divided by b, shifted into the range [0, b)
private fun mod(a: Int, b: Int): Int {
    // Kotlin's % keeps the dividend's sign: -1 % 3 is -1, which becomes 2.
    val remainder = a % b
    return if (remainder < 0) remainder + b else remainder
}

// (a - b) mod c, computed from the non-negative remainders of a and b
private fun differenceModulo(a: Int, b: Int, c: Int): Int = mod(mod(a, c) - mod(b, c), c)
