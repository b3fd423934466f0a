/*
 * Converts an Availability.NotAvailableTime model to and from a flat serializable form in which
 * the description's primitive value and its metadata sit in separate description and _description
 * fields. toModel joins them, and fromModel splits them again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Availability
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AvailabilityNotAvailableTimeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  @SerialName("_description") var _description: Element? = null,
  @Serializable(with = PeriodSerializer::class) var during: Period? = null,
) {
  fun toModel(): Availability.NotAvailableTime {
    return Availability.NotAvailableTime(
      id = id,
      extension = extension ?: emptyList(),
      description = dev.ohs.fhir.model.r5.String.of(value = description, element = _description),
      during = during,
    )
  }

  companion object {
    fun fromModel(model: Availability.NotAvailableTime): AvailabilityNotAvailableTimeSurrogate {
      return AvailabilityNotAvailableTimeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        during = model.during,
      )
    }
  }
}
