package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Encounter
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [Encounter.Location].
 *
 * @property id Unique id for inter-element referencing.
 * @property extension Additional content defined by implementations.
 * @property modifierExtension Extensions that cannot be ignored.
 * @property location The location where the encounter takes place.
 * @property status The code of the participants' presence status at the location.
 * @property _status Element data belonging to [status].
 * @property form The physical form of the location.
 * @property period Time period during which the patient was present at the location.
 */
@Serializable
data class EncounterLocationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var location: Reference,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var form: CodeableConcept? = null,
  @Serializable(with = PeriodSerializer::class)
  var period: Period? = null
) {
  /**
   * Null lists become empty lists. A status is built only when the status code is present, so
   * _status without a status code is dropped.
   */
  fun toModel(): Encounter.Location {
    return Encounter.Location(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      location,
      status?.let { Enumeration.of(Encounter.EncounterLocationStatus.fromCode(it), _status) },
      form,
      period,
    )
  }

  companion object {
    /**
     * Empty lists become null, and the status is split into its code string and its element data
     * in _status. toModel reverses both, so an empty list and an absent list convert back to the
     * same empty list.
     */
    fun fromModel(model: Encounter.Location): EncounterLocationSurrogate {
      return EncounterLocationSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.location,
        model.status?.value?.code,
        model.status?.toElement(),
        model.form,
        model.period,
      )
    }
  }

}
