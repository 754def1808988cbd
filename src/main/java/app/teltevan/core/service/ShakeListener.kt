package app.teltevan.core.service

/** Called by ShakeManager when the phone is shaken. */
fun interface ShakeListener {
    fun onShake()
}
