/*
 * Converts an Encounter participant between its model form and a flat serializable surrogate.
 * Lists are null on the surrogate side and empty on the model side, so a missing list and an empty
 * list become the same value.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Encounter
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class EncounterParticipantSurrogate(
    public var id: String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    @Serializable(with = PeriodSerializer::class) public var period: Period? = null,
    @Serializable(with = ReferenceSerializer::class) public var actor: Reference? = null
) {
  /**
   * Each null list becomes an empty list. For example, extension = null gives a participant with
   * no extensions. The id, period and actor fields pass through unchanged.
   */
  public fun toModel(): Encounter.Participant =
      Encounter.Participant(
          id, extension ?: listOf(), modifierExtension ?: listOf(), type ?: listOf(), period, actor)

  public companion object {
    // Empty lists become null, so a round trip only gives back the same surrogate when it held no
    // empty lists.
    public fun fromModel(model: Encounter.Participant): EncounterParticipantSurrogate =
        with(model) {
          EncounterParticipantSurrogate(
              id, extension.ifEmpty { null }, modifierExtension.ifEmpty { null }, type.ifEmpty { null }, period, actor)
        }
  }
}
