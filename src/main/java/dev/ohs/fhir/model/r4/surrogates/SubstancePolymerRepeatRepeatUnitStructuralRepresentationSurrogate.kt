/*
 * Converts a substance polymer repeat unit's structural representation between the model class and
 * a flat form that kotlinx.serialization can handle, in both directions. toModel rebuilds the
 * model and fromModel produces this form, with nested types going through the serializers named on
 * each field. The representation primitive is kept as two fields: the raw string and its companion
 * Element.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.SubstancePolymer.Repeat.RepeatUnit.StructuralRepresentation
import dev.ohs.fhir.model.r4.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * A structural representation of the polymer substance's repeating unit, including a graphic.
 */
@Serializable
public data class SubstancePolymerRepeatRepeatUnitStructuralRepresentationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  var representation: String? = null,
  var _representation: Element? = null,
  @Serializable(AttachmentSerializer::class)
  var attachment: Attachment? = null,
) {
  /**
   * A missing list becomes an empty list. The representation is rebuilt by passing both the raw
   * string and its _representation element to String.of.
   */
  public fun toModel(): StructuralRepresentation = StructuralRepresentation(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    type = type,
    representation = dev.ohs.fhir.model.r4.String.of(representation, _representation),
    attachment = attachment,
  )

  public companion object {
    // takeIf turns an empty list into null, and toModel turns that null back into an empty list. A
    // null representation leaves both representation and _representation null.
    public fun fromModel(model: StructuralRepresentation):
        SubstancePolymerRepeatRepeatUnitStructuralRepresentationSurrogate =
        SubstancePolymerRepeatRepeatUnitStructuralRepresentationSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      type = model.type,
      representation = model.representation?.value,
      _representation = model.representation?.toElement(),
      attachment = model.attachment,
    )
  }
}
