/*
 * Gives a SubstancePolymer repeat unit a flat serializable shape and converts it to and from the
 * model type. Each primitive is split into a raw value field and an underscore-prefixed Element
 * field, following the FHIR JSON layout for primitives. toModel rebuilds the model from the
 * surrogate, and the companion's fromModel flattens a model into one, so the two calls form a
 * round trip.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Integer as R5Integer
import dev.ohs.fhir.model.r5.String as R5String
import dev.ohs.fhir.model.r5.SubstancePolymer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSerializer
import dev.ohs.fhir.model.r5.serializers.SubstancePolymerRepeatRepeatUnitStructuralRepresentationSerializer
import kotlinx.serialization.Serializable

/**
 * Each list element uses its own serializer, and a null list stands for an absent field.
 */
@Serializable
internal data class SubstancePolymerRepeatRepeatUnitSurrogate(
  var `id`: String? = null,
  var `extension`: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var `modifierExtension`: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var `unit`: String? = null,
  var `_unit`: Element? = null,
  @Serializable(CodeableConceptSerializer::class) var `orientation`: CodeableConcept? = null,
  var `amount`: Int? = null,
  var `_amount`: Element? = null,
  var `degreeOfPolymerisation`:
    List<
      @Serializable(SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSerializer::class)
      SubstancePolymer.Repeat.RepeatUnit.DegreeOfPolymerisation,
    >? =
    null,
  var `structuralRepresentation`:
    List<
      @Serializable(SubstancePolymerRepeatRepeatUnitStructuralRepresentationSerializer::class)
      SubstancePolymer.Repeat.RepeatUnit.StructuralRepresentation,
    >? =
    null,
) {
  /**
   * Pairs each raw value with its underscore Element through R5String.of and R5Integer.of, and
   * turns any null list into an empty list, since the model's lists are not nullable.
   */
  fun toModel(): SubstancePolymer.Repeat.RepeatUnit {
    return SubstancePolymer.Repeat.RepeatUnit(
      id = `id`,
      extension = `extension` ?: emptyList(),
      modifierExtension = `modifierExtension` ?: emptyList(),
      unit = R5String.of(`unit`, `_unit`),
      orientation = `orientation`,
      amount = R5Integer.of(`amount`, `_amount`),
      degreeOfPolymerisation = `degreeOfPolymerisation` ?: emptyList(),
      structuralRepresentation = `structuralRepresentation` ?: emptyList(),
    )
  }

  companion object {
    /**
     * Maps empty model lists to null through ifEmpty, the reverse of toModel. For example,
     * extension = [] becomes null here and comes back as emptyList(). A null unit leaves both unit
     * and _unit null.
     */
    fun fromModel(
      model: SubstancePolymer.Repeat.RepeatUnit,
    ): SubstancePolymerRepeatRepeatUnitSurrogate {
      return SubstancePolymerRepeatRepeatUnitSurrogate(
        `id` = model.id,
        `extension` = model.extension.ifEmpty { null },
        `modifierExtension` = model.modifierExtension.ifEmpty { null },
        `unit` = model.unit?.value,
        `_unit` = model.unit?.toElement(),
        `orientation` = model.orientation,
        `amount` = model.amount?.value,
        `_amount` = model.amount?.toElement(),
        `degreeOfPolymerisation` = model.degreeOfPolymerisation.ifEmpty { null },
        `structuralRepresentation` = model.structuralRepresentation.ifEmpty { null },
      )
    }
  }
}
