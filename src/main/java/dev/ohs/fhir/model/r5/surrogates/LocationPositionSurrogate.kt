/*
 * Converts a location position between its serializable flat form and the Location.Position model.
 * Each coordinate travels as a Double value plus a companion underscore-prefixed Element. toModel
 * merges each pair through Decimal.of, and fromModel splits each Decimal back into its two parts.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Location
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class LocationPositionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = DoubleSerializer::class) var longitude: Double? = null,
  var _longitude: Element? = null,
  @Serializable(with = DoubleSerializer::class) var latitude: Double? = null,
  var _latitude: Element? = null,
  @Serializable(with = DoubleSerializer::class) var altitude: Double? = null,
  var _altitude: Element? = null,
) {

  /**
   * Missing extension lists become empty lists. If Decimal.of returns null for longitude or
   * latitude, the !! throws a NullPointerException, whereas altitude may stay null.
   */
  fun toModel(): Location.Position {
    return Location.Position(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      longitude = Decimal.of(value = longitude, element = _longitude)!!,
      latitude = Decimal.of(value = latitude, element = _latitude)!!,
      altitude = Decimal.of(value = altitude, element = _altitude),
    )
  }

  companion object {

    fun fromModel(model: Location.Position): LocationPositionSurrogate {
      // The decimal is turned into a Double by way of its string form, and a null value gives a
      // null Double.
      val longitude = model.longitude.value?.toString()?.toDouble()
      val _longitude = model.longitude.toElement()
      val latitude = model.latitude.value?.toString()?.toDouble()
      val _latitude = model.latitude.toElement()
      val altitude = model.altitude?.value?.toString()?.toDouble()
      val _altitude = model.altitude?.toElement()

      return LocationPositionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { model.extension.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { model.modifierExtension.isNotEmpty() },
        longitude = longitude,
        _longitude = _longitude,
        latitude = latitude,
        _latitude = _latitude,
        altitude = altitude,
        _altitude = _altitude,
      )
    }
  }
}
