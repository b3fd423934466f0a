/*
 * Converts a packaged medicinal product's batch identifier between its model class and a
 * serializable form, with toModel and fromModel as inverse mappings that differ only in how empty
 * extension lists are held.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.MedicinalProductPackaged
import kotlinx.serialization.Serializable

@Serializable
data class MedicinalProductPackagedBatchIdentifierSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var outerPackaging: Identifier,
  var immediatePackaging: Identifier? = null
) {
  /**
   * Null extension lists become empty lists, so the model never holds null there; the other fields
   * pass through unchanged.
   */
  fun toModel(): MedicinalProductPackaged.BatchIdentifier {
    return MedicinalProductPackaged.BatchIdentifier(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      outerPackaging = outerPackaging,
      immediatePackaging = immediatePackaging
    )
  }

  companion object {
    fun fromModel(
      model: MedicinalProductPackaged.BatchIdentifier
    ): MedicinalProductPackagedBatchIdentifierSurrogate {
      return MedicinalProductPackagedBatchIdentifierSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        outerPackaging = model.outerPackaging,
        immediatePackaging = model.immediatePackaging
      )
    }
  }
}
