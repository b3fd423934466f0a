/*
 * Converts a SubstancePolymer repeat-unit structural representation to and from a flat
 * serializable form. The representation string is split into a plain value plus a sibling
 * _representation Element, and the two extension lists become null when empty.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.SubstancePolymer
import kotlinx.serialization.Serializable

@Serializable
data class SubstancePolymerRepeatRepeatUnitStructuralRepresentationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept? = null,
  var representation: String? = null,
  var _representation: Element? = null,
  var format: CodeableConcept? = null,
  var attachment: Attachment? = null,
) {
  /**
   * Turns null extension lists into empty lists and rejoins representation with _representation
   * through String.of, reversing fromModel.
   */
  fun toModel(): SubstancePolymer.Repeat.RepeatUnit.StructuralRepresentation =
    SubstancePolymer.Repeat.RepeatUnit.StructuralRepresentation(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      representation = dev.ohs.fhir.model.r5.String.of(representation, _representation),
      format = format,
      attachment = attachment,
    )

  companion object {
    fun fromModel(
      model: SubstancePolymer.Repeat.RepeatUnit.StructuralRepresentation
    ): SubstancePolymerRepeatRepeatUnitStructuralRepresentationSurrogate {
      return SubstancePolymerRepeatRepeatUnitStructuralRepresentationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        representation = model.representation?.value,
        _representation = model.representation?.toElement(),
        format = model.format,
        attachment = model.attachment,
      )
    }
  }
}
