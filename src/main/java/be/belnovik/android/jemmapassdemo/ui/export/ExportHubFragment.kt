/*
 * Export hub screen: StubFragmentBase receives its fixed module tag, emoji, title and description;
 * nothing else.
 */
package be.belnovik.android.jemmapassdemo.ui.export

import be.belnovik.android.jemmapassdemo.ui.stubs.StubFragmentBase

class ExportHubFragment : StubFragmentBase(
    module = "JEMMA-QR",
    emoji  = "📤",
    title  = "Hub d'export",
    stubDescription = "Choix entre QR / NFC / Print / P2P — livraison v2.4.0+.",
)
