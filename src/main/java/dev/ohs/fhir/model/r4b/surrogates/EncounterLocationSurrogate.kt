/*
 * Converts between Encounter.Location and a flat serializable form with fromModel, used before
 * encoding, and toModel, used after decoding. The status enumeration is split into a plain code
 * string and a separate _status element, then rejoined on the way back. Empty extension lists are
 * stored as null, and null lists come back as empty lists.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Encounter
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Location is the only property without a default, so decoding fails when it is absent.
 */
@Serializable
@Suppress("ktlint:standard:enum-entry-name-case")
public data class EncounterLocationSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var location: Reference,
  public var status: String? = null,
  public var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var physicalType: CodeableConcept? = null,
  @Serializable(with = PeriodSerializer::class)
  public var period: Period? = null,
) {
  public fun toModel(): Encounter.Location =
    Encounter.Location(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      location = location,
      status =
        status?.let {
          // The _status element is used only when a status code is present, so a _status with no
          // status is dropped.
          Enumeration.of(Encounter.EncounterLocationStatus.fromCode(it), _status)
        },
      physicalType = physicalType,
      period = period,
    )

  public companion object {
    // If the model's status has no value, status is null while _status is still written.
    public fun fromModel(model: Encounter.Location): EncounterLocationSurrogate =
      EncounterLocationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        location = model.location,
        status = model.status?.value?.code,
        _status = model.status?.toElement(),
        physicalType = model.physicalType,
        period = model.period,
      )
  }
}
