/*
 * Maps a Coverage.PaymentBy to and from a flat serializable form, where the responsibility text
 * and its element data are kept as two separate fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coverage
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class CoveragePaymentBySurrogate(
  var id: String? = null,

  var extension: List<Extension>? = null,

  var modifierExtension: List<Extension>? = null,

  var party: Reference,

  var responsibility: kotlin.String? = null,

  var _responsibility: Element? = null,
) {
  /**
   * Null extension lists become empty lists, and String.of rebuilds responsibility from its value
   * and _responsibility parts.
   */
  fun toModel() =
    Coverage.PaymentBy(
      id = this.id,
      extension = this.extension ?: listOf(),
      modifierExtension = this.modifierExtension ?: listOf(),
      party = this.party,
      responsibility = dev.ohs.fhir.model.r5.String.of(this.responsibility, this._responsibility)
    )

  companion object {
    // Empty lists map to null, so an empty list reads back the same as an absent one; a null
    // responsibility leaves both of its fields null.
    fun fromModel(model: Coverage.PaymentBy) =
      CoveragePaymentBySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        party = model.party,
        responsibility = model.responsibility?.value,
        _responsibility = model.responsibility?.toElement()
      )
  }
}
