/*
 * Converts a Location.Position to and from a flat serializable shape. Each coordinate is split
 * into a Double value and an Element holding the rest of the primitive. toModel joins them back
 * through Decimal.of, and fromModel splits them again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Location
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

@Serializable
data class LocationPositionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  @Serializable(with = DoubleSerializer::class) var longitude: Double? = null,
  var _longitude: Element? = null,
  @Serializable(with = DoubleSerializer::class) var latitude: Double? = null,
  var _latitude: Element? = null,
  @Serializable(with = DoubleSerializer::class) var altitude: Double? = null,
  var _altitude: Element? = null,
) {
  /**
   * Longitude and latitude are required: the !! throws a NullPointerException whenever Decimal.of
   * returns null for either pair. Altitude may stay null, and null extension lists become empty
   * lists.
   */
  fun toModel(): Location.Position = Location.Position(
    id = this@LocationPositionSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    longitude = Decimal.of(longitude, _longitude)!!,
    latitude = Decimal.of(latitude, _latitude)!!,
    altitude = Decimal.of(altitude, _altitude),
  )

  companion object {
    // Each Double is parsed from the string form of the model's decimal value. Empty extension
    // lists are stored as null, so the surrogate never holds an empty list.
    fun fromModel(model: Location.Position): LocationPositionSurrogate = LocationPositionSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      longitude = model.longitude.value?.toString()?.toDouble(),
      _longitude = model.longitude.toElement(),
      latitude = model.latitude.value?.toString()?.toDouble(),
      _latitude = model.latitude.toElement(),
      altitude = model.altitude?.value?.toString()?.toDouble(),
      _altitude = model.altitude?.toElement(),
    )
  }
}
