/*
 * Converts MedicinalProductDefinition.Name.NamePart to and from a flat serializable form. The
 * primitive part is split into its raw value, `part`, and its element metadata, `_part`, which
 * toModel joins back together. Empty extension lists are stored as null, and null lists are read
 * back as empty lists.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicinalProductDefinition
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicinalProductDefinitionNameNamePartSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var part: String? = null,
  @SerialName("_part") var _part: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
) {
  /**
   * If String.of yields null for the given part and _part, the !! throws a NullPointerException,
   * because part is required in the model.
   */
  fun toModel() =
    MedicinalProductDefinition.Name.NamePart(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      part = dev.ohs.fhir.model.r4b.String.of(part, _part)!!,
      type = type,
    )

  companion object {
    // model.part supplies both the value and the element fields. The type field has no default, so
    // it is copied as is.
    fun fromModel(model: MedicinalProductDefinition.Name.NamePart) =
      MedicinalProductDefinitionNameNamePartSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        part = model.part.value,
        _part = model.part.toElement(),
        type = model.type,
      )
  }
}
