/*
 * Home screen without logic of its own: StubFragmentBase receives its fixed module tag, emoji,
 * title and description.
 */
package be.belnovik.android.jemmapassdemo.ui.home

import be.belnovik.android.jemmapassdemo.ui.stubs.StubFragmentBase

class HomeFragment : StubFragmentBase(
    module = "JEMMA-NAV",
    emoji  = "🏠",
    title  = "Accueil (legacy)",
    stubDescription = "Cet écran est conservé pour compat nav_graph mais ne sera pas utilisé en V1.",
)
