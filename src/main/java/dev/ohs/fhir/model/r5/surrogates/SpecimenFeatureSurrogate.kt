/*
 * Converts a Specimen.Feature to and from a flat serializable form and back. On the way out, the
 * description is split into its plain value and its Element metadata, stored as description and
 * _description. On the way in, String.of joins the two again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Specimen
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SpecimenFeatureSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  var description: String? = null,
  var _description: Element? = null,
) {
  /**
   * If String.of returns null for the description pair, the !! throws and conversion fails. Null
   * extension lists come back as empty lists.
   */
  fun toModel(): Specimen.Feature =
    Specimen.Feature(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      description = dev.ohs.fhir.model.r5.String.of(this.description, this._description)!!,
    )

  companion object {
    // Empty extension lists are stored as null, the reverse of orEmpty in toModel, so a round trip
    // keeps them empty.
    fun fromModel(model: Specimen.Feature): SpecimenFeatureSurrogate =
      SpecimenFeatureSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        description = model.description.value,
        _description = model.description.toElement(),
      )
  }
}
