package keyboard

/** The soft keyboard's height over the page (0 while hidden), passed on to the views that lay out around it. */
class KeyboardInsetHolder {
    private val observers = mutableListOf<(Int) -> Unit>()
    var keyboardHeight = 0
        private set

    fun addObserver(observer: (Int) -> Unit) {
        observers.add(observer)
        observer(keyboardHeight)
    }

    fun setKeyboardHeight(height: Int) {
        keyboardHeight = height
        observers.forEach { it(height) }
    }
}
