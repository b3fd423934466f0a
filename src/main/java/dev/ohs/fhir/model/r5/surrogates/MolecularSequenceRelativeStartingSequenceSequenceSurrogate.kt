/*
 * Maps a three-way choice value between its flat serialized form and the model type. The surrogate
 * keeps one nullable field per alternative, with the string alternative split into its raw value
 * and a companion Element. toModel and fromModel convert in opposite directions.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.MolecularSequence
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MolecularSequenceRelativeStartingSequenceSequenceSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var sequenceCodeableConcept: CodeableConcept? = null,

  var sequenceString: String? = null,
  var _sequenceString: Element? = null,

  @Serializable(with = ReferenceSerializer::class)
  var sequenceReference: Reference? = null,
) {
  /**
   * Merges the string value and its Element into one model String before passing all three
   * alternatives to from; the !! throws if from returns null.
   */
  fun toModel(): MolecularSequence.Relative.StartingSequence.Sequence =
    MolecularSequence.Relative.StartingSequence.Sequence.from(
      sequenceCodeableConcept,
      dev.ohs.fhir.model.r5.String.of(sequenceString, _sequenceString),
      sequenceReference,
    )!!

  companion object {
    /**
     * Both string fields are read from the same asString result, so the raw value and its Element
     * stay paired.
     */
    fun fromModel(model: MolecularSequence.Relative.StartingSequence.Sequence) =
      MolecularSequenceRelativeStartingSequenceSequenceSurrogate(
        sequenceCodeableConcept = model.asCodeableConcept()?.value,
        sequenceString = model.asString()?.value?.value,
        _sequenceString = model.asString()?.value?.toElement(),
        sequenceReference = model.asReference()?.value,
      )
  }
}
