/*
 * Converts a structure representation of a SubstanceDefinition to and from a serializable record.
 * The representation text is split into its plain value and a separate Element holding the
 * primitive's id and extensions, which is the underscore-prefixed sibling used in FHIR JSON.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.SubstanceDefinition
import kotlinx.serialization.Serializable

@Serializable
data class SubstanceDefinitionStructureRepresentationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept? = null,
  var representation: String? = null,
  var _representation: Element? = null,
  var format: CodeableConcept? = null,
  var document: Reference? = null,
) {
  /**
   * Rejoins representation and _representation through String.of. The model String is named by its
   * full path because the fields here use kotlin.String. Absent extension lists become empty
   * lists, and type, format and document pass through.
   */
  fun toModel(): SubstanceDefinition.Structure.Representation = SubstanceDefinition.Structure.Representation(
    id = this@SubstanceDefinitionStructureRepresentationSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    type = type,
    representation = dev.ohs.fhir.model.r4b.String.of(representation, _representation),
    format = format,
    document = document,
  )

  companion object {
    fun fromModel(model: SubstanceDefinition.Structure.Representation): SubstanceDefinitionStructureRepresentationSurrogate = SubstanceDefinitionStructureRepresentationSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      type = model.type,
      representation = model.representation?.value,
      _representation = model.representation?.toElement(),
      format = model.format,
      document = model.document,
    )
  }
}
