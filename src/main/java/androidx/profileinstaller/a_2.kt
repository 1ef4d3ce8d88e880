/*
 * Runnable that holds one of two deferred actions, chosen by which constructor built it and
 * recorded in a. When a is 0, run passes the stored writer, code and data to
 * DeviceProfileWriter.a. Otherwise c and d hold callbacks, and the code decides which one fires.
 */
package androidx.profileinstaller

class a_2 : Runnable {
    val a: Int
    val b: Int
    val c: Any
    val d: Any?

    constructor(code: Int, onReward: () -> Unit, onInvalid: (Int) -> Unit) {
        this.a = 1
        this.b = code
        this.c = onReward
        this.d = onInvalid
    }

    constructor(writer: DeviceProfileWriter, code: Int, data: Any?) {
        this.a = 0
        this.c = writer
        this.b = code
        this.d = data
    }

    override fun run() {
        when (a) {
            0 -> {
                DeviceProfileWriter.a(c as DeviceProfileWriter, b, d)
            }
            else -> {
                val onReward = c as () -> Unit
                val onInvalid = d as (Int) -> Unit
                // Only exactly 200 runs onReward. Any other code, including 0 or a negative value,
                // goes to onInvalid with that code.
                if (b == 200) {
                    onReward()
                } else {
                    onInvalid(b)
                }
            }
        }
    }
}
