/*
 * Carries MolecularSequence.Relative between the model and a serializable surrogate. The only
 * primitive, ordinalPosition, is split into a value and an Element. Nested objects such as the
 * range, the starting sequence and each edit are kept as model types and encoded by the
 * serializers named on their properties. toModel and fromModel are mirror mappings field by field.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Integer
import dev.ohs.fhir.model.r5.MolecularSequence
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MolecularSequenceRelativeEditSerializer
import dev.ohs.fhir.model.r5.serializers.MolecularSequenceRelativeStartingSequenceSerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import kotlinx.serialization.Serializable

/**
 * coordinateSystem is the one property with no default, so with kotlinx.serialization, input that
 * lacks it fails to decode instead of yielding a surrogate. Every other property defaults to null.
 * edit entries are decoded through the edit serializer into model objects directly.
 */
@Serializable
internal data class MolecularSequenceRelativeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var coordinateSystem: CodeableConcept,
  var ordinalPosition: Int? = null,
  var _ordinalPosition: Element? = null,
  @Serializable(with = RangeSerializer::class) var sequenceRange: Range? = null,
  @Serializable(with = MolecularSequenceRelativeStartingSequenceSerializer::class) var startingSequence: MolecularSequence.Relative.StartingSequence? = null,
  var edit: List<@Serializable(with = MolecularSequenceRelativeEditSerializer::class) MolecularSequence.Relative.Edit>? = null,
) {
  /**
   * coordinateSystem, sequenceRange and startingSequence are handed over as they are. Only
   * ordinalPosition is rebuilt through Integer.of from its value and Element, and null lists
   * become empty ones.
   */
  fun toModel(): MolecularSequence.Relative =
    MolecularSequence.Relative(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      coordinateSystem = coordinateSystem,
      ordinalPosition = Integer.of(ordinalPosition, _ordinalPosition),
      sequenceRange = sequenceRange,
      startingSequence = startingSequence,
      edit = edit.orEmpty(),
    )

  companion object {
    // coordinateSystem is copied without a check because the model holds it as non-null. An empty
    // edit or extension list becomes null, so it decodes back as an empty list through orEmpty.
    fun fromModel(model: MolecularSequence.Relative): MolecularSequenceRelativeSurrogate =
      MolecularSequenceRelativeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        coordinateSystem = model.coordinateSystem,
        ordinalPosition = model.ordinalPosition?.value,
        _ordinalPosition = model.ordinalPosition?.toElement(),
        sequenceRange = model.sequenceRange,
        startingSequence = model.startingSequence,
        edit = model.edit.ifEmpty { null },
      )
  }
}
