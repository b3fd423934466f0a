/*
 * Converts a gene element of a substance reference record to and from a flat form that
 * kotlinx.serialization can encode, using the listed serializers for each nested type. fromModel
 * stores each empty list as null, and toModel turns a null list back into an empty one, so an
 * empty list and an absent field read back the same. Scalar fields pass through unchanged in both
 * directions.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.SubstanceReferenceInformation
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input that leaves any of them out still decodes.
 */
@Serializable
internal data class SubstanceReferenceInformationGeneElementSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  var element: @Serializable(with = IdentifierSerializer::class) Identifier? = null,
  var source:
    List<@Serializable(with = ReferenceSerializer::class) Reference>? =
    null
) {
  /**
   * Null lists become emptyList() because the model's lists are non-null; a null id, type or
   * element stays null.
   */
  fun toModel(): SubstanceReferenceInformation.GeneElement {
    return SubstanceReferenceInformation.GeneElement(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      element = element,
      source = source ?: emptyList(),
    )
  }

  companion object {
    fun fromModel(
      model: SubstanceReferenceInformation.GeneElement
    ): SubstanceReferenceInformationGeneElementSurrogate {
      // ifEmpty swaps an empty list for null: extension = [] becomes null, while a one-item list
      // is kept as it is.
      return SubstanceReferenceInformationGeneElementSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        element = model.element,
        source = model.source.ifEmpty { null },
      )
    }
  }
}
