package itemlist

typealias ItemList<T> = collection.BoundedList<T>
