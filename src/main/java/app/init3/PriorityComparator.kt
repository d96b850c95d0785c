package app.init3

// Orders initializers by descending priority.
internal class PriorityComparator : Comparator<SdkInitializer> {

    override fun compare(o1: SdkInitializer, o2: SdkInitializer): Int {
        return compareValues(o2.priority, o1.priority)
    }
}
