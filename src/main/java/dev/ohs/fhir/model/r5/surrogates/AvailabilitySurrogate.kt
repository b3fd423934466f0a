/*
 * Converts between the Availability model and a serializable copy that holds each list as
 * nullable, so an empty list is stored as null. fromModel and toModel mirror each other, letting
 * lists round-trip.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Availability
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.AvailabilityAvailableTimeSerializer
import dev.ohs.fhir.model.r5.serializers.AvailabilityNotAvailableTimeSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class AvailabilitySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var availableTime:
    List<
      @Serializable(AvailabilityAvailableTimeSerializer::class) Availability.AvailableTime
    >? =
    null,
  var notAvailableTime:
    List<
      @Serializable(AvailabilityNotAvailableTimeSerializer::class) Availability.NotAvailableTime
    >? =
    null,
) {
  /**
   * Absent (null) lists become empty lists. A surrogate decoded without availableTime therefore
   * yields a model whose availableTime is empty, while id stays nullable.
   */
  fun toModel(): Availability {
    return Availability(
      id = id,
      extension = extension.orEmpty(),
      availableTime = availableTime.orEmpty(),
      notAvailableTime = notAvailableTime.orEmpty(),
    )
  }

  companion object {
    /**
     * Each empty list becomes null. For example, a model with no extensions gives extension = null
     * here, and toModel turns that back into an empty list.
     */
    fun fromModel(model: Availability): AvailabilitySurrogate {
      return AvailabilitySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        availableTime = model.availableTime.ifEmpty { null },
        notAvailableTime = model.notAvailableTime.ifEmpty { null },
      )
    }
  }
}
