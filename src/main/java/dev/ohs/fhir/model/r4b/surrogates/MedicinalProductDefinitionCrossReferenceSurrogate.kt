/*
 * Converts a medicinal product cross-reference between this serializable form and the model class,
 * in both directions. Product is required, while extension lists differ only in that null here
 * corresponds to an empty list in the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.CodeableReference
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicinalProductDefinition
import kotlinx.serialization.Serializable

@Serializable
data class MedicinalProductDefinitionCrossReferenceSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var product: CodeableReference,
  var type: CodeableConcept? = null,
) {
  /**
   * A missing extension list becomes an empty list, so a decoded object with no extension yields
   * extension = emptyList().
   */
  fun toModel(): MedicinalProductDefinition.CrossReference =
    MedicinalProductDefinition.CrossReference(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      product = product,
      type = type,
    )

  companion object {
    // Empty model lists are stored as null, so a round trip through toModel restores them as empty
    // lists.
    fun fromModel(model: MedicinalProductDefinition.CrossReference) =
      MedicinalProductDefinitionCrossReferenceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        product = model.product,
        type = model.type,
      )
  }
}
